/*
 * Signs a user into one account and then switches the app to it. onCreate reads the account id,
 * subdomain, name and SSO domain from the intent extras and observes the view model. attemptLogin
 * sends either the typed credentials or the SSO domain. For SSO, startSSOsuccess opens a web
 * dialog and finishSSOsuccess passes the refresh token back to the view model. Any successful
 * login triggers initializeAppForAuthenticatedAccount, which sets the endpoint, clears the cache,
 * reloads the theme and opens DispatchActivity.
 */
package com.mivenia.android.ui.login

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.Toast
import butterknife.ButterKnife
import com.mivenia.android.R
import com.mivenia.android.databinding.ActivityLoginSwitchBinding
import com.mivenia.android.injection.TrackViaInjector
import com.mivenia.android.lib_base_data.auth.GlobalSettingsManager
import com.mivenia.android.lib_base_data.listener.FinishSSOCallback
import com.mivenia.android.lib_base_data.listener.StartSSOCallback
import com.mivenia.android.lib_base_data.network.ServiceEndpoint
import com.mivenia.android.lib_base_data.offline.RecordSyncUtils
import com.mivenia.android.lib_base_data.persistence.OfflineDatabaseHelper
import com.mivenia.android.lib_base_data.util.XVNotificationManagerInterface
import com.mivenia.android.lib_base_data.util.theme.AccountThemeConfig
import com.mivenia.android.lib_base_ui.activity.BackPressedHandlerActivity
import com.mivenia.android.lib_base_ui.sync.SyncUiUtil
import com.mivenia.android.lib_base_ui.viewmodel.DispatchViewModel
import com.mivenia.android.ui.dispatch.DispatchActivity
import javax.inject.Inject

/**
 * Sign-in screen for one account of a multi-account user, opened by SwitchAccountActivity when
 * the target account has no saved token or has expired. It signs in with password or SSO for
 * the account in the extras, then prepares the app for that account like SwitchAccountActivity.
 */
class LoginSwitchActivity : BackPressedHandlerActivity(), StartSSOCallback, FinishSSOCallback {
    val TAG = LoginSwitchActivity::class.java.name

    lateinit var binding: ActivityLoginSwitchBinding
    /**
     * Both values come from the extras in onCreate and drive every login request and the endpoint
     * switch; a missing accountId is 0.
     */
    var subDomain: String = ""
    var accountId = 0L
    /**
     * Starts in the password flow; each toggleLoginFlow call flips it.
     */
    private var isPasswordFlowEnabled = true

    @Inject
    lateinit var globalSettingsManager: GlobalSettingsManager

    @Inject
    lateinit var dispatchViewModel: DispatchViewModel

    @Inject
    lateinit var apiEndpoint: ServiceEndpoint

    @Inject
    lateinit var viewModel: LoginViewModel

    @Inject
    lateinit var offlineDatabaseHelper: OfflineDatabaseHelper

    @Inject
    lateinit var recordSyncUtils: RecordSyncUtils

    @Inject
    lateinit var notificationManager: XVNotificationManagerInterface

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginSwitchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ButterKnife.bind(this)
        // Injection has to come before the reads of apiEndpoint and viewModel below, because
        // reading a lateinit property before it is set throws.
        TrackViaInjector.getInstance().getAppComponent().inject(this)

        accountId = intent.getLongExtra("accountId", 0)
        // A missing extra becomes the text "null" here, since toString on a null String? returns
        // that.
        subDomain = intent.getStringExtra("subdomain").toString()
        val companyName = intent.getStringExtra("companyName") ?: ""
        binding.accountName.text = companyName
        // The first letter of the name is shown as the account badge; an empty name leaves the
        // badge blank.
        binding.accountImage.text = companyName.take(1)
        binding.serviceUrl.text = apiEndpoint.buildAccountLinkUrl(subDomain)
        binding.loginEmail.setText(viewModel.userEmail)
        // The SSO domain defaults to the subdomain when no domain extra is given.
        binding.ssoDomain.setText(intent.getStringExtra("domain") ?: subDomain)
        binding.switchAccountView.root.visibility = View.GONE
        binding.loginButton.setOnClickListener { attemptLogin() }

        // Both observers follow this activity's lifecycle, so results that arrive after it is
        // destroyed are not delivered.
        viewModel.successfulLogin.observe(this) { initializeAppForAuthenticatedAccount() }
        viewModel.showError.observe(this) { showError(it) }
        // Accounts that only allow SSO open in the SSO flow and cannot leave it.
        if (intent.getBooleanExtra("onlySSO", false)) {
            // The flag starts true, so this single toggle switches to SSO, and hiding the button
            // keeps the screen there.
            toggleLoginFlow()
            binding.loginFlowToggleButton.visibility = View.GONE
        }
    }

    private fun attemptLogin() {
        if (isPasswordFlowEnabled) {
            viewModel.login(viewModel.getUsername(binding.loginEmail.text.toString()),
                binding.loginPassword.text.toString(), accountId, null)
        } else {
            val domain = binding.ssoDomain.text.toString()
            // The domain is saved before the request; this activity receives the result as the
            // StartSSOCallback.
            globalSettingsManager.setSSODomain(domain)
            viewModel.startSSOLogin(domain, this)
        }
    }

    fun toggleLoginFlow() {
        isPasswordFlowEnabled = !isPasswordFlowEnabled
        binding.userPassContainer.visibility = if (isPasswordFlowEnabled) View.VISIBLE else View.GONE
        binding.ssoContainer.visibility = if (isPasswordFlowEnabled) View.GONE else View.VISIBLE
        // The forgot-password link shows only together with the password fields.
        binding.loginForgotButton.visibility = binding.userPassContainer.visibility
        binding.loginFlowToggleButton.setText(if (isPasswordFlowEnabled) R.string.action_start_sso else R.string.action_start_username_password)
        binding.loginButton.setText(if (isPasswordFlowEnabled) R.string.action_sign_in else R.string.action_go_for_sso)
    }

    fun togglePasswordVisiblity() {
        // The selection is read before and reapplied after the transformation swap, so the cursor
        // stays where it was. isSelected holds the state: it is true while the password is shown
        // as plain text.
        val start = binding.loginPassword.selectionStart
        val end = binding.loginPassword.selectionEnd
        if (binding.passwordToggle.isSelected) {
            binding.passwordToggle.text = getString(R.string.show)
            binding.loginPassword.transformationMethod = PasswordTransformationMethod.getInstance()
        } else {
            binding.passwordToggle.text = getString(R.string.hide)
            binding.loginPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
        }
        binding.passwordToggle.isSelected = !binding.passwordToggle.isSelected
        binding.loginPassword.setSelection(start, end)
    }

    fun forgotLogin() {
        // The reset link is built from the account URL shown in serviceUrl.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(viewModel.getForgotUrl(binding.serviceUrl.text.toString()))))
    }

    override fun startSSOsuccess(url: String?) {
        SSOWebViewDialog().show(supportFragmentManager, "SSO_WEB_VIEW_DIALOG", url, this)
    }

    override fun startSSOfailure(error: Throwable?) {
        showError(R.string.sso_domain_generic_error)
    }

    override fun finishSSOsuccess(refreshToken: String?) {
        // A null or empty token ends the flow silently, with no error shown.
        if (!refreshToken.isNullOrEmpty()) {
            viewModel.loginWithToken(false, refreshToken, accountId)
        }
    }

    override fun finishSSOfailure(error: String?) {
        showError(R.string.unable_to_sign_in_sso)
    }

    override fun onCustomBackPressed() {
        finish()
    }

    private fun showError(messageId: Int) {
        Toast.makeText(this, messageId, Toast.LENGTH_LONG).show()
    }

    /**
     * Same steps as SwitchAccountActivity once the account is signed in: endpoint, cache, theme,
     * then the launcher, whose expiry and cancellation checks open the main screen or refuse the
     * account.
     */
    private fun initializeAppForAuthenticatedAccount() {
        // The endpoint is pointed at this account first; the cache is then cleared asynchronously,
        // and the theme is reset and fetched only in the completion callback.
        apiEndpoint.setSubdomainEnvironmentUrl(apiEndpoint.buildAccountLinkUrl(subDomain))
        SyncUiUtil.deleteCacheAsync(this, recordSyncUtils, offlineDatabaseHelper, notificationManager) {
            AccountThemeConfig.reset()
            dispatchViewModel.getThemes { themeResponse, _ ->
                if (themeResponse != null) {
                    AccountThemeConfig.getInstance().populate(themeResponse, false)
                }
                // DispatchActivity opens whether or not themes arrived, and finishing removes this
                // screen from the back stack.
                startActivity(Intent(this, DispatchActivity::class.java))
                finish()
            }
        }
    }
}
