/*
 * Carries an auth reply; Gson maps access_token and refresh_token keys, and seven of ten fields
 * are nullable, so callers must check them.
 */
package com.syvivex.b2b.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AuthResponse(
    val status: String?,
    val message: String?,
    val attempt: Boolean?,
    val retry_interval: String?,
    val time_call: Int,
    val sms_after: Int,
    @SerializedName("access_token")
    val accessToken: String?,
    @SerializedName("refresh_token")
    val refreshToken: String?,
    val account: AccountResponse?
)
