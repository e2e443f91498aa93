/*
 * Room row for a queued order: its request body, plus status, retry count and resulting order id
 * or error, which can change after the row is created.
 */
package com.syvivex.b2b.data.model

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.syvivex.b2b.network.CreateOrderBody

@Keep
@Entity(tableName = "pending_order")
data class PendingOrder(
    var timestamp: Long,
    val deliveryName: String,
    var status: PendingStatus,
    var retryCount: Int,
    val body: CreateOrderBody,
    var orderId: String? = null,
    var error: String? = null,

    ) : PendingObject {
    /**
     * Declared in the body, so equals and copy ignore id; a zero value lets Room assign it on
     * insert.
     */
    @PrimaryKey(autoGenerate = true)
    override var id: Long = 0

    val viewType: ViewType
        get() = ViewType.PENDING_ORDER
}
