/*
 * Room data access for categories, plus two builders that wrap the IN extension's output in SQL
 * text and run it through @RawQuery methods. Those methods return LiveData that is re-run when
 * product or category data changes.
 */
package com.syvivex.b2b.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Update
import androidx.sqlite.db.SimpleSQLiteQuery
import com.syvivex.b2b.data.model.Category
import com.syvivex.b2b.data.model.CategoryWithPlanFact
import com.syvivex.b2b.data.model.Product
import com.syvivex.b2b.extensions.IN

@Dao
abstract class CategoryDao {

    @Query("SELECT * FROM category")
    abstract fun getCategories(): ArrayList<Category>

    @Query("SELECT * FROM category WHERE ref=:ref")
    abstract fun getCategoryByRef(ref: String): Category?

    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun updateCategories(brands: ArrayList<Category>)

    /**
     * Returns the distinct non-null grades of products that match the IN condition on
     * product.categoryRef, in ascending order; for example, matching grades 3, 1, 3 give [1, 3].
     */
    fun selectGradesByCategoryRef(
            categoryList: ArrayList<String>): LiveData<List<Int>> {
        val query = """SELECT product.grade
            |FROM product 
            |WHERE ${IN("product.categoryRef") { categoryList }} AND product.grade IS NOT NULL
            |GROUP BY product.grade 
            |ORDER BY product.grade ASC
            """.trimMargin()

        return queryGradeSelection(SimpleSQLiteQuery(query))
    }

    /**
     * The list goes to IN with product.brandRef, and GROUP BY lists each category that has a
     * matching product once, sorted by name.
     */
    fun selectCategoryWithPlanFactByBrandRef(categories: ArrayList<String>): LiveData<List<CategoryWithPlanFact>> {
        val query = """SELECT category.ref AS ref, category.name AS name, category.level AS level,
            |category.parentRef AS parentRef, category.childRefs AS childRefs,
            |category.sortOrder AS sortOrder, category.available AS available
            |FROM category 
            |INNER JOIN product ON category.ref = product.categoryRef
            |WHERE ${IN("product.brandRef") { categories }} GROUP BY category.ref ORDER BY name ASC""".trimMargin()
        return queryCategoryWithPlanFactSelection(SimpleSQLiteQuery(query))
    }

    /**
     * The selected columns carry aliases so that each row maps by name onto CategoryWithPlanFact.
     */
    @RawQuery(observedEntities = [Product::class, Category::class])
    abstract fun queryCategoryWithPlanFactSelection(query: SimpleSQLiteQuery?): LiveData<List<CategoryWithPlanFact>>

    @RawQuery(observedEntities = [Product::class, Category::class])
    abstract fun queryGradeSelection(query: SimpleSQLiteQuery?): LiveData<List<Int>>
}
