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
    val brands: List<BrandResponse>,
    val categories: List<CategoryResponse>,
    val products: List<ProductResponse>,
    @SerializedName("brands_groups")
    val brandGroups: List<BrandGroupResponse>,
    @SerializedName("products_groups")
    val productGroups: List<ProductGroupResponse>,
    @SerializedName("balances_regions")
    val warehouses: List<WarehouseResponse>,
    @SerializedName("products_balances")
    val oddments: List<ProductOddmentsResponse>,
    @SerializedName("delivery_ways")
    val deliveryWays: List<DeliveryResponse>,
    @SerializedName("price_types")
    val priceTypes: List<PriceTypesResponse>,
    val units: List<UnitResponse>,
    val clients: List<ClientResponse>?,
    @SerializedName("auth_user_price_policy")
    val userClient: ClientResponse,
    @SerializedName("complementary_products")
    val complementaryProducts: List<ComplementaryProductResponse>?,
    @SerializedName("functional_attributes")
    val functionalAttributes: List<FunctionalAttributeResponse>?,
    val staff: List<StaffResponse>?,
    @SerializedName("image_url")
    val productImageRootUrl: String,
    @SerializedName("image_url_share")
    val productImageShareRootUrl: String,
    @SerializedName("catalog_dashboard")
    val catalogDashboard: List<SectionResponse>?,
    val markers: Map<String, MarkerResponse>
)
