/*
 * Gson model for a whole catalog, with areas, cities, streets and warehouses in one payload,
 * tagged by catalog_checksum.
 */
package com.syvivex.b2b.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class NPCatalogResponse(
    @SerializedName("catalog_checksum") val catalogChecksum: String,
    val areas: MutableList<NPAreaResponse>,
    val cities: MutableList<NPCityResponse>,
    val streets: MutableList<NPStreetResponse>,
    val warehouses: MutableList<NPDepartmentResponse>
)
