/*
 * Loads products and defective products from ProductDao in pages of 100, then groups each
 * defective under the product whose ref equals its normalRef. setData fills the three constructor
 * collections in place and only appends to them, so it runs once before the map is read. Each
 * phase's duration is logged through Timber.
 */
package com.syvivex.b2b.data.model

import com.syvivex.b2b.data.dao.ProductDao
import timber.log.Timber
import com.syvivex.b2b.util.soFarUntil

data class ProductsContainer(
	val products: ArrayList<Product> = ArrayList<Product>(15000),
	val defectiveProducts: ArrayList<Product> = ArrayList<Product>(6000),
	val productToDefectivesMap: MutableMap<Product, MutableList<Product>> = mutableMapOf<Product, MutableList<Product>>()
) {
	fun setData(productDao: ProductDao) {
		val initSetDataTime = System.currentTimeMillis()
		Timber.i("Start set data to container")
		// Load pages of 100 until a page comes back short
		var productOffset = 0
		var productPageSize = 100
		while (productPageSize == 100) {
			val page = productDao.getProducts(100, productOffset)
			productPageSize = page.size
			// A final page of exactly 100 rows costs one more query that comes back empty; for
			// example, 250 rows load as pages of 100, 100 and 50 at offsets 0, 100 and 200.
			productOffset += 100
			products.addAll(page)
		}
		Timber.i("product iterator done ${initSetDataTime.soFarUntil()} sec")

		val defectiveIteratorTime = System.currentTimeMillis()
		var defectiveOffset = 0
		var defectivePageSize = 100
		while (defectivePageSize == 100) {
			val page = productDao.getDefectiveProducts(100, defectiveOffset)
			defectivePageSize = page.size
			defectiveOffset += 100
			defectiveProducts.addAll(page)
		}
		Timber.i("defective product iterator done ${defectiveIteratorTime.soFarUntil()} sec")

		val setProductDataTime = System.currentTimeMillis()
		products.forEach { product ->
			val items: List<Product> = defectiveProducts.filter { it.normalRef == product.ref }
			if (items.isNotEmpty()) {
				productToDefectivesMap.put(product, ArrayList<Product>())
				productToDefectivesMap[product]?.addAll(items)
			}
		}
		Timber.i("Set data finish, time - ${setProductDataTime.soFarUntil()} sec")
	}
}
