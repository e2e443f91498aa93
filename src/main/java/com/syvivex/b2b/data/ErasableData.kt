/*
 * Declares a single erase() operation for implementing types.
 */
package com.syvivex.b2b.data

interface ErasableData {
    fun erase()
}
