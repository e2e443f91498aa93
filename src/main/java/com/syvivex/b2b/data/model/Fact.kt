/*
 * Defines the Room row for the fact table, tying product group, functional attribute, department,
 * manager and client refs to a date, a currency and BigDecimal amounts.
 */
package com.syvivex.b2b.data.model

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.syvivex.b2b.data.enums.Currency
import java.math.BigDecimal

@Keep
@Entity(tableName = "fact")
open class Fact(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val productGroupRef: String,
    val functionalAttributeRef: String,
    val departmentRef: String,
    val managerRef: String,
    val clientRef: String,
    val date: String,
    val currency: Currency,
    val proceeds: BigDecimal,
    val proceedsUSD: BigDecimal,
    val weightDoneDays: BigDecimal
)
