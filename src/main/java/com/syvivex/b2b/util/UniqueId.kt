package com.syvivex.b2b.util

import java.util.UUID

/**
 * Request identifiers (the udid of a login body).
 */
object UniqueId {
    fun generate(): String = UUID.randomUUID().toString()
}
