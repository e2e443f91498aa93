/*
 * Room row for one planned proceeds amount in a given currency, keyed by product group, attribute,
 * department, manager, client and date references.
 */
package com.syvivex.b2b.data.model

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.syvivex.b2b.data.enums.Currency

import java.math.BigDecimal

@Keep
@Entity(tableName = "plan")
data class Plan(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val productGroupRef: String,
    val functionalAttributeRef: String,
    val departmentRef: String,
    val managerRef: String,
    val clientRef: String,
    val date: String,
    val currency: Currency,
    val proceeds: BigDecimal,
)
