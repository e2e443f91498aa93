/*
 * Holds a staff entry's ref and description; @Keep keeps it through code shrinking.
 */
package com.syvivex.b2b.network

import androidx.annotation.Keep

@Keep
data class StaffResponse(val ref: String, val description: String)
