/*
 * Bundles email, password and udid as three required non-null strings.
 */
package com.syvivex.b2b.network

import androidx.annotation.Keep

@Keep
data class LoginBody(
    val email: String,
    val password : String,
    val udid : String
)
