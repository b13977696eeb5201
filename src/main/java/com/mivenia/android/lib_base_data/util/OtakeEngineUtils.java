/*
 * Singleton that keeps engine settings in a SharedPrefsWrapper store named "secure". The
 * downloaded version is stored as its "major.minor.build" string and parsed back into an XVVersion
 * on read. Two boolean flags read as false when unset. The wrapper is created once, when the class
 * loads, from the app context, so that context must be available before first use.
 */
package com.mivenia.android.lib_base_data.util;

import com.mivenia.android.lib_base_data.auth.SharedPrefsWrapper;
import com.mivenia.android.lib_base_data.ext.ContextExtKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OtakeEngineUtils {
    @NotNull
    public static final OtakeEngineUtils INSTANCE = new OtakeEngineUtils();
    @NotNull
    private static final SharedPrefsWrapper sharedPrefsWrapper = new SharedPrefsWrapper(ContextExtKt.getAppContext(), "secure");

    @Nullable
    public final XVVersion getDownloadedOtakeEngineVersion() {
        final String downloadedOtakeEngineVersion = sharedPrefsWrapper.getDownloadedOtakeEngineVersion();

        // A stored string that XVVersion cannot parse throws IllegalArgumentException here instead
        // of returning null.
        return (downloadedOtakeEngineVersion == null) ? null : new XVVersion(downloadedOtakeEngineVersion);
    }

    public final void setDownloadedOtakeEngineVersion(@Nullable XVVersion downloadedOtakeEngineVersion) {
        if(downloadedOtakeEngineVersion == null) {
            // Passing null clears the stored version.
            sharedPrefsWrapper.setDownloadedOtakeEngineVersion(null);
        } else {
            sharedPrefsWrapper.setDownloadedOtakeEngineVersion(downloadedOtakeEngineVersion.toString());
        }
    }

    private OtakeEngineUtils() {
    }

    public final boolean getRestartOtakeEngineDueToChange() {
        Boolean restartOtakeEngineDueToChange = sharedPrefsWrapper.getRestartOtakeEngineDueToChange();
        // A flag that was never set counts as false.
        return restartOtakeEngineDueToChange != null ? restartOtakeEngineDueToChange.booleanValue() : false;
    }

    public final boolean getUseDownloadedOtakeEngineVersion() {
        Boolean userDownloadedOtakeEngine = sharedPrefsWrapper.getUserDownloadedOtakeEngine();
        return userDownloadedOtakeEngine != null ? userDownloadedOtakeEngine.booleanValue() : false;
    }

    public final void setRestartOtakeEngineDueToChange(boolean restartOtakeEngineDueToChange) {
        sharedPrefsWrapper.setRestartOtakeEngineDueToChange(restartOtakeEngineDueToChange);
    }

    public final void setUseDownloadedOtakeEngineVersion(boolean useDownloadedOtakeEngineVersion) {
        sharedPrefsWrapper.setUserDownloadedOtakeEngine(useDownloadedOtakeEngineVersion);
    }
}
