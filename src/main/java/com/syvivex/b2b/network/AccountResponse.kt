/*
 * Account profile and permission flags for the signed-in user, read from JSON. The SerializedName
 * annotations map the snake_case keys to these properties, while unannotated properties such as
 * id, name and phone use their own names as keys. Only phone and regionName are declared nullable.
 */
package com.syvivex.b2b.network

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class AccountResponse(
    val id: Long,
    val name: String,
    val surname: String,
    val email: String,
    val patronymic: String,
    val phone: String?,

    @SerializedName("view_oddments")
    val viewOddments: Boolean,

    @SerializedName("view_real_oddments")
    val viewRealOddments: Boolean,

    @SerializedName("view_purchase_price")
    val viewPurchasePrice: Boolean,

    @SerializedName("view_ir_price")
    val viewIrPrice: Boolean,

    @SerializedName("delivery_to_customer")
    val deliveryToCustomer: Boolean,

    @SerializedName("region")
    val regionName: String?,

    @SerializedName("region_ref")
    val regionRef: String,

    @SerializedName("region_id")
    val regionId: Long,

    @SerializedName("role_id")
    val roleId: Int,

    @SerializedName("allow_purchase_without_oddments")
    val allowNoOddmentsPurchase: Boolean,

    @SerializedName("region_price_type_rr")
    val regionRetailPriceRef: String,

    @SerializedName("view_bn_price")
    val viewBnPrice: Boolean,

    @SerializedName("allow_order_checkout")
    val allowOrder: Boolean,

    @SerializedName("allow_return_order_checkout")
    val allowReturnOrder: Boolean
)
