/*
 * Input kinds for a field, each with its string value.
 */
package com.syvivex.b2b.data.enums

import androidx.annotation.Keep

@Keep
enum class FieldInputType(val value: String) {
    TEXT("text"),
    DECIMAL("decimal"),
    SIGNED("signed"),
    PHONE("phone");

    companion object
}
