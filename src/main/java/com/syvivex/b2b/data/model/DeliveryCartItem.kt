/*
 * Defines a Room table row for one item placed in a delivery cart, holding client, product,
 * quantity, manual pricing and proceeds in a set currency and in USD.
 */
package com.syvivex.b2b.data.model

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.syvivex.b2b.data.enums.Currency
import java.math.BigDecimal

/**
 * With autoGenerate, the default id of 0 lets Room assign the key on insert; deliveryId, currency
 * and proceeds fields are var so they can change after construction.
 */
@Keep
@Entity(tableName = "delivery_cart_item")
data class DeliveryCartItem(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val clientRef: String,
    val productRef: String,
    val quantity: BigDecimal,
    val manualPriceRef: String?,
    val manualDiscount: BigDecimal,
    val manualPrice: BigDecimal,
    val type: String,
    var deliveryId: Long,
    val productGroupRef: String,
    val functionalAttributeRef: String,
    var currency: Currency,
    var proceeds: BigDecimal,
    var proceedsUSD: BigDecimal,
    val timestamp: Long
)
