/*
 * Holds two strings, Number and Status; the property names start with capital letters.
 */
package com.syvivex.b2b.network

import androidx.annotation.Keep

@Keep
data class Data(val Number: String, val Status: String)
