/*
 * User-facing validation error tagged with the form field type that failed, and carrying either a
 * message or a string resource.
 */
package com.syvivex.b2b.exception

import com.syvivex.b2b.data.enums.ValidationFieldType

class ValidationException(
        msg: String? = null,
        stringResource: Int? = null,
        val type: ValidationFieldType
) : HandledException(stringResource, msg)
