/*
 * Wraps the list of returns, which Gson reads from the JSON key areturns.
 */
package com.syvivex.b2b.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ReturnHistory(
    @SerializedName("areturns") val returns: List<ReturnItem>,
)
