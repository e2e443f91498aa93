/*
 * Room DAO for delivery returns waiting to be sent. It stores, updates and deletes them, and lets
 * the UI observe them by status. It can also rebuild a return's product list by loading each
 * product from reserved_product and pairing it with the quantity held in the return's body.
 */
package com.syvivex.b2b.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.syvivex.b2b.data.model.DeliveryReturnReservedProduct
import com.syvivex.b2b.data.model.PendingDeliveryReturn
import com.syvivex.b2b.data.model.PendingStatus
import com.syvivex.b2b.data.model.ReservedProduct
import java.math.BigDecimal
import java.util.ArrayList

@Dao
interface PendingDeliveryReturnDao {

    /**
     * This LiveData form re-emits when the row changes; the Directly variant below blocks and
     * returns once.
     */
    @Query("SELECT * FROM delivery_return WHERE id=:orderId")
    fun getPendingDeliveryReturnById(orderId: Long): LiveData<PendingDeliveryReturn>

    @Query("SELECT * FROM delivery_return WHERE id=:orderId")
    fun getPendingDeliveryReturnByIdDirectly(orderId: Long): PendingDeliveryReturn

    /**
     * Returns the row id; REPLACE overwrites a row that already has the same id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(order: PendingDeliveryReturn): Long

    @Query("DELETE FROM delivery_return WHERE id=:id")
    fun removePendingDeliveryReturn(id: Long)

    /**
     * Matches any of the three given statuses, newest timestamp first.
     */
    @Query("SELECT * FROM delivery_return WHERE status=:statusPending OR status=:statusFailed OR status=:statusInProgress ORDER BY timestamp DESC")
    fun getPendingDeliveryReturns(statusPending: PendingStatus, statusFailed: PendingStatus, statusInProgress: PendingStatus): LiveData<List<PendingDeliveryReturn>>

    /**
     * Products whose ref has no reserved_product row are skipped silently, so the result can be
     * shorter than the body's list. A ref listed twice yields two entries. Quantity comes from the
     * return body; the last five fields are filled with an empty string, two zeros, an empty map
     * and null.
     */
    @Transaction
    fun getPendingDeliveryReturnCartProducts(pendingDeliveryReturn: PendingDeliveryReturn): ArrayList<DeliveryReturnReservedProduct> {
        val cartProducts = ArrayList<DeliveryReturnReservedProduct>()
        pendingDeliveryReturn.body.data.products.forEach {
            getReservedProductByRefDirectly(it.ref)?.let { product ->
                cartProducts.add(DeliveryReturnReservedProduct(
                        product.ref,
                        product.vendorCode,
                        product.name,
                        product.sdCode,
                        product.currency,
                        product.coefficient,
                        product.sortOrder,
                        product.brandRef,
                        product.categoryRef,
                        product.groupRef,
                        product.basicUnitName,
                        product.basicUnitRef,
                        product.prices,
                        product.packings,
                        product.grate,
                        product.fragile,
                        product.glass,
                        product.weight,
                        product.volume,
                        product.tradeCategoryId,
                        product.type,
                        product.setComposition,
                        product.analogs,
                        product.art,
                        product.isIgnoreWholesaleRate,
                        product.markers,
                        it.quantity,
                        "",
                        BigDecimal.ZERO,
                        BigDecimal.ZERO,
                        emptyMap(),
                        null
                ))
            }
        }
        return cartProducts
    }

    /**
     * Returns null when no reserved product has this ref.
     */
    @Query("SELECT * FROM reserved_product WHERE ref=:ref")
    fun getReservedProductByRefDirectly(ref: String): ReservedProduct?

    @Update
    fun update(pendingDeliveryReturn: PendingDeliveryReturn)
}
