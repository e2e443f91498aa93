/*
 * Request body that carries the email address for restoring a password.
 */
package com.syvivex.b2b.network

import androidx.annotation.Keep

@Keep
data class RestorePasswordBody(
    val email: String,
)
