/*
 * Runs the screen shown when a session times out for inactivity, reusing the inherited login
 * layout so the user can unlock again or log out. onCreate and onResume prepare the screen, and
 * setupUI turns the login form into an unlock form. onResume calls setupFragment, which goes
 * through shouldShowFingerprintDailog and may open a fingerprint dialog. Password unlock tries an
 * online login first and, only when there is no connection, compares a SHA-512 hash of the typed
 * password with the stored one. Every successful path ends in unlock(), which records the
 * interaction time, cancels the timeout notification and finishes the activity.
 */
package com.mivenia.android.ui.login

import android.Manifest
import android.annotation.TargetApi
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.internal.StabilityInferred

import com.mivenia.android.lib_analytics.firebase.AuthenticationAnalytics
import com.mivenia.android.lib_base_data.auth.SessionCoordinatorManager
import com.mivenia.android.lib_base_data.ext.isNetworkConnected
import com.mivenia.android.lib_base_data.injection.BaseDataInjector
import com.mivenia.android.lib_base_data.listener.AuthCallback
import com.mivenia.android.lib_base_data.listener.LogoutCallback
import com.mivenia.android.lib_base_data.network.exception.NoConnectionException
import com.mivenia.android.lib_base_data.network.exception.auth.XVUserRecoverableAuthException
import com.mivenia.android.lib_base_data.persistence.model.OAuthToken
import com.mivenia.android.lib_base_data.persistence.model.user.User
import com.mivenia.android.lib_base_data.security.SecurityUtils
import com.mivenia.android.lib_base_data.util.SystemUtils
import com.mivenia.android.lib_base_data.util.theme.AccountThemeConfig
import com.mivenia.android.lib_base_ui.ext.logoutUserAction
import com.mivenia.android.lib_base_ui.fingerprint.FingerprintAuthDialogFragment
import com.mivenia.android.lib_base_ui.fingerprint.FingerprintUtil
import com.mivenia.android.lib_base_ui.permissions.XviaPermissionRequestCallback
import com.mivenia.android.lib_base_ui.permissions.XviaPermissions
import com.mivenia.android.lib_base_ui.theme.ThemedResources
import com.mivenia.android.lib_base_ui.util.UIConstantsKt.REQUEST_CODE_PERMISSION_FINGERPRINT
import com.mivenia.android.lib_base_ui.widgets.XVAlertDialog
import com.mivenia.android.ui.dispatch.DispatchActivity
import com.mivenia.android.ui.login.view.LoginActivity

import java.util.Date

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import timber.log.Timber

@StabilityInferred(parameters = 0)
class LockScreenActivity : LoginActivity() {
    /**
     * Taken once when the activity is built. unlock() reads the timeout coordinator through it,
     * while other methods fetch SessionCoordinatorManager.instance again.
     */
    private val sessionManager: SessionCoordinatorManager = SessionCoordinatorManager.instance
    /**
     * Written only in the SSO branch of attemptUnlock.
     */
    private var currentUser: User? = null
    /**
     * Kept between resumes so that setupFragment does not stack a second fingerprint dialog while
     * one is still visible.
     */
    private var fingerprintFrag: FingerprintAuthDialogFragment? = null
    /**
     * Created lazily by getResources and then reused.
     */
    private var themedResources: ThemedResources? = null
    private val TAG = LockScreenActivity::class.java.name

    // region overriding methods of super classes
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // As task root there is nothing underneath to return to, so the app restarts through
        // DispatchActivity in a cleared task. The sign-in display event is still logged
        // afterwards.
        if (isTaskRoot()) {
            startDispatchActivity()
            finish()
        }
        this.logSignInDisplayAnalyticEvent()
    }

    override fun onResume() {
        super.onResume()
        // Cancelled on every resume because the lock screen is now visible. After that,
        // setupFragment may offer fingerprint unlock.
        BaseDataInjector.getInstance().appComponent.getNotificationInterface().cancelSessionTimeoutNotification(LockScreenActivity::class.java.simpleName)
        setupFragment()
    }

    override fun setupUI() {
        super.setupUI()
        Timber.tag(TAG).i("LockScreen presented")
        // The inherited login button becomes the unlock button. The API switcher and sign-up
        // button are hidden below.
        binding.loginButton!!.setText(com.mivenia.android.R.string.unlock_button_text)
        binding.loginButton!!.setBackgroundColor(
            resources.getColor(
                com.mivenia.android.R.color.action
            )
        )
        binding.apiSwitcherButton!!.visibility = View.GONE
        binding.signUpButton!!.visibility = View.GONE
        binding.serviceUrl!!.visibility = View.VISIBLE
        // The service URL view is reused as a status label, shown in black at the large font size
        // in pixels.
        binding.serviceUrl!!.setText("Screen locked due to inactivity")
        binding.serviceUrl!!.setTextColor(resources.getColor(com.mivenia.android.R.color.black))
        binding.serviceUrl!!.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimension(com.mivenia.android.R.dimen.large_font)
        )

        // show the company name if possible
        val displayName: String? =
            sessionManager.accountCoordinator.getAccountDisplayName()
        // The company name appears only when a display name exists. Otherwise the view keeps
        // whatever visibility the parent layout gave it.
        if (displayName != null) {
            binding.companyName!!.visibility = View.VISIBLE
            binding.companyName!!.setText(displayName)
        }
        // Each tap logs the unlock event and a sign-in event, then lets attemptUnlock choose
        // between the password flow and the SSO flow.
        binding.loginButton!!.setOnClickListener {
            logFirebaseEvent(AuthenticationAnalytics.SESSIONTIMEOUT_UNLOCK)
            logSignInAnalyticEvent()
            attemptUnlock()
        }
        binding.passwordToggle!!.setTextColor(
            AccountThemeConfig.getInstance().buttonBgColor
        )
        // The forgot-password button is repurposed as a logout button. Logout happens only after
        // the user confirms in the dialog.
        binding.loginForgotButton!!.text = getString(com.mivenia.android.R.string.log_out_button_text)
        binding.loginForgotButton!!.visibility = View.VISIBLE
        binding.loginForgotButton!!.setOnClickListener {
            AlertDialog.Builder(this@LockScreenActivity)
                .setTitle(getString(com.mivenia.android.R.string.log_out_confrim_title))
                .setMessage(getString(com.mivenia.android.R.string.log_out_confrim_text))
                .setPositiveButton(com.mivenia.android.R.string.log_out_button_text) { dialog, which ->
                    logFirebaseEvent(AuthenticationAnalytics.SESSIONTIMEOUT_LOGOUT)
                    performLogout()
                }
                .setNegativeButton(com.mivenia.android.R.string.cancel_button) { dialog, which ->
                    dialog.dismiss()
                }
                .show()
        }
        binding.loginPassword!!.requestFocus()
        // This runs last, so its SSO changes override the layout state set above.
        tweakUIForSSO()
    }


    /**
     * Wraps the base resources in ThemedResources once. Every resources call in this activity,
     * including the colours in setupUI, goes through that wrapper.
     */
    override fun getResources(): Resources {
        if (themedResources == null) themedResources =
            ThemedResources(super.getResources())
        return themedResources!!
    }

    /**
     * Any login that the parent flow reports as successful, such as SSO, ends in unlock instead of
     * the parent's normal navigation.
     */
    override fun onSuccessfulLogin(payload: SuccessfulLoginPayload) {
        unlock()
    }

    // endregion

    val userEmail: String
        get() {
            // In a sandbox account the super sandbox user's email counts as the locked user. In
            // both branches a null email becomes an empty string.
            val accountCoordinator =
                SessionCoordinatorManager.instance.accountCoordinator
            return if (accountCoordinator.isInSandboxAccount()) {
                accountCoordinator.getSuperSandboxUserEmail() ?: ""
            } else {
                accountCoordinator.getUserEmail() ?: ""
            }
        }

    private fun isUserTheSame(email: String): Boolean {
        return email == userEmail
    }

    /**
     * Stores true under the USE_FINGERPRINT key in the private "ExplainedPermissions" preferences.
     * This suppresses the explanation dialog from then on.
     */
    private fun dontExplainFingerprintPermissionAgain() {
        val preferences: SharedPreferences =
            getSharedPreferences("ExplainedPermissions", Context.MODE_PRIVATE)
        val editor: SharedPreferences.Editor = preferences.edit()
        editor.putBoolean(Manifest.permission.USE_FINGERPRINT, true)
        editor.apply()
    }

    private fun shouldExplainFingerprintPermission(): Boolean {
        val preferences: SharedPreferences =
            getSharedPreferences("ExplainedPermissions", Context.MODE_PRIVATE)
        // Defaults to false, so this returns true until dontExplainFingerprintPermissionAgain has
        // run once.
        return !preferences.getBoolean(
            Manifest.permission.USE_FINGERPRINT,
            false
        )
    }

    private fun shouldRequestFingerprintPermission(): Boolean {
        // The interval is 24 × 60 × 60 × 1000 = 86,400,000 ms. XviaPermissions decides whether
        // that long has passed since the last request.
        return XviaPermissions.hasPermissionTimeoutExpired(
            this,
            Manifest.permission.USE_FINGERPRINT,
            24 * 60 * 60 * 1000L
        ) // 1 day
    }

    @TargetApi(Build.VERSION_CODES.M)
    private fun requestFingerprintPermission(callback: XviaPermissionRequestCallback) {
        // Marked before asking, so the explanation is never shown a second time, whatever the user
        // answers.
        dontExplainFingerprintPermissionAgain()
        XviaPermissions.checkPermission(
            this,
            Manifest.permission.USE_FINGERPRINT,
            REQUEST_CODE_PERMISSION_FINGERPRINT,
            object : XviaPermissionRequestCallback {
                override fun onPermissionGranted(permission: String) {
                    // A granted permission is passed on as granted only if fingerprint hardware is
                    // also usable. Otherwise the caller sees a denial. The permission string is
                    // always sent as empty.
                    if (FingerprintUtil.isFingerPrintAvailable(applicationContext)) {
                        callback.onPermissionGranted("")
                    } else {
                        callback.onPermissionDenied("")
                    }
                }

                override fun onPermissionDenied(permission: String) {
                    callback.onPermissionDenied("")
                }
            })
    }

    internal fun startDispatchActivity() {
        // Resets the account theme before restarting. NEW_TASK together with CLEAR_TASK removes
        // every activity in the current task, this one included.
        AccountThemeConfig.reset()
        val intent = Intent(this@LockScreenActivity, DispatchActivity::class.java)
        intent.flags =
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }

    /**
     * Offline check: the typed password's SHA-512 hash must equal the stored hash, and the email
     * must match. A null stored hash or any exception makes this return false.
     */
    private fun areLocalTimeOutCredsValid(password: String, email: String): Boolean {
        return try {
            val userCoordinator =
                SessionCoordinatorManager.instance.userCoordinator
            val existingUserHashedPassword = userCoordinator.hashedPassword
            val passwordHashed = SecurityUtils.sha512(password)
            existingUserHashedPassword != null && existingUserHashedPassword == passwordHashed && isUserTheSame(
                email
            )
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Clears old errors, then checks the email locally so that a different user never reaches the
     * network. Only after that does it try an online login.
     */
    fun attemptPasswordUnlock() {
        onShowProgress(true)
        binding.loginEmail!!.error = null
        binding.loginEmail!!.clearFocus()
        binding.loginPassword!!.error = null
        binding.loginPassword!!.clearFocus()
        val email: String = binding.loginEmail!!.text.toString()
        val password: String = binding.loginPassword!!.text.toString()
        if (!isUserTheSame(email)) {
            onShowProgress(false)
            onShowError(com.mivenia.android.R.string.invalid_username_or_password)
            Timber.tag(TAG).e("Invalid Username or Password")
            return
        }
        viewModel.login(email, password, null, null, object : AuthCallback {
            override fun userLoggedIn(userToken: OAuthToken, accountId: Long?) {
                viewModel.logEvent(AuthenticationAnalytics.LOGIN_SUCCESS)
                onShowProgress(false)
                Timber.tag(TAG).i("Success while login in with user/password")
                unlock()
            }

            override fun userLoginFailed(e: Throwable) {
                // Only a connection failure falls back to the stored credentials. An online
                // rejection, such as a wrong password, always shows the generic error.
                if (e is NoConnectionException) {
                    Timber.tag(TAG).e("There was an error while loging in " + e.message)
                    if (areLocalTimeOutCredsValid(password, email)) {
                        onShowProgress(false)
                        unlock()
                    } else {
                        onShowProgress(false)
                        onShowError(com.mivenia.android.R.string.invalid_username_or_password)
                    }
                } else {
                    onShowProgress(false)
                    onShowError(com.mivenia.android.R.string.invalid_username_or_password)
                }
            }
        })
    }

    fun attemptUnlock() {
        if (isPasswordFlowEnabled) {
            Timber.tag(TAG).i("Unlocking with password")
            attemptPasswordUnlock()
        } else {
            val sessionCoordinator =
                SessionCoordinatorManager.instance
            currentUser = sessionCoordinator.userCoordinator.currentUser
            val domain = binding.ssoDomain!!.text.toString()
            // The subdomain of the current user's primary account is preferred. The typed SSO
            // domain is used only when that subdomain is missing or empty; for example, "" leads
            // to the contents of the domain field.
            val subDomain = sessionCoordinator.getCurrentUser()?.primaryAccount?.subDomain.orEmpty()
            this.attemptSSOLogin(if (subDomain.isEmpty()) domain else subDomain)
        }
    }

    protected fun shouldShowFingerprintDailog(callback: XviaPermissionRequestCallback) {
        // The result is reported only through the callback. Below Marshmallow it is always a
        // denial.
        if (!SystemUtils.hasMarshmallow()) {
            callback.onPermissionDenied("")
            return
        }
        if (XviaPermissions.runtimePermissionsApiLevelCheck() && !XviaPermissions.hasPermission(
                this,
                Manifest.permission.USE_FINGERPRINT
            )
        ) {
            // When the permission is missing, the explanation is shown the first time and its OK
            // button starts the request. Later attempts request the permission again at most once
            // per day.
            if (shouldExplainFingerprintPermission()) {
                val permissionExplanationAlert = XVAlertDialog.Builder.create(this)
                    .setTitle(com.mivenia.android.R.string.use_fingerprint_to_authenticate_title)
                    .setMessage(com.mivenia.android.R.string.contacts_permission_explanation_message)
                    .setPositiveButton(com.mivenia.android.R.string.ok_button) { dialog, which ->
                        dialog.dismiss()
                        requestFingerprintPermission(callback)
                    }.setCancelable(false)
                    .setIcon(com.mivenia.android.R.drawable.ic_launcher)
                permissionExplanationAlert.show()
            } else if (shouldRequestFingerprintPermission()) {
                requestFingerprintPermission(callback)
            }
        } else {
            // With the permission already held, or runtime permissions not applicable, the
            // availability of fingerprint hardware alone decides the result.
            if (FingerprintUtil.isFingerPrintAvailable(applicationContext)) callback.onPermissionGranted(
                ""
            ) else callback.onPermissionDenied("")
        }
    }

    protected fun tweakUIForSSO() {
        // The changes below apply only when a global SSO domain is configured. Without one the
        // layout stays as setupUI left it.
        val ssoDomain: String? = globalSettingsManager.ssoDomain
        if (ssoDomain == null) {
            return
        }
        binding.loginFlowToggleButton!!.visibility = View.GONE
        val params =
            binding.serviceUrl!!.layoutParams as ViewGroup.MarginLayoutParams
        // setMargins takes pixels, so the 50 here is raw pixels below the status label.
        params.setMargins(0, 0, 0, 50)
        binding.serviceUrl!!.layoutParams = params
        // The domain field is disabled, presumably because the configured domain is used instead
        // of typed input.
        binding.ssoDomain!!.isEnabled = false
    }

    protected fun unlock() {
        // Records the current time as the last user interaction, which restarts the inactivity
        // timer.
        sessionManager.sessionTimeoutCoordinator.setLastUserInteraction(Date().time)
        BaseDataInjector.getInstance().appComponent.getNotificationInterface()
            .cancelSessionTimeoutNotification(LockScreenActivity::class.java.simpleName)
        // finish() alone returns to the activity underneath. When there is none, DispatchActivity
        // is started first.
        if (isTaskRoot()) {
            startDispatchActivity()
        }
        finish()
    }

    internal fun performLogout() {
        // Runs in GlobalScope, so the logout is not tied to this activity's lifecycle. The
        // callback switches to the UI thread before it starts dispatch and finishes.
        GlobalScope.launch {
            SessionCoordinatorManager.instance.logoutUser(object : LogoutCallback {
                override fun userDidLogOut() {
                    runOnUiThread {
                        startDispatchActivity()
                        onShowProgress(false)
                        finish()
                    }
                }

            }, this@LockScreenActivity.logoutUserAction())
        }
    }

    private fun setupFragment() {
        // Runs on every resume. The dialog is shown only if the permission chain ends in
        // onPermissionGranted.
        shouldShowFingerprintDailog(object : XviaPermissionRequestCallback {
            fun unlockViaFingerPrint() {
                logFirebaseEvent(AuthenticationAnalytics.SESSIONTIMEOUT_BIOMETRIC)
                logFirebaseEvent(AuthenticationAnalytics.LOGIN_SUCCESS)
                Timber.tag(TAG).i("Success while unlocking with FingerPrint")
                unlock()
            }

            override fun onPermissionGranted(permission: String) {
                // A new dialog is created only when none exists or the previous one is no longer
                // visible.
                if (fingerprintFrag == null || !fingerprintFrag!!.isVisible) {
                    fingerprintFrag = FingerprintAuthDialogFragment()
                    fingerprintFrag!!.setFingerprintAuthenticationCallback {
                        // When online, a verified fingerprint must still be followed by a
                        // successful login refresh before unlocking, and a failed refresh logs the
                        // user out. When offline, the fingerprint alone unlocks.
                        if (this@LockScreenActivity.isNetworkConnected()) {
                            onShowProgress(true)
                            val callback = object : AuthCallback {
                                override fun userLoggedIn(userToken: OAuthToken, accountId: Long?) {
                                    Timber.tag(TAG).i("Attempting unlock with FingerPrint")
                                    unlockViaFingerPrint()
                                }

                                override fun userLoginFailed(e: Throwable) {
                                    Timber.tag(TAG)
                                        .e("Unable to perform Login; Login the user out " + e.message)
                                    performLogout()
                                }
                            }
                            try {
                                Timber.tag(TAG).i("Refreshing Login")
                                viewModel.refreshLogin(callback)
                            } catch (e: XVUserRecoverableAuthException) {
                                Timber.tag(TAG).e("Refresh Login failed " + e.message)
                                callback.userLoginFailed(e)
                            }
                        } else {
                            unlockViaFingerPrint()
                        }
                    }
                    fingerprintFrag!!.show(
                        fragmentManager,
                        FingerprintAuthDialogFragment.TAG
                    )
                }
            }

            // On denial nothing happens, and the user unlocks with the password or SSO form.
            override fun onPermissionDenied(permission: String) {}
        })
    }
}
