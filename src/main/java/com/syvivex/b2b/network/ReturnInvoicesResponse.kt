/*
 * Wraps the list of return invoices, which the JSON carries under the returns key.
 */
package com.syvivex.b2b.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ReturnInvoicesResponse(
    @SerializedName("returns")
    val returnInvoices: List<ReturnInvoiceResponse>
)
