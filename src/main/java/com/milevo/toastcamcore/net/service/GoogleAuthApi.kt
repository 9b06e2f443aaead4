/*
 * Trades an authorization code for an access token using the OAuth 2.0 token form. It sends the
 * client credentials, userToken as code, and grant_type, which defaults to authorization_code.
 */
package com.milevo.toastcamcore.net.service

import com.milevo.toastcamcore.net.model.GoogleAccessToken

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface GoogleAuthApi {
    @FormUrlEncoded
    @POST("o/oauth2/token")
    fun getAccessToken(
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String,
        @Field("code") userToken: String,
        @Field("grant_type") grantType: String = "authorization_code"
    ): Call<GoogleAccessToken>
}
