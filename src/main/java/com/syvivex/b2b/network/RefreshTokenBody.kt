/*
 * Gson serializes the token field under the JSON key refresh_token.
 */
package com.syvivex.b2b.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RefreshTokenBody(
    @SerializedName("refresh_token") val token: String
)
