/*
 * Pairs an optional tag name with its optional value.
 */
package com.syvivex.b2b.network

import androidx.annotation.Keep

@Keep
data class TagResponse(val tagName: String?, val tagValue: String?)
