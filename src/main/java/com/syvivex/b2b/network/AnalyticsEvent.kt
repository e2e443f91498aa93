/*
 * Carries one analytics record: account, optional client, category, brand and product, a defect
 * flag, and type.
 */
package com.syvivex.b2b.network

import androidx.annotation.Keep

@Keep
data class AnalyticsEvent(
    val accountRef: String,
    val clientRef: String?,
    val categoryRef: String?,
    val brandRef: String?,
    val product: String?,
    val isDefective: Boolean,
    val eventType: Int
)
