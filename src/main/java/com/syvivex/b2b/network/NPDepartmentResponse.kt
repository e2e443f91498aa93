/*
 * Holds one department record decoded by Gson, mapping snake_case JSON keys to camelCase
 * properties; @Keep preserves the fields through shrinking so reflection still finds them.
 */
package com.syvivex.b2b.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class NPDepartmentResponse(
    val ref : String,
    @SerializedName("city_ref") val cityRef: String,
    val description: String,
    val number: String,
    @SerializedName("place_max_weight_allowed") val placeMaxWeightAllowed: String,
    @SerializedName("total_max_weight_allowed") val totalMaxWeightAllowed: String,
    @SerializedName("type_of_warehouse") val typeOfWarehouse: String
)
