/*
 * A Room entity in table "category" for a tree node, linked by parentRef and childRefs with a
 * level. It also carries flags and tag lists that decide where the node is shown.
 * isAvailableForSection combines these per catalog type, and the other overrides expose fields for
 * CatalogItem.
 */
package com.syvivex.b2b.data.model

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

import com.syvivex.b2b.data.enums.CatalogType

@Keep
@Entity(tableName = "category")
data class Category(
    @PrimaryKey val ref: String,
    val name: String,
    val level: Level,
    val parentRef: String?,
    val childRefs: List<String>?,
    val sortOrder: Double,
    var available: Boolean = false,
    var defectiveAvailable: Boolean = false,
    var saleAvailable: Boolean = false,
    var availableTagNamesToValues: List<String>? = null,
    var availablePriceTagNamesToValues: List<String>? = null
) : CatalogItem {

    companion object {
        const val TAG_NAME_TO_VALUE_DELIMITER = "/"
    }

    @Ignore
    override fun available(defective: Boolean): Boolean {
        // Only one of the two flags is read, so defectiveAvailable alone decides in defective
        // mode.
        return if (defective) defectiveAvailable else available
    }

    @Ignore
    override fun isAvailableForSection(section: Section, defective: Boolean) : Boolean {
        // In defective mode, CATEGORIES is always true. FROM_REMOTE checks
        // availableTagNamesToValues, not the price-tag list, and a null list gives false.
        if (defective){
            return when (section.catalogType) {
                    // UNKNOWN and BRAND throw a plain Exception in both modes, so callers must not
                    // pass them for a category.
                    CatalogType.UNKNOWN -> throw Exception("UNKNOWN catalog type")
                    CatalogType.BRAND -> throw Exception("Brand catalog type in category")
                    CatalogType.DEFECTIVE -> defectiveAvailable
                    CatalogType.CATEGORIES -> true
                    CatalogType.FROM_REMOTE -> availableTagNamesToValues?.contains(section.tagNameToValue) ?: false
                    CatalogType.SALES -> saleAvailable
            }
        }else{
            // In normal mode, every case except SALES also requires available. For example,
            // available true with defectiveAvailable false in a DEFECTIVE section gives false.
            return when (section.catalogType) {
                CatalogType.UNKNOWN -> throw Exception("UNKNOWN catalog type")
                CatalogType.BRAND -> throw Exception("Brand catalog type in category")
                CatalogType.CATEGORIES -> available
                CatalogType.DEFECTIVE -> available && defectiveAvailable
                CatalogType.FROM_REMOTE -> available && (availablePriceTagNamesToValues?.contains(section.tagNameToValue) ?: false)

                // SALES reads only saleAvailable in both modes and ignores available.
                CatalogType.SALES -> saleAvailable
            }
        }

    }


    @Ignore
    override fun name(): String = name

    @Ignore
    override fun ref(): String = ref

    @Ignore
    override fun sortOrder(): Double = sortOrder

    /**
     * This always returns null. The narrower non-null Pair type is a valid override because Pair's
     * type parameters are covariant.
     */
    @Ignore
    override fun getPlanFactData(clientRef: String?): Pair<String, Int>? = null

}
