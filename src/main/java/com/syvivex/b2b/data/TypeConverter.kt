/*
 * Converts between Room column values and the app's model objects. Most instance methods turn
 * lists, maps and request bodies into JSON text and back through the single shared Gson instance.
 * The companion's static methods map amounts, currencies and enums to plain numeric or text
 * columns. Room chooses a converter by its parameter and return types, so a change to a stored
 * format has to be made in both directions wherever both exist.
 */
package com.syvivex.b2b.data

import com.google.gson.Gson
import com.google.gson.internal.`$Gson$Types`
import com.google.gson.reflect.TypeToken
import com.syvivex.b2b.data.enums.Currency
import com.syvivex.b2b.data.enums.NovaPoshtaDepartmentType
import com.syvivex.b2b.data.model.Analog
import com.syvivex.b2b.data.model.Arrears
import com.syvivex.b2b.data.model.Certificate
import com.syvivex.b2b.data.model.ComplimentaryPolicy
import com.syvivex.b2b.data.model.CompositionProduct
import com.syvivex.b2b.data.model.Form
import com.syvivex.b2b.data.model.Level
import com.syvivex.b2b.data.model.NewFact
import com.syvivex.b2b.data.model.NewPlan
import com.syvivex.b2b.data.model.Packing
import com.syvivex.b2b.data.model.PendingStatus
import com.syvivex.b2b.data.model.Price
import com.syvivex.b2b.data.model.Realization
import com.syvivex.b2b.data.model.RecommendedPrice
import com.syvivex.b2b.data.model.Sale
import com.syvivex.b2b.data.model.Tag
import com.syvivex.b2b.network.CreateOrderBody
import com.syvivex.b2b.network.ReturnOrderBody
import java.math.BigDecimal

class TypeConverter {
    @JvmField
    val gson = Gson()

    @androidx.room.TypeConverter
    fun complimentaryPolicyFromJson(json: String?): ComplimentaryPolicy? {
        // A null column maps to a null policy instead of being handed to Gson.
        return if (json == null) null else gson.fromJson(json, object : TypeToken<ComplimentaryPolicy>() {}.type)
    }

    @androidx.room.TypeConverter
    fun jsonToRealization(json: String?): List<Realization> {
        return if (json.isNullOrEmpty()) {
            emptyList()
        } else {
            // Builds the List<Realization> type at runtime with Gson's helper, which gives the
            // same type as TypeToken<List<Realization>>. Both null and empty text short-circuit to
            // an empty list.
            gson.fromJson(json, TypeToken.get(`$Gson$Types`.newParameterizedTypeWithOwner(null, List::class.java, Realization::class.java)).type)
        }
    }

    @androidx.room.TypeConverter
    fun packingsToValue(packings: List<Packing>): String {
        // An empty list is stored as "[]", and valueToPackings reads that back as an empty list.
        return gson.toJson(packings)
    }

    @androidx.room.TypeConverter
    fun priceListToValue(prices: List<Price>?): String? {
        // Both null and an empty list are stored as null, so valueToPriceList returns null for
        // them, never an empty list.
        return if (prices.isNullOrEmpty()) null else gson.toJson(prices)
    }

    @androidx.room.TypeConverter
    fun refsToValue(refs: List<String>?): String {
        // A null list is written as the text "null". valueToRefs then parses that text back to
        // null, so the null survives the round trip.
        return gson.toJson(refs)
    }

    @androidx.room.TypeConverter
    fun tagsToValue(tags: List<Tag>): String {
        return gson.toJson(tags)
    }

    @androidx.room.TypeConverter
    fun valueToAnalogs(json: String?): List<Analog>? {
        return if (json == null) null else gson.fromJson(json, object : TypeToken<List<Analog>>() {}.type)
    }

    @androidx.room.TypeConverter
    fun valueToArrears(json: String): List<Arrears> {
        // The parameter is non-null, so a null column fails Kotlin's parameter check before Gson
        // is reached.
        return gson.fromJson(json, object : TypeToken<List<Arrears>>() {}.type)
    }

    @androidx.room.TypeConverter
    fun valueToCertificates(json: String?): List<Certificate>? {
        return if (json == null) null else gson.fromJson(json, object : TypeToken<List<Certificate>>() {}.type)
    }

    @androidx.room.TypeConverter
    fun valueToCompositionProducts(json: String?): List<CompositionProduct>? {
        return if (json == null) null else gson.fromJson(json, object : TypeToken<List<CompositionProduct>>() {}.type)
    }

    @androidx.room.TypeConverter
    fun valueToCreateOrderBody(json: String): CreateOrderBody {
        return gson.fromJson(json, object : TypeToken<CreateOrderBody>() {}.type)
    }

    @androidx.room.TypeConverter
    fun valueToFacts(json: String?): List<NewFact> {
        // Null or empty text yields an empty list. valueToPlans and valueToTags handle missing
        // data the same way.
        return if (json.isNullOrEmpty()) emptyList() else gson.fromJson(json, object : TypeToken<List<NewFact>>() {}.type)
    }

    @androidx.room.TypeConverter
    fun valueToForm(json: String): Form {
        return gson.fromJson(json, object : TypeToken<Form>() {}.type)
    }

    @androidx.room.TypeConverter
    fun valueToPackings(json: String): List<Packing> {
        return gson.fromJson(json, object : TypeToken<List<Packing>>() {}.type)
    }

    @androidx.room.TypeConverter
    fun valueToPlans(json: String?): List<NewPlan> {
        return if (json.isNullOrEmpty()) emptyList() else gson.fromJson(json, object : TypeToken<List<NewPlan>>() {}.type)
    }

    @androidx.room.TypeConverter
    fun valueToPriceList(json: String?): List<Price>? {
        return if (json == null) null else gson.fromJson(json, object : TypeToken<List<Price>>() {}.type)
    }

    @androidx.room.TypeConverter
    fun valueToRecommendedPrices(json: String): List<RecommendedPrice> {
        return gson.fromJson(json, object : TypeToken<List<RecommendedPrice>>() {}.type)
    }

    @androidx.room.TypeConverter
    fun valueToRefs(json: String?): List<String>? {
        return if (json == null) null else gson.fromJson(json, object : TypeToken<List<String>>() {}.type)
    }

    @androidx.room.TypeConverter
    fun valueToReturnOrderBody(json: String): ReturnOrderBody {
        return gson.fromJson(json, object : TypeToken<ReturnOrderBody>() {}.type)
    }

    @androidx.room.TypeConverter
    fun valueToSales(json: String): List<Sale> {
        return gson.fromJson(json, object : TypeToken<List<Sale>>() {}.type)
    }

    @androidx.room.TypeConverter
    fun valueToTags(json: String?): List<Tag> {
        return if (json.isNullOrEmpty()) emptyList() else gson.fromJson(json, object : TypeToken<List<Tag>>() {}.type)
    }

    @androidx.room.TypeConverter
    fun valueToWarehouses(json: String?): Map<Long, Double> {
        // JSON object keys are always text, and Gson parses each one into a Long key. Missing data
        // yields an empty map.
        return if (json.isNullOrEmpty()) emptyMap() else gson.fromJson(json, object : TypeToken<Map<Long, Double>>() {}.type)
    }

    @androidx.room.TypeConverter
    fun valueToWholesaleRates(json: String?): Map<Currency, BigDecimal>? {
        return if (json == null) null else gson.fromJson(json, object : TypeToken<Map<Currency, BigDecimal>>() {}.type)
    }

    companion object {
        // Amounts are stored as thousandths in a long column
        @androidx.room.TypeConverter
        @JvmStatic
        fun bigDecimalToLong(number: BigDecimal): Long {
            // Keeps three decimal places. For example, 12.3456 becomes 12345.6, and toLong
            // truncates it to 12345. Likewise -1.0005 becomes -1000.5 and then -1000. Any digits
            // beyond thousandths are lost.
            return number.multiply(BigDecimal(1000)).toLong()
        }

        @androidx.room.TypeConverter
        @JvmStatic
        fun currencyToValue(currency: Currency): String {
            // Stores the currency by its currencyName. valueToCurrency reverses this through
            // Currency.getByName, so the two must stay matched.
            return currency.currencyName
        }

        @androidx.room.TypeConverter
        @JvmStatic
        fun longToBigDecimal(value: Long): BigDecimal {
            // Reverses bigDecimalToLong, so 12345 becomes 12.345. Division by 1000 always
            // terminates, so this exact divide cannot throw for lack of a finite result.
            return BigDecimal(value).divide(BigDecimal(1000))
        }

        @androidx.room.TypeConverter
        @JvmStatic
        fun valueToCurrency(currencyName: String): Currency {
            return Currency.getByName(currencyName)
        }

        @androidx.room.TypeConverter
        @JvmStatic
        fun valueToDepartmentType(departmentTypeIndex: Int): NovaPoshtaDepartmentType {
            // Scans the constants in order and returns the first whose index matches. The stored
            // value is that index, not the ordinal.
            for (departmentType in NovaPoshtaDepartmentType.values()) {
                if (departmentTypeIndex == departmentType.index) {
                    return departmentType
                }
            }
            // An index with no matching constant throws, which fails the Room read of that row.
            throw IllegalArgumentException("An unknown department type index: $departmentTypeIndex")
        }

        @androidx.room.TypeConverter
        @JvmStatic
        fun valueToLevel(json: String): Level {
            // valueOf accepts only an exact constant name. Any other text throws
            // IllegalArgumentException.
            return Level.valueOf(json)
        }

        @androidx.room.TypeConverter
        @JvmStatic
        fun valueToPendingOrderStatus(status: Int): PendingStatus {
            // Matches the stored integer against each constant's value.
            for (orderStatus in PendingStatus.values()) {
                if (status == orderStatus.value) {
                    return orderStatus
                }
            }
            // An unmatched status falls back to SUCCESS instead of throwing. Unlike department
            // types, unknown values therefore load without error.
            return PendingStatus.SUCCESS
        }
    }
}
