/*
 * Validation field kinds with no attached values, so only their name and ordinal identify them.
 */
package com.syvivex.b2b.data.enums

import androidx.annotation.Keep

@Keep
enum class ValidationFieldType {
    LOGIN,
    PASSWORD,
    SURNAME,
    NAME,
    PATRONYMIC,
    PHONE,
    SITE,
    EMAIL,
    CONFIRM_PASSWORD,
    REGION,
    FOP,
    FEE_PAGE_1,
    FEE_PAGE_2
}
