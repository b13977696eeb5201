/*
 * Declares the Retrofit HTTP endpoints for authentication: getting and refreshing OAuth tokens,
 * revoking a session, fetching the user for an account, and requesting the SAML SSO URL. Each
 * operation has more than one variant. The variants differ in whether they suspend and in what
 * they return, such as a Call, a parsed model or a raw ResponseBody. Every token call posts a form
 * to the same oauth/token path, and the form fields tell the calls apart.
 */
package com.mivenia.android.lib_base_data.network

import com.mivenia.android.lib_base_data.persistence.model.OAuthToken
import com.mivenia.android.lib_base_data.persistence.model.user.User
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface AuthUserService {

    /**
     * The password field is marked encoded, so Retrofit sends it as given and callers must
     * URL-encode it first, while getAccessTokenKT lets Retrofit encode its password. A null
     * subdomain is left out of the form.
     */
    @FormUrlEncoded
    @POST("oauth/token")
    fun getAccessToken(@Field("username") username: String?,
                       @Field(value = "password", encoded = true) password: String?,
                       @Field("grant_type") grantType: String?,
                       @Field("client_id") clientId: String?,
                       @Field("subdomain") subdomain: String? = null): Call<OAuthToken>?

    @FormUrlEncoded
    @POST("oauth/token")
    suspend fun getAccessTokenKT(@Field("username") username: String?,
                                 @Field("password") password: String?,
                                 @Field("grant_type") grantType: String?,
                                 @Field("client_id") clientId: String?,
                                 @Field("subdomain") subdomain: String? = null
    ): Call<OAuthToken>

    /**
     * Refreshing sends a refresh_token in place of a username and password. This variant returns a
     * Call, while the suspend variant returns the parsed token directly and throws on a non-2xx
     * response.
     */
    @FormUrlEncoded
    @POST("oauth/token")
    fun refreshAccessToken(@Field("refresh_token") refreshToken: String?,
                           @Field("grant_type") grantType: String?,
                           @Field("client_id") clientId: String?): Call<OAuthToken>?

    @FormUrlEncoded
    @POST("oauth/token")
    suspend fun refreshAccessTokenKT(@Field("refresh_token") refreshToken: String?,
                              @Field("grant_type") grantType: String?,
                              @Field("client_id") clientId: String?): OAuthToken

    /**
     * This variant returns the raw body, so the caller must parse the token JSON itself.
     */
    @FormUrlEncoded
    @POST("oauth/token")
    fun refreshAccessTokenSynchronous(@Field("refresh_token") refreshToken: String?,
                                      @Field("grant_type") grantType: String?,
                                      @Field("client_id") clientId: String?): Call<ResponseBody>?


    @POST("oauth/token/revoke")
    fun invalidateSession(@Header("authorization") authToken: String?, @Body token: String?): Call<Void>?

    @POST("oauth/token/revoke")
    fun invalidateSessionKT(@Header("authorization") authToken: String?, @Body token: String?): Call<Void>?

    @GET("users")
    fun getUser(@Query("accountId") userId: Long?): Call<User>?

    @GET("users")
    suspend fun getUserInfo(@Query("accountId") userId: Long?): User?

    @GET("saml/SSO")
    fun getSSOURL(@Query("clientID") clientID: String?, @Query("subdomain") subdomainStr: String?): Call<ResponseBody>?

    @GET("saml/SSO")
    fun getSSOURLKT(@Query("clientID") clientID: String?, @Query("subdomain") subdomainStr: String?): ResponseBody
}
