/*
 * Gson fills authToken from the JSON key access_token and refreshToken from refresh_token.
 */
package com.syvivex.b2b.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RefreshTokenResponse(
    @SerializedName("access_token") val authToken: String,
    @SerializedName("refresh_token") val refreshToken: String
)
