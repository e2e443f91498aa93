/*
 * Serialized body whose JSON keys match the property names; callers may omit action.
 */
package com.syvivex.b2b.network

import androidx.annotation.Keep

@Keep
data class QRCodeBody(
    val barcode: String,
    val udid: String,
    val action: String = "verification"
)
