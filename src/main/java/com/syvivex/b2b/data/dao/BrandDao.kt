/*
 * Room data access for brands and brand groups. Besides plain table reads and updates, two builder
 * methods assemble SQL text from a category list and filter flags. That SQL joins brand, product
 * and price_policy and goes, with any bound tag pattern, to @RawQuery methods. The brand result is
 * LiveData that Room re-runs when an observed table changes, while attribute results are read once
 * as a list.
 */
package com.syvivex.b2b.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Transaction
import androidx.room.Update
import androidx.sqlite.db.SimpleSQLiteQuery
import com.syvivex.b2b.data.model.Brand
import com.syvivex.b2b.data.model.BrandGroup
import com.syvivex.b2b.data.model.PricePolicy
import com.syvivex.b2b.data.model.Product
import com.syvivex.b2b.data.model.ProductAttributeModel
import com.syvivex.b2b.data.model.Tag
import com.syvivex.b2b.extensions.IN
import timber.log.Timber

@Dao
abstract class BrandDao {
    @Query("SELECT * FROM brand")
    abstract fun getBrands(): ArrayList<Brand>

    @Query("SELECT * FROM brand WHERE ref=:ref")
    abstract fun getBrandByRef(ref: String?): Brand?

    @Query("SELECT * FROM brand_group")
    abstract fun getBrandGroups(): ArrayList<BrandGroup>

    @Query("SELECT * FROM brand_group")
    abstract fun getAllBrandGroup(): ArrayList<BrandGroup>

    @Query("SELECT * FROM brand WHERE groupId=:groupId")
    @Transaction
    abstract fun getBrandsWithPlanFactDirectly(groupId: String?): ArrayList<com.syvivex.b2b.data.model.BrandWithPlanFact>

    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun updateBrands(brands: ArrayList<Brand>)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun updateBrandGroups(brandGroups: ArrayList<BrandGroup>)


    /**
     * Emits a fresh list whenever the brand table changes.
     */
    @Query("SELECT * FROM brand WHERE certificates IS NOT NULL")
    abstract fun getBrandsWithCertifications(): LiveData<List<Brand>>


    /**
     * With the default flags, only attributes of products that have at least one available
     * price_policy row are returned. selectOddments drops that filter, and selectDefectives keeps
     * only defective products of brands that allow defectives. A tag pair adds a LIKE match; for
     * example, tagKey size and tagValue XL give the pattern %size/XL%.
     */
    fun selectAttributesByCategoryRef(
            categoryList: ArrayList<String>,
            parentCategory: Boolean = false,
            selectOddments: Boolean = false,
            selectDefectives: Boolean = false,
            tagKey: String? = null,
            tagValue: String? = null): MutableList<ProductAttributeModel> {

        // parentCategory switches matching to product.parentCategoryRef. Every later condition
        // begins with AND, so the IN clause must stay directly after WHERE. DISTINCT keeps one
        // copy of an attribute row however many price_policy rows its product joins.
        val query = """SELECT DISTINCT product_attributes.*
            |FROM product_attributes 
            |INNER JOIN product ON product_attributes.productRef = product.ref
            |INNER JOIN brand ON brand.ref = product.brandRef
            |INNER JOIN price_policy ON product.ref = price_policy.productRef
            |WHERE 
            |${IN(if (parentCategory) "product.parentCategoryRef" else "product.categoryRef") { categoryList }}
            |${if (!selectOddments) "AND price_policy.isAvailable = 1" else ""} 
            |${if (selectDefectives) "AND brand.defectiveAvailable = 1 AND product.type='defective'" else ""}
            |${if (tagKey != null && tagValue != null) "AND product.tags LIKE ?" else ""}""".trimMargin()
        // The tag pattern is bound as an argument instead of being spliced into the SQL
        val bindArgs: Array<Any?>? = if (tagKey != null && tagValue != null) arrayOf<Any?>("%$tagKey/$tagValue%") else null

        Timber.i(query+"selectAttributesByCategoryRef query ")
        return queryAttributesSelection(SimpleSQLiteQuery(query, bindArgs))
    }

    /**
     * Applies the same filters as selectAttributesByCategoryRef, but yields each matching brand
     * once, sorted by name.
     */
    fun selectBrandByCategoryRef(
            categoryList: ArrayList<String>,
            parentCategory: Boolean = false,
            selectOddments: Boolean = false,
            selectDefectives: Boolean = false,
            tagKey: String? = null,
            tagValue: String? = null
            ): LiveData<List<Brand>> {
        // Explicit aliases let the raw rows map onto Brand fields by name; GROUP BY brand.ref
        // collapses the one row per joined product and price policy into one row per brand.
        val query = """SELECT brand.ref AS ref, brand.name AS name, brand.sortOrder AS sortOrder, 
            |brand.groupId AS groupId, brand.wholesaleRates AS wholesaleRates, 
            |brand.retailRates AS retailRates, brand.bnMarkupPercent AS bnMarkupPercent, 
            |brand.policyDiscountEnabled AS policyDiscountEnabled, brand.available AS available,
            |brand.certificates AS certificates
            |FROM brand 
            |INNER JOIN product ON brand.ref = product.brandRef
            |INNER JOIN price_policy ON product.ref = price_policy.productRef
            |WHERE 
            |${IN(if (parentCategory) "product.parentCategoryRef" else "product.categoryRef") { categoryList }}
            |${if (!selectOddments) "AND price_policy.isAvailable = 1" else ""} 
            |${if (selectDefectives) "AND brand.defectiveAvailable = 1 AND product.type='defective'" else ""}
            |${if (tagKey != null && tagValue != null) "AND product.tags LIKE ?" else ""}
            |GROUP BY brand.ref ORDER BY name ASC""".trimMargin()
        // The tag pattern is bound as an argument instead of being spliced into the SQL
        val bindArgs: Array<Any?>? = if (tagKey != null && tagValue != null) arrayOf<Any?>("%$tagKey/$tagValue%") else null
        Timber.i(query+"brand filter query ")
        return queryBrandSelection(SimpleSQLiteQuery(query, bindArgs))
    }

    /**
     * Room cannot parse raw SQL, so observedEntities lists the tables to watch; a change in any of
     * them re-runs the query and emits a new list.
     */
    @RawQuery(observedEntities = [Product::class, Brand::class, PricePolicy::class, Tag::class])
    abstract fun queryBrandSelection(query: SimpleSQLiteQuery?): LiveData<List<Brand>>

    /**
     * Returns a plain list, so the query runs synchronously on the calling thread and is not
     * re-run when tables change.
     */
    @RawQuery(observedEntities = [Product::class, Brand::class, PricePolicy::class, Tag::class, ProductAttributeModel::class])
    abstract fun queryAttributesSelection(query: SimpleSQLiteQuery?): ArrayList<ProductAttributeModel>

}
