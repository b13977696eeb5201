/*
 * Backs the login screen: it checks input, runs password, refresh-token, barcode-token and SSO
 * logins in background coroutines through the session manager, and then loads the user for the
 * chosen account. Results go back to the screen through LiveData fields and through the shared
 * state object, which each flow sets to LOADING and then to SUCCESS with user data or to ERROR
 * with the exception. After a token is obtained, LoginAuthCallback.userLoggedIn calls getUser,
 * which posts successfulLogin on success. Failures go to userLoginFailed, which maps the exception
 * to a string resource for showError. The class also gathers email suggestions, asks for
 * permissions and reads barcode extras to prefill, enroll or auto-login.
 */
package com.mivenia.android.ui.login

import android.Manifest
import android.accounts.AccountManager
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.text.TextUtils
import android.util.Patterns
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.loader.content.CursorLoader
import androidx.loader.content.Loader
import com.dd.plist.NSArray
import com.dd.plist.PropertyListParser
import com.mivenia.android.R
import com.mivenia.android.TrackViaApplication
import com.mivenia.android.core.base.BaseViewModel
import com.mivenia.android.lib_analytics.firebase.AnalyticsType
import com.mivenia.android.lib_analytics.firebase.AuthenticationAnalytics
import com.mivenia.android.lib_analytics.firebase.FirebaseAnalyticsRepository
import com.mivenia.android.lib_base_data.auth.SessionCoordinatorManager
import com.mivenia.android.lib_base_data.auth.UserSettingsManager
import com.mivenia.android.lib_base_data.ext.appContext
import com.mivenia.android.lib_base_data.ext.isNetworkConnected
import com.mivenia.android.lib_base_data.listener.AuthCallback
import com.mivenia.android.lib_base_data.listener.StartSSOCallback
import com.mivenia.android.lib_base_data.network.ServiceEndpoint
import com.mivenia.android.lib_base_data.network.callbacks.XVNetworkCallbackTreatAllErrorsTheSame
import com.mivenia.android.lib_base_data.network.exception.AppVersionGreaterThanAcceptableException
import com.mivenia.android.lib_base_data.network.exception.AppVersionLessThanAcceptableException
import com.mivenia.android.lib_base_data.network.exception.ExpiredPasswordException
import com.mivenia.android.lib_base_data.network.exception.MaintenanceModeException
import com.mivenia.android.lib_base_data.network.exception.NoConnectionException
import com.mivenia.android.lib_base_data.network.exception.XVPermissionIPWhiteListException
import com.mivenia.android.lib_base_data.network.exception.auth.XVAuthException
import com.mivenia.android.lib_base_data.network.exception.auth.XVNewUserLoginBeforeLogoutException
import com.mivenia.android.lib_base_data.network.exception.auth.XVUserRecoverableAuthException
import com.mivenia.android.lib_base_data.persistence.CachedLoginCredentialsDaoHelper
import com.mivenia.android.lib_base_data.persistence.model.CachedLoginCredentials
import com.mivenia.android.lib_base_data.persistence.model.OAuthToken
import com.mivenia.android.lib_base_data.persistence.model.user.User
import com.mivenia.android.lib_base_data.persistence.model.user.XVAccount
import com.mivenia.android.lib_base_data.security.RealmWrapper
import com.mivenia.android.lib_base_data.util.exception.XVExceptionHandlerHelper
import com.mivenia.android.lib_base_data.util.BuildConfigUtilsKt.isDevFlavor
import com.mivenia.android.lib_base_ui.permissions.XviaPermissionRequestCallback
import com.mivenia.android.lib_base_ui.permissions.XviaPermissionRequester
import com.mivenia.android.lib_base_ui.permissions.XviaPermissions
import com.mivenia.android.lib_base_ui.util.UIConstantsKt.REQUEST_CODE_PERMISSION_CAMERA
import com.mivenia.android.lib_base_ui.util.UIConstantsKt.REQUEST_CODE_PERMISSION_READ_CONTACTS
import com.mivenia.android.utils.ViewStatus
import com.mivenia.android.utils.ext.immutable
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.Scanner
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import okhttp3.ResponseBody
import timber.log.Timber

class LoginViewModel @Inject constructor(
    val app: TrackViaApplication,
    val sessionManager: SessionCoordinatorManager
) : BaseViewModel<LoginState>() {
    @Inject
    lateinit var apiEndpoint: ServiceEndpoint

    @Inject
    protected lateinit var firebaseAnalyticsRepository: FirebaseAnalyticsRepository

    internal val TAG = this::class.java.name

    /**
     * Logs any exception that escapes a coroutine started by the base class scopes, so a failed
     * job is recorded rather than rethrown.
     */
    override val coroutineExceptionHandler: CoroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        Timber.tag(TAG).e(throwable)
    }

    /**
     * Each launch stores its job here so onCleared can cancel it; a new call replaces the
     * reference, so only the latest job of each kind is cancelled.
     */
    private var getUserJob: Job? = null
    private var loginJob: Job? = null
    private var refreshLoginJob: Job? = null
    private var ssoLoginJob: Job? = null

    @VisibleForTesting
    private val emailAddressesValue: MutableList<String> = ArrayList()
    /**
     * Returns the same list object that loadEmails and onLoadFinished append to, so callers see
     * later additions without reading the property again.
     */
    val emails: List<String> get() = emailAddressesValue
    /**
     * The super sandbox email takes priority; the regular user email is used only when that one is
     * null.
     */
    val userEmail: String?
    get() = sessionManager.accountCoordinator.getSuperSandboxUserEmail() ?: sessionManager.accountCoordinator.getUserEmail()

    private val _addEnvs = MutableLiveData<NSArray>()
    val addEnvs: LiveData<NSArray> = _addEnvs.immutable

    private val _successfulLogin: MutableLiveData<SuccessfulLoginPayload> = MutableLiveData()
    val successfulLogin: LiveData<SuccessfulLoginPayload> = _successfulLogin.immutable

    private val _loginWithRefreshToken: MutableLiveData<TokenLoginParams> = MutableLiveData()
    val loginWithRefreshToken: LiveData<TokenLoginParams> = _loginWithRefreshToken.immutable

    private val _showError = MutableLiveData<Int>()
    val showError : LiveData<Int> = _showError.immutable

    private val _email = MutableLiveData<String>()
    val email: LiveData<String> = _email.immutable

    private val _enviromentUrl = MutableLiveData<String>()
    val enviromentUrl: LiveData<String> = _enviromentUrl.immutable

    private val _cameraPermissionsChanged = MutableLiveData<Boolean>()
    val cameraPermissionsChanged: LiveData<Boolean> = _cameraPermissionsChanged.immutable

    private val _autoLogin: MutableLiveData<Pair<String, CachedLoginCredentials>> = MutableLiveData()
    val autoLogin: LiveData<Pair<String, CachedLoginCredentials>> = _autoLogin.immutable
    private val _enrollCredentials = MutableLiveData<Pair<String, String>>()
    val enrollCredentials: LiveData<Pair<String, String>> = _enrollCredentials.immutable

    private val _showProgress = MutableLiveData<Boolean>()
    val showProgress : LiveData<Boolean> = _showProgress.immutable

    /**
     * Starts as true; userLoginFailed reads it to choose between the password error text and the
     * SSO error text.
     */
    val isPasswordFlowEnabled = MutableLiveData<Boolean>(true)
    val setTouchEventToLoginForm = MutableLiveData<Unit>()
    val loadContacts = MutableLiveData<Unit>()
    val showEnvsError = MutableLiveData<Unit>()
    val launchScanner = MutableLiveData<Unit>()
    val populateAutoComplete = MutableLiveData<Unit>()
    val handleExpirePassword = MutableLiveData<Unit>()

    init {
        // The state starts with no status, data or error; the later ?.copy calls rely on this
        // non-null value, and with a null value they would change nothing.
        mutableState.value = LoginState(ViewStatus.NONE, null, null)
    }

    @VisibleForTesting
    private var timeOfFirstTrippleTap: Date? = null

    // Five taps within two seconds of the first one open the scanner.
    fun handlingClickState(count: AtomicInteger, value: String) {

        // Only counts 1 and 5 do anything; counts 2 to 4 fall through. Example: first tap at t,
        // fifth at t+1500 ms launches the scanner, while a fifth at t+2500 ms does not, though the
        // count is reset either way.
        when (count.get()) {
            1 -> {
                timeOfFirstTrippleTap = Date()
            }
            5 -> {
                if (timeOfFirstTrippleTap !== null
                    && (Date().time - timeOfFirstTrippleTap!!.time) <= 2000
                ) {
                    launchScanner.postValue(null)
                }
                // compareAndSet resets the counter only if it still holds 5, so a tap that raised
                // it in the meantime is not lost.
                count.compareAndSet(5, 0)
                timeOfFirstTrippleTap = null
            }
        }
    }

    fun requestCameraPermission(requester: XviaPermissionRequester) {
        // The two request codes keep the camera and contacts permission results apart.
        XviaPermissions.checkPermission(
            requester,
            Manifest.permission.CAMERA,
            REQUEST_CODE_PERMISSION_CAMERA,
            object : XviaPermissionRequestCallback {
                override fun onPermissionDenied(permission: String) {
                    _cameraPermissionsChanged.postValue(false)
                }

                override fun onPermissionGranted(permission: String) {
                    _cameraPermissionsChanged.postValue(true)
                }
            })
    }

    fun requestContactsPermission(requester: XviaPermissionRequester) {
        XviaPermissions.checkPermission(
            requester,
            Manifest.permission.READ_CONTACTS,
            REQUEST_CODE_PERMISSION_READ_CONTACTS,
            object : XviaPermissionRequestCallback {
                // A denial does nothing, so no suggestions are loaded and nothing is posted.
                override fun onPermissionDenied(permission: String) {
                }

                override fun onPermissionGranted(permission: String) {
                    // A grant only signals the screen to load suggestions; the contact rows are
                    // read later by createCursorLoader and onLoadFinished.
                    populateAutoComplete.postValue(null)
                }
            })
    }

    fun createCursorLoader(loader: CursorLoader): Loader<Cursor> {
        // Queries the data rows of the device owner's own profile, not the whole contacts list.
        loader.uri = Uri.withAppendedPath(
            ContactsContract.Profile.CONTENT_URI,
            ContactsContract.Contacts.Data.CONTENT_DIRECTORY
        )
        // onLoadFinished reads column ADDRESS (0), so this projection must keep the email address
        // as its first column.
        loader.projection = LoginContract.Presenter.companion.getPROJECTION()
        // The selection keeps only email rows, and the sort order puts the primary address first.
        loader.selection = ContactsContract.Contacts.Data.MIMETYPE + " = ?"
        loader.selectionArgs =
            arrayOf(ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE)
        loader.sortOrder = ContactsContract.Contacts.Data.IS_PRIMARY + " DESC"
        return loader
    }
    fun isEmailValid(email: String): Boolean {
        // Uses the platform email pattern, so a bare user name with no domain fails here even
        // though getUsername may add a domain in dev builds.
        return Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }
    fun isPasswordValid(password: String): Boolean {
        // Needs at least five characters: "abcd" gives false and "abcde" gives true.
        return password.length > 4
    }
    fun shouldExplainContactPermissions(context: Context): Boolean {
        return !UserSettingsManager.hasExplainedContactPermissions(context)
    }
    fun setShouldExplainContactPermissions(context: Context, shouldExplain: Boolean) {
        // The stored flag records that the explanation was already shown, so the value is
        // inverted: passing true stores false, and shouldExplainContactPermissions then returns
        // true again.
        UserSettingsManager.setHasExplainedContactPermissions(context, !shouldExplain)
    }

    fun getEnvs() {
        // The raw property list must have an array at its root; any other root type makes the cast
        // throw. use closes the resource stream after parsing.
        val rootDict = appContext.resources.openRawResource(R.raw.environments).use { PropertyListParser.parse(it) } as NSArray
        _addEnvs.postValue(rootDict)
    }

    fun loginWithToken(isBarcodeLogin: Boolean, token: String, accountId: Long? = null) {
        Timber.tag(TAG).i("Loging with token, isBarCodeLogin? $isBarcodeLogin")

        // The token is stored as the refresh token before the request, so it stays stored even
        // when the refresh fails.
        sessionManager.authCoordinator.refreshToken = token
        mutableState.postValue(mutableState.value?.copy(status = ViewStatus.LOADING))

        // Success goes through userLoggedIn, which loads the user; failure goes through
        // userLoginFailed, which posts the error text.
        val callback = LoginAuthCallback(this, isBarcodeLogin)

        refreshLoginJob = backgroundScope {
            val call = async { sessionManager.authCoordinator.refreshAccessToken(token) }
            try {
                val oAuthToken: OAuthToken? = call.await()
                sessionManager.authCoordinator.setOAuthToken(oAuthToken)
                mutableState.postValue(mutableState.value?.copy(status = ViewStatus.SUCCESS))
                uiScope {
                    // A null account id becomes 0, and getUser then treats 0 as no account.
                    oAuthToken?.let { callback.userLoggedIn(it, accountId ?: 0L) }
                }
            } catch (e: Exception) {
                // The error state is set before the callback, so the screen sees ERROR before the
                // error message is posted.
                setError(e)
                callback.userLoginFailed(e)
                Timber.tag(TAG).e("Loging with token failed ${e.stackTrace}")
            }
        }
    }

    fun getUser(isBarcodeLogin: Boolean, accountId: Long?, authCallback: AuthCallback) {
        // The session's account id is used only when accountId is null. An id of 0 is passed on as
        // null, so a login with account 42 loads account 42, while one with null from
        // LoginAuthCallback arrives as 0 and loads with no account id.
        val id = accountId ?: sessionManager.getAccountId()
        getUser(if (id == 0L) null else id) { isSuccess: Boolean, e: Throwable? ->
            if (isSuccess) {
                Timber.tag(TAG).i("User successfully refreshed")
                _successfulLogin.postValue(SuccessfulLoginPayload(isBarcodeLogin))
            } else {
                Timber.tag(TAG).e("Failed to refresh user. ${e?.message}")
                // A failure with a null throwable is only logged; authCallback is not called.
                if (e != null) {
                    authCallback.userLoginFailed(e)
                }
            }
        }
    }

    /**
     * This overload holds the shared loading logic that the barcode and login flows reach through
     * the overload above; callBack may be null, in which case results show only in the state.
     */
    fun getUser(accountId: Long?, callBack: ((isSuccess: Boolean, error: Throwable?) -> Unit)?) {
        mutableState.value = mutableState.value?.copy(status = ViewStatus.LOADING)

        getUserJob = backgroundScope {
            val currentUser = try {
                // A failed fetch sets ERROR, reports false with the exception and returns, so
                // setData below is not reached.
                sessionManager.userCoordinator.getUser(accountId)
            } catch (e: Exception) {
                setError(e)
                callBack?.invoke(false, e)
                return@backgroundScope
            }
            try {
                uiScope {
                    // The account asked for becomes the current one, with this user.
                    applyAccountAndUser(accountId, currentUser, callBack)
                }
            }
            catch (e: Exception) {
                setError(e)
                callBack?.invoke(false, e)
            }
            // Runs after the UI step even if that step threw, so the state still ends at SUCCESS
            // with the fetched user.
            setData(currentUser)
        }
    }

    fun getLoggedInUser(callback: XVNetworkCallbackTreatAllErrorsTheSame<User>) {
        val user = sessionManager.getCurrentUser()
        // A cached user is reused only when it is online, not expired and not cancelled; otherwise
        // the user is fetched again.
        if(user != null && !user.isOfflineUser && !user.isAccountExpired && !user.isAccountCancelled) {
            // The cached user is handed to the callback through the Realm init callback, so it is
            // delivered only after Realm is set up.
            RealmWrapper.initRealm(LoggedInUserRealmInitCallback(callback, user))
        }
        else {
            // As in the other overload, an account id of 0 is sent as null.
            getUser(if(sessionManager.getAccountId() == 0L) null else sessionManager.getAccountId(), callback)
        }
    }

    /**
     * Same flow as the public getUser, but it reports through the network callback: failures go to
     * onGeneralFailure with a null first argument.
     */
    private fun getUser(accountId: Long?,
                        callback: XVNetworkCallbackTreatAllErrorsTheSame<User>) {
        mutableState.value = mutableState.value?.copy(status = ViewStatus.LOADING)

        getUserJob = backgroundScope {
            val currentUser = try {
                sessionManager.userCoordinator.getUser(accountId)
            } catch (e: Exception) {
                setError(e)
                callback.onGeneralFailure(null, e)
                return@backgroundScope
            }
            try {
                uiScope {
                    applyCurrentUser(currentUser, callback)
                }
            }
            catch (e: Exception) {
                setError(e)
                callback.onGeneralFailure(null, e)
            }
            setData(currentUser)
        }
    }

    fun getUserAccounts(): List<XVAccount>? {
        return sessionManager.getCurrentUser()?.accounts
    }

    // Trims the name; dev builds complete a bare user name with a default domain.
    fun getUsername(email: String): String {
        // Trims from both ends every character at or below a space, which covers control
        // characters as well as spaces. Example: "  bob " gives start 2 and end 4, so the result
        // is "bob". An empty or all-blank input yields "".
        var start = 0
        var end = email.length - 1
        var startFound = false
        while (start <= end) {
            val index = if (!startFound) start else end
            val character = email[index]
            val isSpace = character <= ' '
            if (!startFound) {
                if (!isSpace) startFound = true
                else start++
            } else {
                if (isSpace) end--
                else break
            }
        }
        val trimmedName = email.subSequence(start, end + 1).toString()
        // Only dev builds add the default domain, and only when the trimmed name has no "@".
        return if (!trimmedName.contains("@")
                &&  isDevFlavor()) "${trimmedName}@company.example" else trimmedName
    }

    fun login(username: String, password: String, accountId: Long?, hash: String?,
              callback: AuthCallback = LoginAuthCallback(this, false)) {
        mutableState.value = mutableState.value?.copy(status = ViewStatus.LOADING)

        // Empty input fails at once with IllegalArgumentException; the callback runs before
        // setError, and no job is started.
        if(TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
            val e = IllegalArgumentException("username and password must be non empty/null.")
            callback.userLoginFailed(e)
            setError(e)
            return
        }

        // The subdomain is read on the calling thread before the coroutine starts, so a later
        // endpoint change does not affect this request.
        val env: String = apiEndpoint.getSubDomain()

        loginJob = backgroundScope {
            try {
                val userToken: OAuthToken? = sessionManager.authCoordinator.login(username, password, env)
                sessionManager.authCoordinator.setOAuthToken(userToken)
                uiScope {
                    // The password is saved with the hash only after the token arrives, so a
                    // failed login saves nothing.
                    sessionManager.userCoordinator.setPasswordWithHash(username, password, hash)
                    userToken?.let { callback.userLoggedIn(it, accountId ?: 0L) }
                }
            } catch (e: Exception) {
                setError(e)
                callback.userLoginFailed(e)
            }
        }
    }

    fun refreshLogin(callback: AuthCallback) {
        Timber.tag(TAG).i( "Refreshing users token")
        val refreshToken = sessionManager.authCoordinator.refreshToken
        // Two guards come first: a missing token fails with IllegalArgumentException and an
        // invalid one with XVUserRecoverableAuthException; both log the expiry event and stop
        // before any network call.
        if (TextUtils.isEmpty(refreshToken)) {
            logEvent(AuthenticationAnalytics.REFRESH_TOKEN_EXPIRATION)
            callback.userLoginFailed(
                    IllegalArgumentException(appContext.getString(R.string.refresh_login_error)))
            Timber.tag(TAG).e( appContext.getString(R.string.refresh_login_error))
            return
        }
        if (!sessionManager.authCoordinator.refreshTokenValid()) {
            logEvent(AuthenticationAnalytics.REFRESH_TOKEN_EXPIRATION)
            callback.userLoginFailed(
                    XVUserRecoverableAuthException(appContext.getString(R.string.refresh_login_error)))
            Timber.tag(TAG).e( appContext.getString(R.string.refresh_login_error))
            return
        }

        refreshLoginJob = backgroundScope {
            // The !! holds because an empty or null token has already returned above.
            val call = async { sessionManager.authCoordinator.refreshAccessToken(refreshToken!!) }
            try {
                val userToken: OAuthToken? = call.await()
                sessionManager.authCoordinator.setOAuthToken(userToken)
                mutableState.value = mutableState.value?.copy(status = ViewStatus.SUCCESS)
                uiScope {
                    // The account id is always 0 here, so the user is loaded with no account id.
                    userToken?.let { callback.userLoggedIn(it, 0) }
                }
            } catch (e: Exception) {
                setError(e)
                callback.userLoginFailed(e)
            }
        }
    }

    fun getForgotUrl(base: String): String {
        // Appends a fragment route: a base "B" becomes "B#/forgotpassword", so the base must not
        // already carry a fragment.
        return "$base#/forgotpassword"
    }

    fun onFBLogin() {
        firebaseAnalyticsRepository.onUserLogin()
    }

    fun logEvent(event: AnalyticsType) {
        firebaseAnalyticsRepository.onEvent(event)
    }

    fun logEvent(event: AnalyticsType, params: Bundle) {
        firebaseAnalyticsRepository.onEvent(event, params)
    }

    fun getPasswordWithHash(credentials: CachedLoginCredentials, hash: String?): String? {
        return sessionManager.getPasswordWithHash(credentials, hash)
    }

    fun loadEmails() {
        val pattern = Patterns.EMAIL_ADDRESS
        // Only accounts whose name matches the email pattern are added. Matches are appended to
        // the list without clearing it, so a repeated call adds the same names again.
        val accounts = AccountManager.get(app).accounts
        for (account in accounts) {
            if (pattern.matcher(account.name).matches()) {
                emailAddressesValue.add(account.name)
            }
        }
    }

    fun isNetworkConnected(): Boolean {
        val context = app.applicationContext
        return context.isNetworkConnected()
    }

    fun setupForAutoLogin(barcodeData: Bundle?) {
        if (barcodeData == null) {
            return
        }

        // The three extras are read with null defaults, so a missing key gives null instead of
        // throwing.
        val email = barcodeData.getString("LOGIN_EMAIL", null)
        val hash = barcodeData.getString("LOGIN_HASH", null)
        val host = barcodeData.getString("LOGIN_HOST", null)

        // The host is posted even when the email is missing and the method returns early below.
        if(host != null){
            _enviromentUrl.postValue(host)
        }

        if (email == null) {
            return
        }
        val credentials = CachedLoginCredentialsDaoHelper.getCredentialByEmail(email);
        // Three cases: no cached credentials and no hash only prefill the email; a hash with no
        // credentials starts enrollment; cached credentials trigger auto-login with whatever hash
        // came along, which may be null.
        if (credentials == null && hash == null) {
            _email.postValue(email)
        } else if (credentials == null && hash != null) {
            _enrollCredentials.postValue(Pair(email, hash))
        } else if (credentials != null) {
            _autoLogin.postValue(Pair(hash, credentials))
        }
    }

    fun startSSOLogin(subdomain: String, callback: StartSSOCallback) {
        Timber.tag(TAG).i("Starting SSO login for subdomain $subdomain")
        mutableState.value = mutableState.value?.copy(status = ViewStatus.LOADING)
        ssoLoginJob = backgroundScope {
            val call = async { sessionManager.authCoordinator.getSsoUrl(subdomain) }
            try {
                val response: ResponseBody? = call.await()
                // The "\A" delimiter matches only at the start of input, so the first token is the
                // whole body; an empty body gives "".
                val scanner: Scanner = Scanner(response?.byteStream()).useDelimiter("\\A")
                val result : String = scanner.use { if(it.hasNext()) it.next() else "" }

                mutableState.value = mutableState.value?.copy(status = ViewStatus.SUCCESS)
                // The result is handed to the callback from inside the background coroutine, after
                // the state is set to SUCCESS.
                callback.startSSOsuccess(result)
                Timber.tag(TAG).i( "SSO login success $subdomain")

            } catch (e: Exception) {
                setError(e)
                callback.startSSOfailure(e)
                Timber.tag(TAG).e( "Error while SSO Login${e.stackTrace}")
            }
        }
    }

    private fun setData(data: User?) {
        // Success clears any earlier error so the screen does not show a stale failure.
        mutableState.value = mutableState.value?.copy(status = ViewStatus.SUCCESS, data = data, error = null)
    }

    internal fun setError(e: Throwable) {
        // An error clears the user data, so data and error are not both set at once.
        mutableState.value = mutableState.value?.copy(status = ViewStatus.ERROR, data = null, error = e)
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels the stored jobs so they do not keep running after the screen's ViewModel is
        // cleared.
        ssoLoginJob?.cancel()
        getUserJob?.cancel()
        refreshLoginJob?.cancel()
        loginJob?.cancel()
    }

    fun onLoadFinished(cursor: Cursor?) {
        // use closes the cursor when the block ends, even if reading throws.
        cursor?.use {
            if(!it.isClosed) {
                it.moveToFirst()
                while (!it.isAfterLast) {
                    // Reads the column at index ADDRESS of each row from first to last; an empty
                    // cursor adds nothing.
                    emailAddressesValue.add(it.getString(LoginContract.Presenter.ADDRESS))
                    it.moveToNext()
                }
            }
        }
        if(isDevFlavor()) {
            emailAddressesValue.add("ios@company.example")
            emailAddressesValue.add("android.phones")
            setTouchEventToLoginForm.postValue(null)
        }
        // Posted even for a null cursor, so the screen refreshes its suggestions in every case.
        loadContacts.postValue(null)
    }

    /**
     * Glue between a token result and the user load: userLoggedIn feeds the owning ViewModel's
     * getUser and passes itself as the failure callback, so any later failure comes back to
     * userLoginFailed.
     */
    class LoginAuthCallback(private val viewModel: LoginViewModel, private var isBarcodeLogin: Boolean): AuthCallback {
        val authSelf: AuthCallback = this

        override fun userLoggedIn(userToken: OAuthToken, accountId: Long?) {
            viewModel.getUser(isBarcodeLogin, accountId, authSelf)
        }


        override fun userLoginFailed(e: Throwable) {
            // Cleared so a later success reported through this same callback counts as a plain
            // login, not a barcode login.
            isBarcodeLogin = false
            viewModel._showProgress.postValue(false)

            // when takes the first branch that matches, so the specific exception branches must
            // stay above else. Version mismatch, connection and expired password branches return
            // early, so they skip the error post and the analytics event below.
            val errorId = when (e) {
                is MaintenanceModeException -> R.string.maintenance_mode_login
                is AppVersionLessThanAcceptableException, is AppVersionGreaterThanAcceptableException -> {
                    XVExceptionHandlerHelper.getInstance().handleVersionMismatch(); return
                }
                is NoConnectionException -> {handleTLSException(e); return}
                is ExpiredPasswordException ->{
                    viewModel.handleExpirePassword.postValue(null); return
                }
                is XVPermissionIPWhiteListException -> R.string.forbidden_access_msg
                is XVNewUserLoginBeforeLogoutException -> R.string.logout_first_error
                else -> {
                    // An auth exception, or any unmatched error while the password flow is on,
                    // shows the username or password message; otherwise the SSO credentials
                    // message is shown.
                    if(e is XVAuthException || viewModel.isPasswordFlowEnabled.value == true) {
                        R.string.invalid_username_or_password
                    }
                    else {
                        R.string.invalid_sso_credentials
                    }
                }
            }

            viewModel._showError.postValue(errorId)

            val params = Bundle()
            // The event records the resolved message text, not the exception, so the analytics
            // value follows the current locale's string.
            params.putString("login_error", viewModel.app.getString(errorId))
            viewModel.logEvent(AuthenticationAnalytics.LOGIN_ERROR,params)

        }


        private fun handleTLSException(throwable: Throwable?) {
            // Both phrases must appear in the lowercased message, for example "protocol TLSv1 is
            // not supported", to show the encryption error; any other message goes to the
            // connectivity check.
            if (throwable?.message?.lowercase(Locale.getDefault())?.contains("protocol") == true
                && throwable.message?.lowercase(Locale.getDefault())?.contains("is not supported") == true) {
                viewModel._showError.postValue(R.string.encryption_strength_error)
            } else {
                handleNoConnectionException()
            }
        }

        private fun handleNoConnectionException() {
            val errorId: Int
            // When the device is online the failure is blamed on the subdomain; only when it is
            // offline is the no-internet message shown.
            errorId = if (viewModel.isNetworkConnected()) {
                R.string.invalid_subdomian_login
            } else {
                R.string.no_internet_login
            }
            viewModel._showError.postValue(errorId)
        }
    }

}
