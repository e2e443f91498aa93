/*
 * Room entity for a price type keyed by ref, which displays as its name.
 */
package com.syvivex.b2b.data.model

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "price_type")
data class PriceType(
    @PrimaryKey
    val ref: String,
    val name: String
) {
    override fun toString() = name

    companion object {
        /**
         * True only when regionRetailPriceRef equals this ref; a null account gives false, since
         * ref is non-null.
         */
        fun PriceType.isRetail(account: UserAccount?) = ref == account?.regionRetailPriceRef
    }
}
