/*
 * Gson fills the single token from the JSON key anchor_token.
 */
package com.syvivex.b2b.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AnchorTokenResponse(
    @SerializedName("anchor_token") val token: String
)
