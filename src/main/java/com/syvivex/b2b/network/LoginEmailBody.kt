/*
 * Carries a single required email string and no other fields.
 */
package com.syvivex.b2b.network

import androidx.annotation.Keep

@Keep
data class LoginEmailBody(
    val email: String
)
