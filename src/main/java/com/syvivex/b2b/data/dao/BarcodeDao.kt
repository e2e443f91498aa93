/*
 * Declares Room access to the barcode and product_barcode tables: bulk inserts, bulk deletes, and
 * lookups whose SQL the caller supplies.
 */
package com.syvivex.b2b.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SimpleSQLiteQuery

import com.syvivex.b2b.data.model.barcode.Barcode
import com.syvivex.b2b.data.model.barcode.ProductBarcode

@Dao
abstract class BarcodeDao {
    @Insert
    abstract fun insertBarcodes(barcodes: List<Barcode>)

    /**
     * The caller builds the SQL; the first matching row maps to a Barcode, or null when nothing
     * matches.
     */
    @RawQuery(observedEntities = [Barcode::class])
    abstract fun queryBarcode(query: SimpleSQLiteQuery): Barcode?

    @Query("DELETE FROM barcode")
    abstract fun clearBarcodes()

    @Insert
    abstract fun insertProductsBarcode(productBarcode: List<ProductBarcode>)

    @RawQuery(observedEntities = [ProductBarcode::class])
    abstract fun queryProductBarcode(query: SimpleSQLiteQuery): ProductBarcode?

    @Query("DELETE FROM product_barcode")
    abstract fun clearProductsBarcode()
}
