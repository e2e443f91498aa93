/*
 * Carries a single required phone string and no other fields.
 */
package com.syvivex.b2b.network

import androidx.annotation.Keep

@Keep
data class LoginSmsOrCallBody(
    val phone: String
)
