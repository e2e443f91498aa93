/*
 * Holds the options of a product search as nullable fields, where null means the option is unset,
 * and moves them between Android components through Parcel. The secondary constructor and
 * writeToParcel must walk the fields in the same order with the same presence-flag layout, so
 * adding a field means changing the primary constructor, both parcel paths, apply and getClone
 * together. apply and getClone copy field references, so string lists and arrays end up shared
 * between instances. isFilterEnabled looks at a subset of the fields to report whether any of them
 * is set.
 */
package com.syvivex.b2b.data

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.syvivex.b2b.extensions.nextStringArray
import com.syvivex.b2b.extensions.readBooleanValue

/**
 * Keep stops code shrinking from removing or renaming the class, whose CREATOR field the platform
 * looks up by name when unparcelling.
 */
@Keep
class SearchParameters(
    var query: String? = null,
    var brandRefs: ArrayList<String>? = null,
    var categoryRefs: ArrayList<String>? = null,
    var productGroupRefs: ArrayList<String>? = null,
    var productRefs: ArrayList<String>? = null,
    var markersIds: ArrayList<String>? = null,
    var attributesJson: String? = null,
    var priceAscOrdering: Boolean? = null,
    var isDefaultSection: Boolean? = null,
    var isSaleProducts: Boolean? = null,
    var isNewProducts: Boolean? = null,
    var isTopProducts: Boolean? = null,
    var isTrueSaleProduct: Boolean? = null,
    var isFavorites: Boolean? = null,
    var roleId: Int? = null,
    var isShowAllProductGroup: Boolean? = null,
    var fromCategories: Boolean? = null,
    var isParentCategory: Boolean? = null,
    var isDefective: Boolean? = null,
    var tagName: String? = null,
    var tagValue: String? = null,
    var grades: IntArray? = null,
    var warehouses: LongArray? = null,
) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel wrote them, each behind a presence flag.
     * If the flag is false, the value is skipped and the field stays null. Moving, adding or
     * dropping a single read shifts every later field onto the wrong bytes, so this list must
     * always match writeToParcel entry by entry. The string lists go through nextStringArray,
     * which must consume the size and list that writeToParcel writes for them.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readBooleanValue()) parcel.readString() else null,
        if (parcel.readBooleanValue()) parcel.nextStringArray() else null,
        if (parcel.readBooleanValue()) parcel.nextStringArray() else null,
        if (parcel.readBooleanValue()) parcel.nextStringArray() else null,
        if (parcel.readBooleanValue()) parcel.nextStringArray() else null,
        if (parcel.readBooleanValue()) parcel.nextStringArray() else null,
        if (parcel.readBooleanValue()) parcel.readString() else null,
        if (parcel.readBooleanValue()) parcel.readBooleanValue() else null,
        if (parcel.readBooleanValue()) parcel.readBooleanValue() else null,
        if (parcel.readBooleanValue()) parcel.readBooleanValue() else null,
        if (parcel.readBooleanValue()) parcel.readBooleanValue() else null,
        if (parcel.readBooleanValue()) parcel.readBooleanValue() else null,
        if (parcel.readBooleanValue()) parcel.readBooleanValue() else null,
        if (parcel.readBooleanValue()) parcel.readBooleanValue() else null,
        if (parcel.readBooleanValue()) parcel.readInt() else null,
        if (parcel.readBooleanValue()) parcel.readBooleanValue() else null,
        if (parcel.readBooleanValue()) parcel.readBooleanValue() else null,
        if (parcel.readBooleanValue()) parcel.readBooleanValue() else null,
        if (parcel.readBooleanValue()) parcel.readBooleanValue() else null,
        if (parcel.readBooleanValue()) parcel.readString() else null,
        if (parcel.readBooleanValue()) parcel.readString() else null,
        if (parcel.readBooleanValue()) IntArray(parcel.readInt()).also {
            // The size written before the array is read first to allocate it. readIntArray then
            // reads the Parcel's own stored length, which must agree with the allocated size or
            // the read fails.
            parcel.readIntArray(it)
        } else null,
        if (parcel.readBooleanValue()) LongArray(parcel.readInt()).also {
            // Same two-length layout as grades: the explicit size sizes the LongArray, then
            // readLongArray checks its own stored length against it.
            parcel.readLongArray(it)
        } else null,
    )

    /**
     * Overwrites every field with the values from params, including nulls, so an unset option in
     * params also clears it here. Lists and arrays are assigned by reference, so later changes to
     * a list are seen through both objects.
     */
    fun apply(params: SearchParameters) {
        this.query = params.query
        this.brandRefs = params.brandRefs
        this.categoryRefs = params.categoryRefs
        this.productGroupRefs = params.productGroupRefs
        this.productRefs = params.productRefs
        this.markersIds = params.markersIds
        this.attributesJson = params.attributesJson
        this.priceAscOrdering = params.priceAscOrdering
        this.isDefaultSection = params.isDefaultSection
        this.isSaleProducts = params.isSaleProducts
        this.isNewProducts = params.isNewProducts
        this.isTopProducts = params.isTopProducts
        this.isTrueSaleProduct = params.isTrueSaleProduct
        this.isFavorites = params.isFavorites
        this.roleId = params.roleId
        this.isShowAllProductGroup = params.isShowAllProductGroup
        this.fromCategories = params.fromCategories
        this.isParentCategory = params.isParentCategory
        this.isDefective = params.isDefective
        this.tagName = params.tagName
        this.tagValue = params.tagValue
        this.grades = params.grades
        this.warehouses = params.warehouses
    }

    /**
     * Shallow copy: the new object gets its own fields, but its lists and arrays are the same
     * instances as this one's. Reassigning a field on the clone leaves the original alone, yet
     * calling add on the clone's brandRefs also changes the original's brandRefs.
     */
    fun getClone() = SearchParameters(
        this.query,
        this.brandRefs,
        this.categoryRefs,
        this.productGroupRefs,
        this.productRefs,
        this.markersIds,
        this.attributesJson,
        this.priceAscOrdering,
        this.isDefaultSection,
        this.isSaleProducts,
        this.isNewProducts,
        this.isTopProducts,
        this.isTrueSaleProduct,
        this.isFavorites,
        this.roleId,
        this.isShowAllProductGroup,
        this.fromCategories,
        this.isParentCategory,
        this.isDefective,
        this.tagName,
        this.tagValue,
        this.grades,
        this.warehouses,
    )

    /**
     * Counts only the fields listed below. For example, an object with only brandRefs, roleId and
     * isDefaultSection set returns false. The checks are not the same for every field: query,
     * markersIds, attributesJson and warehouses count whenever they are non-null, even if empty,
     * while the Boolean flags count only when true. So priceAscOrdering = false gives false, but
     * query = "" gives true.
     */
    fun isFilterEnabled(): Boolean {
        return query != null
                || markersIds != null
                || attributesJson != null
                || priceAscOrdering == true
                || isSaleProducts == true
                || isNewProducts == true
                || isTopProducts == true
                || isDefective == true
                || warehouses != null
                || isTrueSaleProduct == true
                || isFavorites == true;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Each value is preceded by a presence byte; lists and arrays also carry their size.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Boolean values are written as one byte, 1 or 0, right after their presence byte, so each
        // non-null Boolean takes two bytes.
        dest.run {
            query.let {
                writeByte((if (it != null) 1 else 0).toByte())
                if (it != null) {
                    writeString(it)
                }
            }
            // The size is written ahead of writeStringList, which stores its own count as well, so
            // the reader has to consume both.
            brandRefs.let {
                writeByte((if (it != null) 1 else 0).toByte())
                if (it != null) {
                    writeInt(it.size)
                    writeStringList(it)
                }
            }
            categoryRefs.let {
                writeByte((if (it != null) 1 else 0).toByte())
                if (it != null) {
                    writeInt(it.size)
                    writeStringList(it)
                }
            }
            productGroupRefs.let {
                writeByte((if (it != null) 1 else 0).toByte())
                if (it != null) {
                    writeInt(it.size)
                    writeStringList(it)
                }
            }
            productRefs.let {
                writeByte((if (it != null) 1 else 0).toByte())
                if (it != null) {
                    writeInt(it.size)
                    writeStringList(it)
                }
            }
            markersIds.let {
                writeByte((if (it != null) 1 else 0).toByte())
                if (it != null) {
                    writeInt(it.size)
                    writeStringList(it)
                }
            }
            // attributesJson is written as a plain string, and nothing here checks its contents.
            attributesJson.let {
                writeByte((if (it != null) 1 else 0).toByte())
                if (it != null) {
                    writeString(it)
                }
            }
            priceAscOrdering.let {
                writeByte((if (it != null) 1 else 0).toByte())
                if (it != null) {
                    writeByte((if (it) 1 else 0).toByte())
                }
            }
            isDefaultSection.let {
                writeByte((if (it != null) 1 else 0).toByte())
                if (it != null) {
                    writeByte((if (it) 1 else 0).toByte())
                }
            }
            isSaleProducts.let {
                writeByte((if (it != null) 1 else 0).toByte())
                if (it != null) {
                    writeByte((if (it) 1 else 0).toByte())
                }
            }
            isNewProducts.let {
                writeByte((if (it != null) 1 else 0).toByte())
                if (it != null) {
                    writeByte((if (it) 1 else 0).toByte())
                }
            }
            isTopProducts.let {
                writeByte((if (it != null) 1 else 0).toByte())
                if (it != null) {
                    writeByte((if (it) 1 else 0).toByte())
                }
            }
            isTrueSaleProduct.let {
                writeByte((if (it != null) 1 else 0).toByte())
                if (it != null) {
                    writeByte((if (it) 1 else 0).toByte())
                }
            }
            isFavorites.let {
                writeByte((if (it != null) 1 else 0).toByte())
                if (it != null) {
                    writeByte((if (it) 1 else 0).toByte())
                }
            }
            // roleId is the only Int field; when present it follows its flag as a full int.
            roleId.let {
                writeByte((if (it != null) 1 else 0).toByte())
                if (it != null) {
                    writeInt(it)
                }
            }
            isShowAllProductGroup.let {
                writeByte((if (it != null) 1 else 0).toByte())
                if (it != null) {
                    writeByte((if (it) 1 else 0).toByte())
                }
            }
            fromCategories.let {
                writeByte((if (it != null) 1 else 0).toByte())
                if (it != null) {
                    writeByte((if (it) 1 else 0).toByte())
                }
            }
            isParentCategory.let {
                writeByte((if (it != null) 1 else 0).toByte())
                if (it != null) {
                    writeByte((if (it) 1 else 0).toByte())
                }
            }
            isDefective.let {
                writeByte((if (it != null) 1 else 0).toByte())
                if (it != null) {
                    writeByte((if (it) 1 else 0).toByte())
                }
            }
            // tagName and tagValue are written separately, each with its own flag, so one can be
            // present without the other.
            tagName.let {
                writeByte((if (it != null) 1 else 0).toByte())
                if (it != null) {
                    writeString(it)
                }
            }
            tagValue.let {
                writeByte((if (it != null) 1 else 0).toByte())
                if (it != null) {
                    writeString(it)
                }
            }
            // Writes an explicit size before writeIntArray, which also records its length. The
            // constructor relies on this to allocate the array before reading it.
            grades.let {
                writeByte((if (it != null) 1 else 0).toByte())
                if (it != null) {
                    writeInt(it.size)
                    writeIntArray(it)
                }
            }
            // warehouses is the last value in the layout. Any new field must be written in the
            // same position as its read in the parcel constructor.
            warehouses.let {
                writeByte((if (it != null) 1 else 0).toByte())
                if (it != null) {
                    writeInt(it.size)
                    writeLongArray(it)
                }
            }
        }
    }

    /**
     * A named companion object compiles to a static field named CREATOR, which is what the
     * platform looks up when it rebuilds a Parcelable.
     */
    companion object CREATOR : Parcelable.Creator<SearchParameters> {
        override fun createFromParcel(parcel: Parcel): SearchParameters {
            return SearchParameters(parcel)
        }

        /**
         * Returns an array of nulls of the requested size, for the platform to fill when it
         * unparcels arrays of this type.
         */
        override fun newArray(size: Int): Array<SearchParameters?> {
            return arrayOfNulls(size)
        }
    }
}
