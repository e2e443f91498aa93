/*
 * Order sending states, each carrying a fixed integer value.
 */
package com.syvivex.b2b.data.model

import androidx.annotation.Keep

@Keep
enum class PendingStatus(val value: Int) {
    PENDING(0),
    SUCCESS(1),
    FAILED(2),
    IN_PROGRESS(3),
}
