/*
 * Holds one token string, read from the JSON field access_token.
 */
package com.milevo.toastcamcore.net.model

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class GoogleAccessToken constructor(@JsonProperty("access_token") val token: String?)
