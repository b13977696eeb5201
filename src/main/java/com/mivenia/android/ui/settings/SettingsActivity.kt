/*
 * Builds the settings screen: it binds the layout, injects the session, analytics and endpoint
 * objects, and then fills in the buttons, text views and switches in turn. Most controls read a
 * stored preference once and write it back when changed, or open a dialog fragment or another
 * activity. Sign-out asks for confirmation, picks a dialog by how many accounts are signed in, and
 * then runs the logout in a coroutine. When logout finishes, a callback either restores the user
 * who was signed in before the sandbox or clears per-user UI flags, resets global app state and
 * restarts at DispatchActivity.
 */
package com.mivenia.android.ui.settings

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.Menu
import android.view.MenuItem
import android.widget.Switch
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.DataBindingUtil
import com.mivenia.android.R
import com.mivenia.android.TrackViaApplication
import com.mivenia.android.databinding.ActivitySettingsBinding
import com.mivenia.android.injection.TrackViaInjector
import com.mivenia.android.lib_analytics.firebase.FirebaseAnalyticsRepository
import com.mivenia.android.lib_analytics.firebase.SandboxAnalytics
import com.mivenia.android.lib_base_data.auth.GlobalSettingsManager
import com.mivenia.android.lib_base_data.auth.SessionCoordinatorManager
import com.mivenia.android.lib_base_data.auth.UserSettingsManager
import com.mivenia.android.lib_base_data.ext.appContext
import com.mivenia.android.lib_base_data.listener.LogoutCallback
import com.mivenia.android.lib_base_data.network.ServiceEndpoint
import com.mivenia.android.lib_base_data.ui.UISharedUtils
import com.mivenia.android.lib_base_data.util.AppUtils
import com.mivenia.android.lib_base_data.util.OtakeEngineUtils
import com.mivenia.android.lib_base_data.util.theme.AccountThemeConfig
import com.mivenia.android.lib_base_ui.activity.BaseActivity
import com.mivenia.android.lib_base_ui.ext.logoutUserAction
import com.mivenia.android.lib_base_ui.ext.show
import com.mivenia.android.lib_base_ui.notifications.NotificationUtils
import com.mivenia.android.lib_base_ui.scripting.ScriptEngineVersionManager
import com.mivenia.android.lib_base_ui.service.scripting.WebViewScriptCallback
import com.mivenia.android.lib_base_ui.util.NfcWriterUtil
import com.mivenia.android.ui.dispatch.DispatchActivity
import com.mivenia.android.ui.notifications.NotificationSettingsActivity
import com.mivenia.android.utils.SyncAlertDialog
import com.mivenia.android.utils.StatusBarThemeUtils
import com.mivenia.android.utils.buildLogOutDialog
import com.mivenia.android.utils.ext.fixOrientationToPortraitIfEnhanced
import com.mivenia.android.utils.ext.startLockscreenActivity
import com.mivenia.android.utils.privacyPolicyUrl
import com.mivenia.android.utils._startLoginActivityForResult
import com.mivenia.android.utils._startLoginActivityNewTask
import com.mivenia.android.utils._startMaintenanceActivity
import com.mivenia.android.utils._startVersionMismatchActivity
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/** The main settings screen of the app. */
class SettingsActivity : BaseActivity() {

    //region Member Variables
    private lateinit var dataBinding : ActivitySettingsBinding

    /**
     * Source of the token map, account and user data, API and client version info, and the logout
     * call itself.
     */
    @Inject
    lateinit var sessionManager: SessionCoordinatorManager

    /**
     * Used only to record the sandbox-exit event when signing out of a sandbox account.
     */
    @Inject
    lateinit var firebaseAnalyticsRepository: FirebaseAnalyticsRepository

    /**
     * Its subdomain URL is set to an empty string after logout so the next session starts from no
     * subdomain.
     */
    @Inject
    lateinit var apiEndpoint: ServiceEndpoint

    //stored because it is used throughout different methods here and can be stored in a class var
    private val buttonAccent : Int = AccountThemeConfig.getInstance().buttonBgColor
    //endregion

    //region Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        // The base onCreate runs first, before the layout is bound and the fields are injected.
        super.onCreate(savedInstanceState)

        //setup binding
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_settings)

        //dependency injection into this class
        TrackViaInjector.getInstance().getAppComponent().inject(this)

        //set up styling for header and footer
        val screenRootView = dataBinding.root
        val scrollView = dataBinding.settingsScrollView
        // The root and the scroll view get separate backgrounds so the header and footer stand
        // apart from the scrolling content.
        StatusBarThemeUtils.applyLayeredBackgroundsWithLightGrayContent(this, screenRootView, scrollView)

        //set other orientation settings
        fixOrientationToPortraitIfEnhanced(AppUtils.currentApp)

        // Screen name string taken from resources and assigned to the base class field.
        screenName = getString(R.string.mx_screen_settings)

        setActionBarDisplayUp()
        setActionBarTitle(getString(R.string.settings_page_title))

        // The init methods must stay after the inject call above, because initTextViews and the
        // click handlers read sessionManager, which is lateinit and would throw if read before
        // injection.
        initButtons()
        initTextViews()
        initSwitches()
    }

    /**
     * Overridden with an empty body so nothing runs for this screen when the app returns to the
     * foreground.
     */
    override fun onAppEnteredForeground() {
        //do nothing
    }

    /**
     * Tells the base class which view in the bound layout is the toolbar.
     */
    override fun getToolbarId(): Int {
        return R.id.toolbar
    }

    /**
     * The disk space check runs on every resume, not just at creation, so the dialog can show
     * again after the user comes back to the screen.
     */
    override fun onResume() {
        super.onResume()

        val offlineUtils = TrackViaInjector.getInstance().getAppComponent().getOfflineUtils()

        if (offlineUtils.isLowDiskSpace(applicationContext)) {
            NotificationUtils.showLowDiskSpaceDialog(this)
        }
    }

    /**
     * These base-class hooks each hand off to a matching activity extension helper, so navigation
     * to lock, login, maintenance and version-mismatch screens goes through shared code.
     */
    override fun launchLockScreenActivity() {
        startLockscreenActivity()
    }

    override fun launchLoginActivityForResult() {
        _startLoginActivityForResult()
    }

    override fun launchLoginActivityNewTask() {
        _startLoginActivityNewTask()
    }

    override fun launchMaintenanceActivity() {
        _startMaintenanceActivity()
    }

    override fun launchVersionMismatchActivity() {
        _startVersionMismatchActivity()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // BaseActivity clears the menu, so the items are added after it.
        val shown = super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.menu_settings, menu)
        // The base result is returned unchanged, so it decides whether the menu shows even though
        // items were added here.
        return shown
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The debug-settings item is handled here and returns true to consume the event; any
            // other item falls through to the base class.
            R.id.action_debug_settings -> {
                val intent = Intent(this, TrackViaDebugSettingsActivity::class.java)
                startActivity(intent)
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }
    //endregion

    //region Settings Screen Setup Methods

    private fun initButtons() {
        initSignoutButton()
        initNotificationsButton()

        // Each dialog fragment is shown with a tag equal to its class name, so the fragment
        // manager can find it again by that tag.
        dataBinding.activitySettingsBarcodeScanningButton.setOnClickListener {
            BarcodeSettingsDialogFragment.newInstance().show(supportFragmentManager, "BarcodeSettingsDialogFragment")
        }

        dataBinding.activitySettingsOfflineButton.setOnClickListener {
            OfflineSettingsDialogFragment.newInstance().show(supportFragmentManager, "OfflineSettingsDialogFragment")
        }

        dataBinding.activitySettingsMaptypeButton.setOnClickListener {
            MapTypeDialogFragment.newInstance().show(supportFragmentManager, "MapTypeDialogFragment")
        }

        dataBinding.activitySettingsReportIssueButton.setOnClickListener {
            val url = getString(R.string.help_url)
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            // The help URL is opened in an external viewer, going through the application's
            // startActivitySafely helper rather than calling startActivity directly.
            TrackViaApplication.startActivitySafely(this, intent)
        }

        dataBinding.activitySettingsOpenSourceButton.setOnClickListener{
            OpenSourceAcknowledgementDialogFragment.newInstance().show(supportFragmentManager, "OpenSourceAcknowledgementDialogFragment")
        }
    }

    private fun initNotificationsButton() {
        val button = dataBinding.activitySettingsNotificationsButton

        // The button is only shown and given a click listener when the global setting allows it;
        // otherwise this method leaves the button untouched.
        val shouldShowNotificationSettingsForThisAccount = GlobalSettingsManager.getInstance(applicationContext).shouldShowNotificationSettingsOption()

        if (shouldShowNotificationSettingsForThisAccount) {
            button.show(true)

            button.setOnClickListener {
                val intent = Intent(this, NotificationSettingsActivity::class.java)
                startActivity(intent)
            }
        }
    }

    private fun initSignoutButton() {
        val signOutButton = dataBinding.activitySettingsSignOutButton

        signOutButton.contentDescription = getString(R.string.MenuSignOutButton)

        signOutButton.setOnClickListener { logOutPrompt() }

        // The sign-out button takes the account's accent color as its background tint.
        signOutButton.backgroundTintList = ColorStateList.valueOf(buttonAccent)
    }

    private fun initSwitches() {
        initAutoLaunchSwitch()
        initNfcSwitch()
        initEngineDownloadSwitch()
    }

    /**
     * Help text, API version and client version range are set first, then the email, the app
     * version name and the script engine version.
     */
    private fun initTextViews() {
        setupHelpText()
        setupApiVersionText()
        setupClientVersions()

        dataBinding.activitySettingsUserEmail.setText(sessionManager.accountCoordinator.getUserEmail())
        dataBinding.activitySettingsVersion.setText(packageManager.getPackageInfo(packageName, 0).versionName)
        // This label is also rewritten by the engine-download switch once the script engine
        // restarts.
        dataBinding.activitySettingsEngineVersion.setText(ScriptEngineVersionManager().getCurrentScriptEngineVersionInUse().toString())
    }

    /**
     * Tints the thumb and track of the given switch with the account's button color.
     */
    private fun applyCustomTint(widget: Switch) {

        // A negative attribute means "not checked". ColorStateList picks the first entry whose
        // states match, so index 0 gives the unchecked color and index 1 gives the checked color.
        val states = arrayOf(intArrayOf(-android.R.attr.state_checked),
                intArrayOf(android.R.attr.state_checked))

        // Example: an unchecked switch gets a white thumb, and a checked one gets a thumb in
        // buttonAccent.
        val thumbColors = intArrayOf(
                Color.WHITE,  /* off and white color when enabled */
                buttonAccent /* on and the slider thumb color*/
        )
        val trackColors = intArrayOf(
                ContextCompat.getColor(this, R.color.activity_settings_track_switch_color), /* off  and the slider track color*/
                buttonAccent /* on and the tracker color */
        )

        // The thumb and the track are wrapped and tinted separately, each with its own color list
        // but the same two states.
        var wrappedDrawable = DrawableCompat.wrap(widget.thumbDrawable)
        DrawableCompat.setTintList(wrappedDrawable, ColorStateList(states, thumbColors))

        wrappedDrawable = DrawableCompat.wrap(widget.trackDrawable)
        DrawableCompat.setTintList(wrappedDrawable, ColorStateList(states, trackColors))
    }

    //endregion

    //region Sign Out

    /**
     * Prompts the user to sign out
     */
    private fun logOutPrompt() {
        //when the user has multiple accounts signed in present a different dialog unless the sandbox account is signed in
        if (sessionManager.authCoordinator.loadTokenMap().count() > 1 && !sessionManager.accountCoordinator.isInSandboxAccount()) {
            // Reached only when, for example, two tokens are stored and the current account is not
            // the sandbox. With a single token, or inside the sandbox, the standard logout dialog
            // is used instead.
            val syncAlertDialog = SyncAlertDialog(context)

            // The first callback runs performLogOut and the second is empty, so choosing the other
            // option only closes the dialog.
            val alertDialog = syncAlertDialog.createSyncInProgressAlert(
                R.string.signout_text,
                R.string.you_are_signed_into_multiple_accounts,
                R.string.signout_text,
                R.string.cancel_button,
                {
                    performLogOut()
                },
                { }
            )
            alertDialog.create()
            alertDialog.show()
        }
        else {
            // The dialog is dismissed before logout starts, so it is gone before the progress
            // indicator appears.
            buildLogOutDialog { dialogInterface, _ ->
                dialogInterface.dismiss()
                performLogOut()
            }
        }
    }

    private fun performLogOut() {
        // The sandbox check must run before doLogout, because the logout callback clears the
        // sandbox state that this check reads.
        if (sessionManager.accountCoordinator.isInSandboxAccount()) {
            firebaseAnalyticsRepository.onEvent(SandboxAnalytics.SANDBOX_EXIT)
        }

        doLogout()
    }

    private fun doLogout() {
        // The progress indicator stays up until userDidLogOut dismisses it.
        showProgress(getString(R.string.activity_settings_log_out))

        //increment the idling resource
        val appComponent = TrackViaInjector.getInstance().getAppComponent()
        val idlingResourceManager = appComponent.getIdlingResourceManager()
        // The tag must match the one decremented in userDidLogOut. If the callback never fires,
        // the count stays raised.
        idlingResourceManager.incrementIdlingResource("SettingsActivity.doLogout")

        // GlobalScope is not tied to the activity's lifecycle, so the logout keeps running even if
        // the screen is destroyed. With no dispatcher given, it runs on Dispatchers.Default.
        GlobalScope.launch {
            //read these before logging out
            val userRefreshToken = sessionManager.authCoordinator.superSandboxUserRefreshToken
            // The account id is captured now so the sandbox account's entry can be removed from
            // the token map after logout has changed the session.
            val accountId = sessionManager.accountCoordinator.getAccountId()

            val logoutCallback = object: LogoutCallback {
                // Runs once logout completes. It either restores the previous session or clears
                // sandbox and UI flags, then resets global state, restarts at DispatchActivity and
                // finishes this screen.
                override fun userDidLogOut() {
                    dismissProgress()

                    if (userRefreshToken != null) {
                        //leave the sandbox and restore the previous user's session
                        sessionManager.authCoordinator.removeFromTokenMap(accountId)
                        sessionManager.authCoordinator.refreshToken = userRefreshToken
                        sessionManager.authCoordinator.refreshAccessToken()

                        sessionManager.clearSandbox()
                    }
                    else {
                        // With no saved user token, the sandbox id is cleared and three UI flags
                        // are set back to false.
                        sessionManager.authCoordinator.sandboxUuid = null
                        UISharedUtils.getInstance(appContext).setHasShownTapAndHoldGrids(false)
                        UISharedUtils.getInstance(appContext).setHasOpenedHelpHub(false)
                        UISharedUtils.getInstance(appContext).setHasOpenedTransform(false)
                    }

                    // The app state, the endpoint subdomain and the theme are all reset before
                    // DispatchActivity starts, so it begins from cleared values.
                    AppUtils.reset()
                    apiEndpoint.setSubdomainEnvironmentUrl("")
                    AccountThemeConfig.reset()
                    startDispatchActivity()

                    val appComponent = TrackViaInjector.getInstance().getAppComponent()
                    val idlingResourceManager = appComponent.getIdlingResourceManager()
                    // This balances the increment made in doLogout.
                    idlingResourceManager.decrementIdlingResource("SettingsActivity.doLogout")

                    finish()
                }
            }

            val logoutAction = logoutUserAction()
            val inSandboxAccount = sessionManager.accountCoordinator.isInSandboxAccount()
            // The sandbox flag is read inside the coroutine, just before logoutUser, and passed
            // along with the logout action and the callback.
            sessionManager.logoutUser(logoutCallback, logoutAction, inSandboxAccount)
        }
    }

    internal fun startDispatchActivity() {
        val intent = Intent(this, DispatchActivity::class.java)
        // CLEAR_TASK together with NEW_TASK makes DispatchActivity the root of a fresh task, so
        // Back cannot return to settings or to any screen opened before them.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }
    //endregion

    //region Text Views
    private fun setupApiVersionText() {
        // When the API version is null, the not-available text is shown instead.
        dataBinding.activitySettingsApiVersion.text = if (sessionManager.authCoordinator.apiVersion != null) {
            sessionManager.authCoordinator.apiVersion
        }
        else {
            getString(R.string.not_available_setting)
        }
    }

    private fun setupClientVersions() {
        // Both bounds must be present. For example, min "3.1" and max "4.0" show as "3.1 - 4.0";
        // if either is null, the not-available text is shown.
        if (sessionManager.authCoordinator.maxClientVersion != null &&
                sessionManager.authCoordinator.minClientVersion != null) {

            dataBinding.activitySettingsCompatibleClientsVersions.text =
                sessionManager.authCoordinator.minClientVersion + " - " +
                sessionManager.authCoordinator.maxClientVersion
        }
        else {
            dataBinding.activitySettingsCompatibleClientsVersions.text = getString(R.string.not_available_setting)
        }
    }

    private fun setupHelpText() {
        // The LinkMovementMethod is what makes the links in the HTML respond to taps.
        dataBinding.helpText.movementMethod = LinkMovementMethod.getInstance()
        dataBinding.helpText.isClickable = true
        dataBinding.helpText.setLinkTextColor(buttonAccent)
        // The help string is filled in with privacyPolicyUrl and then parsed as HTML in legacy
        // mode to produce the clickable text.
        dataBinding.helpText.text = Html.fromHtml(dataBinding.helpText.context.getString(R.string.setting_additionalHelp, privacyPolicyUrl), Html.FROM_HTML_MODE_LEGACY)
    }
    //endregion

    //region Switches
    private fun initEngineDownloadSwitch() {
        dataBinding.activitySettingsDownloadEngineSwitch.apply {
            applyCustomTint(this)
            // The stored value is set before the listener is attached, so setting the initial
            // state does not trigger an engine restart.
            isChecked = OtakeEngineUtils.INSTANCE.getUseDownloadedOtakeEngineVersion()
            setOnCheckedChangeListener { _, isChecked ->
                val webViewScriptEngine = TrackViaInjector.getInstance().getAppComponent().getWebViewScriptEngine()
                OtakeEngineUtils.INSTANCE.setUseDownloadedOtakeEngineVersion(isChecked)

                //restart the script engine so the chosen version is used
                webViewScriptEngine.startUpWebView(applicationContext, object : WebViewScriptCallback<Any>(this@SettingsActivity) {
                    override fun onScriptRun(data: Any?) {
                        // Once the web view reports ready, the form rules engine is set up with
                        // the current user's id (null if there is no user) and the user's groups.
                        webViewScriptEngine.initFormRulesEngine(null, null, sessionManager.userCoordinator.currentUser?.id, UserSettingsManager.getCurrentUserGroups(applicationContext))

                        //show the engine version now in use
                        val formRulesEngineVersionManager = ScriptEngineVersionManager()
                        dataBinding.activitySettingsEngineVersion.text = formRulesEngineVersionManager.getCurrentScriptEngineVersionInUse().toString()
                    }
                })
            }
        }
    }

    private fun initAutoLaunchSwitch() {
        dataBinding.activitySettingsAutoLaunchSwitch.apply {
            applyCustomTint(this)

            // The current preference is applied before the listener exists, so only a change by
            // the user writes it back.
            isChecked  = UserSettingsManager.getInstance(applicationContext).isDashboardAutoLoadEnabled()
            setOnCheckedChangeListener { _, isChecked ->
                UserSettingsManager.getInstance(applicationContext).setDashboardAutoLoadEnabled(isChecked)
            }
        }
    }

    private fun initNfcSwitch() {
        dataBinding.activitySettingsAllowNfcSwitch.apply {
            // The switch only becomes active when the device has NFC and it is turned on. In that
            // case the stored preference is loaded and then saved whenever it changes.
            if (NfcWriterUtil.getHasNfcFeatureAndEnabled(applicationContext)) {
                isChecked = UserSettingsManager.getInstance(applicationContext).isAllowNfcWriting()

                setOnCheckedChangeListener { _, isChecked ->
                    UserSettingsManager.getInstance(applicationContext).setAllowNfcWriting(isChecked)
                }

                applyCustomTint(this)
            }
            else {
                //hide the nfc setting
                dataBinding.activitySettingsAllowNfcTitle.show(false)
                dataBinding.activitySettingsAutoNfcDivider.show(false)
                show(false)
            }
        }
    }

    //endregion
}//end SettingsActivity
