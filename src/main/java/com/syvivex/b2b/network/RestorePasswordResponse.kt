/*
 * Reply to a password restore request; message stays null when the JSON omits it.
 */
package com.syvivex.b2b.network

import androidx.annotation.Keep

@Keep
data class RestorePasswordResponse(
    val message: String?
)
