package com.syvivex.b2b.util

import com.syvivex.b2b.exception.HandledException

/**
 * Result of a repository or network call: a value, a handled failure, or both (a state carrying
 * the error that ended it). ok means a value is present, failure that an exception is present.
 */
class Wish<T>(data: T? = null, failure: HandledException? = null) {

    constructor(failure: HandledException) : this(null, failure)

    val successValue: T? = data
    val exceptionValue: HandledException? = failure

    val ok: Boolean
        get() = successValue != null

    val failure: Boolean
        get() = exceptionValue != null

    /**
     * The transform runs only on a present value; the exception is passed on unchanged. A null
     * result leaves the new Wish without a value.
     */
    fun <R> map(transform: (T) -> R?): Wish<R> =
        Wish(successValue?.let { transform(it) }, exceptionValue)
}
