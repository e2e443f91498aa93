/*
 * Room entity that stores a named BigDecimal value per currency, with its date kept as a plain
 * string.
 */
package com.syvivex.b2b.data.model

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.syvivex.b2b.data.enums.Currency

import java.math.BigDecimal

@Keep
@Entity(tableName = "plan_fact_rates")
data class PlanFactRate(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val currency: Currency,
    val name: String,
    val value: BigDecimal,
    val date: String
)
