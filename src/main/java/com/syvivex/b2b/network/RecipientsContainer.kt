/*
 * Wraps a single recipient record that arrives under a data key.
 */
package com.syvivex.b2b.network

import androidx.annotation.Keep

@Keep
data class RecipientsContainer(
    val data: RecipientsDataResponse
)
