package com.mivenia.android.lib_base_ui.scripting;

import android.content.Context;

import com.mivenia.android.lib_base_data.util.OtakeEngineUtils;
import com.mivenia.android.lib_base_data.util.XVVersion;
import com.mivenia.android.lib_base_ui.injection.BaseUIInjector;
import com.mivenia.android.lib_base_ui.service.scripting.WebViewScriptEngine;

import java.io.File;

import javax.inject.Inject;

public class ScriptEngineVersionManager {

    public static final String OTAKE_ENGINE_PATH = "otake_engine";

    @Inject
    protected WebViewScriptEngine scriptEngine;

    @Inject
    protected Context context;

    public ScriptEngineVersionManager() {
        // Fields are filled here. The app component must already be set up before any instance is
        // created.
        BaseUIInjector.getInstance().getAppComponent().inject(this);
    }

    public XVVersion getCurrentScriptEngineVersionInUse() {
        OtakeEngineUtils otakeEngineUtils = OtakeEngineUtils.INSTANCE;
        // version of the downloaded otake engine file, if there is one
        XVVersion downloadedOtakeEngineVersion = otakeEngineUtils.getDownloadedOtakeEngineVersion();
        // version of the rules engine the script engine ships with
        XVVersion bundledEngineVersion = scriptEngine.getVersion(context);

        // if we have a downloaded otake engine file, it's newer than the bundled one, and
        // using the downloaded version is enabled, then we should use it instead of the bundled one
        if (downloadedOtakeEngineVersion != null &&
            bundledEngineVersion.compareTo(downloadedOtakeEngineVersion) < 0 &&
            otakeEngineUtils.getUseDownloadedOtakeEngineVersion()) {
            // The downloaded engine wins only when it is strictly newer. An equal version falls
            // back to the bundled engine.
            return downloadedOtakeEngineVersion;
        } else {
            return bundledEngineVersion;
        }
    }

    public File getDownloadedEngineFile() {
        // getDir creates the private directory if it is missing. The application context keeps the
        // path independent of the caller's context.
        File directory = context.getApplicationContext().getDir(OTAKE_ENGINE_PATH, Context.MODE_PRIVATE);

        // The fixed file name is returned whether or not the file exists yet.
        return new File(directory, "rulesEngine.bundle.js");
    }
}
