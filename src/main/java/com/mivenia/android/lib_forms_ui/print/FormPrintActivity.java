/*
 * Shows a record's form in a WebView so it can be sent to the system print service. onCreate reads
 * six required extras, gets injected services, and, when online, wraps the session tokens in a
 * localStorage script. It then builds the form's web address and loads it through
 * FormPrintWebviewClient, which calls onUiReady to hide the progress indicator. The print button
 * later hands the loaded page to PrintManager under that same address. Offline, only a message is
 * shown and nothing is loaded.
 */
package com.mivenia.android.lib_forms_ui.print;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.f2prateek.dart.Dart;
import com.f2prateek.dart.InjectExtra;
import com.mivenia.android.lib_base_data.auth.SessionCoordinatorManager;
import com.mivenia.android.lib_base_data.ext.ContextExtKt;
import com.mivenia.android.lib_base_data.network.AuthUserService;
import com.mivenia.android.lib_base_data.network.ServiceEndpoint;
import com.mivenia.android.lib_base_data.util.SystemUtils;
import com.mivenia.android.lib_base_ui.activity.BaseActivity;
import com.mivenia.android.lib_forms_ui.R;
import com.mivenia.android.lib_forms_ui.R2;
import com.mivenia.android.lib_forms_ui.injection.FormsInjector;

import javax.inject.Inject;

import timber.log.Timber;

public class FormPrintActivity extends BaseActivity implements webViewForPrintUiReadyCallbackInterface {

    /**
     * Filled by Dart.inject in onCreate. Every one of these extras is required, so launching
     * without one throws.
     */
    @InjectExtra("appId") Long appId;
    @InjectExtra("tableId") Long tableId;
    @InjectExtra("formId") Long formId;
    @InjectExtra("viewId") Long viewId;
    @InjectExtra("recordId") Long recordId;
    @InjectExtra("name") String name;

    /**
     * Set by the component inject call in onCreate, so they are not usable before it runs.
     */
    @Inject ServiceEndpoint apiEndpoint;
    @Inject AuthUserService mAuthService;

    @BindView(R2.id.print_webview) WebView webview;

    private final String TAG = FormPrintActivity.class.getName();
    /**
     * Set only on the online path of onCreate. It is reused by the print button as both the
     * adapter's and the print job's name.
     */
    String url;

    @OnClick(R2.id.print_button)
    public void didTouchLogOut() {
        Timber.tag(TAG).i("Console: trying to print "+url);
        // Printing a WebView through createPrintDocumentAdapter needs Lollipop or later. On older
        // devices the button does nothing.
        if (SystemUtils.hasLollipop()) {
            PrintDocumentAdapter printAdapter = webview.createPrintDocumentAdapter(url);
            PrintManager printManager = (PrintManager) getSystemService(PRINT_SERVICE);
            printManager.print(url, printAdapter, new PrintAttributes.Builder().build());
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_print);
        // Views are bound before the extras and services are injected, and all three happen before
        // any field is read below.
        ButterKnife.bind(this);
        Dart.inject(this);

        FormsInjector.Companion.getInstance().getAppComponent().inject(this);

        // Uses the injected name extra, so this has to follow Dart.inject.
        setActionBarTitle(getString(R.string.print) + ": " + name);
        setActionBarDisplayUp();

        String userAccessToken = SessionCoordinatorManager.instance.getAuthCoordinator().getAccessToken();
        String userRefreshToken = SessionCoordinatorManager.instance.getAuthCoordinator().getRefreshToken();

        // Returning true consumes every touch, so the printed page cannot be scrolled or edited by
        // the user.
        webview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        if (!ContextExtKt.isNetworkConnected(this)) {

            showSnackInfo(getString(R.string.cannt_print_offline));

        } else {
            // Builds a small JSON object holding both tokens. For tokens A and R it gives
            // {"accessTokenValue":"A", "refreshTokenValue":"R"}.
            String tokenSting = String.format("{\"accessTokenValue\":\"%1$s\", \"refreshTokenValue\":\"%2$s\"}", userAccessToken, userRefreshToken);

            WebSettings webSettings = webview.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setDatabaseEnabled(true);
            webSettings.setSupportZoom(false);

            webSettings.setLoadWithOverviewMode(true);
            webSettings.setSaveFormData(true);

            webSettings.setLoadWithOverviewMode(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setSaveFormData(true);

            // Format positions place formId last. For endpoint E with app 1, table 2, form 3, view
            // 4, record 5 this yields E#/apps/1/tables/2/views/4/records/view/5/form/3.
            url = String.format("%1$s#/apps/%2$s/tables/%3$s/views/%4$s/records/view/%5$s/form/%6$s", apiEndpoint.getUrl(), appId, tableId, viewId, recordId, formId);

            // The web client runs this script on the first few resource loads, so the page can
            // read the tokens from localStorage.
            String javascriptToSetLocalStorage = String.format("localStorage.setItem('xvia_token', '%1$s');", tokenSting);

            // Stays visible until FormPrintWebviewClient sees a /dashboards resource and calls
            // onUiReady.
            showProgress("");

            FormPrintWebviewClient webViewClient = new FormPrintWebviewClient(javascriptToSetLocalStorage, mAuthService, this, getApplicationContext());
            webview.setWebViewClient(webViewClient);
            webview.loadUrl(url);
            webview.setFocusable(false);
            webview.setClickable(false);
        }
    }

    @Override
    protected int getToolbarId() {
        // Returns 0 as the toolbar id for the base activity.
        return 0;
    }

    /**
     * The overrides below are left empty, so this screen takes no action on these base activity
     * events.
     */
    @Override
    protected void onAppEnteredForeground() { }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) { }

    @Override
    protected void launchMaintenanceActivity() { }

    @Override
    protected void launchLockScreenActivity() { }

    @Override
    protected void launchLoginActivityNewTask() { }

    @Override
    protected void launchLoginActivityForResult() { }

    @Override
    protected void launchVersionMismatchActivity() { }

    @Override
    public void onUiReady() {
        dismissProgress();
    }
}
