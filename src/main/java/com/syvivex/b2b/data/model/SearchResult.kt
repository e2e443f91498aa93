package com.syvivex.b2b.data.model

import androidx.annotation.Keep
import androidx.room.Ignore
import com.syvivex.b2b.data.enums.Currency
import java.math.BigDecimal

@Keep
class SearchResult(
        var ref: String,
        var vendorCode: Long,
        var name: String,
        var sdCode: String?,
        var currency: Currency,
        var brandRef: String,
        var brandName: String,
        var sortOrder: Int,
        var quantity: BigDecimal?,
        var oddments: Map<Long, Double>,
        var price: BigDecimal,
        var priceOld: BigDecimal,
        var supRateUsd: BigDecimal,
        var supRateEur: BigDecimal,
        var discount: BigDecimal,
        var discountOld: BigDecimal,
        var bnPrice: BigDecimal,
        var bnPriceOld: BigDecimal,
        var bnSupRateUsd: BigDecimal,
        var bnSupRateEur: BigDecimal,
        var bnDiscount: BigDecimal,
        var bnMarkupPercent: BigDecimal,
        var isAvailable: Boolean,
        var retailPrice: BigDecimal,
        var retailPriceOld: BigDecimal,
        var retailPriceOldCurrency: Currency,
        var retailPriceCurrency: Currency,
        var retailPriceRef: String,
        var isSale: Boolean,
        val complimentaryPolicy: ComplimentaryPolicy?,
        var brandWholesaleRates: Map<Currency, BigDecimal>?,
        var brandRetailRates: Map<Currency, BigDecimal>?,
        var policyDiscountEnabled: Boolean,
        var type: String,
        var setComposition: List<CompositionProduct>?,
        var analogs: List<Analog>?,
        var isIgnoreWholesaleRate: Boolean,
        var grade: Int?,
        var isBlocked: Boolean,
        var isTop: Boolean,
        var markers: List<String>?,
        var newPlan: List<NewPlan>?,
        var newFact: List<NewFact>?,
        var clientOnly:Boolean
) {
    // Recomputed from type on every read, never cached.
    val itemViewType: Int
        get() = when (type.toViewType()) {
            Product.ViewType.COMPOSITION -> {
                // A composition whose isNotValidComposition flag is set is shown with its own view
                // type, so that flag must be assigned before the list reads itemViewType.
                if (isNotValidComposition) Product.ViewType.NOT_VALID_COMPOSITION.code else Product.ViewType.COMPOSITION.code
            }
            Product.ViewType.DEFECTIVE -> {
                Product.ViewType.DEFECTIVE.code
            }
            else -> {
                // Any view type other than composition or defective is shown as a single product.
                Product.ViewType.SINGLE_PRODUCT.code
            }
        }

    // Room does not persist these @Ignore fields. They start as false or empty for every new
    // instance and are filled in after construction.
    @Ignore
    var isCompositionHasNotAvailableProduct: Boolean = false
    @Ignore
    var isNotValidComposition: Boolean = false
    @Ignore
    var markerObjects: MutableSet<Marker> = mutableSetOf()

}
