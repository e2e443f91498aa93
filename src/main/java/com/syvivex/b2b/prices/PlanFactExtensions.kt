/*
 * Builds plan-versus-fact summaries for sales proceeds and converts money amounts between UAH, USD
 * and EUR. The two calculate functions sum plan proceeds into USD and scale the plan by the share
 * of days already done. They then add actual proceeds and return a PlanFactData in USD, which
 * PlanFactData.convertTo can move into another currency in place. Every conversion treats a rate
 * as UAH per unit of that currency, so amounts pass through UAH. Small helpers give today's
 * midnight timestamp, pick the reporting month from a month-keyed map and turn a delivery cart
 * item into a today fact.
 */
package com.syvivex.b2b.prices

import com.syvivex.b2b.data.enums.Currency
import com.syvivex.b2b.data.enums.Currency.EUR
import com.syvivex.b2b.data.enums.Currency.UAH
import com.syvivex.b2b.data.enums.Currency.USD
import com.syvivex.b2b.data.model.DeliveryCartItem
import com.syvivex.b2b.data.model.Fact
import com.syvivex.b2b.data.model.FactToday
import com.syvivex.b2b.data.model.Plan
import com.syvivex.b2b.data.model.PlanFactData
import com.syvivex.b2b.extensions.toJson
import timber.log.Timber
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

fun List<Plan>.calculateData(
        facts: List<Fact>,
        factsToday: List<FactToday>,
        rate: Map<Currency, BigDecimal>
): PlanFactData? {

    val zero = BigDecimal.ZERO

    // Null here only when there is nothing at all to report; the rate check that follows lets
    // every conversion below rely on the UAH, EUR and USD keys being present.
    if (this.isEmpty() && facts.isEmpty() && factsToday.isEmpty()) return null
    if (!rate.keys.containsAll(listOf(UAH, EUR, USD))) {
        Timber.e("${rate.toJson()}calculateData() Wrong plan fact rate, not contain some keys ")
        return null
    }

    // The first fact's weightDoneDays is a percentage, so 40 becomes 0.4; with no facts the weight
    // is zero and planCurrent below ends at zero.
    val weightDone = facts.firstOrNull()?.weightDoneDays?.divide(BigDecimal(100)) ?: BigDecimal.ZERO

    var planFull = zero

    this.forEach { plan ->
        when (plan.currency) {
            // A UAH amount divided by the UAH-per-USD rate gives USD, e.g. 4000 UAH at 40 is
            // 100.000.
            UAH -> plan.proceeds.divide(rate[USD], 3, RoundingMode.HALF_UP)
            // EUR goes to UAH first, then to USD: 100 EUR with EUR 44 and USD 40 is 4400 UAH, then
            // 110.000 USD.
            EUR -> plan.proceeds.multiply(rate[EUR]).divide(rate[USD], 3, RoundingMode.HALF_UP).also {
                Timber.d("${plan.proceeds.toPlainString()} EUR --> ${it.toPlainString()} USD \n (rate -- $rate)")
            }
            USD -> plan.proceeds
        }.let { planFull = planFull.add(it) }
    }

    // Prorates the plan to date: a 1000 USD plan with weight 0.4 expects 400 by now.
    val planCurrent = planFull.multiply(weightDone)

    var factFull = zero
    // Fact proceeds are summed from their USD field as stored, with no conversion.
    facts.forEach { factFull = factFull.add(it.proceedsUSD) }

    var factToday = zero
    factsToday.forEach { factToday = factToday.add(it.proceedsUSD) }

    val fact = factFull.add(factToday)

    // A negative deviation means actual proceeds are behind the prorated plan, e.g. fact 350
    // against 400 gives -50.
    val deviation = fact.subtract(planCurrent)
    return PlanFactData(
            planFull = planFull,
            planCurrent = planCurrent,
            fact = fact,
            factToday = factToday,
            deviation = deviation,
            currency = USD
    )
}

/**
 * Same calculation as calculateData, but today's fact arrives as a ready total instead of a list,
 * and null is returned only when both plans and facts are empty.
 */
fun calculateDataWithFactTodayValue(
        plans: ArrayList<Plan>,
        facts: ArrayList<Fact>,
        factToday: BigDecimal,
        rate: Map<Currency, BigDecimal>
): PlanFactData? {

    val zero = BigDecimal.ZERO

    if (plans.isEmpty() && facts.isEmpty()) return null
    if (!rate.keys.containsAll(listOf(UAH, EUR, USD))) {
        Timber.e("${rate.toJson()}calculateDataWithFactTodayValue() Wrong plan fact rate, not contain some keys ")
        return null
    }

    val weightDone = facts.firstOrNull()?.weightDoneDays?.divide(BigDecimal(100)) ?: BigDecimal.ZERO

    var planFull = zero

    plans.forEach { plan ->
        when (plan.currency) {
            UAH -> plan.proceeds.divide(rate[USD], 3, RoundingMode.HALF_UP)
            EUR -> {
                plan.proceeds.multiply(rate[EUR]).divide(rate[USD], 3, RoundingMode.HALF_UP)
            }
            USD -> plan.proceeds
        }.let { planFull = planFull.add(it) }
    }

    val planCurrent = planFull.multiply(weightDone)

    var factFull = zero
    if (!facts.isEmpty())
        facts.forEach { factFull = factFull.add(it.proceedsUSD) }

    // factToday is added as given, so the caller must supply it in USD for the sum to be
    // consistent.
    val fact = factFull.add(factToday)
    val deviation = fact.subtract(planCurrent)
    return PlanFactData(
            planFull = planFull,
            planCurrent = planCurrent,
            fact = fact,
            factToday = factToday,
            deviation = deviation,
            currency = USD
    )
}

/**
 * Rescales planFull, planCurrent, fact and deviation in place. The first step brings them from the
 * current currency to UAH by multiplying by its rate; the second divides by the target's rate at
 * three decimals HALF_UP and records the new currency. Example: fact 110 USD with USD 40 and EUR
 * 44 becomes 4400 UAH, then 100.000 EUR. A UAH target keeps the UAH values unrounded.
 */
fun PlanFactData.convertTo(currency: Currency, rate: Map<Currency, BigDecimal>) {

    when (this.currency) {
        UAH -> {
        }
        USD -> {
            this.planFull = this.planFull.multiply(rate[USD])
            this.planCurrent = this.planCurrent.multiply(rate[USD])
            this.fact = this.fact.multiply(rate[USD])
            this.deviation = this.deviation.multiply(rate[USD])
        }
        EUR -> {
            this.planFull = this.planFull.multiply(rate[EUR])
            this.planCurrent = this.planCurrent.multiply(rate[EUR])
            this.fact = this.fact.multiply(rate[EUR])
            this.deviation = this.deviation.multiply(rate[EUR])
        }
    }

    when (currency) {
        UAH -> {
            this.currency = UAH
        }
        USD -> {
            this.planFull = this.planFull.divide(rate[USD], 3, RoundingMode.HALF_UP)
            this.planCurrent = this.planCurrent.divide(rate[USD], 3, RoundingMode.HALF_UP)
            this.fact = this.fact.divide(rate[USD], 3, RoundingMode.HALF_UP)
            this.deviation = this.deviation.divide(rate[USD], 3, RoundingMode.HALF_UP)
            this.currency = USD
        }
        EUR -> {
            this.planFull = this.planFull.divide(rate[EUR], 3, RoundingMode.HALF_UP)
            this.planCurrent = this.planCurrent.divide(rate[EUR], 3, RoundingMode.HALF_UP)
            this.fact = this.fact.divide(rate[EUR], 3, RoundingMode.HALF_UP)
            this.deviation = this.deviation.divide(rate[EUR], 3, RoundingMode.HALF_UP)
            this.currency = EUR
        }
    }
}

/**
 * Returns the epoch milliseconds of midnight today in the default time zone, by clearing every
 * field below the day.
 */
fun getLastValidTimestamp(): Long {
    val cal = Calendar.getInstance()
    cal.set(Calendar.MILLISECOND, 0)
    cal.set(Calendar.SECOND, 0)
    cal.set(Calendar.MINUTE, 0)
    cal.set(Calendar.HOUR_OF_DAY, 0)
    return cal.time.time
}

/**
 * Returns the newest month entry if it is the current month, otherwise the one before it.
 */
fun Map<String, String>.getTodayPosition(): Pair<String, String>? {

    // Keys are "yyyy-MM" month strings, so sorting them as text in descending order puts the
    // newest month first.
    val sorted = this.toList().sortedByDescending { (key, _) -> key }
    var firstDate = sorted.firstOrNull()
    val secondDate = sorted.getOrNull(1)

    if (firstDate == null) {
        Timber.e("${sorted.toJson()}Error get first month from list -- ")
        return null
    } else if (secondDate == null) {
        Timber.e("${sorted.toJson()}Cannot find second month from list -- ")
        return firstDate
    }

    try {
        val cal = Calendar.getInstance()
        val currentMonth = SimpleDateFormat("yyyy-MM", Locale.ENGLISH).format(cal.time)
        // The result is true when the newest month is not the current one, which makes the block
        // below switch to the second-newest entry; a formatting error counts as false and keeps
        // the newest.
        when {
            firstDate.first == currentMonth -> false
            else -> true
        }
    } catch (e: Exception) {
        Timber.e("${e}Date error on isTodayMonth(). Exception - ")
        false
    }.let {
        if (it) {
            firstDate = secondDate
            Timber.d("${secondDate.toJson()}Second date - ")
        } else
            Timber.d("${firstDate.toJson()}First date - ")
    }

    return firstDate
}

/**
 * Builds a FactToday from the cart item with positional arguments, so their order must match the
 * FactToday constructor. The month is the current one as "yyyy-MM", a null ref becomes an empty
 * string and the eleventh argument is fixed at zero.
 */
fun DeliveryCartItem.asFactToday(ref: String?, regionRef: String): FactToday {
    val item = this
    return FactToday(
        item.id,
        item.productGroupRef,
        item.functionalAttributeRef,
        regionRef,
        ref ?: "",
        item.clientRef,
        SimpleDateFormat("yyyy-MM", Locale.ENGLISH).format(Calendar.getInstance().time),
        item.currency,
        item.proceeds,
        item.proceedsUSD,
        BigDecimal.ZERO,
        item.timestamp
    )
}

/**
 * Converts an amount between currencies through UAH, the rates being UAH per unit as in
 * calculateData (three decimals, HALF_UP); a missing rate gives zero.
 */
fun BigDecimal.convertTo(currencyFrom: Currency, currencyTo: Currency, rate: Map<Currency, BigDecimal>): BigDecimal {
    if (currencyFrom == currencyTo) return this
    val rateFrom = if (currencyFrom == UAH) BigDecimal.ONE else rate[currencyFrom]
    val rateTo = if (currencyTo == UAH) BigDecimal.ONE else rate[currencyTo]
    // Example: 100 EUR to USD with EUR 44 and USD 40 is 100 × 44 / 40 = 110.000. A zero target
    // rate would make the division throw, so it is handled like a missing rate.
    if (rateFrom == null || rateTo == null || rateTo.signum() == 0) {
        Timber.e("${rate.toJson()}convertTo() no rate for $currencyFrom or $currencyTo")
        return BigDecimal.ZERO
    }
    return multiply(rateFrom).divide(rateTo, 3, RoundingMode.HALF_UP)
}
