/*
 * Holds one product row from search, with wholesale, cashless (bn) and retail prices, stock,
 * composition data and per-client plan/fact lists. itemViewType turns the type string into a list
 * view code. The composition case also reads isNotValidComposition, so that flag must be set
 * before the row is bound. The extension functions accept a null receiver: they test the type and
 * summarise the plan/fact lists into a label plus a colour resource.
 */
package com.syvivex.b2b.data.model

import androidx.annotation.Keep
import androidx.room.Ignore
import com.syvivex.b2b.data.enums.Currency
import com.syvivex.b2b.extensions.formatWholesalePriceUAH
import com.syvivex.b2b.extensions.isNotNullAndNotEmpty
import java.math.BigDecimal
import ua.com.evnotia.demo.R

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
    // Recomputed on every read. A composition row reports NOT_VALID_COMPOSITION while
    // isNotValidComposition is true, and any type that maps to neither composition nor defective
    // falls back to SINGLE_PRODUCT.
    val itemViewType: Int
        get() = when (type.toViewType()) {
            Product.ViewType.COMPOSITION -> {
                if (isNotValidComposition) Product.ViewType.NOT_VALID_COMPOSITION.code else Product.ViewType.COMPOSITION.code
            }
            Product.ViewType.DEFECTIVE -> {
                Product.ViewType.DEFECTIVE.code
            }
            else -> {
                Product.ViewType.SINGLE_PRODUCT.code
            }
        }

    // These three fields are not constructor parameters and are marked @Ignore so Room does not
    // map them. They start as false or empty and are filled in after construction.
    @Ignore
    var isCompositionHasNotAvailableProduct: Boolean = false
    @Ignore
    var isNotValidComposition: Boolean = false
    @Ignore
    var markerObjects: MutableSet<Marker> = mutableSetOf()

}



/**
 * Elvis binds tighter than ||, so each side defaults to false separately. A null receiver or two
 * empty lists give false.
 */
fun SearchResult?.isHasPlanFact() =
    this?.newFact?.isNotNullAndNotEmpty() ?: false || this?.newPlan?.isNotNullAndNotEmpty() ?: false

/**
 * Compares the raw type string with the enum's value, without going through toViewType.
 */
fun SearchResult?.isComposition(): Boolean {
    return this?.type == Product.ViewType.COMPOSITION.value
}

fun SearchResult?.isDefectiveProduct(): Boolean {
    return this?.type == Product.ViewType.DEFECTIVE.value
}

/**
 * A null receiver yields an empty label with the text_max colour.
 */
fun SearchResult?.getPlanFactData(): Pair<String, Int> {
    if (this == null) return "" to R.color.text_max
    // уникальные clientRef
    val clientRefs = mutableSetOf<String?>()
    // A set, so each client is summed once even when it appears in both lists. A null clientRef
    // counts as its own client.
    this.newPlan?.let { plans ->
        clientRefs.addAll(plans.map { it.clientRef })
    }
    this.newFact?.let { facts ->
        clientRefs.addAll(facts.map { it.clientRef })
    }
    var planFactDone = true
    var planFactWarning = false
    var planProceedsDiff = 0.0
    var planQuantityDiff = 0.0
    var factProceedsDiff = 0.0
    var factQuantityDiff = 0.0
    // считаем итоговые цифры
    clientRefs.forEach { ref ->
        val plans = this.newPlan?.filter { it.clientRef == ref }
        val facts = this.newFact?.filter { it.clientRef == ref }
        val planQuantity =
            plans?.map { it.quantity.toDoubleOrNull() ?: 0.0 }?.sum() ?: 0.0
        val factQuantity =
            facts?.map { it.quantity.toDoubleOrNull() ?: 0.0 }?.sum() ?: 0.0
        val planProceeds =
            plans?.map { it.proceeds.toDoubleOrNull() ?: 0.0 }?.sum() ?: 0.0
        val factProceeds =
            facts?.map { it.proceeds.toDoubleOrNull() ?: 0.0 }?.sum() ?: 0.0
        // The remaining shortfall per client is clamped at zero, e.g. plan 10, fact 4 gives 6, and
        // plan 3, fact 5 gives 0.
        var curPlanFactQuantityDiff = planQuantity - factQuantity
        if (curPlanFactQuantityDiff < 0 || factQuantity < 0)
            curPlanFactQuantityDiff = 0.0
        var curPlanFactProceedsDiff = planProceeds - factProceeds
        if (curPlanFactProceedsDiff < 0 || factProceeds < 0)
            curPlanFactProceedsDiff = 0.0
        // The plan side accumulates what is still missing, while the fact side accumulates actual
        // totals.
        planQuantityDiff += curPlanFactQuantityDiff
        factQuantityDiff += factQuantity
        planProceedsDiff += curPlanFactProceedsDiff
        factProceedsDiff += factProceeds
        // Latches once any client has a plan but no positive fact. With client A (plan 10, fact 4)
        // and client B (plan 5, fact 0), the label shows 11/4 and B triggers the warning.
        if (!planFactWarning && factQuantity <= 0 && planQuantity > 0)
            planFactWarning = true
        // Checked only while no warning is set, so a warning raised earlier stops the done flag
        // from changing.
        if (planFactDone && !planFactWarning && planQuantity >= 1 && factQuantity >= 1 && planQuantity > factQuantity)
            planFactDone = false
    }
    // toInt truncates, e.g. 6.7 becomes 6.
    val planQuantityStr = planQuantityDiff.toInt()
    val factQuantityStr = factQuantityDiff.toInt()
    val factProceedsStr = factProceedsDiff.toBigDecimal().formatWholesalePriceUAH(true)
    val planProceedsStr = planProceedsDiff.toBigDecimal().formatWholesalePriceUAH(true)
    // Warning takes precedence over done, and plan_fact_none is used when neither applies.
    val color = if (planFactWarning) R.color.plan_fact_warning else if (planFactDone) R.color.plan_fact_done else R.color.plan_fact_none
    return "${planQuantityStr}/${factQuantityStr}  $planProceedsStr$/${factProceedsStr}$" to color
}
