/*
 * Here success is an Int, not a Boolean as in RegionListResponse; message is a String.
 */
package com.syvivex.b2b.network

import androidx.annotation.Keep

@Keep
data class RegistrationResponse(
    val success: Int,
    val message: String
)
