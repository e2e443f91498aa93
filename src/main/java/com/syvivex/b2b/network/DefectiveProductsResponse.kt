/*
 * Wraps three lists from one defective-products reply; only products_balances is renamed, and the
 * other two match their JSON keys verbatim.
 */
package com.syvivex.b2b.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DefectiveProductsResponse(
    val defectivePercentage: MutableList<DefectivePercentageResponse>,
    val defectiveProducts: MutableList<DefectiveProductResponse>,
    @SerializedName("products_balances") val productsBalances: List<ProductDefectiveOddmentsResponse>,
)
