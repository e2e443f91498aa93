/*
 * Parameterless GET requests for the offline catalog, the Nova Poshta catalog, product attributes
 * and the defective product list. Each reply is parsed into its own response type.
 */
package com.syvivex.b2b.network.api

import com.syvivex.b2b.network.CatalogResponse
import com.syvivex.b2b.network.DefectiveProductsResponse
import com.syvivex.b2b.network.NPCatalogResponse
import com.syvivex.b2b.network.ProductAttributesResponse
import retrofit2.Call
import retrofit2.http.GET

interface CatalogDownloadApi {

    @GET("v3.4/cabinet/catalog_offline")
    fun getCatalog(): Call<CatalogResponse>


    @GET("v3.4/cabinet/catalog_novaposhta")
    fun getNPCatalog(): Call<NPCatalogResponse>


    @GET("v3.4/product-attributes")
    fun getProductAttributes(): Call<ProductAttributesResponse>


    @GET("v3.4/cabinet/defective_products")
    fun getDefectiveProducts(): Call<DefectiveProductsResponse>
}
