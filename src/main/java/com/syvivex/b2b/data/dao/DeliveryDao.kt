/*
 * Stores deliveries, their cart items and recipient data. Cart reads join each item with its
 * reserved product, stock from oddments and brand pricing policy, and return
 * DeliveryProductWithPolicies rows. The delivery and recipient tables are refreshed by
 * clear-then-insert transactions. Methods named Directly return results at once, while the
 * LiveData variants re-emit whenever the delivery table changes.
 */
package com.syvivex.b2b.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.syvivex.b2b.data.model.Delivery
import com.syvivex.b2b.data.model.DeliveryCartItem
import com.syvivex.b2b.data.model.DeliveryProductWithPolicies
import com.syvivex.b2b.data.model.RecipientData

@Dao
interface DeliveryDao {

    @Query("DELETE FROM delivery_cart_item")
    fun removeDeliveryCartItems()

    /**
     * The INNER JOIN drops items whose productRef has no reserved_product row. The LEFT JOINs
     * leave the oddments and brand columns null when no match exists. available is 0 when the
     * product is missing from the product table. The aliases must match the field names in
     * DeliveryProductWithPolicies.
     */
    @Transaction
    @Query("SELECT item.*, reserved_product.*, oddments.lastUpdate, oddments.warehouse AS oddments, oddments.total AS total,\n            (SELECT COUNT(*) FROM  product WHERE item.productRef=product.ref) AS available,\n            brand.wholesaleRates AS wholesaleRates, brand.retailRates AS retailRates, brand.bnMarkupPercent AS bnMarkupPercent,\n            brand.policyDiscountEnabled AS policyDiscountEnabled\n            FROM delivery_cart_item item\n            INNER JOIN reserved_product ON item.productRef=reserved_product.ref\n            LEFT JOIN oddments ON item.productRef=oddments.productRef\n            LEFT JOIN brand ON reserved_product.brandRef=brand.ref")
    fun getAllDeliveryCartItems(): ArrayList<DeliveryProductWithPolicies>

    /**
     * GROUP BY returns each deliveryId that has cart items exactly once.
     */
    @Query("SELECT deliveryId FROM delivery_cart_item GROUP BY deliveryId")
    fun getCartDeliveryIds(): LiveData<List<Long>>

    /**
     * Same projection as getAllDeliveryCartItems, but only items of one delivery with positive
     * quantity.
     */
    @Transaction
    @Query("SELECT item.*, reserved_product.*, oddments.lastUpdate, oddments.warehouse AS oddments, oddments.total AS total,\n            (SELECT COUNT(*) FROM  product WHERE item.productRef=product.ref) AS available,\n            brand.wholesaleRates AS wholesaleRates, brand.retailRates AS retailRates, brand.bnMarkupPercent AS bnMarkupPercent,\n            brand.policyDiscountEnabled AS policyDiscountEnabled\n            FROM delivery_cart_item item\n            INNER JOIN reserved_product ON item.productRef=reserved_product.ref\n            LEFT JOIN oddments ON item.productRef=oddments.productRef\n            LEFT JOIN brand ON reserved_product.brandRef=brand.ref\n            WHERE quantity>0 AND deliveryId=:deliveryId")
    fun getDeliveryCartItemsByDeliveryId(deliveryId: Long): ArrayList<DeliveryProductWithPolicies>

    /**
     * Unlike the joined read above, this returns raw rows, including items with zero quantity.
     */
    @Query("SELECT * FROM delivery_cart_item WHERE deliveryId=:deliveryId")
    fun getDeliveryCartItems(deliveryId: Long): ArrayList<DeliveryCartItem>

    @Query("SELECT * FROM recipient_data")
    fun getRecipientsDataDirectly(): ArrayList<RecipientData>

    @Query("SELECT * FROM delivery")
    fun getDeliveries(): LiveData<List<Delivery>>

    @Query("SELECT * FROM delivery")
    fun getDeliveriesDirectly(): ArrayList<Delivery>

    @Query("SELECT * FROM delivery WHERE id=:deliveryId")
    fun getDeliveryById(deliveryId: Long): LiveData<Delivery?>

    @Query("SELECT * FROM delivery WHERE id=:deliveryId")
    fun getDeliveryByIdDirectly(deliveryId: Long): Delivery?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertDeliveryCartItems(deliveryCartItems: List<DeliveryCartItem>)

    /**
     * Wraps the delete and insert in one transaction, so the delivery table is never seen empty
     * part-way through a refresh.
     */
    @Transaction
    fun clearInsert(deliveries: ArrayList<Delivery>) {
        clearDeliveries()
        insertDeliveries(deliveries)
    }

    /**
     * Same atomic replace as clearInsert, applied to recipient_data.
     */
    @Transaction
    fun clearInsertRecipientsData(recipientsData: List<RecipientData>) {
        clearRecipientsData()
        insertRecipientsData(recipientsData)
    }

    @Query("DELETE FROM delivery")
    fun clearDeliveries()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertDeliveries(deliveries: ArrayList<Delivery>)

    @Query("DELETE FROM recipient_data")
    fun clearRecipientsData()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertRecipientsData(recipientsData: List<RecipientData>)

}
