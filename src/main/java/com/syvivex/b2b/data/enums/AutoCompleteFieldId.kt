/*
 * Autocomplete field ids, each tied to its string value.
 */
package com.syvivex.b2b.data.enums

import androidx.annotation.Keep

@Keep
enum class AutoCompleteFieldId(val value: String) {
    NAME("name"),
    SURNAME("surname"),
    PATRONYMIC("patronymic"),
    PHONE("phone"),
    NOT_AUTO_COMPLETED("not_auto_completed");

    companion object {
        /**
         * Compares against each constant's value in declaration order with an exact,
         * case-sensitive match. Any unmatched string returns NOT_AUTO_COMPLETED instead of
         * throwing.
         */
        fun fromString(value: String): AutoCompleteFieldId {
            values().forEach {
                if (it.value == value)
                    return it
            }
            return NOT_AUTO_COMPLETED
        }
    }
}
