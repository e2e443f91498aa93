/*
 * Holds the whole catalog payload as one Gson-deserialized object: two checksums, the reference
 * lists, the signed-in user's price policy, image root URLs and a marker map keyed by string.
 * Properties without @SerializedName must match their JSON key exactly; the others map snake_case
 * keys to differently named properties.
 */
package com.syvivex.b2b.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CatalogResponse (
    @SerializedName("catalog_checksum")
    val catalogChecksum: String,
    @SerializedName("novaposhta_catalog_checksum")
    val NPCatalogChecksum: String,
    val currencies: List<CurrencyResponse>,
    val brands: MutableList<BrandResponse>,
    val categories: MutableList<CategoryResponse>,
    val products: MutableList<ProductResponse>,
    @SerializedName("brands_groups")
    val brandGroups: MutableList<BrandGroupResponse>,
    @SerializedName("products_groups")
    val productGroups: MutableList<ProductGroupResponse>,
    @SerializedName("balances_regions")
    val warehouses: List<WarehouseResponse>,
    @SerializedName("products_balances")
    val oddments: MutableList<ProductOddmentsResponse>,
    @SerializedName("delivery_ways")
    val deliveryWays: MutableList<DeliveryResponse>,
    @SerializedName("price_types")
    val priceTypes: MutableList<PriceTypesResponse>,
    val units: List<UnitResponse>,
    val clients: MutableList<ClientResponse>?,
    @SerializedName("auth_user_price_policy")
    val userClient: ClientResponse,
    @SerializedName("complementary_products")
    val complementaryProducts: MutableList<ComplementaryProductResponse>?,
    @SerializedName("functional_attributes")
    val functionalAttributes: MutableList<FunctionalAttributeResponse>?,
    val staff: MutableList<StaffResponse>?,
    @SerializedName("image_url")
    val productImageRootUrl: String,
    @SerializedName("image_url_share")
    val productImageShareRootUrl: String,
    @SerializedName("catalog_dashboard")
    val catalogDashboard: MutableList<SectionResponse>?,
    val markers: MutableMap<String, MarkerResponse>
)
