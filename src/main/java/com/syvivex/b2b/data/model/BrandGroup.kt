/*
 * Stores a brand group as a row of the brand_group Room table and presents it as a CatalogItem,
 * with the numeric id as its ref and the Int sort order widened to Double.
 */
package com.syvivex.b2b.data.model

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "brand_group")
data class BrandGroup(
    @PrimaryKey val id: Long,
    val name: String,
    val sortOrder: Int,
    var available: Boolean = false,
    var defectiveAvailable: Boolean = false,
): CatalogItem {
    @Ignore
    override fun name(): String = name

    @Ignore
    override fun ref(): String = id.toString()

    @Ignore
    override fun sortOrder(): Double = sortOrder.toDouble()

    /**
     * Returns the stored flag whatever section or hideOutOfStock is passed.
     */
    @Ignore
    override fun isAvailableForSection(section: Section, hideOutOfStock: Boolean): Boolean =
        available

    @Ignore
    override fun available(hideOutOfStock: Boolean): Boolean {
        return available
    }

    override fun getPlanFactData(clientRef: String?): Pair<String?, Int?>? {
        return null
    }
}
