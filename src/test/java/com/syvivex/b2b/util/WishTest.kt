/*
 * Checks that map on a successful Wish transforms its value, while on a failed Wish it skips the
 * lambda and passes the same exception on.
 */
package com.syvivex.b2b.util

import com.syvivex.b2b.exception.HandledException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class WishTest {

    @Test
    fun mapTransformsAValueAndPassesAFailureOn() {
        assertEquals(true, Wish("token").map { it.isNotEmpty() }.successValue)

        val error = HandledException("offline")
        var called = false
        // called staying false shows the lambda never ran for the failure.
        val failed = Wish<String>(error).map { called = true; true }
        assertFalse(called)
        assertFalse(failed.ok)
        assertTrue(failed.failure)
        assertSame(error, failed.exceptionValue)
    }
}
