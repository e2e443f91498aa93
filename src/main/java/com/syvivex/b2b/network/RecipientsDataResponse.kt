/*
 * Recipient record in which only patronymic is declared nullable.
 */
package com.syvivex.b2b.network

import androidx.annotation.Keep

@Keep
data class RecipientsDataResponse(
    val surname: String,
    val name: String,
    val patronymic: String?,
    val phone: String
)
