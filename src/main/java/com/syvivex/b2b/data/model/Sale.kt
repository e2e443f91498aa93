package com.syvivex.b2b.data.model

import androidx.annotation.Keep
import java.math.BigDecimal

@Keep
data class Sale(
    val customer: String,            // контрагент
    val dateStart: String,           // начало действия
    val dateEnd: String,             // конец действия
    val nomenclatureRef: String,     // номенклатура — ссылка
    val wholesalePriceTypeRef: String?, // вид цены для оптовой цены
    val wholesaleDiscount: BigDecimal,  // оптовая скидка
    val wholesalePrice: BigDecimal,     // оптовая цена
    val retailPriceTypeRef: String?,    // вид цены для розничной цены
    val retailDiscount: BigDecimal,     // розничная скидка
    val retailPrice: BigDecimal,        // розничная цена
    val quantity: BigDecimal,           // количество
    val clientOnly: Boolean,            // только для клиента
)
