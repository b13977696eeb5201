/*
 * Runs the sign-in screen. It checks an email and password, or takes an SSO domain, and passes the
 * attempt to LoginViewModel. When the model reports success, the activity finishes with RESULT_OK.
 * Control mostly goes one way: the view model publishes events, observeLoginStates binds each
 * event to a handler here, and those handlers call back into the model (login, loginWithToken,
 * startSSOLogin, getEnvs). A few fields carry shared state: hashString takes a PIN-derived value
 * from the PIN dialogs into the next password login, mAPIEnvironments holds the developer
 * environment list, and a map sends permission results to stored callbacks.
 */
package com.mivenia.android.ui.login.view

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.database.Cursor
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.text.InputType
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.Patterns
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.loader.app.LoaderManager
import androidx.loader.content.CursorLoader
import androidx.loader.content.Loader

import butterknife.ButterKnife
import butterknife.OnClick

import com.dd.plist.NSArray
import com.dd.plist.NSDictionary
import com.dd.plist.NSString
import com.f2prateek.dart.Dart
import com.mivenia.android.R
import com.mivenia.android.injection.TrackViaInjector
import com.mivenia.android.lib_analytics.firebase.AnalyticsType
import com.mivenia.android.lib_analytics.firebase.AuthenticationAnalytics
import com.mivenia.android.lib_base_data.auth.GlobalSettingsManager
import com.mivenia.android.lib_base_data.injection.BaseDataInjector
import com.mivenia.android.lib_base_data.network.ServiceEndpoint
import com.mivenia.android.lib_base_data.network.exception.NoConnectionException
import com.mivenia.android.lib_base_data.network.exception.auth.XVNotFoundException
import com.mivenia.android.lib_base_data.persistence.model.CachedLoginCredentials
import com.mivenia.android.lib_base_data.util.SystemUtils
import com.mivenia.android.lib_base_data.util.exception.XVExceptionHandlerHelper
import com.mivenia.android.lib_base_ui.BaseUIApplication
import com.mivenia.android.lib_base_ui.activity.BackPressedHandlerActivity
import com.mivenia.android.lib_base_ui.barcode.mlkit.LiveBarcodeScanningDialogFragment
import com.mivenia.android.lib_base_ui.databinding.ActivityLoginBinding
import com.mivenia.android.lib_base_ui.environmentDialog.EnvironmentPickerDialogFragment
import com.mivenia.android.lib_base_ui.ext.isVisible
import com.mivenia.android.lib_base_ui.ext.show
import com.mivenia.android.lib_base_ui.notifications.NotificationUtils
import com.mivenia.android.lib_base_ui.notifications.OnDialogActionListener
import com.mivenia.android.lib_base_ui.permissions.XviaPermissionRequestCallback
import com.mivenia.android.lib_base_ui.util.FontCache
import com.mivenia.android.lib_base_ui.util.SupportLogUtils
import com.mivenia.android.lib_base_ui.util.showLongToast
import com.mivenia.android.lib_base_ui.util.showShortToast
import com.mivenia.android.lib_base_ui.widgets.XVAlertDialog
import com.mivenia.android.ui.login.LoginContract
import com.mivenia.android.ui.login.LoginViewModel
import com.mivenia.android.ui.login.ResetPasswordActivity
import com.mivenia.android.ui.login.SSOWebViewDialog
import com.mivenia.android.ui.login.SuccessfulLoginPayload
import com.mivenia.android.ui.login.TokenLoginParams
import com.mivenia.android.ui.welcome.IntroSliderActivity
import com.mivenia.android.utils._startLoginActivityNewTask
import com.mivenia.android.utils._startMaintenanceActivity
import com.mivenia.android.utils._startVersionMismatchActivity
import com.mivenia.android.utils.ext.getAppVersion
import com.mivenia.android.utils.ext.isDeveloperMode
import com.mivenia.android.utils.ext.observe
import com.mivenia.android.utils.isWhiteLabelEaReleaseBuildVariant
import com.mivenia.android.utils.isWhiteLabelReleaseBuildVariant

import java.lang.ref.WeakReference
import java.util.Date
import java.util.concurrent.atomic.AtomicInteger

import javax.inject.Inject

import timber.log.Timber

open class LoginActivity : BackPressedHandlerActivity(), LoginContract.View, OnDialogActionListener {
    private val TAG = LoginActivity::class.java.name

    @Inject
    protected lateinit var viewModel: LoginViewModel

    @Inject
    protected lateinit var apiEndpoint: ServiceEndpoint

    @Inject
    protected lateinit var globalSettingsManager: GlobalSettingsManager

    // UI references.
    lateinit var binding: ActivityLoginBinding
    /**
     * Maps a display name to a base URL and keeps insertion order. In developer mode the first
     * entry is the manual-entry row, and showDeveloperEnvironmentPicker treats that row as index
     * 0.
     */
    private val mAPIEnvironments = LinkedHashMap<String, String>()

    private var permissionDialog: AlertDialog? = null

    /**
     * Keyed by request code. Each callback is removed when its result arrives, so it fires at most
     * once.
     */
    private val permissionRequestCallbackHashMap = HashMap<Int, XviaPermissionRequestCallback>()

    /**
     * Built by the PIN dialogs as the stored token or hash, then "xvia", then the PIN. It stays
     * null until a dialog sets it, and every later viewModel.login call passes it unchanged.
     */
    private var hashString: String? = null

    /**
     * Updates the endpoint first and then copies the URL into the visible field, so the field
     * shows what the endpoint was last given. A null URL is passed along too.
     */
    fun setEnvironmentUrl(url: String?) {
        apiEndpoint.setEnvironmentUrl(url)
        binding.serviceUrl.setText(url)
    }

    @OnClick(R.id.login_forgot_button)
    fun forgotLogin() {
        // The view model builds the link from whatever is typed in the service URL field at that
        // moment, so editing that field changes where the page opens.
        startActivitySafely(Intent(Intent.ACTION_VIEW,
                Uri.parse(viewModel.getForgotUrl(binding.serviceUrl.text.toString()))))
    }

    fun logFirebaseEvent(event: AnalyticsType) {
        viewModel.logEvent(event)
    }

    /**
     * Reads the mode flag at click time. A view model value that was never set counts as SSO (see
     * isPasswordFlowEnabled).
     */
    fun logSignInAnalyticEvent() {
        if (isPasswordFlowEnabled) {
            logFirebaseEvent(AuthenticationAnalytics.SIGNIN_EMAIL)
        } else {
            logFirebaseEvent(AuthenticationAnalytics.SIGNIN_SSO)
        }
    }

    fun logSignInDisplayAnalyticEvent() {
        logFirebaseEvent(AuthenticationAnalytics.SIGNIN_DISPLAY)
    }

    /**
     * Adds CATEGORY_BROWSABLE to view intents, so only activities that accept browsable links can
     * receive them. Intents with other actions pass through unchanged.
     */
    private fun startActivitySafely(intent: Intent?) {
        if (intent != null && Intent.ACTION_VIEW == intent.action) {
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
        }
        BaseUIApplication.startActivitySafely(this, intent)
    }

    private fun animateFadeOut(view: View) {
        val fadeOut: Animation = AlphaAnimation(1f, 0f)
        fadeOut.interpolator = AccelerateInterpolator()
        fadeOut.startOffset = 250
        fadeOut.duration = 1000
        val animationSet = AnimationSet(false)
        animationSet.addAnimation(fadeOut)
        animationSet.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation) {
                view.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation) {
            }

            override fun onAnimationStart(animation: Animation) {
            }
        })
        view.animation = animationSet
    }

    /**
     * Belongs to the loader started with id 0 in onPopulateAutoComplete and onPermissionGranted.
     * The view model configures the CursorLoader and receives the finished cursor through
     * onLoadFinished.
     */
    override fun onCreateLoader(id: Int, bundle: Bundle?): Loader<Cursor> =
        viewModel.createCursorLoader(CursorLoader(this))

    override fun onLoadFinished(loader: Loader<Cursor>, cursor: Cursor?) {
        viewModel.onLoadFinished(cursor)
    }

    /**
     * Only asks the view model for camera permission. The scanner opens later from
     * onCameraPermissionGranted or onCameraPermissionsChanged, once a grant is reported.
     */
    internal fun onLaunchScanner() {
        viewModel.requestCameraPermission(this)
    }

    @SuppressLint("ClickableViewAccessibility", "SetTextI18n")
    internal fun onSetTouchEventToLoginForm() {
        // Reacts only to touches with exactly three pointers. A gesture delivers many events, so a
        // three-finger event less than 300 ms after the last accepted one is logged and ignored.
        // The timestamp lives on the contract's companion object, so it outlives this activity
        // instance. The listener returns false in every case, so other handling of the touch still
        // happens.
        binding.loginForm.setOnTouchListener { view: View, motionEvent: MotionEvent ->
            if (motionEvent.pointerCount == 3) { // three-finger touch
                val now = Date().time
                if ((now - LoginContract.View.companion.multiTouchDeDupTimeStamp) < 300) {
                    Timber.tag(TAG)
                        .i("Multi touch time stamp vs now: " + LoginContract.View.companion.multiTouchDeDupTimeStamp + " " + now + " stopped")
                    return@setOnTouchListener false
                }
                Timber.tag(TAG)
                    .i("Multi touch time stamp vs now: " + LoginContract.View.companion.multiTouchDeDupTimeStamp + " " + now)

                LoginContract.View.companion.multiTouchDeDupTimeStamp = now
                //Set these to your test account username and password
                binding.loginEmail.setText("qa.tester@login.example")
                binding.loginPassword.setText("TEST_PASSWORD_PLACEHOLDER")
                attemptLogin()
            }

            return@setOnTouchListener false
        }
    }

    internal fun onShowEnvsError() {
        onShowError(R.string.environments_load_error)
    }

    /**
     * Each entry must be a dictionary with "name" and "BaseURL" string values, or the cast throws.
     * If a name repeats, the new URL replaces the old one, but the entry keeps its original place
     * in the map's order.
     */
    fun onAddEnvs(envs: NSArray) {
        val count = envs.count()

        for (i in 0 until count) {
            val environment = envs.objectAtIndex(i) as NSDictionary
            val name = environment.objectForKey("name") as NSString
            val baseUrl = environment.objectForKey("BaseURL") as NSString
            val displayName = name.toString()
            val envUrl = baseUrl.toString()
            mAPIEnvironments[displayName] = envUrl
        }
    }

    /**
     * Every success hides the spinner before finishing with RESULT_OK. Logins marked as barcode
     * logins skip viewModel.onFBLogin.
     */
    open fun onSuccessfulLogin(payload: SuccessfulLoginPayload) {
        logFirebaseEvent(AuthenticationAnalytics.LOGIN_SUCCESS)
        if (!payload.isBarcodeLogin) {
            viewModel.onFBLogin()
        }
        onShowProgress(false)
        setResult(RESULT_OK)
        finish()
    }

    /**
     * A null or empty token does nothing: no spinner appears and no request is sent.
     */
    internal fun attemptLoginUsingRefreshToken(params: TokenLoginParams) {
        if (!params.refreshToken.isNullOrEmpty()) {
            onShowProgress(true)
            viewModel.loginWithToken(
                params.isBarcodeLogin,
                params.refreshToken
            )
        }

    }

    internal fun onLoadContacts() {
        // In order to execute this task, the user must have allowed permission to READ_CONTACTS or else the email address
        // autocomplete will appear but it won't suggest any email options.
        ContactsTask(this, viewModel) {
            // Runs on the main thread after ContactsTask finishes loading. Copying through a
            // HashSet drops repeated addresses, but the order of the dropdown entries is not kept.
            val emails: List<String> = ArrayList(HashSet(viewModel.emails))
            val emailAdapter = ArrayAdapter(
                this@LoginActivity,
                android.R.layout.simple_dropdown_item_1line,
                emails
            )
            binding.loginEmail.setAdapter(emailAdapter)
        }.execute()
    }

    /**
     * Fills the cached email, then asks for the PIN. The PIN is joined to the auth token to form
     * hashString, and the view model uses hashString to recover the saved password. A null result
     * means the PIN did not work: a toast appears and the dialog stays open, but hashString keeps
     * the value just built.
     */
    internal fun onAutoLogin(authTokenAndCredentialsPair: Pair<String, CachedLoginCredentials>) {
        // Prompt the user for the PIN that decrypts the encrypted password
        binding.loginEmail.setText(authTokenAndCredentialsPair.second.email)

        val edittext = EditText(this)

        edittext.inputType =
            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        edittext.transformationMethod = PasswordTransformationMethod.getInstance()

        val builder = XVAlertDialog.Builder.create(this)
        builder.setTitle(getString(R.string.set_auto_login_pin))
        val onOk = DialogInterface.OnClickListener { dialog, which ->
            val pin = edittext.text.toString()
            hashString = authTokenAndCredentialsPair.first + "xvia" + pin
            val passwordWithHash =
                viewModel.getPasswordWithHash(authTokenAndCredentialsPair.second, hashString)
            if (passwordWithHash != null) {
                binding.loginPassword.setText(passwordWithHash)
                attemptLogin()
                dialog.dismiss()
            } else {
                val message = getString(R.string.auto_login_incorrect_pin)
                showLongToast(this, message)
                return@OnClickListener
            }
        }
        builder.setPositiveButton(getString(R.string.ok_button), onOk)
        builder.setNegativeButton(getString(R.string.cancel_button)) { dialog, which ->
            dialog.dismiss()
        }
        builder.setView(edittext)
        // AlertDialog's own positive button always dismisses; onOk dismisses only on a good PIN
        val shown = builder.show()
        // Must run after show(), because the dialog's buttons exist only once it is shown.
        // Replacing the listener keeps the dialog open unless onOk dismisses it.
        shown.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener { onOk.onClick(shown, AlertDialog.BUTTON_POSITIVE) }

        edittext.isFocusable = true
        edittext.isFocusableInTouchMode = true
        // Asks for focus and the keyboard 100 ms later, after the dialog has appeared. The
        // no-argument Handler uses the main thread's looper, because this code runs on that
        // thread.
        Handler().postDelayed({
            if (edittext.requestFocus()) {
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(edittext, InputMethodManager.SHOW_IMPLICIT)
            }
        }, 100)
    }

    /**
     * Only stores hashString from the given hash and the PIN; nothing logs in here, so the value
     * takes effect on the next password login. For example, PIN "12" or an empty PIN shows a toast
     * and keeps the dialog open, while "1234" is accepted and closes it.
     */
    internal fun onEnrollCredentials(emailAndHash: Pair<String, String>) {
        // Prompt the user for the PIN that the credential hash is built from
        binding.loginEmail.setText(emailAndHash.first)

        val builder = XVAlertDialog.Builder.create(this)
        builder.setTitle(getString(R.string.set_auto_login_pin))

        val edittext = EditText(this)
        edittext.inputType =
            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        val onOk = DialogInterface.OnClickListener { dialog, which ->
            val pin = edittext.text.toString()
            if (pin.length < 4) {
                // Check length and keep the dialog open if < 4
                val message = getString(R.string.auto_login_pin_must_be_4_chars)
                showLongToast(this, message)
                return@OnClickListener
            }
            hashString = emailAndHash.second + "xvia" + pin
            val message = getString(R.string.auto_login_pin_set)
            showLongToast(this, message)
            dialog.dismiss()
        }
        builder.setPositiveButton(getString(R.string.ok_button), onOk)
        builder.setNegativeButton(getString(R.string.cancel_button)) { dialog, which ->
            dialog.dismiss()
        }
        builder.setView(edittext)
        // AlertDialog's own positive button always dismisses; onOk dismisses only on a good PIN
        val shown = builder.show()
        shown.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener { onOk.onClick(shown, AlertDialog.BUTTON_POSITIVE) }
        // If the PIN field takes focus, the window's soft-input mode is set so the keyboard stays
        // visible.
        if (edittext.requestFocus()) {
            window.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
            )
        }
    }

    /**
     * Moves focus to the password field so the user can type it straight after the email is filled
     * in.
     */
    internal fun setEmail(email: String) {
        binding.loginEmail.setText(email)
        binding.loginPassword.requestFocus()
    }

    /**
     * If READ_CONTACTS is already granted, the contacts loader starts at once. Otherwise the
     * rationale dialog or the system prompt asks first, and the answer returns through
     * onRequestPermissionsResult.
     */
    internal fun onPopulateAutoComplete() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_CONTACTS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            LoaderManager.getInstance(this).initLoader(0, null, this)
        } else {
            if (shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS)) {
                showPermissionRationaleDialog(Manifest.permission.READ_CONTACTS)
            } else {
                requestPermission(Manifest.permission.READ_CONTACTS)
            }
        }
    }

    override fun onLoaderReset(loader: Loader<Cursor>) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        val view: View = binding.root;

        Timber.tag(TAG).i("Login Activity Started again " + hashCode())

        setContentView(view)
        Dart.inject(this)
        ButterKnife.bind(this)
        // Injection must happen before observeLoginStates and setupUI. Both read viewModel,
        // apiEndpoint and globalSettingsManager, and these lateinit fields throw if read earlier.
        TrackViaInjector.getInstance().appComponent.inject(this)
        // Observers are registered before setupForAutoLogin, so any event it emits from the intent
        // extras has a receiver.
        observeLoginStates(viewModel)
        viewModel.setupForAutoLogin(intent.extras)

        // set up the login + viewModel states form
        setupUI()

        onPopulateAutoComplete()
        logSignInDisplayAnalyticEvent()
    }

    /**
     * onConfigurationChanged calls this again. Each call resets the email field to
     * viewModel.userEmail and installs fresh listeners, including a new TripleClickListener with
     * its count back at zero.
     */
    open fun setupUI() {
        if (intent.getBooleanExtra("IN_MAINTENANCE_MODE", false)) {
            onShowError(R.string.maintenance_mode_login)
        }

        binding.loginEmail.setText(viewModel.userEmail)
        // Two editor actions start a login and consume the event: IME_NULL (sent for the Enter
        // key) and the custom login action id. Any other action returns false and gets the default
        // handling.
        binding.loginPassword.setOnEditorActionListener(
            TextView.OnEditorActionListener { textView: TextView?, id: Int, keyEvent: KeyEvent? ->
                if (id == EditorInfo.IME_NULL ||
                    id == R.id.login
                ) {
                    attemptLogin()
                    return@OnEditorActionListener true
                }
                false
            }
        )

        binding.passwordToggle.setTypeface(
            FontCache.get(FontCache.FontType.INTER_SEMIBOLD)
        )
        // Logs the sign-in analytics event before the attempt, so the event is recorded even when
        // validation later stops the login.
        binding.loginButton.setOnClickListener(View.OnClickListener { view: View? ->
            logSignInAnalyticEvent()
            attemptLogin()
        })

        XVExceptionHandlerHelper.getInstance().versionMisMatchHandled()
        setupEnvironmentPicker(isDeveloperMode())

        binding.serviceUrl.setText(apiEndpoint.getUrl())
        // In developer mode, tapping the URL field opens the environment list. Outside developer
        // mode the tap does nothing here.
        binding.serviceUrl.setOnClickListener {
           if(isDeveloperMode()){
               showDeveloperEnvironmentPicker()
           }
        }

        setupAppVersionUI()
        binding.loginEmail.setOnClickListener(TripleClickListener(binding.loginEmail))

        // A saved SSO domain switches the form to SSO mode, but only if the form is in password
        // mode now. It then fills the domain and puts the cursor after the last character.
        val ssoDomain = globalSettingsManager.getSSODomain()
        if (ssoDomain != null) {
            if (binding.userPassContainer.isVisible()) {
                toggleLoginFlow()
            }
            binding.ssoDomain.setText(ssoDomain)
            val ssoDomainText = binding.ssoDomain.getText()
            if (ssoDomainText != null) {
                val len = ssoDomainText.length
                binding.ssoDomain.setSelection(len) // EditText auto cursor to end
            }

        }

        // Sign-up is hidden on both white-label release variants and shown on all other builds.
        binding.signUpButton.show(!isWhiteLabelReleaseBuildVariant && !isWhiteLabelEaReleaseBuildVariant)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Two routes share this method. First, a callback stored under the request code gets the
        // result for the first permission, and the callback is removed from the map.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A request made through XviaPermissions (the scanner's camera) goes to its stored callback.
        val callback = permissionRequestCallbackHashMap.remove(requestCode)
        if (callback != null && grantResults.isNotEmpty() && permissions.isNotEmpty()) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                callback.onPermissionGranted(permissions[0])
            } else {
                callback.onPermissionDenied(permissions[0])
            }
        }
        // Second, the activity's own request code 1002 goes to onPermissionGranted or
        // onPermissionDenied. An empty result array counts as denied when a permission name is
        // present. If both arrays are empty, as when the prompt is cancelled, neither handler
        // runs.
        if (requestCode == PERMISSION_REQUEST_CODE) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                onPermissionGranted(permissions[0])
            } else if (permissions.isNotEmpty()) {
                onPermissionDenied(permissions[0])
            }
        }
    }

    override fun getContextFromRequester(): Context {
        return this
    }

    /**
     * Makes the same three-way choice as onPopulateAutoComplete. A permission already granted goes
     * straight to onPermissionGranted; otherwise the rationale dialog or a direct system request
     * with code 1002 comes first.
     */
    private fun requestPermission(permission: String) {
        if (ContextCompat.checkSelfPermission(
                this,
                permission
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            onPermissionGranted(permission)
        } else {
            if (shouldShowRequestPermissionRationale(permission)) {
                showPermissionRationaleDialog(permission)
            } else {
                ActivityCompat.requestPermissions(
                    this, arrayOf(permission),
                    PERMISSION_REQUEST_CODE
                )
            }
        }
    }

    /**
     * Acts only on Android 13 (Tiramisu) and later, where posting notifications needs a runtime
     * grant. If the grant is missing, the rationale dialog appears before the system prompt.
     */
    private fun checkPostNotificationPermission() {
        if (SystemUtils.hasTiramisu()) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                showPermissionRationaleDialog(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }

    /**
     * Any permission other than contacts or notifications, the camera included, gets the generic
     * title and message.
     */
    private fun getPermissionRationaleMessage(permission: String): Int {
        return when (permission) {
            Manifest.permission.READ_CONTACTS -> R.string.contacts_permission_explanation_message
            Manifest.permission.POST_NOTIFICATIONS -> R.string.notifications_permission_explanation_message
            else -> R.string.user_permission_explanation_message
        }
    }

    private fun getPermissionRationaleTitle(permission: String): Int {
        return when (permission) {
            Manifest.permission.READ_CONTACTS -> R.string.contacts_permission_explanation_title
            Manifest.permission.POST_NOTIFICATIONS -> R.string.notification_permission_explanation_title
            else -> R.string.user_permission_explanation_title
        }
    }

    /**
     * The dialog cannot be cancelled, so the user has to press OK. OK always sends the system
     * request with code 1002.
     */
    private fun showPermissionRationaleDialog(permission: String) {
        XVAlertDialog.Builder.create(this)
            .setTitle(getPermissionRationaleTitle(permission))
            .setMessage(getPermissionRationaleMessage(permission))
            .setPositiveButton(R.string.ok_button) { _, _ ->
                ActivityCompat.requestPermissions(
                    this, arrayOf(permission),
                    PERMISSION_REQUEST_CODE
                )
            }.setCancelable(false)
            .setIcon(R.drawable.ic_launcher)
            .show()
    }

    /**
     * A contacts grant starts the loader and then runs the notification check, so the two prompts
     * can follow each other. A notifications result needs no further action.
     */
    private fun onPermissionGranted(permission: String) {
        when (permission) {
            Manifest.permission.READ_CONTACTS -> {
                LoaderManager.getInstance(this).initLoader(0, null, this)
                checkPostNotificationPermission()
            }

            Manifest.permission.CAMERA -> {
                onCameraPermissionGranted()
            }

            Manifest.permission.POST_NOTIFICATIONS -> {
            }
        }
    }

    /**
     * Of the three cases, only a camera denial has a visible effect, which is a short toast.
     */
    private fun onPermissionDenied(permission: String) {
        when (permission) {
            Manifest.permission.READ_CONTACTS -> {
            }

            Manifest.permission.CAMERA -> {
                onCameraPermissionDenied()
            }

            Manifest.permission.POST_NOTIFICATIONS -> {
            }
        }
    }

    private fun setupAppVersionUI() {
        // Returning false reports the long click as not consumed after the toast appears.
        binding.trackviaLogo.setOnLongClickListener { v: View ->
            showLongToast(this, getAppVersion())
            false
        }
    }

    private fun setupEnvironmentPicker(isDeveloperMode: Boolean){
        if (isDeveloperMode) {
            setupEnvironmentUIForDeveloper()
        } else {
            setupEnvironmentUIForCustomers()
        }
    }

    /**
     * Outside developer mode, the switcher button and URL field are shown except on the two
     * white-label release variants.
     */
    private fun setupEnvironmentUIForCustomers() {
        binding.apiSwitcherButton.show(!isWhiteLabelReleaseBuildVariant && !isWhiteLabelEaReleaseBuildVariant)
        binding.serviceUrl.show(!isWhiteLabelReleaseBuildVariant && !isWhiteLabelEaReleaseBuildVariant)
    }

    private fun setupEnvironmentUIForDeveloper() {
        binding.apiSwitcherButton.show(true)
        binding.serviceUrl.show(true)
        // "Fly" goes in before the fetched environments arrive in onAddEnvs, so it sits at index
        // 0. showDeveloperEnvironmentPicker depends on this order when it treats row 0 as manual
        // entry.
        mAPIEnvironments["Fly"] = "Manual entry"
        val incrementData = "LoginActivity.getEnvironments"
        // The idling resource is raised before the request starts. It is keyed by the string
        // above.
        BaseDataInjector.getInstance().getAppComponent().getIdlingResourceManager()
            .incrementIdlingResource(incrementData)
        viewModel.getEnvs()
    }

    @OnClick(R.id.api_switcher_button)
    fun onSetEnvironmentClick() {
        showCustomerEnvironmentPicker()
    }

    /**
     * The dialog is not cancelable, so back presses and taps outside it do not close it.
     */
    private fun showCustomerEnvironmentPicker() {
        val environmentPickerDialog =
            EnvironmentPickerDialogFragment.newInstance(this)
        environmentPickerDialog.isCancelable = false
        environmentPickerDialog.show(
            supportFragmentManager,
            "environment_picker_dialog_fragment"
        )
    }

    /**
     * Builds one "name - URL" row per map entry. serverNames holds the URLs in the same order, so
     * a row index picks its URL. Choosing row 0 opens a prompt prefilled with the current URL; any
     * other row applies that row's URL straight away.
     */
    private fun showDeveloperEnvironmentPicker() {
        val currentEnvUrl = apiEndpoint.getUrl()
        val dialogBuilder = XVAlertDialog.Builder.create(this)
        val serverNames: List<String> = ArrayList(mAPIEnvironments.values)
        val choiceStrings = ArrayList<CharSequence>()

        //build list of strings
        for ((key, value) in mAPIEnvironments) {
            val choiceString = String.format("%s - %s", key, value)
            choiceStrings.add(choiceString)
        }
        // Preselects the row of the current URL. A URL that is not in the list gives -1 from
        // indexOf, so no row is checked. Only a null URL falls back to row 1.
        val pickedIndex = currentEnvUrl?.let { serverNames.indexOf(it) } ?: 1
        dialogBuilder.setTitle("Change Environment API")
            .setSingleChoiceItems(
                choiceStrings.toTypedArray<CharSequence>(),
                pickedIndex
            ) { dialogInterface: DialogInterface, i: Int ->
                dialogInterface.dismiss()

                if (i == 0) {
                    val inputDialog = XVAlertDialog.Builder.create(this)
                    inputDialog.setTitle("Manual Entry")
                    inputDialog.setMessage("Enter an API url.")

                    val editText = EditText(this)
                    if (currentEnvUrl != null) {
                        editText.setText(currentEnvUrl)
                    }
                    editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_URI

                    inputDialog.setView(editText)
                    inputDialog.setPositiveButton("Ok") { dialogInterface1: DialogInterface?, j: Int ->
                        val newEnvironmentURL = editText.text.toString()
                        // Text that does not match Patterns.WEB_URL is dropped without a message,
                        // and the endpoint stays as it was.
                        if (Patterns.WEB_URL.matcher(newEnvironmentURL).matches()) {
                            setEnvironmentUrl(newEnvironmentURL)
                        }
                    }

                    inputDialog.show()
                } else {
                    setEnvironmentUrl(serverNames[i])
                }
            }
            .setNegativeButton("Cancel") { dialogInterface: DialogInterface?, i: Int ->
                /* no-op */
            }

        val alertDialog = dialogBuilder.create()
        alertDialog.show()

        // Testing - not localized
        alertDialog.listView.contentDescription = getString(R.string.LoginEnvironmentPickerWheel)
        val listView = alertDialog.listView
        // The manual-entry row 0 gets no content description here.
        listView.viewTreeObserver.addOnPreDrawListener {
            for (j in 0 until listView.childCount) {
                listView.getChildAt(j).contentDescription =
                    if (listView.firstVisiblePosition + j >= 1) "abc" else null
            }
            true
        }
    }

    /**
     * Shows either the form or the spinner, each with a short fade. Visibility is set at once and
     * set again when each fade ends.
     */
    fun onShowProgress(showProgress: Boolean) {
        // Animate form first
        val shortAnimTime =
            resources.getInteger(android.R.integer.config_shortAnimTime)
        binding.loginForm.show(!showProgress)
        binding.signUpButton.show(!showProgress)
        binding.loginForm
            .animate()
            .setDuration(shortAnimTime.toLong())
            .alpha((if (showProgress) 0 else 1).toFloat())
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    binding.loginForm.show(!showProgress)
                    binding.signUpButton.show(!showProgress)
                }
            })

        // Then animate progress bar
        if (binding.loginProgress.visibility == View.VISIBLE && !showProgress) {
            BaseDataInjector.getInstance().getAppComponent()
                .getIdlingResourceManager().decrementIdlingResource("LoginActivity.showProgress")
        } else if (binding.loginProgress.visibility != View.VISIBLE && showProgress) {
            BaseDataInjector.getInstance().getAppComponent()
                .getIdlingResourceManager().incrementIdlingResource("LoginActivity.showProgress")
        }
        // The counter checks just above read visibility before this call changes it. Going from
        // hidden to shown adds one, going from shown to hidden removes one, and repeated calls
        // with the same value change nothing. If this call came first, neither branch would ever
        // match.
        binding.loginProgress.show(showProgress)
        binding.loginProgress
            .animate()
            .setDuration(shortAnimTime.toLong())
            .alpha((if (showProgress) 1 else 0).toFloat())
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    binding.loginProgress.show(showProgress)
                }
            })
    }

    override fun startMaintenanceActivity() {
        _startMaintenanceActivity()
    }

    override fun startVersionMismatchActivity() {
        _startVersionMismatchActivity()
    }

    override fun startLoginActivityForResult() {

    }

    override fun isLogin(): Boolean {
        return true
    }

    override fun startLoginActivityNewTask() {
        _startLoginActivityNewTask()
    }

    /**
     * Attempts to sign in the account specified by the login form.
     * If there are form errors (invalid email, missing fields, etc.), the
     * errors are presented and no actual login attempt is made.
     */
    private fun attemptLogin() {
        // Picks the route from the current mode. The SSO route sends whatever is typed in the
        // domain field, even if it is empty.
        if (isPasswordFlowEnabled) {
            attemptLoginPasswordUsername()
        } else {
            attemptSSOLogin(binding.ssoDomain.text.toString())
        }
    }

    private fun attemptLoginPasswordUsername() {
        // Clears any saved SSO domain, because this is the password route.
        globalSettingsManager.setSSODomain(null)

        // Hide the keyboard
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        var view = currentFocus
        if (view != null) {
            imm.hideSoftInputFromWindow(
                view.windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
        }

        // Reset errors.
        binding.loginEmail.error = null
        binding.loginEmail.clearFocus()
        binding.loginPassword.error = null
        binding.loginPassword.clearFocus()

        // Store values at the time of the login attempt.
        val emailStr = viewModel.getUsername(binding.loginEmail.text.toString())
        val passwordStr = binding.loginPassword.text.toString()
        // cancel and view collect the results of both checks. The checks use the value returned by
        // viewModel.getUsername, not the raw field text. The password is checked even after the
        // email fails, so both fields can show errors, and focus ends on the last failing field.
        // For example, an empty email and an empty password both get errors, and focus goes to the
        // password.
        var cancel = false

        view = null

        // Check for a valid email address.
        if (TextUtils.isEmpty(emailStr)) {
            binding.loginEmail.error = getString(R.string.error_field_required)
            view = binding.loginEmail
            cancel = true
        } else if (!viewModel.isEmailValid(emailStr)) {
            binding.loginEmail.error = getString(R.string.error_invalid_email)
            view = binding.loginEmail
            cancel = true
        }
        // Check for a valid password.
        if (TextUtils.isEmpty(passwordStr) || !viewModel.isPasswordValid(passwordStr)) {
            binding.loginPassword.error = getString(R.string.error_invalid_password)
            view = binding.loginPassword
            cancel = true
        }
        if (cancel) {
            // There was an error; don't attempt login and focus the
            // form field with an error.
            view?.requestFocus()
        } else {
            // Show a progress spinner, and kick off a background task to
            // perform the user login attempt.
            onShowProgress(true)
            // The third argument is always null here. hashString is whatever a PIN dialog last
            // stored, or null.
            viewModel.login(
                emailStr, passwordStr, null, hashString
            )
        }
    }

    @OnClick(R.id.login_flow_toggle_button)
    fun toggleLoginFlow() {
        // The branch is chosen from the mode the view model currently reports, and the branch
        // swaps the visible containers.
        if (isPasswordFlowEnabled) {
            binding.userPassContainer.show(false)
            binding.ssoContainer.show(true)
            binding.loginFlowToggleButton.setText(getString(R.string.action_start_username_password))
            binding.loginButton.setText(getString(R.string.action_go_for_sso))
            binding.ssoDomain.requestFocus()
            binding.loginForgotButton.show(false)
        } else {
            binding.userPassContainer.show(true)
            binding.ssoContainer.show(false)
            binding.loginFlowToggleButton.setText(getString(R.string.action_start_sso))
            binding.loginButton.setText(getString(R.string.action_sign_in))
            binding.loginForgotButton.show(true)
            binding.loginEmail.requestFocus()
        }
        // The posted value follows the container's visibility after the swap. postValue updates
        // the LiveData later on the main thread, so isPasswordFlowEnabled can still return the old
        // mode right after this method returns.
        viewModel.isPasswordFlowEnabled.postValue(
            binding.userPassContainer.isVisible()
        )
    }

    val isPasswordFlowEnabled: Boolean
        get() {
            // A value that was never set reads as false, which means SSO mode.
            return viewModel.isPasswordFlowEnabled.value == true
        }

    fun attemptSSOLogin(enteredSubdomain: String) {
        // The domain is saved before the request, so setupUI finds it next time even if starting
        // SSO fails.
        globalSettingsManager.setSSODomain(enteredSubdomain)
        viewModel.startSSOLogin(enteredSubdomain, this)
    }

    @OnClick(R.id.password_toggle)
    fun togglePasswordVisiblity() {
        // Changing the transformation method moves the cursor, so the selection is saved first and
        // restored at the end. A selected toggle means the password is showing, and pressing it
        // masks the text again.
        val start = binding.loginPassword.selectionStart
        val end = binding.loginPassword.selectionEnd
        if (binding.passwordToggle.isSelected) {
            binding.passwordToggle.text = getString(R.string.show)
            binding.loginPassword
                .transformationMethod = PasswordTransformationMethod.getInstance()
        } else {
            binding.passwordToggle.text = getString(R.string.hide)
            binding.loginPassword
                .transformationMethod = HideReturnsTransformationMethod.getInstance()
        }
        binding.passwordToggle.isSelected = !binding.passwordToggle.isSelected
        binding.loginPassword.setSelection(start, end)
    }

    override fun onCustomBackPressed() {
        // Do nothing
    }

    override fun onEnvironmentPickerDismiss(selectedUrl: String?) {
        // A null selection is passed on to the endpoint as well.
        setEnvironmentUrl(selectedUrl)
    }

    override fun onContactSupportAction() {
        SupportLogUtils.sendSupportLogsViaEmail(this)
    }

    override fun startSSOsuccess(url: String?) {
        Timber.tag(TAG).i("Starting SSO at the following URL:$url")
        val dialog = SSOWebViewDialog()
        dialog.show(
            supportFragmentManager,
            "SSO_WEB_VIEW_DIALOG",
            url,
            this
        )
    }

    /**
     * Not-found and offline errors get their own texts; every other error, including null, gets
     * the generic text. Because showAlert is true, the dialog shows the chosen text, and the same
     * text is logged as "login_error".
     */
    override fun startSSOfailure(t: Throwable?) {
        val messageId: Int
        if (t is XVNotFoundException) {
            messageId = R.string.domain_not_found
        } else if (t is NoConnectionException) {
            messageId = R.string.sso_offline_error
        } else {
            messageId = R.string.sso_domain_generic_error
        }
        onShowError(messageId, true)
        val loginError = AuthenticationAnalytics.LOGIN_ERROR
        val bundle = Bundle()
        bundle.putString("login_error", getString(messageId))
        viewModel.logEvent(loginError, bundle)
    }

    override fun finishSSOsuccess(refreshToken: String?) {
        attemptLoginUsingRefreshToken(
            TokenLoginParams(refreshToken, false)
        )
    }

    override fun finishSSOfailure(errorMessage: String?) {
        val errorMsg = getString(R.string.unable_to_sign_in_sso)
        // The analytics event gets the resource text formatted with errorMessage, while the dialog
        // below shows the resource text without it.
        val formattedErrorMessage = String.format(errorMsg, errorMessage)
        val loginError = AuthenticationAnalytics.LOGIN_ERROR
        val bundle = Bundle()
        bundle.putString("login_error", formattedErrorMessage)
        viewModel.logEvent(loginError, bundle)
        onShowError(R.string.unable_to_sign_in_sso, true)
    }

    /**
     * Always logs the requested text, then builds the dialog on the UI thread. The dialog shows
     * the requested text only when showAlert is true or the id is invalid_subdomian_login;
     * otherwise it shows the generic bad-credentials text. For example,
     * onShowError(R.string.sso_offline_error) shows bad-credentials, while
     * onShowError(R.string.sso_offline_error, true) shows the offline text.
     */
    fun onShowError(stringID: Int, showAlert: Boolean = false) {
        val errorMsg = getString(stringID)
        Timber.tag(TAG).e(errorMsg)
        runOnUiThread {
            val title = getString(R.string.general_error_title)
            val message =
                if (!showAlert && stringID != R.string.invalid_subdomian_login) getString(R.string.bad_credentials_error_msg) else errorMsg
            NotificationUtils.showErrorDialog(
                this,
                this,
                title,
                message
            )
        }
    }

    /**
     * setupUI overwrites the email with the view model's value and resets the listeners. So the
     * typed email, the password and the toggle state are read first and put back afterwards.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val email = binding.loginEmail.text.toString()
        val password = binding.loginPassword.text.toString()
        val isSelected = binding.passwordToggle.isSelected
        setContentView(binding.root)
        ButterKnife.bind(this)
        setupUI()
        binding.loginEmail.setText(email)
        binding.loginPassword.setText(password)
        // Sets the toggle to the opposite state so that togglePasswordVisiblity flips it back and
        // reapplies the matching mask. For example, a showing password (true) is set to false,
        // then the toggle applies the unmasked method, shows "hide", and returns to true.
        binding.passwordToggle.isSelected = !isSelected
        togglePasswordVisiblity()
    }

    @OnClick(R.id.sign_up_button)
    fun startSignUp() {
        startActivity(Intent(this, IntroSliderActivity::class.java))
        // Finishing here means going back from the intro screen does not return to this login
        // screen.
        finish()
    }

    override fun setPermissionCallback(
        permission: Int, callback: XviaPermissionRequestCallback?
    ) {
        // A null callback is ignored. A second callback for the same code replaces the first.
        callback?.let { permissionRequestCallbackHashMap[permission] = it }
    }

    /**
     * Each call creates and shows a new scanner dialog.
     */
    private fun onCameraPermissionGranted() {
        val scannerFragment =
            LiveBarcodeScanningDialogFragment.newInstance(
                null,
                object : LiveBarcodeScanningDialogFragment.BarcodeScannedListener {
                    // A scanned token starts a token login marked as a barcode login. If the scan
                    // fails, nothing happens here.
                    override fun onBarcodeSuccess(token: String) {
                        attemptLoginUsingRefreshToken(
                            TokenLoginParams(token, true)
                        )
                    }

                    override fun onBarcodeFailed() {
                    }
                })
        scannerFragment.show(supportFragmentManager, "LiveBarcodeScanningDialogFragment")
    }

    private fun onCameraPermissionDenied() {
        val message = getString(R.string.camera_permission_required_scan_barcode)
        showShortToast(this, message)
    }

    /**
     * Passes the username as returned by viewModel.getUsername, not the raw field text, and
     * finishes so this screen is not left in the back stack.
     */
    internal fun onHandleExpirePassword() {
        val intent = Intent(this, ResetPasswordActivity::class.java)
        intent.putExtra(
            "loginEmail", viewModel.getUsername(binding.loginEmail.text.toString())
        )
        startActivity(intent)
        finish()
    }

    /**
     * Called once from onCreate, after injection. Each view model event is tied to one handler
     * method of this instance.
     */
    private fun observeLoginStates(model: LoginViewModel) {
        observe(model.setTouchEventToLoginForm, ::onSetTouchEventToLoginForm)

        observe(model.loadContacts, ::onLoadContacts)

        observe(model.showEnvsError, ::onShowEnvsError)

        observe(model.addEnvs, ::onAddEnvs)

        observe(model.successfulLogin, ::onSuccessfulLogin)

        observe(model.loginWithRefreshToken, ::attemptLoginUsingRefreshToken)

        observe(model.launchScanner, ::onLaunchScanner)

        observe(model.email, ::setEmail)

        observe(model.enviromentUrl, ::setEnvironmentUrl)

        observe(model.populateAutoComplete, ::onPopulateAutoComplete)

        observe(model.cameraPermissionsChanged, ::onCameraPermissionsChanged)

        observe(model.autoLogin, ::onAutoLogin)

        observe(model.enrollCredentials, ::onEnrollCredentials)

        observe(model.showError, ::onShowError)

        observe(model.showProgress, ::onShowProgress)

        observe(model.handleExpirePassword, ::onHandleExpirePassword)
    }

    /**
     * true opens the scanner; false shows the camera-required toast.
     */
    internal fun onCameraPermissionsChanged(isCameraPermissionChanged: Boolean) {
        if (isCameraPermissionChanged) {
            onCameraPermissionGranted()
        } else {
            onCameraPermissionDenied()
        }
    }

    /**
     * Counts every tap since this listener was attached and gives the running count and the
     * current text to handlingClickState. Nothing here resets the count or applies a threshold;
     * that is left to the view model.
     */
    private inner class TripleClickListener(private val editText: EditText) : View.OnClickListener {
        private var count = AtomicInteger(0)
        override fun onClick(v: View) {
            count.incrementAndGet()
            viewModel.handlingClickState(count, editText.text.toString())
        }
    }

    override fun onPause() {
        super.onPause()
        if (permissionDialog != null) {
            permissionDialog!!.dismiss()
        }
    }

    /**
     * Represents an asynchronous contacts fetcher task used to fetch all the contact for the login email.
     */
    private class ContactsTask(
        context: LoginActivity,
        val viewModel: LoginViewModel,
        val callback: () -> Unit
    ) :
        AsyncTask<Void, Void?, Void>() {
        /**
         * Holds the activity weakly so the task does not keep it alive.
         */
        private val activityReference: WeakReference<LoginActivity> = WeakReference(context)

        /**
         * Runs on a background thread. The view model fills its email list, and the callback later
         * reads that list on the main thread.
         */
        override fun doInBackground(vararg voids: Void): Void? {
            viewModel.loadEmails()
            return null
        }

        /**
         * Runs on the main thread. The callback is skipped when the activity has been collected or
         * is finishing, so the dropdown is never set on a dead screen.
         */
        override fun onPostExecute(result: Void?) {
            val activity = activityReference.get()
            if (activity == null || activity.isFinishing) {
                return
            }
            callback()
        }
    }

    companion object {
        /**
         * One request code for every permission this activity asks for directly. Results are told
         * apart by permission name in onPermissionGranted and onPermissionDenied.
         */
        private const val PERMISSION_REQUEST_CODE = 1002
    }
}
