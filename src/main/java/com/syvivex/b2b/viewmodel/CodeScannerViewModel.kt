/*
 * Resolves a scanned barcode to a product through the local barcode tables and posts the product,
 * or null, to productResultLiveData. The lookup runs in three steps: barcode row, then
 * product_barcode row by its ref, then the product whose id is the product_barcode's sku parsed as
 * a Long. updateCatalog downloads the barcode catalog, reports its progress on the shared
 * barcodesDownloadLiveData and hands its result back through a new LiveData for each call.
 */
package com.syvivex.b2b.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.sqlite.db.SimpleSQLiteQuery

import com.syvivex.b2b.data.model.Product
import com.syvivex.b2b.data.model.barcode.Barcode
import com.syvivex.b2b.data.model.barcode.ProductBarcode
import com.syvivex.b2b.data.enums.BarcodesDownloadState
import com.syvivex.b2b.data.preference.BarcodeCatalogPrefs
import com.syvivex.b2b.data.repository.BarcodesRepository
import com.syvivex.b2b.data.repository.ProductRepository
import com.syvivex.b2b.livedata.BarcodesDownloadLiveData
import com.syvivex.b2b.util.Wish
import com.syvivex.b2b.util.io

import timber.log.Timber

class CodeScannerViewModel(
    private val productRepository: ProductRepository,
    private val barcodesRepository: BarcodesRepository,
    val barcodeCatalogPrefs: BarcodeCatalogPrefs,
    val barcodesDownloadLiveData: BarcodesDownloadLiveData
) : BaseViewModel() {

    val productResultLiveData = MutableLiveData<Product>()
    /**
     * Computed once at construction from the stored last update date, where 0 counts as never
     * downloaded; no shown code in this class reassigns it.
     */
    var isCatalogEmpty: Boolean = barcodeCatalogPrefs._lastUpdateDate == 0L


    fun findProduct(barcodeValue: String?) {
        io {
            Timber.i("${barcodeValue}Start search barcode ")
            // Matches the scanned code with or without a leading zero
            val barcode: Barcode? = barcodeValue?.let {
                // For a scan of "123" the query matches "0123" or "123"; if both rows exist, LIMIT
                // 1 returns one of them with no ordering given.
                barcodesRepository.barcodeDao.queryBarcode(
                    SimpleSQLiteQuery(
                        "SELECT * FROM barcode WHERE barcode.barcode=? OR barcode.barcode=? LIMIT 1",
                        arrayOf("0$it", it)
                    )
                )
            }
            Timber.i("Found barcode {${barcode?.barcode}}")
            val productBarcode: ProductBarcode? = barcode?.let {
                val query = "SELECT * FROM product_barcode WHERE product_barcode.ref=? LIMIT 1"
                Timber.i("${query}Search barcodeProduct query - ")
                barcodesRepository.barcodeDao.queryProductBarcode(
                    SimpleSQLiteQuery(query, arrayOf(it.ref))
                )
            }
            Timber.i("Found productBarcode {${productBarcode?.description}}")
            // A sku that is not a plain integer, such as "A12", yields no product; "0042" looks up
            // id 42.
            val product = productBarcode?.sku?.toLongOrNull()?.let {
                productRepository.productDao.getProductDirectly(it)
            }
            Timber.i("Found product {${product?.name}}")
            // Null is posted whenever any step finds nothing, so observers must handle a null
            // product.
            productResultLiveData.postValue(product)
        }
    }

    fun updateCatalog(): MutableLiveData<Wish<Boolean>> {
        // Each call creates its own LiveData, so callers must observe the returned instance.
        val liveData = MutableLiveData<Wish<Boolean>>()
        io {
            // LOADING is posted before the download starts, and the per-call result is posted
            // before the SUCCESS or FAIL status.
            barcodesDownloadLiveData.postValue(Wish(BarcodesDownloadState.LOADING, null))
            barcodesRepository.updateCatalog { result ->
                liveData.postValue(result)
                if (result.ok) {
                    barcodesDownloadLiveData.postValue(Wish(BarcodesDownloadState.SUCCESS, null))
                } else {
                    barcodesDownloadLiveData.postValue(Wish(BarcodesDownloadState.FAIL, null))
                }
            }
        }
        return liveData
    }
}
