/*
 * Hosts the sign-up web page in a WebView and reacts to the messages that page sends back through
 * three JavaScript interfaces. At each page start it injects a window.webkit.messageHandlers
 * object that maps the page's callback names to those interfaces. Submit, success and error
 * messages therefore reach onTrialSubmit, onTrialSuccess and handleError. Submit shows a loading
 * screen, which is a dialog fragment on tablets and FastStartActivity on phones. Success and error
 * dismiss that screen, then either log in with the returned refresh token or open the login
 * screen. The shouldFinish and shouldNavigateToLogin flags decide what the overridden finish does.
 */
package com.mivenia.android.ui.signup

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import butterknife.ButterKnife
import com.f2prateek.dart.Dart
import com.google.gson.Gson
import com.mivenia.android.R
import com.mivenia.android.databinding.ActivitySignUpBinding
import com.mivenia.android.injection.TrackViaInjector
import com.mivenia.android.lib_base_data.ext.isTablet
import com.mivenia.android.lib_base_data.network.ServiceEndpoint
import com.mivenia.android.lib_base_ui.activity.BackPressedHandlerActivity
import com.mivenia.android.lib_base_ui.util.showLongToast
import com.mivenia.android.ui.dispatch.DispatchActivity
import com.mivenia.android.ui.faststart.FastStartActivity
import com.mivenia.android.ui.faststart.tablet.FastStartTabletDialogHostFragment
import com.mivenia.android.ui.faststart.tablet.LaunchPadTabletDialogHostFragment
import com.mivenia.android.ui.login.LoginViewModel
import com.mivenia.android.ui.login.view.LoginActivity
import com.mivenia.android.ui.signup.data.ErrorResponse
import com.mivenia.android.ui.signup.data.ITokenResponse
import com.mivenia.android.ui.signup.launchpad.LaunchpadActivity
import com.mivenia.android.ui.signup.util.TrialMessages
import com.mivenia.android.ui.signup.util.WebMessageHandler
import com.mivenia.android.ui.signup.webInterceptors.ErrorWebInterceptor
import com.mivenia.android.ui.signup.webInterceptors.SubmitWebInterceptor
import com.mivenia.android.ui.signup.webInterceptors.SuccessWebInterceptor
import javax.inject.Inject
import timber.log.Timber

class SignUpActivity : BackPressedHandlerActivity(), WebMessageHandler,
  FastStartTabletDialogHostFragment.Listener {
  private val TAG = SignUpActivity::class.java.name

  /**
   * Set only by navigateToDashboardAndApp; on a tablet with the FastStart overlay showing, finish
   * ends the activity only when this is true.
   */
  private var shouldFinish = false

  /**
   * Steps the WebView back once if it can, but always calls finish afterwards, with the flag set
   * so that finish opens the login screen.
   */
  override fun onCustomBackPressed() {
    if (binding.webView.canGoBack()) {
      binding.webView.goBack()
    }
    shouldNavigateToLogin = true
    finish()
  }

  /**
   * Read by finish to decide whether LoginActivity is started; cleared when a tablet finish only
   * dismisses the overlay.
   */
  private var shouldNavigateToLogin = false

  @Inject
  protected lateinit var apiEndpoint: ServiceEndpoint

  @Inject
  protected lateinit var viewModel: LoginViewModel

  lateinit var binding: ActivitySignUpBinding

  /**
   * This will clear and flush all Cookies and Cache of the sign up page.
   */
  private fun clearUserData(view: WebView) {
    // Passing true also removes cached disk files, so the page starts without earlier state.
    view.clearCache(true)

    val cookieManager = CookieManager.getInstance()
    // With a null callback no result is reported; flush then writes the emptied cookie store to
    // persistent storage.
    cookieManager.removeAllCookies(null)
    cookieManager.flush()
  }

  private fun dismissLoading() {
    // On tablets the loading screen is a dialog fragment, so finish dismisses it; if no such
    // fragment is found, finish ends the activity instead. Phones send a broadcast with the
    // DISMISS_TRIAL_LOADING action.
    if (isTablet) {
      finish()
    } else {
      val intent = Intent()
      intent.action = DISMISS_TRIAL_LOADING
      sendBroadcast(intent)
    }
  }

  /**
   * With the tablet FastStart overlay present, this dismisses the overlay and ends the activity
   * only when shouldFinish is set; otherwise it clears shouldNavigateToLogin, so a later finish
   * won't open login. In every other case it ends the activity, starting LoginActivity first if
   * the flag is set.
   */
  override fun finish() {
    val tabletSignUpOverlayFragment =
      this.supportFragmentManager.findFragmentByTag(FastStartTabletDialogHostFragment::class.java.simpleName)

    if (isTablet && tabletSignUpOverlayFragment is FastStartTabletDialogHostFragment) {
      tabletSignUpOverlayFragment.dismiss()
      if (shouldFinish) {
        if (shouldNavigateToLogin) startActivity(Intent(this, LoginActivity::class.java))
        super.finish()
      } else {
        shouldNavigateToLogin = false
      }
    } else {
      // Only start the log in activity when the shouldNavigateToLogin flag is set.
      if (shouldNavigateToLogin) startActivity(Intent(this, LoginActivity::class.java))
      super.finish()
    }
  }

  /**
   * Sets shouldFinish before calling finish so that, on tablets, dismissing the overlay also
   * closes this activity.
   */
  private fun navigateToDashboardAndApp(
    appId: Long,
    dashId: Long,
    dashName: String
  ) {
    val intent = Intent(this, DispatchActivity::class.java)
    intent.putExtra("trial_flow", true)
    intent.putExtra("app_id", appId)
    intent.putExtra("dash_id", dashId)
    intent.putExtra("dash_name", dashName)
    startActivity(intent)
    shouldFinish = true
    finish()
  }

  /**
   * Only the account-already-exists code is acted on; for any other code, loading is dismissed and
   * nothing else happens.
   */
  override fun handleError(jsonResponse: String) {
    // Dismiss loading either with exception or in success case
    dismissLoading()
    val errorResponse: ErrorResponse = Gson().fromJson(jsonResponse, ErrorResponse::class.java)
    if (errorResponse.data.code == ErrorResponse.ACCOUNT_ALREADY_EXISTS_ERROR_CODE) {
      // config.data is itself a JSON string, so it is parsed a second time to get the email that
      // is passed to LoginActivity as LOGIN_EMAIL.
      val userData = Gson().fromJson(errorResponse.config.data, ErrorResponse.UserData::class.java)
      val email = userData.email

      // Start Login Activity
      val intent = Intent(this, LoginActivity::class.java)
      intent.putExtra("LOGIN_EMAIL", email)
      startActivity(intent)

      // Finish Sign Up Activity
      finish()

      // Show Toast
      showLongToast(this, errorResponse.data.message)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    binding = ActivitySignUpBinding.inflate(layoutInflater)
    val view = binding.root

    Timber.tag(TAG).i("Sign Up Switch Activity Started again ${this.hashCode()}")

    setContentView(view)
    Dart.inject(this)
    ButterKnife.bind(this)
    // Injection has to run before loadUrl below, which reads apiEndpoint.
    TrackViaInjector.getInstance().getAppComponent().inject(this)

    // Set background color to black.
    val color = ContextCompat.getColor(this, R.color.Sign_in_color_black)
    binding.mainContainer.setBackgroundColor(color)
    binding.contentContainer.setBackgroundColor(color)

    val webView = binding.webView

    // Clear cookies and cache in WebView before loading the Sign Up Page.
    clearUserData(webView)

    // settings for webview
    webView.settings.javaScriptEnabled = true
    webView.settings.domStorageEnabled = true
    webView.settings.setSupportZoom(true)

    // Register the JavaScript interfaces with webView
    webView.addJavascriptInterface(
      SubmitWebInterceptor(this),
      TrialMessages.Submit.interceptorName
    )
    // Each interface is registered under its interceptorName, which becomes the window property
    // that the injected script refers to.
    webView.addJavascriptInterface(
      SuccessWebInterceptor(this),
      TrialMessages.Success.interceptorName
    )
    webView.addJavascriptInterface(
      ErrorWebInterceptor(this),
      TrialMessages.Error.interceptorName
    )

    // Setting our custom javascript
    webView.webViewClient = object : WebViewClient() {
      // Runs at every page start so that each new document gets the bridge object, for example
      // window.webkit = { messageHandlers: { <submit callback>: window.<submit interceptor>, ... }
      // }.
      override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        val allWebEvents = "window.webkit = { messageHandlers: { " +

            "${TrialMessages.Submit.webCallBack}: " +
            "window.${TrialMessages.Submit.interceptorName}, " +

            "${TrialMessages.Success.webCallBack}: " +
            "window.${TrialMessages.Success.interceptorName}, " +

            "${TrialMessages.Error.webCallBack}: " +
            "window.${TrialMessages.Error.interceptorName} " +

            "}" + " }"

        webView.evaluateJavascript(allWebEvents) { }
      }
    }
    // The trial route and client id go in the URL fragment after the endpoint's base URL.
    webView.loadUrl("${apiEndpoint.getUrl()}#/trial?client_id=xvia-androidapp")
  }

  /**
   * This method handles the result of Sign Up every time a user hits the submit button on sign up page
   */
  override fun onTrialSubmit(jsonResponse: String) {
    // The submitted JSON is not read; the only thing passed on is SHOW_TRIAL_LOADING set to true.
    val extras = Bundle()
    extras.putBoolean(SHOW_TRIAL_LOADING, true)

    if (isTablet) {
      val tabletSignUpOverlayFragment = FastStartTabletDialogHostFragment.newInstance()
      tabletSignUpOverlayFragment.arguments = extras
      // The simple class name is used as the tag, which is the tag that finish looks up to find
      // this overlay.
      tabletSignUpOverlayFragment.show(
        this.supportFragmentManager,
        FastStartTabletDialogHostFragment::class.java.simpleName
      )
    } else {
      startActivity(Intent(this, FastStartActivity::class.java).putExtras(extras))
    }
  }

  override fun onTrialSuccess(jsonResponse: String) {
    // Dismiss loading either with exception or in success case
    dismissLoading()
    // refreshToken.value from the page's JSON is passed to loginWithToken with false as the first
    // argument.
    val data: ITokenResponse = Gson().fromJson(jsonResponse, ITokenResponse::class.java)
    viewModel.loginWithToken(false, data.refreshToken.value)
    val extras = Bundle()
    extras.putBoolean("trial_flow", true)

    // Tablets keep this activity open under the Launchpad dialog, while phones start
    // LaunchpadActivity and finish.
    if (isTablet) {
      val tabletSignUpOverlayFragment = LaunchPadTabletDialogHostFragment.newInstance()
      tabletSignUpOverlayFragment.arguments = extras
      tabletSignUpOverlayFragment.show(
        this.supportFragmentManager,
        LaunchPadTabletDialogHostFragment::class.java.simpleName
      )
    } else {
      startActivity(Intent(this, LaunchpadActivity::class.java).putExtras(extras))
      finish()
    }
  }

  /**
   * Callback from the tablet FastStart dialog host once a form exists; it leads to
   * DispatchActivity.
   */
  override fun onFormCreatedFromTablet(appId: Long, dashId: Long, dashName: String) {
    navigateToDashboardAndApp(appId, dashId, dashName)
  }

  companion object {
    /**
     * Extra key and broadcast action shared with the loading screens.
     */
    const val SHOW_TRIAL_LOADING = "show_trial_loading"
    const val DISMISS_TRIAL_LOADING = "dismiss_trial_loading"
  }
}
