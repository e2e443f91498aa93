/*
 * Room table of product lines saved in a cart pattern. Each row points to a CartPattern through
 * patternId, so deleting that pattern also deletes its rows, and patternId is indexed for those
 * lookups.
 */
package com.syvivex.b2b.data.model

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import java.math.BigDecimal

@Keep
@Entity(
    tableName = "pattern_item",
    indices = [
        Index(value = ["patternId"])
    ],
    foreignKeys = [
        ForeignKey(
            entity = CartPattern::class,
            parentColumns = ["id"],
            childColumns = ["patternId"],
            onDelete = ForeignKey.CASCADE
        )
    ]
)

/**
 * internalId defaults to clientRef and productRef joined by an underscore, so "C1" and "P9" give
 * "C1_P9".
 */
data class PatternItem(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,

    val clientRef: String,
    val productRef: String,
    var quantity: BigDecimal,

    var manualPriceRef: String?,
    var manualDiscount: BigDecimal,
    var manualPrice: BigDecimal,

    val patternId: Long,
    val internalId: String = "${clientRef}_$productRef"
)
