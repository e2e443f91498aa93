/*
 * Stores a catalog brand as a Room entity in the brand table and exposes it through CatalogItem.
 * The interface methods are marked @Ignore and read the stored fields. available and
 * defectiveAvailable are vars, so they can be reassigned after construction.
 */
package com.syvivex.b2b.data.model

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.syvivex.b2b.data.enums.Currency
import java.math.BigDecimal
import kotlin.Pair

@Keep
@Entity(tableName = "brand")
data class Brand(
    @PrimaryKey
    val ref: String,
    val name: String,
    val sortOrder: Int,
    val groupId: Long,
    val wholesaleRates: Map<Currency, BigDecimal>?,
    val wholesaleRatesExceptions: List<String>?,
    val retailRates: Map<Currency, BigDecimal>?,
    val bnMarkupPercent: BigDecimal,
    val policyDiscountEnabled: Boolean,
    var available: Boolean = false,
    var defectiveAvailable: Boolean = false,
    val certificates: List<Certificate>?
): CatalogItem {

    @Ignore
    override fun ref(): String = ref

    @Ignore
    override fun name(): String = name

    /**
     * Widens the Int sort order to Double to match the interface.
     */
    @Ignore
    override fun sortOrder(): Double = sortOrder.toDouble()

    /**
     * In defective mode every section counts as available. Otherwise the available flag decides,
     * and section is never read.
     */
    @Ignore
    override fun isAvailableForSection(section: Section, isDefective: Boolean): Boolean =
        if (isDefective) true else available

    /**
     * Returns the available flag whatever isDefective is.
     */
    @Ignore
    override fun available(isDefective: Boolean): Boolean = available

    /**
     * Brands return no plan/fact data for any client ref.
     */
    override fun getPlanFactData(clientRef: String?): Pair<String, Int>? = null
}
