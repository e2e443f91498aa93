/*
 * Wraps a list of CartPatternResponse items under one templates field.
 */
package com.syvivex.b2b.network

import androidx.annotation.Keep

@Keep
data class TemplatesResponse(val templates: List<CartPatternResponse>)
