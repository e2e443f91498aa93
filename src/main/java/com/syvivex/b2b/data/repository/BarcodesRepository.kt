/*
 * Downloads the barcode catalog through the API client and replaces the local copy, reporting the
 * result through a callback from inside the io block. On success both barcode tables are rebuilt,
 * the update time is saved to preferences, and the callback receives a Wish of true. On failure it
 * receives an exception instead.
 */
package com.syvivex.b2b.data.repository

import com.syvivex.b2b.data.AppDatabase
import com.syvivex.b2b.data.model.barcode.BarcodeCatalog
import com.syvivex.b2b.data.preference.BarcodeCatalogPrefs
import com.syvivex.b2b.exception.HandledException
import com.syvivex.b2b.exception.NoConnectionException
import com.syvivex.b2b.network.client.BarcodeApiClient
import com.syvivex.b2b.util.io
import com.syvivex.b2b.util.Wish
import timber.log.Timber
import ua.com.evnotia.demo.R

class BarcodesRepository(
    appDatabase: AppDatabase,
    private val apiClient: BarcodeApiClient,
    private val barcodePrefs: BarcodeCatalogPrefs
) {

    val barcodeDao = appDatabase.barcodeDao()

    fun updateCatalog(callback: (Wish<Boolean>) -> Unit) {
        io {

            Timber.i("Start Barcode Catalog Update")
            val catalogWish = apiClient.getCatalog()
            if (catalogWish.ok) {
                val catalog = catalogWish.successValue as BarcodeCatalog
                // Both tables are emptied before inserting, so the stored catalog matches the
                // download exactly and keeps no stale rows.
                barcodeDao.clearProductsBarcode()
                barcodeDao.clearBarcodes()
                barcodeDao.insertProductsBarcode(catalog.products)
                barcodeDao.insertBarcodes(catalog.barcodes)
                // The same timestamp goes to the in-memory field and to the "LAST_UPDATE_DATE"
                // preference key, so both stay in step.
                val updateDate = System.currentTimeMillis()
                barcodePrefs._lastUpdateDate = updateDate
                barcodePrefs.sharedPreferences.edit().putLong("LAST_UPDATE_DATE", updateDate).apply()
                Timber.i("Barcode Catalog Update DONE")
                callback(Wish(true, null))
            }

            if (!catalogWish.ok) {
                val ex = catalogWish.exceptionValue!!
                Timber.i("Barcode Catalog Update FAIL")
                callback(Wish(
                    if (ex is NoConnectionException) {
                        ex
                    } else {
                        HandledException(R.string.error_failed_to_update_barcode_catalog)
                    }
                ))
            }
        }
    }
}
