/*
 * Keeps the signed-in session for the app: it runs the login, SSO URL, refresh and invalidate use
 * cases and stores their results in encrypted shared-preference storage. The suspend wrappers each
 * start the use case in an async block and then await it. setOAuthToken is where new tokens
 * arrive: it saves the tokens and the server's client version bounds, then throws if the built-in
 * app version falls outside those bounds. All the getters and setters below it read and write the
 * same storage objects, so later reads see whatever the last saved token wrote.
 */
package com.mivenia.android.lib_base_data.auth.coordinator

import android.content.Context
import android.text.TextUtils
import com.mivenia.android.lib_base_data.auth.domain.model.Credentials
import com.mivenia.android.lib_base_data.auth.domain.model.Invalidation
import com.mivenia.android.lib_base_data.auth.domain.storage.EncryptedAuthStorage
import com.mivenia.android.lib_base_data.auth.domain.storage.EncryptedSandboxStorage
import com.mivenia.android.lib_base_data.auth.domain.storage.SharedPrefsAuthStorage
import com.mivenia.android.lib_base_data.auth.domain.storage.SharedPrefsSandboxStorage
import com.mivenia.android.lib_base_data.auth.domain.usecase.GetSsoUrlUseCase
import com.mivenia.android.lib_base_data.auth.domain.usecase.InvalidateSessionUseCase
import com.mivenia.android.lib_base_data.auth.domain.usecase.RefreshLoginUseCase
import com.mivenia.android.lib_base_data.base.BaseUseCase
import com.mivenia.android.lib_base_data.injection.BaseDataInjector
import com.mivenia.android.lib_base_data.network.exception.AppVersionGreaterThanAcceptableException
import com.mivenia.android.lib_base_data.network.exception.AppVersionLessThanAcceptableException
import com.mivenia.android.lib_base_data.network.exception.ErrorModeHandlerInterface
import com.mivenia.android.lib_base_data.persistence.model.OAuthToken
import com.mivenia.android.lib_base_data.util.DateUtils
import com.mivenia.android.lib_base_data.util.KeyStoreHelper
import com.mivenia.android.lib_base_data.util.XVVersion
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody
import timber.log.Timber

class AuthCoordinator @Inject constructor(
    val context: Context,
    val loginUseCase: BaseUseCase<in Credentials, OAuthToken>,
    val getSsoUrlUseCase: GetSsoUrlUseCase,
    val refreshLoginUseCase: RefreshLoginUseCase,
    val invalidateSessionUseCase: InvalidateSessionUseCase,
    val sessionTimeoutCoordinator: SessionTimeoutCoordinator
) {

    /**
     * Both storages wrap the same preferences from KeyStoreHelper, so clearing these prefs can
     * also affect the sandbox values.
     */
    private val authStorage = EncryptedAuthStorage(SharedPrefsAuthStorage(
        KeyStoreHelper.providesSharedPreference(context))
    )
    private val sandboxStorage = EncryptedSandboxStorage(SharedPrefsSandboxStorage(
        KeyStoreHelper.providesSharedPreference(context))
    )

    /**
     * Read once when the object is built; when it is null, the maintenance callback in
     * setOAuthToken is skipped.
     */
    private var errorModeHandler: ErrorModeHandlerInterface? = BaseDataInjector.getInstance().getAppComponent().errorModeHandlerInterface

    private val TAG = AuthCoordinator::class.java.name

    /**
     * Clears the storage itself first, then clears the prefs, keeping the per-account token map
     * when exceptTokenMap is true.
     */
    fun clearStorage(exceptTokenMap: Boolean = false){
        authStorage.clear()
        if(exceptTokenMap){
            authStorage.clearPrefsExceptTokenMap()
        }else{
            authStorage.clearPrefs()
        }
    }

    // Extracts the value following "refreshToken=" up to the next '&', URL-decoding it when needed
    fun getRefreshTokenFromReconditusUrl(url: String) : String?{
        // Returns an empty string, not null, when the URL holds no "refreshToken".
        var refreshToken = ""
        if (url.contains("refreshToken")) {
            val refreshTokenPosition = url.indexOf("refreshToken")
            // Skips the name and the one character after it, expected to be '='. For
            // "x?refreshToken=ab%2Bc&y=1" the slice is "ab%2Bc", which decodes to "ab+c".
            val tokenBeginPosition = refreshTokenPosition + "refreshToken".length + 1
            var tokenEndPosition = url.indexOf("&", tokenBeginPosition)
            refreshToken = if (tokenEndPosition == -1) {
                url.substring(tokenBeginPosition)
            } else {
                url.substring(tokenBeginPosition, tokenEndPosition)
            }
            // Decoding runs only when a '%' is present, so a '+' in an undecoded token stays a
            // '+'.
            if (refreshToken.contains("%")) {
                try {
                    refreshToken = URLDecoder.decode(refreshToken, "UTF-8")
                } catch (ex: UnsupportedEncodingException) {
                    // keep the token as it appears in the url
                }
            }
        }
        return refreshToken
    }

    suspend fun getSsoUrl(subdomain: String): ResponseBody?{
        // coroutineScope returns only after its async child finishes, so the await below gives the
        // finished value or rethrows the use case's exception.
        val result = coroutineScope {
            async {
                getSsoUrlUseCase(subdomain)
            }
        }
        return result.await()
    }

    suspend fun invalidateSession(token: String, body: String) {
        val result = coroutineScope {
            val invalidation = Invalidation(token, body)
            async {
                invalidateSessionUseCase(invalidation)
            }
        }
        return result.await()
    }

    suspend fun login(username: String, password: String, subdomain: String? = null): OAuthToken? {
        val result = coroutineScope {
            val credentials = Credentials(username,password, subdomain)
            async {
                loginUseCase(credentials)
            }
        }
        return result.await()
    }

    @Synchronized
    fun setOAuthToken(token: OAuthToken?) {
        if (token != null) {
            sessionTimeoutCoordinator.setLastUserInteraction(Date().time)
            val minClientVersion = if (token.hasMinClientVersion()) XVVersion(
                token.minClientVersionMajor.toInt(),
                token.minClientVersionMinor.toInt(), token.minClientVersionBuild.toInt()
            ) else null

            // False when the token has no minimum. For example, a minimum of 5.0.0 makes this
            // true.
            val minClientInvalid = minClientVersion?.let { currentAppVersion < it } ?: false

            val maxClientVersion = if (token.hasMaxClientVersion()) XVVersion(
                token.maxClientVersionMajor.toInt(),
                token.maxClientVersionMinor.toInt(), token.maxClientVersionBuild.toInt()
            ) else null

            val maxClientInvalid = maxClientVersion?.let { currentAppVersion > it } ?: false

            // Failures while writing the tokens are only logged, so the version fields below are
            // still written and the version checks still run.
            try {
                authStorage.accessToken = token.accessToken
                authStorage.accessTokenTimestamp =
                    DateUtils.formatDateAsUtcString(token.expiration)
                authStorage.refreshToken = token.refreshToken.value
                authStorage.refreshTokenTimestamp =
                    DateUtils.formatDateAsUtcString(token.refreshToken.expiration)
            } catch (io: Exception) {
                Timber.tag(TAG).e(io, "Failed to encrypt tokens to shared prefs")
            }
            authStorage.apiVersion = token.apiVersion
            authStorage.minClientVersion = minClientVersion?.toString()
            authStorage.maxClientVersion = maxClientVersion?.toString()

            // Versions are stored before rejecting an app outside the accepted range
            if (maxClientInvalid) {
                throw AppVersionGreaterThanAcceptableException("App version: $currentAppVersion is greater than the max version: $maxClientVersion")
            } else if (minClientInvalid) {
                throw AppVersionLessThanAcceptableException("App version: $currentAppVersion is less than the minimum version: $minClientVersion")
            }
            errorModeHandler?.maintanceModeHandled()
        }
    }

    suspend fun refreshAccessToken(token: String): OAuthToken? {
        val result = coroutineScope {
            async {
                refreshLoginUseCase(token)
            }
        }
        return result.await()
    }

    /**
     * Blocks the calling thread while it refreshes with the stored refresh token and saves the
     * result. A null result leaves storage unchanged, and a version exception from setOAuthToken
     * reaches the caller.
     */
    fun refreshAccessToken() = runBlocking {
            val newToken = refreshAccessToken(refreshToken)
            setOAuthToken(newToken)
    }

    fun loadTokenMap(): Map<Long, String> {
        return authStorage.loadTokenMap()
    }

    val maxClientVersion: String?
        get() = authStorage.maxClientVersion

    val minClientVersion: String?
        get() = authStorage.minClientVersion

    val currentAppVersion: XVVersion
        get() = XVVersion(
            "4.12.0.530"
        )

    @Synchronized
    fun refreshTokenValid(): Boolean {
        return !TextUtils.isEmpty(refreshToken)
    }

    var refreshToken: String
        get() = authStorage.refreshToken ?: ""
        set(value) { authStorage.refreshToken = value }

    var version: Int?
        get() = authStorage.version
        set(value) { authStorage.version = value }

    var uuid: String?
        get() = authStorage.uuid
        set(value) { authStorage.uuid = value }

    var sandboxUuid: String?
        get() = sandboxStorage.getSandboxUuid()
        set(value) { sandboxStorage.setSandboxUuid(value) }

    var superSandboxUserRefreshToken: String?
        get() = sandboxStorage.getSuperSandboxUserRefreshToken()
        set(value) { sandboxStorage.setSuperSandboxUserRefreshToken(value) }

    var accessToken: String
        get() = authStorage.accessToken ?: ""
        set(value) {
            authStorage.accessToken = value
        }

    var accessTokenDate: String
        get() = authStorage.accessTokenTimestamp ?: ""
        set(value) {
            authStorage.accessTokenTimestamp = value
        }

    fun removeFromTokenMap(accountId: Long){
        authStorage.removeFromTokenMap(accountId)
    }

    fun saveToTokenMap(accountId: Long){
        authStorage.saveToTokenMap(accountId)
    }

    val hasRefreshToken: Boolean
        get() = authStorage.refreshToken != null && authStorage.refreshToken?.isNotEmpty() == true

    val hasAccessToken: Boolean
        get() = authStorage.accessToken != null && authStorage.accessToken?.isNotEmpty() == true

    val isAuthUser: Boolean
        get() = hasRefreshToken || hasAccessToken

    fun shouldRefreshToken(): Boolean{
        // True when there is no stored access-token date as well as when that date is already in
        // the past, so a missing date forces a refresh.
        return authStorage.getAccessTokenDate()?.before(Date()) ?: true
    }

    val apiVersion: String?
        get() {
            return authStorage.apiVersion
        }
}
