/*
 * Three priority levels, each with a lowercase string value.
 */
package com.syvivex.b2b.data.model

import androidx.annotation.Keep

@Keep
enum class Priority(val value: String) {
    HIGH("high"),
    MIDDLE("middle"),
    LOW("low");


    companion object
}
