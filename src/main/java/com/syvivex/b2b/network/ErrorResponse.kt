/*
 * Reads an error body whose error and message fields may each be null.
 */
package com.syvivex.b2b.network

import androidx.annotation.Keep

@Keep
data class ErrorResponse(val error: String?, val message: String?)
