/*
 * Form field kinds with string values; for example, DROPDOWN_LIST maps to "list".
 */
package com.syvivex.b2b.data.enums

import androidx.annotation.Keep

@Keep
enum class FieldType(val value: String) {
    EDIT_TEXT("text"),
    CHECK_BOX("checkbox"),
    DROPDOWN_LIST("list"),
    AUTOCOMPLETE_LIST("autocomplete"),
    PHONE("phone"),
    DATE("date");

    companion object
}
