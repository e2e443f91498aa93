/*
 * Stores fact_today rows with every Fact column plus a timestamp, forwarding each constructor
 * argument unchanged to Fact.
 */
package com.syvivex.b2b.data.model

import androidx.annotation.Keep
import androidx.room.Entity
import com.syvivex.b2b.data.enums.Currency
import java.math.BigDecimal

@Keep
@Entity(tableName = "fact_today")
class FactToday(
    id: Long,
    productGroupRef: String,
    functionalAttributeRef: String,
    departmentRef: String,
    managerRef: String,
    clientRef: String,
    date: String,
    currency: Currency,
    proceeds: BigDecimal,
    proceedsUSD: BigDecimal,
    weightDoneDays: BigDecimal,
    val timestamp: Long = 0
) : Fact(
    id, productGroupRef, functionalAttributeRef, departmentRef, managerRef, clientRef, date,
    currency, proceeds, proceedsUSD, weightDoneDays
)
