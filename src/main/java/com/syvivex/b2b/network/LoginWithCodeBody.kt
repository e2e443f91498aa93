/*
 * All fields except the required by default to null and may stay unset.
 */
package com.syvivex.b2b.network

import androidx.annotation.Keep

@Keep
data class LoginWithCodeBody(
    val email_code: String? = null,
    val sms_code: String? = null,
    val phone: String? = null,
    val email: String? = null,
    val by: String
)
