/*
 * Describes a catalog section that is stored in the Room table "sections" and can be passed
 * between Android components as a Parcelable. The companion builds the four built-in sections,
 * with sortOrder running 0 to 3. Only the primary-constructor properties take part in equals and
 * in the parcel, so the body fields internalId and tagNameToValue do not.
 */
package com.syvivex.b2b.data.model

import android.os.Parcelable
import androidx.annotation.Keep
import androidx.annotation.StringRes
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.syvivex.b2b.data.enums.CatalogType
import kotlinx.parcelize.Parcelize
import ua.com.evnotia.demo.R

@Keep
@Parcelize
@Entity(tableName = "sections")
data class Section(
    var name: String,
    @StringRes var nameRes: Int?,
    var sortOrder: Int,
    var tag: String?,
    var tagValues: String?,
    var imageBase64: String?,
    var imageUrl: String? = null,
    var isDefaultSection: Boolean = true,
    var catalogType: CatalogType
) : Parcelable {
    /**
     * Room treats 0 as "not set" and assigns a new id on insert, so new sections keep the default.
     */
    @PrimaryKey(autoGenerate = true)
    var internalId: Long = 0
    /**
     * This value is computed once at construction and is not stored. A null part becomes empty, so
     * tag "color" with tagValues "red" gives "color/red", and both null gives "/". Changing tag
     * later does not update it.
     */
    @Ignore
    var tagNameToValue = "${tag ?: ""}/${tagValues ?: ""}"

    fun isDefective() = catalogType == CatalogType.DEFECTIVE

    fun isSale() = catalogType == CatalogType.SALES

    companion object {
        fun getDefaultBrandSection() = Section(
            name = "Бренды", nameRes = R.string.brand_section, sortOrder = 0, tag = null,
            tagValues = null, imageBase64 = null, catalogType = CatalogType.BRAND)

        /**
         * The brand section reuses getDefaultBrandSection, so it matches the one returned on its
         * own.
         */
        fun getDefaultSectionsList() = listOf(
            getDefaultBrandSection(),

            Section(
                name = "Категории", nameRes = R.string.category_section, sortOrder = 1,
                tag = null,
                tagValues = null,
                imageBase64 = null,
                imageUrl = null,
                isDefaultSection = true,
                catalogType = CatalogType.CATEGORIES
            ),
            Section(
                name = "Акции", nameRes = R.string.sale_section, sortOrder = 2,
                tag = null,
                tagValues = null,
                imageBase64 = null,
                imageUrl = null,
                isDefaultSection = true,
                catalogType = CatalogType.SALES
            ),
            Section(
                name = "Уценка", nameRes = R.string.defective_section, sortOrder = 3,
                tag = null,
                tagValues = null,
                imageBase64 = null,
                imageUrl = null,
                isDefaultSection = true,
                catalogType = CatalogType.DEFECTIVE
            ),
        )
    }
}
