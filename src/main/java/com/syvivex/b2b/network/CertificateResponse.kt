/*
 * Holds one certificate record; only image may be null.
 */
package com.syvivex.b2b.network

import androidx.annotation.Keep

@Keep
data class CertificateResponse (
    val id: Long,
    val name: String,
    val image: String?,
    val resource: String
)
