/*
 * Holds a unit's ref and name, both declared as non-null strings.
 */
package com.syvivex.b2b.network

import androidx.annotation.Keep

@Keep
data class UnitResponse(val ref: String, val name: String)
