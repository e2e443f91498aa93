/*
 * Wraps a list of CartPatternBody items under one templates field.
 */
package com.syvivex.b2b.network

import androidx.annotation.Keep

@Keep
data class TemplatesBody(val templates: List<CartPatternBody>)
