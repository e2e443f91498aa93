/*
 * Room entity for delivery methods, keyed by an id Room does not generate, with a name, a Form
 * value and an optional warehouse id.
 */
package com.syvivex.b2b.data.model

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "delivery")
data class Delivery(
    @PrimaryKey
    val id: Long,
    val name: String,
    val form: Form,
    val warehouseId: Long?
) {

    /**
     * Returns only the name, so any UI that renders the object through toString shows the name.
     */
    override fun toString(): String = name

    /**
     * Fixed id values, of type Long to match the id primary key.
     */
    companion object {
        const val PICK_UP = 1L
        const val TO_CUSTOMER = 2L
        const val NOVA_POSHTA = 3L
        const val PICK_UP_KHARKIV = 4L
        const val POCK_UP_KIEV = 5L
    }
}
