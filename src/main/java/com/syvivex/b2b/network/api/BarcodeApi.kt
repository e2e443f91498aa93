/*
 * Fetches the scanner barcode catalog from a path without the v3.4 prefix.
 */
package com.syvivex.b2b.network.api

import com.syvivex.b2b.network.BarcodeCatalogResponse
import retrofit2.Call
import retrofit2.http.GET

interface BarcodeApi {

    @GET("tools/scanner/catalog")
    fun getBarcodeCatalog(): Call<BarcodeCatalogResponse>
}
