/*
 * Room DAO for the shipment and return_invoice tables: each clearInsert variant replaces a whole
 * table inside one transaction, and the LiveData queries re-emit fresh lists to active observers
 * after those tables change.
 */
package com.syvivex.b2b.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import com.syvivex.b2b.data.model.ReturnInvoice
import com.syvivex.b2b.data.model.Shipment

@Dao
interface ShipmentDao {
    @Transaction
    fun clearInsert(list: List<Shipment>) {
        clearShipments()
        insertShipment(list)
    }

    /**
     * Uses the default ABORT conflict handling: a duplicate key throws, and under clearInsert the
     * delete rolls back with it.
     */
    @Insert
    fun insertShipment(shipment: List<Shipment>)

    @Query("DELETE FROM shipment")
    fun clearShipments()

    @Query("SELECT * FROM shipment")
    fun getShipments(): LiveData<List<Shipment>>

    @Transaction
    fun clearInsertReturnInvoices(returnInvoices: List<ReturnInvoice>) {
        clearReturnInvoices()
        insertReturnsInvoices(returnInvoices)
    }

    @Query("DELETE FROM return_invoice")
    fun clearReturnInvoices()

    @Insert
    fun insertReturnsInvoices(invoices: List<ReturnInvoice>)

    @Query("SELECT * FROM return_invoice")
    fun getReturnInvoices(): LiveData<List<ReturnInvoice>>
}
