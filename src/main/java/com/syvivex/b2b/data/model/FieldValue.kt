package com.syvivex.b2b.data.model

import androidx.annotation.Keep

/**
 * Describes one option with its selection state and nullable lists of ids to disable or enable.
 */
@Keep
data class FieldValue(
    val id: String,
    val value: String,
    val disableIdsList: List<String>?,
    val enableIdsList: List<String>?,
    val isSelected: Boolean,
)
