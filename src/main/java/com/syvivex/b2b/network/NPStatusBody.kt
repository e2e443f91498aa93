/*
 * Request body for a status query; calledMethod and modelName have defaults, so callers usually
 * supply only methodProperties.
 */
package com.syvivex.b2b.network

import androidx.annotation.Keep

@Keep
data class NPStatusBody(
    val apiKey: String = "",
    val calledMethod: String = "getStatusDocuments",
    val methodProperties: MethodProperties,
    val modelName: String = "TrackingDocument"
)
