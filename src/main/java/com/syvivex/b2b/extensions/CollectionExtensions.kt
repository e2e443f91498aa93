/*
 * True only when the collection is non-null and has elements.
 */
package com.syvivex.b2b.extensions

fun <T> Collection<T>?.isNotNullAndNotEmpty(): Boolean = this != null && isNotEmpty()
