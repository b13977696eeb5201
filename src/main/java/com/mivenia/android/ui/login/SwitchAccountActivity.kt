/*
 * Shows a loading screen while the session moves to another stored account, whose id and subdomain
 * come from the launching intent's extras. onCreate inflates the layout and fills the injected
 * fields, then setupSwicthUI starts attempToSwitch. That method puts the target account's stored
 * tokens into the shared auth coordinator and asks the view model to load that user. On success,
 * an expired current user is sent to LoginSwitchActivity; otherwise the endpoint is pointed at the
 * subdomain, cached data is deleted, themes are reloaded and MainActivity opens. On failure, the
 * tokens of the account the account coordinator still reports are put back, and an error screen
 * offers retry or close.
 */
package com.mivenia.android.ui.login

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.bumptech.glide.Glide
import com.f2prateek.dart.Dart
import com.mivenia.android.R
import com.mivenia.android.databinding.ActivitySwitchAccountBinding
import com.mivenia.android.injection.TrackViaInjector
import com.mivenia.android.lib_base_data.auth.SessionCoordinatorManager
import com.mivenia.android.lib_base_data.ext.isNetworkConnected
import com.mivenia.android.lib_base_data.network.ServiceEndpoint
import com.mivenia.android.lib_base_data.offline.RecordSyncUtils
import com.mivenia.android.lib_base_data.persistence.OfflineDatabaseHelper
import com.mivenia.android.lib_base_data.persistence.model.TokenInfo
import com.mivenia.android.lib_base_data.util.XVNotificationManagerInterface
import com.mivenia.android.lib_base_data.util.theme.AccountThemeConfig
import com.mivenia.android.lib_base_ui.activity.BackPressedHandlerActivity
import com.mivenia.android.lib_base_ui.sync.SyncUiUtil
import com.mivenia.android.lib_base_ui.viewmodel.DispatchViewModel
import com.mivenia.android.ui.MainActivity

import javax.inject.Inject

import timber.log.Timber

open class SwitchAccountActivity : BackPressedHandlerActivity() {
    val TAG = SwitchAccountActivity::class.java.name

    lateinit var binding: ActivitySwitchAccountBinding
    var subDomain: String = ""
    var accountId = 0L

    /**
     * A shared singleton, so the token fields written below change the auth state seen by any
     * other code using the same instance.
     */
    private val sessionManager = SessionCoordinatorManager.instance

    @Inject
    protected lateinit var viewModel: LoginViewModel

    @Inject
    protected lateinit var apiEndpoint: ServiceEndpoint

    @Inject
    protected lateinit var dispatchViewModel: DispatchViewModel

    @Inject
    protected lateinit var notificationManager: XVNotificationManagerInterface

    @Inject
    protected lateinit var recordSyncUtils: RecordSyncUtils

    @Inject
    protected lateinit var offlineDatabaseHelper: OfflineDatabaseHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySwitchAccountBinding.inflate(layoutInflater)
        val view = binding.root
        Timber.tag(TAG).i("Login Activity Started again ${this.hashCode()}")
        setContentView(view)

        // Dart is used to pass bundles between activities
        Dart.inject(this)

        // Fills the @Inject fields. It must run before setupSwicthUI, because the switch attempt
        // uses viewModel, apiEndpoint and the other injected helpers.
        TrackViaInjector.getInstance().getAppComponent().inject(this)

        setupSwicthUI()
    }

    private fun attempToSwitch() {
        // With no extras the method returns at once, and the screen keeps whatever state it
        // already shows.
        if (intent.extras == null) {
            return
        }

        // A missing accountId extra reads as 0, and a missing subdomain extra becomes the text
        // "null" through toString().
        accountId = intent.getLongExtra("accountId", 0)
        subDomain = intent.getStringExtra("subdomain").toString()

        // Connectivity is checked first, so when offline no stored token is touched and only the
        // offline screen is shown.
        if (isNetworkConnected()) {
            // The map is keyed by account id and holds each account's token info as a string that
            // TokenInfo.fromString parses.
            val map = sessionManager.authCoordinator.loadTokenMap()
            val tokenStr = map[accountId]

            if (!tokenStr.isNullOrEmpty()) {
                // The target's tokens are installed before getUser is called. The failure branch
                // below undoes this by reinstalling the tokens of the account that is still
                // current.
                sessionManager.authCoordinator.accessToken = TokenInfo.fromString(tokenStr)?.accessToken.toString()
                sessionManager.authCoordinator.refreshToken = TokenInfo.fromString(tokenStr)?.refreshToken.toString()
                sessionManager.authCoordinator.accessTokenDate = TokenInfo.fromString(tokenStr)?.accessTokenDate.toString()

                viewModel.getUser(accountId) { success, error ->
                    if (success) {
                        Timber.tag(TAG).i("User successfully refreshed")
                        // Only a non-null current user whose account has expired goes to login. A
                        // null user or an unexpired account continues into the app.
                        if (sessionManager.getCurrentUser() != null && sessionManager.getCurrentUser()?.isAccountExpired()!!) {
                            startLoginActivity()
                        } else {
                            initializeAppForAuthenticatedAccount()
                        }
                    } else {
                        Timber.tag(TAG).e("Failed switching account. " + error?.message)
                        // Restore the tokens of the account that is still active
                        val currentAccountToken = map[sessionManager.accountCoordinator.getAccountId()]
                        if (currentAccountToken != null) {
                            sessionManager.authCoordinator.accessToken = TokenInfo.fromString(currentAccountToken)?.accessToken.toString()
                            sessionManager.authCoordinator.refreshToken = TokenInfo.fromString(currentAccountToken)?.refreshToken.toString()
                            sessionManager.authCoordinator.accessTokenDate = TokenInfo.fromString(currentAccountToken)?.accessTokenDate.toString()
                        }
                        // When error is null, no error screen is set up and the loading screen
                        // stays visible.
                        if (error != null) {
                            setupSwitchErrorUI()
                        }
                    }
                }
            } else {
                // With no stored token for the target account, login is needed, and the same
                // extras are passed on.
                startLoginActivity()
            }

            // This line runs on every online path, including the login redirect, whatever
            // getUser's callback later reports.
            Timber.tag(TAG).i("Successfully switched accounts")
        } else {
            setupSwitchNetworkErrorUI()
        }
    }

    private fun initializeAppForAuthenticatedAccount() {
        // The order is: switch the endpoint, delete the cache, load the themes, open MainActivity.
        // Each later step starts from the previous step's callback.
        apiEndpoint.setSubdomainEnvironmentUrl(apiEndpoint.buildAccountLinkUrl(subDomain))
        SyncUiUtil.deleteCacheAsync(this, recordSyncUtils, offlineDatabaseHelper, notificationManager) {
            setUpAccountThemeConfig { startMainActivity() }
        }
    }

    private fun setUpAccountThemeConfig(function: () -> Unit) {
        // The reset happens before the fetch, so when getThemes returns no response the config
        // stays reset rather than populated.
        AccountThemeConfig.reset()
        dispatchViewModel.getThemes { themeResponse, error ->
            if (themeResponse != null) {
                AccountThemeConfig.getInstance().populate(themeResponse, false)
            }
            // The continuation runs whether or not themes arrived, so a theme failure never blocks
            // opening MainActivity.
            function()
        }
    }

    private fun setupSwicthUI() {
        binding.switchTitle.setText(R.string.switching_accounts)
        binding.retryButton.visibility = View.GONE
        binding.switchDetails.visibility = View.GONE

        Glide.with(baseContext)
            .load(R.raw.trackvia_sea_loading_animation)
            .into(binding.switchLogo)
        // Only exceptions thrown while this call runs are caught here. Retries from the error
        // screens call attempToSwitch directly, outside this try.
        try {
            attempToSwitch()
        } catch (e: Exception) {
            setupSwitchErrorUI()
        }
    }

    /**
     * Retry calls attempToSwitch without restoring the loading title or hiding these views. The
     * error layout therefore stays until another outcome changes it.
     */
    private fun setupSwitchErrorUI() {
        binding.closeButton.visibility = View.VISIBLE
        binding.switchTitle.setText(R.string.unable_to_switch_accounts)
        binding.switchDetails.setText(R.string.we_were_unable_to_switch_your_account)
        binding.switchLogo.visibility = View.VISIBLE
        binding.switchDetails.visibility = View.VISIBLE
        binding.retryButton.visibility = View.VISIBLE
        binding.switchLogo.setImageDrawable(resources.getDrawable(R.drawable.ic_noun_wifi_error, null))
        // The listeners are set again each time this screen is shown, and each new one replaces
        // the earlier one.
        binding.retryButton.setOnClickListener {
            attempToSwitch()
        }
        binding.closeButton.setOnClickListener {
            finish()
        }
    }

    /**
     * This screen matches setupSwitchErrorUI apart from its title and detail texts.
     */
    private fun setupSwitchNetworkErrorUI() {
        binding.closeButton.visibility = View.VISIBLE
        binding.switchTitle.setText(R.string.unable_to_connect)
        binding.switchDetails.setText(R.string.you_re_currently_offline_nplease_go_online_to_switch_accounts)
        binding.switchLogo.visibility = View.VISIBLE
        binding.switchDetails.visibility = View.VISIBLE
        binding.retryButton.visibility = View.VISIBLE
        binding.switchLogo.setImageDrawable(resources.getDrawable(R.drawable.ic_noun_wifi_error, null))
        binding.retryButton.setOnClickListener {
            attempToSwitch()
        }
        binding.closeButton.setOnClickListener {
            finish()
        }
    }

    private fun startLoginActivity() {
        val intent = Intent(this, LoginSwitchActivity::class.java)
        // Every extra is copied, so LoginSwitchActivity receives the same accountId and subdomain.
        intent.putExtras(this.intent)
        startActivity(intent)
        // finish() removes this screen, so going back from the next activity does not return to
        // it.
        finish()
    }

    internal fun startMainActivity() {
        val mainIntent = Intent(this, MainActivity::class.java)
        // Sets a flag extra for MainActivity; this activity finishes right after starting it.
        mainIntent.putExtra("REMOVE_TICK_BROADCAST", true)
        startActivity(mainIntent)
        finish()
    }

    /**
     * Left empty, so this hook adds no behavior on this screen.
     */
    override fun onCustomBackPressed() {}
}
