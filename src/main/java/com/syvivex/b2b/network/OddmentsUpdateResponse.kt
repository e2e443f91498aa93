/*
 * Gson fills regional warehouses, per-product oddments and a supply timestamp from one response;
 * supplyDate is nullable, so callers must handle its absence.
 */
package com.syvivex.b2b.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OddmentsUpdateResponse(
    @SerializedName("balances_regions")
    val warehouses: List<WarehouseResponse>,
    @SerializedName("products_balances")
    val oddments: List<ProductOddmentsResponse>,
    @SerializedName("incoming_timestamp")
    val supplyDate: Long?
)
