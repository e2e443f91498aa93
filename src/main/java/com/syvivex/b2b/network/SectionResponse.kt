/*
 * Describes one network section record with title, sort order, optional tag pair and optional logo
 * fields.
 */
package com.syvivex.b2b.network

import androidx.annotation.Keep

@Keep
data class SectionResponse(
    val id: String,
    val title: String,
    val controllable: Boolean,
    val sortOrder: Int,
    val tagName: String?,
    val tagValue: String?,
    val filter: Boolean,
    val logo: String?,
    val logoUrl: String?
)
