/*
 * Room entity for the client table keyed by ref, holding descriptive and search text, arrears,
 * recommended prices and sales lists, plus mutable update-tracking and arrear-type fields; open so
 * ClientUser can subclass it.
 */
package com.syvivex.b2b.data.model

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "client")
open class Client constructor(
    @PrimaryKey val ref: String,
    val description: String,
    val code: String,
    val searchData: String,
    val arrears: List<Arrears>,
    val recommendedPrices: List<RecommendedPrice>,
    val sales: List<Sale>,
    var lastUpdate: Long? = null,
    var isLastUpdateDone: Boolean = false,
    var arrearType: Int? = null,
)
