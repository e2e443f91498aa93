/*
 * Base for user-facing errors that hold either a literal message or a string resource, which
 * getText turns into display text.
 */
package com.syvivex.b2b.exception

import android.content.Context

open class HandledException : Exception {

    private val stringResource: Int?
    val msg: String?

    constructor(stringResource: Int?, msg: String?) {
        this.stringResource = stringResource
        this.msg = msg
    }

    constructor(message: String) : this(null, message)

    constructor(stringResource: Int) : this(stringResource, null)

    open fun getText(context: Context): String {
        // A literal message wins; when it is null, stringResource must be non-null, or the !!
        // throws NullPointerException.
        return msg ?: context.getString(stringResource!!)
    }

    /**
     * Without a Context the resource cannot be resolved, so resource-only exceptions return null
     * here.
     */
    open fun getText(): String? {
        return msg
    }

    companion object {
        fun failedToUpdateCatalogAdmin(message: String): HandledException {
            return HandledException(message)
        }
    }
}
