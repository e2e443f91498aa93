/*
 * Room DAO for orders queued for sending, observed by status and updated as they move on.
 * getPendingOrderProducts gathers every product ref from the order's data groups and loads the
 * matching reserved products with one parameterised IN query. It then sets each product's quantity
 * from the order body through getProductQuantityInOrder.
 */
package com.syvivex.b2b.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Transaction
import androidx.room.Update
import androidx.sqlite.db.SimpleSQLiteQuery
import com.syvivex.b2b.data.model.PendingOrder
import com.syvivex.b2b.data.model.PendingStatus
import com.syvivex.b2b.data.model.ReservedProduct
import com.syvivex.b2b.network.ProductBody
import java.util.ArrayList
import timber.log.Timber

@Dao
interface PendingOrderDao {

    /**
     * Only pending or failed orders; getPendingOrders below also includes in-progress and
     * successful ones.
     */
    @Query("SELECT * FROM pending_order WHERE status=:statusPending OR status=:statusFailed ORDER BY timestamp DESC")
    fun getNotSendPendingOrders(statusPending: PendingStatus, statusFailed: PendingStatus): LiveData<List<PendingOrder>>

    @Query("SELECT * FROM pending_order WHERE status=:statusPending OR status=:statusFailed OR status=:statusInProgress OR status=:statusSuccess ORDER BY timestamp DESC")
    fun getPendingOrders(statusPending: PendingStatus, statusFailed: PendingStatus, statusInProgress: PendingStatus, statusSuccess: PendingStatus): LiveData<List<PendingOrder>>

    @Query("SELECT * FROM pending_order WHERE id=:orderId")
    fun getPendingOrderById(orderId: Long): LiveData<PendingOrder>

    @Query("SELECT * FROM pending_order WHERE id=:orderId")
    fun getPendingOrderByIdDirectly(orderId: Long): PendingOrder?

    @RawQuery(observedEntities = [ReservedProduct::class])
    fun selectPendingOrderProducts(query: SimpleSQLiteQuery): ArrayList<ReservedProduct>

    @Transaction
    fun getPendingOrderProducts(order: PendingOrder): List<ReservedProduct> {

        // Both early returns avoid building "IN ()", which SQLite rejects as invalid syntax.
        if (order.body.data.isEmpty()) return emptyList()

        var count = 0
        order.body.data.forEach {
            count += it.products.size
        }
        if (count == 0) return emptyList()

        val sb = StringBuilder("SELECT * FROM reserved_product WHERE ref IN (")
        // Product refs are passed as bound arguments
        val args = ArrayList<Any?>()
        // The index only decides where separators go: with 3 refs, the comma is added after the
        // first and second, giving "?, ?, ?".
        var index = 0
        order.body.data.forEach {
            it.products.forEach {
                index++
                sb.append("?")
                args.add(it.ref)
                if (index < count) sb.append(", ")
            }
        }
        sb.append(")")
        Timber.v("$sb" + "Pending order products query: ")
        // A ref that appears more than once still matches its row once, and refs missing from
        // reserved_product give no row.
        val products = selectPendingOrderProducts(SimpleSQLiteQuery(sb.toString(), args.toTypedArray()))
        products.forEach {
            try {
                // If the lookup throws, the product is kept with quantity 0 and the error is
                // logged.
                it.quantity = getProductQuantityInOrder(it.ref, order)
            } catch (e: Exception) {
                it.quantity = 0
                Timber.e(e)
            }
        }
        return products
    }

    /**
     * Every data group is scanned and the match from a later group replaces an earlier one; within
     * one group, the first match wins. Returns 0 when the ref is absent or its quantity is null.
     */
    fun getProductQuantityInOrder(ref: String, order: PendingOrder): Int {
        var product: ProductBody? = null
        order.body.data.forEach {
            it.products.find { it.ref == ref }?.let { found -> product = found }
        }
        return product?.quantity?.toInt() ?: 0
    }

    /**
     * Returns the row id; REPLACE overwrites an order that has the same id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(order: PendingOrder): Long

    @Query("DELETE FROM pending_order WHERE id=:id")
    fun removePendingOrder(id: Long)

    @Update
    fun update(order: PendingOrder)
}
