/*
 * Fulfils UserRepository by forwarding each call to AuthUserService or TrackViaService and
 * suspending on the call it returns. The one exception is getEnvs, which sends a plain GET through
 * a new OkHttpClient. The login and refresh calls pass fixed grant-type and client-id strings
 * alongside the caller's values. When a service returns a null call, the method returns null
 * without making a request, and the await helpers pass network failures up to the caller.
 */
package com.mivenia.android.lib_base_data.sea.data.repository

import com.mivenia.android.lib_base_data.ext.await
import com.mivenia.android.lib_base_data.network.AuthUserService
import com.mivenia.android.lib_base_data.network.TrackViaService
import com.mivenia.android.lib_base_data.persistence.model.OAuthToken
import com.mivenia.android.lib_base_data.persistence.model.table.record.Record
import com.mivenia.android.lib_base_data.persistence.model.user.User
import com.mivenia.android.lib_base_data.sea.domain.repository.UserRepository
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import javax.inject.Inject
import retrofit2.awaitResponse
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody

/**
 * implementation of user services available in AuthUserService and TrackViaService
 */
class UserRepositoryImp
@Inject
constructor(
  private val service: AuthUserService,
  private val trackViaService: TrackViaService
) : UserRepository {

  override suspend fun invalidateSession(authToken: String, token: String) {
    // awaitResponse hands back the HTTP response without checking its status, and the result is
    // dropped, so a rejected invalidation still completes normally.
    service.invalidateSessionKT(authToken, token)?.awaitResponse()
  }

  override suspend fun login(username: String, password: String, code: String?): OAuthToken? {
    // The password is form-encoded as ISO-8859-1 before it reaches the service, so a space becomes
    // + and é becomes %E9.
    val encodedPassword = URLEncoder.encode(password, StandardCharsets.ISO_8859_1.name())
    val response = service.getAccessToken(username, encodedPassword, "password", "xvia-androidapp", code)
    return response?.await()
  }

  override suspend fun getMyUser(): Record? {
    return trackViaService.getMyUser()?.await()
  }

  override suspend fun getSsoUrl(subdomain: String): ResponseBody? {
    val response = service.getSSOURL("xvia-androidapp", subdomain)
    return response?.await()
  }

  override suspend fun getUser(id: Long?): User? {
    val response = service.getUser(id)
    return response?.await()
  }

  override suspend fun refresh(refreshToken: String): OAuthToken? {
    val response = service.refreshAccessToken(refreshToken, "refresh_token", "xvia-androidapp")
    return response?.await()
  }

  override suspend fun getEnvs(url: String): Response? {
    val envCall = OkHttpClient().newCall(
                          Request.Builder()
                            .url(url)
                            .build())

    return envCall.await()
  }
}
