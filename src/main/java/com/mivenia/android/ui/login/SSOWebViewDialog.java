/*
 * Shows a full-screen dialog with a WebView that opens a single-sign-on page and watches the URLs
 * the page moves to. When a URL containing the reconditus fragment appears, the dialog asks the
 * session coordinator for a refresh token from that URL, reports success or failure to a
 * FinishSSOCallback and closes itself. Callers open it with show(fragmentManager, tag, url,
 * callback), which also keeps the url in the fragment arguments. After recreation the hosting
 * activity becomes the callback if it implements that interface. An atomic flag makes sure the
 * token is handled at most once per dialog instance.
 */
package com.mivenia.android.ui.login;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivenia.android.R;
import com.mivenia.android.lib_base_data.auth.SessionCoordinatorManager;
import com.mivenia.android.lib_base_data.listener.FinishSSOCallback;
import com.mivenia.android.lib_base_data.util.SystemUtils;
import com.mivenia.android.lib_base_ui.widgets.XVButton;

import java.io.ByteArrayInputStream;
import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

import timber.log.Timber;

public class SSOWebViewDialog extends AppCompatDialogFragment {
    public static final String TAG = "SSO_WEB_VIEW_DIALOG";
    private static final String URL_ARG = "url";
    @BindView(R.id.sso_webview)
    protected WebView mWebView;
    @BindView(R.id.sso_back_button)             protected XVButton backButton;
    /**
     * Set by show(url, callback), which also keeps it in the arguments for a recreated dialog.
     * onCreateView loads this value.
     */
    String url;
    /**
     * This value is not saved in the arguments, so after recreation it is restored only from the
     * activity.
     */
    private FinishSSOCallback ssoCallback;
    /**
     * Set to true on the first reconditus URL. Several WebView callbacks can report the same URL,
     * and shouldInterceptRequest runs off the UI thread, so compareAndSet lets exactly one caller
     * post the handling.
     */
    private final AtomicBoolean authHandled = new AtomicBoolean(false);

    /**
     * Returns true for a reconditus redirect, whether or not this call was the one that handled
     * it. Returns false for any other URL or when the fragment has no context. For example, a URL
     * ending in /#/reconditus?x=1 returns true, while one ending in /login returns false.
     */
    protected boolean checkForAuthResponseAndHandle(final String url) {
        final Context context = getContext();
        if (context == null) {
            return false;
        }
        if (url.contains("/#/reconditus")) {
            if (!authHandled.compareAndSet(false, true)) {
                return true;
            }
            // Token handling touches the WebView and the fragment, so it is posted to the UI
            // thread. A null token still closes the dialog after failure is reported.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String refreshToken = SessionCoordinatorManager.instance.getAuthCoordinator()
                            .getRefreshTokenFromReconditusUrl(url);
                    Timber.tag(TAG).i("Refresh token found: " + (refreshToken != null));
                    if (mWebView != null) {
                        mWebView.stopLoading();
                    }

                    if (null != refreshToken) {
                        Timber.tag(TAG).i("Success while refreshing token via SSO");

                        ssoCallback.finishSSOsuccess(refreshToken);
                    } else {
                        Timber.tag(TAG).e("Can't find the refresh token");
                        ssoCallback.finishSSOfailure("Can't find the refresh token");
                    }

                    // State loss is allowed because this can run after the activity has saved its
                    // state, where a plain dismiss would throw.
                    dismissAllowingStateLoss();
                }
            });
            return true;
        }

        return false;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The style is set before the dialog is built so that getTheme() below returns the
        // full-screen theme.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen);

        return new AppCompatDialog(getActivity(), getTheme()) {
            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                OnBackPressedCallback callback = new OnBackPressedCallback(true) {
                    @Override
                    public void handleOnBackPressed() {
                        // Handle the back button event
                        SSOWebViewDialog.this.dismiss();
                    }
                };
                // The callback is registered with this fragment as lifecycle owner, so it is
                // removed when the dialog fragment is destroyed. It is enabled from the start, so
                // back presses close the dialog.
                requireActivity().getOnBackPressedDispatcher().addCallback(SSOWebViewDialog.this, callback);
            }
        };
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.login_sso_webview_dialog, container, false);
        ButterKnife.bind(this, rootView);

        backButton.setOnClickListener(clickedView -> dismiss());
        // Some necessary WebView settings
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setSaveFormData(true);

        mWebView.setWebViewClient(new WebViewClient() {
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public WebResourceResponse shouldInterceptRequest(final WebView view, final WebResourceRequest request) {
                // On Lollipop and later the URL is caught here, before the request goes out. The
                // page served in its place stands in for the redirect target.
                if (SystemUtils.hasLollipop()) {
                    Timber.tag(TAG).d("Should load (post-lollipop)");
                    if (checkForAuthResponseAndHandle(request.getUrl().toString()) && getContext() != null) {
                        // Authentication is done; serve a placeholder page while the reconditus URL is processed
                        String html = getContext().getString(R.string.sso_redirect_page_text);
                        try {
                            ByteArrayInputStream pageStream = new ByteArrayInputStream(html.getBytes("UTF-8"));
                            return new WebResourceResponse("text/html", "UTF-8", pageStream);
                        } catch (UnsupportedEncodingException e) {
                            // Fall back to the default loading
                        }
                    }
                }
                // Returning null lets the WebView load the request normally.
                return null;
            }

            @SuppressWarnings("deprecation")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, final String url) {
                // Older versions rely on this hook instead, and returning true stops the WebView
                // from loading the matched URL.
                if (!SystemUtils.hasLollipop()) {
                    Timber.tag(TAG).d("Should load (pre-lollipop)");
                    return checkForAuthResponseAndHandle(url);
                }
                return false;
            }

            @Override
            public void onPageFinished(WebView view, final String url) {
                Timber.tag(TAG).i("Page finished loading");
                // This is a second check for redirects that reach a finished page. The atomic flag
                // keeps it from handling the token twice.
                checkForAuthResponseAndHandle(url);
            }
        });

        // A dialog the system recreates has lost what show(url, callback) gave it: the url comes
        // back from the arguments, and the activity that showed it is the callback again.
        if (url == null && getArguments() != null) {
            url = getArguments().getString(URL_ARG);
        }
        if (ssoCallback == null && getActivity() instanceof FinishSSOCallback) {
            ssoCallback = (FinishSSOCallback) getActivity();
        }
        mWebView.loadUrl(url);
        return rootView;
    }

    public void show(FragmentManager fragmentManager, String tag, String url, FinishSSOCallback ssoCallback) {
        // The url and callback are set before super.show so they are in place when onCreateView
        // runs.
        this.url = url;
        this.ssoCallback = ssoCallback;
        Bundle arguments = new Bundle();
        arguments.putString(URL_ARG, url);
        setArguments(arguments);
        super.show(fragmentManager, tag);
    }
}
