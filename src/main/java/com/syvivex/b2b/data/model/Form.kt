package com.syvivex.b2b.data.model

import androidx.annotation.Keep

/**
 * Pairs a form title with its ordered list of FormField entries.
 */
@Keep
data class Form(
    val title: String,
    val fields: List<FormField>,
)
