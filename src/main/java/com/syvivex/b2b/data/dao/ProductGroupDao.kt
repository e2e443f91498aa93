/*
 * Reads product groups by ref, in full, or limited to groups holding products of given brands;
 * that last query is built as text at run time and run through a raw query observing product_group
 * and product, so its LiveData reloads when either table changes.
 */
package com.syvivex.b2b.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SimpleSQLiteQuery

import com.syvivex.b2b.data.model.Product
import com.syvivex.b2b.data.model.ProductGroup
import com.syvivex.b2b.extensions.IN

@Dao
abstract class ProductGroupDao {
  @Query("SELECT * FROM product_group WHERE ref=:groupRef")
  abstract fun getProductGroupByRef(groupRef: String): LiveData<ProductGroup>

  /**
   * The inner join drops groups without a product of those brands, and GROUP BY merges one group
   * matched by many products into a single row.
   */
  fun selectProductGroupByBrandRef(brandRef: ArrayList<String>): LiveData<List<ProductGroup>> {
    val sql = """SELECT product_group.ref AS ref, product_group.name AS name, product_group.parentRef AS parentRef 
            |FROM product_group INNER JOIN product ON
            |product_group.ref = product.groupRef WHERE ${IN("product.brandRef") { brandRef }}
            |GROUP BY product_group.ref ORDER BY product_group.name ASC""".trimMargin()

    return queryProductGroupSelection(SimpleSQLiteQuery(sql))
  }

  @RawQuery(observedEntities = [ProductGroup::class, Product::class])
  abstract fun queryProductGroupSelection(query: SimpleSQLiteQuery): LiveData<List<ProductGroup>>

  @Query("SELECT * FROM product_group")
  abstract fun getProductGroups(): ArrayList<ProductGroup>
}
