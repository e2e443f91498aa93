package com.syvivex.b2b.data.model

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

import java.math.BigDecimal

@Keep
@Entity(tableName = "cart_item")
class CartItem(
    /**
     * Id клиента
     */
    val clientRef: String,
    /**
     * Ссылка на товар
     */
    val productRef: String,
    /**
     * Количество в корзине
     */
    var quantity: BigDecimal,
    /**
     * Ссылка на прайс
     */
    var manualPriceRef: String?,
    /**
     * Скидка
     */
    var manualDiscount: BigDecimal,
    /**
     * Цена
     */
    var manualPrice: BigDecimal,
    /**
     * Внутренний id для связи между товаром и корзиной
     */
    @PrimaryKey
    var internalId: String = "${clientRef}_${productRef}"
)
