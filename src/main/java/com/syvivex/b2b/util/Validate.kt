/*
 * Gathers validation failures without throwing. Each check appends a ValidationException, holding
 * a message resource and a field type, to the shared exceptions list. A caller can run several
 * checks in a row and then read every collected error at once.
 */
package com.syvivex.b2b.util

import com.syvivex.b2b.data.enums.ValidationFieldType
import com.syvivex.b2b.exception.ValidationException
import ua.com.evnotia.demo.R
import java.util.ArrayList
import java.util.regex.Pattern

class Validate {
    /**
     * For example, "+38 (050) 123-45-67" matches. Because phone() calls matches(), the whole
     * string must fit, so any trailing text fails.
     */
    @JvmField
    val phonePattern: Pattern = Pattern.compile("^\\+38\\s\\(0\\d{2}\\)\\s\\d{3}-\\d{2}-\\d{2}")

    @Suppress("unused")
    @JvmField
    val sitePattern: Pattern =
        Pattern.compile("(http(s)?://)?([\\w-]+\\.)+[\\w-]+(/[\\w- ;,./?%&=]*)?")

    @JvmField
    val emailPattern: Pattern =
        Pattern.compile("^([a-zA-Z0-9_\\-\\.]+)@([a-zA-Z0-9_\\-\\.]+)\\.([a-zA-Z]{2,5})$")

    /**
     * Errors pile up across calls and nothing here clears them, so a reused instance still holds
     * earlier failures.
     */
    @JvmField
    var exceptions: ArrayList<ValidationException> = ArrayList()

    fun addError(messageRes: Int, type: ValidationFieldType) {
        exceptions.add(ValidationException(null, messageRes, type))
    }

    fun email(value: String?) {
        val email = value

        // A null, empty or whitespace-only value gets the "empty" error and skips the pattern, so
        // each call adds at most one error.
        if (email.isNullOrBlank()) {
            addError(R.string.error_empty_email, ValidationFieldType.EMAIL)
        } else if (!emailPattern.matcher(email).matches()) {
            addError(R.string.error_format_email, ValidationFieldType.EMAIL)
        }
    }

    fun phone(value: String?) {
        val phone = value

        if (phone.isNullOrBlank()) {
            addError(R.string.error_empty_phone, ValidationFieldType.PHONE)
        } else if (!phonePattern.matcher(phone).matches()) {
            addError(R.string.error_format_phone, ValidationFieldType.PHONE)
        }
    }


}
