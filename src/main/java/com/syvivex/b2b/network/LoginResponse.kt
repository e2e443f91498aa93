/*
 * Gson fills accessToken and refreshToken from the access_token and refresh_token keys, while
 * status, message, attempt and retry_interval may be null.
 */
package com.syvivex.b2b.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LoginResponse(
    @SerializedName("access_token")
    val accessToken: String,
    @SerializedName("refresh_token")
    val refreshToken: String,
    val account: AccountResponse,
    val status : String?,
    val message : String?,
    val attempt : Boolean?,
    val retry_interval : String?,
)
