/*
 * Room row for a queued delivery return that stores the request body with a status, timestamp,
 * retry count and last error.
 */
package com.syvivex.b2b.data.model

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.syvivex.b2b.network.ReturnOrderBody

@Keep
@Entity(tableName = "delivery_return")
data class PendingDeliveryReturn(

    var timestamp: Long,
    var status: PendingStatus,
    val deliveryName: String? = null,
    var retryCount: Int,

    val body: ReturnOrderBody,
    var orderId: String? = null,

    var error: String? = null,
): PendingObject {
    /**
     * Declared in the body, so equals, hashCode and copy leave it out; Room assigns it on insert.
     */
    @PrimaryKey(autoGenerate = true)
    override var id: Long = 0

    fun getViewType(): ViewType {
        return ViewType.PENDING_DELIVERY_RETURN
    }
}
