/*
 * Keeps the local catalog in Room: it runs lookups for categories, products, brands, oddments,
 * markers, favorites and search history, and it rebuilds the catalog tables wholesale. Methods
 * named Directly, and those returning ArrayList or a nullable entity, run synchronously, while
 * those returning LiveData emit again whenever their tables change. updateCatalog first fills
 * derived fields and search-index rows in memory, then deletes every catalog table and reinserts,
 * all in one transaction. The cleanInsert methods pair a clear with an insert in the same way, so
 * other connections see either the old rows or the new ones.
 */
package com.syvivex.b2b.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.syvivex.b2b.data.model.AttributeModel
import com.syvivex.b2b.data.model.Brand
import com.syvivex.b2b.data.model.BrandGroup
import com.syvivex.b2b.data.model.Category
import com.syvivex.b2b.data.model.FavoriteModel
import com.syvivex.b2b.data.model.FunctionalAttribute
import com.syvivex.b2b.data.model.Level
import com.syvivex.b2b.data.model.Marker
import com.syvivex.b2b.data.model.Oddments
import com.syvivex.b2b.data.model.Product
import com.syvivex.b2b.data.model.ProductAttributeModel
import com.syvivex.b2b.data.model.ProductGroup
import com.syvivex.b2b.data.model.ProductIndex
import com.syvivex.b2b.data.model.Staff
import com.syvivex.b2b.data.model.Tag
import com.syvivex.b2b.data.model.UserSearchModel
import com.syvivex.b2b.util.search.TransliterateRules
import com.syvivex.b2b.util.search.Transliterator

@Dao
interface ProductDao {
    /**
     * Synchronous, so it must run off the main thread unless the database allows main-thread
     * queries.
     */
    @Query("SELECT * FROM category ")
    fun getCategoriesDirectly(): ArrayList<Category>

    /**
     * Room expands refs into one placeholder per element; an empty list matches nothing and yields
     * an empty list.
     */
    @Query("SELECT * FROM category WHERE ref IN (:refs)")
    fun getCategoriesDirectly(refs: List<String>): ArrayList<Category>

    /**
     * Returns null when no category has this ref.
     */
    @Query("SELECT * FROM category WHERE ref=:ref")
    fun getCategoryDirectly(ref: String): Category?

    @Query("SELECT * FROM product WHERE vendorCode=:vendorCode")
    fun getProductDirectly(vendorCode: Long): Product?


    @Query("SELECT * FROM product WHERE ref=:ref")
    fun getProductDirectly(ref: String): Product?

    @Query("SELECT COUNT(*) FROM product")
    fun getProductCountLiveData(): LiveData<Int>

    /**
     * GROUP BY yields no row when nothing matches, so the LiveData emits null rather than 0, hence
     * Int?.
     */
    @Query("SELECT COUNT(*) FROM product INNER JOIN price_policy ON product.ref = price_policy.productRef WHERE product.normalRef=:productRef AND price_policy.isAvailable = 1 GROUP BY product.normalRef")
    fun getDefectiveProductsCount(productRef: String): LiveData<Int?>

    /**
     * Room wraps this default method in a transaction, so an exception at any step rolls back and
     * the previous catalog survives.
     */
    @Transaction
    fun updateCatalog(
        categories: ArrayList<Category>, brands: ArrayList<Brand>,
        brandGroups: ArrayList<BrandGroup>, products: List<Product>,
        productGroups: ArrayList<ProductGroup>,
        oddments: ArrayList<Oddments>,
        functionalAttributes: List<FunctionalAttribute>,
        staffs: List<Staff>
    ) {
        // Holds one search-index row per product, in the same order as products.
        val productIndexes: ArrayList<ProductIndex?> = ArrayList()
        for (i in products.indices) {
            val product = products[i]

            // Linear scans per product, so the cost grows with products times brands; both lookups
            // give null when no ref matches.
            val brand: Brand? = brands.firstOrNull { brand -> brand?.ref == product.brandRef }
            val group: ProductGroup? =
                productGroups.firstOrNull { productGroup -> productGroup?.ref == product.groupRef }
            // True only when the brand exists, has an exceptions list and that list contains the
            // group ref; any null along the way gives false.
            val ignoreWholesaleRate = brand?.wholesaleRatesExceptions?.contains(group?.ref) ?: false



            // Gives the numeric vendor code as text, e.g. 12345 becomes "12345", so it can be
            // stored in the index.
            val vendorCode: String = "" + products[i].vendorCode
            // Gives an empty string when sdCode is null.
            val sdCodeBuilder = StringBuilder()
            if (products[i].sdCode != null) {
                sdCodeBuilder.append(products[i].sdCode)
            }
            val sdCode = sdCodeBuilder.toString()
            // Joins art, brand name and group name, each followed by a space and each skipped when
            // absent, before the product name.
            val builder = StringBuilder()
            if (products[i].art != null) {
                builder.append(products[i].art)
                builder.append(" ")
            }
            if (brand != null) {
                builder.append(brand.name)
                builder.append(" ")
            }
            if (group != null) {
                builder.append(group.name)
                builder.append(" ")
            }

            // A new Transliterator is built for each product, applying the cz_pl_to_en rules to
            // the name only.
            builder.append(Transliterator(TransliterateRules.cz_pl_to_en, false).transliterate(products[i].name))

            // Newlines become spaces, the text is lowercased and the sdCode text is then removed;
            // e.g. art "AB1", brand "Acme", no group, name "Drill" gives "ab1 acme drill".
            val productIndexName = builder.toString().replace("\n", " ").lowercase().replace(
                    products[i].sdCode.toString(), ""
                )
            productIndexes.add(
                ProductIndex(
                    products[i].ref,
                    productIndexName,
                    vendorCode,
                    sdCode
                )
            )
            // Finds the product's own category, or null when its categoryRef is not in the list.
            val category =
                categories.firstOrNull { category -> category.ref == products[i].categoryRef }

            // A product in a SECOND-level category points to that category itself; otherwise it
            // points to the category's parentRef, or to null when no category was found.
            products[i].parentCategoryRef =
                if (category?.level == Level.SECOND)
                    category.ref
                else category?.parentRef

            // Keeps the incoming list position, so the server order can be restored when sorting.
            products[i].sortOrder = i

            // Written onto the product before the insert, so later reads need no brand or group
            // lookup.
            products[i].isIgnoreWholesaleRate = ignoreWholesaleRate

        }

        // Deletes run before any insert. The oddments table is not cleared here, so old oddment
        // rows stay unless a new row with the same key replaces them.
        removeAllCategories()
        removeAllBrands()
        removeAllBrandGroups()
        removeAllProducts()
        removeAllProductGroups()
        removeAllProductIndexes()
        removeAllFunctionalAttributes()
        removeAllStaffs()

        // Categories go in first, then the other tables, inside the same transaction.
        updateCategories(categories)
        insertBrands(brands)
        insertBrandGroups(brandGroups)
        insertOddments(oddments)
        // Inserts in batches of 100; 250 products make three calls with 100, 100 and 50 rows.
        products.chunked(100).forEach {
            insertProduct(it)
        }
        insertProductGroups(productGroups)
        insertProductIndex(productIndexes)
        insertFunctionalAttributes(functionalAttributes)
        insertStaffs(staffs)

    }

    /**
     * REPLACE overwrites any existing row with the same primary key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertBrands(brands: ArrayList<Brand>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertBrandGroups(brandGroups: ArrayList<BrandGroup>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertProduct(products: List<Product>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertProductGroups(productGroups: ArrayList<ProductGroup>)

    /**
     * The element type is nullable to match the list built in updateCatalog.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertProductIndex(productIndexes: ArrayList<ProductIndex?>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOddments(oddments: List<Oddments>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFunctionalAttributes(functionalAttributes: List<FunctionalAttribute>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertStaffs(staffs: List<Staff>)

    /**
     * Despite its name, this is a plain insert with REPLACE and does not clear the table first.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun updateCategories(categories: ArrayList<Category>)

    @Query("DELETE FROM category")
    fun removeAllCategories()

    @Query("DELETE FROM brand")
    fun removeAllBrands()

    @Query("DELETE FROM product")
    fun removeAllProducts()

    @Query("DELETE FROM brand_group")
    fun removeAllBrandGroups()

    @Query("DELETE FROM product_group")
    fun removeAllProductGroups()

    @Query("DELETE FROM product_index")
    fun removeAllProductIndexes()

    @Query("DELETE FROM functional_attributes")
    fun removeAllFunctionalAttributes()

    @Query("DELETE FROM staffs")
    fun removeAllStaffs()

    @Query("DELETE FROM oddments")
    fun removeAllOddments()

    @Query("SELECT * FROM category")
    fun getCategories(): LiveData<List<Category>>

    @Query("SELECT * FROM category WHERE ref=:ref")
    fun getCategory(ref: String): LiveData<Category>

    @Query("SELECT * FROM brand WHERE ref=:brandRef")
    fun getBrandByRef(brandRef: String): LiveData<Brand?>

    @Query("SELECT * FROM brand WHERE ref=:brandRef")
    fun getBrandByRefDirectly(brandRef: String): Brand?

    @Query("SELECT * FROM product WHERE vendorCode=:vendorCode")
    fun getProduct(vendorCode: Long): LiveData<Product?>

    @Query("SELECT * FROM product WHERE ref=:productRef")
    fun getProduct(productRef: String): LiveData<Product?>

    @Query(("SELECT * FROM oddments WHERE productRef=:productRef"))
    fun getOddments(productRef: String): LiveData<Oddments?>

    @Query(("SELECT * FROM oddments WHERE productRef=:productRef"))
    fun getOddmentsDirectly(productRef: String): Oddments?


    @Query("SELECT ref FROM product WHERE normalRef=:productRef")
    fun getDefectiveProductRefs(productRef: String): ArrayList<String>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertTags(tags: List<Tag>)

    /**
     * Removes only the tags whose name is 'favorites' and leaves all others.
     */
    @Query("DELETE FROM tags WHERE name='favorites'")
    fun clearFavoritesTags()

    /**
     * Clears every tag, not just favorites, before inserting; a failing insert rolls the clear
     * back.
     */
    @Transaction
    fun cleanInsertTags(tags: List<Tag>) {
        clearTags()
        insertTags(tags)
    }

    @Transaction
    fun cleanInsertMarkers(markers: ArrayList<Marker>) {
        clearMarkers()
        insertMarkers(markers)
    }

    @Transaction
    fun cleanInsertFavorites(markers: List<FavoriteModel>) {
        clearFavorites()
        insertFavorites(markers)
    }

    @Query("DELETE FROM tags")
    fun clearTags()

    @Query("DELETE FROM markers")
    fun clearMarkers()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMarkers(markers: ArrayList<Marker>)

    @Query("DELETE FROM favorites")
    fun clearFavorites()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFavorites(items: List<FavoriteModel>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAttributes(attributes: List<AttributeModel>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertProductAttribute(productAttributeModels: List<ProductAttributeModel?>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertUserSearch(userSearch: UserSearchModel)

    /**
     * The column name is backticked because query is an SQL keyword; returns null when there is no
     * match.
     */
    @Query("SELECT * FROM user_search WHERE `query`=:query LIMIT 1")
    fun getUserSearch(query: String): UserSearchModel?

    @Query("SELECT * FROM user_search ORDER BY time DESC LIMIT 30")
    fun getUserLastSearches(): ArrayList<UserSearchModel>

    /**
     * The 50 most used searches; ties come back in no set order.
     */
    @Query("SELECT * FROM user_search ORDER BY countOfUse DESC LIMIT 50")
    fun getUserPopularSearches(): ArrayList<UserSearchModel>

    @Query("DELETE FROM product_attributes")
    fun clearProductAttribute()

    @Query("DELETE FROM attributes")
    fun clearAttributes()

    @Query("SELECT * FROM markers")
    fun getMarkers(): ArrayList<Marker>

    @Query("SELECT * FROM favorites")
    fun getFavorites(): ArrayList<FavoriteModel>

    @Query("SELECT * FROM attributes")
    fun getAttributes(): ArrayList<AttributeModel>

    /**
     * ORDER BY RANDOM() sorts the whole table before LIMIT, so the cost grows with the catalog
     * size.
     */
    @Query("SELECT * FROM product ORDER BY RANDOM() LIMIT :count")
    fun getRandomProductsDirectly(count: Int): ArrayList<Product>

    /**
     * NOT type='defective' also leaves out rows whose type is NULL; with no ORDER BY, the rows in
     * each page depend on the database.
     */
    @Query(("SELECT * FROM product WHERE NOT type='defective' LIMIT :limit OFFSET :offset"))
    fun getProducts(limit: Int, offset: Int): ArrayList<Product>

    /**
     * limit 50 with offset 100 returns the 101st to 150th defective rows.
     */
    @Query(("SELECT * FROM product WHERE type='defective' LIMIT :limit OFFSET :offset"))
    fun getDefectiveProducts(limit: Int, offset: Int): ArrayList<Product>

    /**
     * Pages over refs only, which avoids loading whole product rows.
     */
    @Query(("SELECT ref FROM product LIMIT :limit OFFSET :offset"))
    fun getProductsRef(limit: Int, offset: Int): ArrayList<String>
}
