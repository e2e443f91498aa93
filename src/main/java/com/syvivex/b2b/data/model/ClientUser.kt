/*
 * Room entity with the same columns as Client stored in the separate client_user table; its
 * constructor forwards all fields except lastUpdate and isLastUpdateDone, which keep Client's
 * defaults (null and false).
 */
package com.syvivex.b2b.data.model

import androidx.annotation.Keep
import androidx.room.Entity

@Keep
@Entity(tableName = "client_user")
class ClientUser constructor(
    ref: String,
    description: String,
    code: String,
    searchData: String,
    arrears: List<Arrears>,
    recommendedPrices: List<RecommendedPrice>,
    sales: List<Sale>,
    arrearType: Int?,
): Client(
    ref,
    description,
    code,
    searchData,
    arrears,
    recommendedPrices,
    sales,
    arrearType = arrearType
)
