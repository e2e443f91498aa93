package com.syvivex.b2b.data.model

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.syvivex.b2b.data.enums.Currency

import java.math.BigDecimal

/**
 * An id of 0 lets Room generate the key on insert. BigDecimal and Currency need type converters.
 */
@Keep
@Entity(tableName = "complementary_product")
data class ComplementaryProduct(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val ref: String,
    val description: String,
    val price: BigDecimal,
    val currency: Currency,
    val quantity: BigDecimal,
    val productRef: String
)
