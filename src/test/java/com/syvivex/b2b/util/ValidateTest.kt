/*
 * Feeds phone numbers and emails into one Validate and compares the exceptions it collected, in
 * call order, with the expected field types and messages; valid inputs add nothing.
 */
package com.syvivex.b2b.util

import android.content.Context
import com.syvivex.b2b.data.enums.ValidationFieldType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ua.com.evnotia.demo.R

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ValidateTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Pairs each collected exception's field type with its message resolved against the test
     * context.
     */
    private fun Validate.errors() = exceptions.map { it.type to it.getText(context) }

    @Test
    fun phoneMustBeTheFullUkrainianMask() {
        val validate = Validate()
        // Only the second and third calls add errors: digits without the mask fail on format, and
        // a single space counts as empty.
        validate.phone("+38 (050) 123-45-67")
        validate.phone("0501234567")
        validate.phone(" ")
        assertEquals(
            listOf(
                ValidationFieldType.PHONE to context.getString(R.string.error_format_phone),
                ValidationFieldType.PHONE to context.getString(R.string.error_empty_phone)
            ),
            validate.errors()
        )
    }

    @Test
    fun emailNeedsANameAHostAndAShortDomain() {
        val validate = Validate()
        // Only the last three emails fail: a host with no dot, a domain ending in a digit, and
        // null, which gives the empty error rather than a format one.
        validate.email("agent.one@shop.com.ua")
        validate.email("agent@localhost")
        validate.email("agent@shop.com6")
        validate.email(null)
        assertEquals(
            listOf(
                ValidationFieldType.EMAIL to context.getString(R.string.error_format_email),
                ValidationFieldType.EMAIL to context.getString(R.string.error_format_email),
                ValidationFieldType.EMAIL to context.getString(R.string.error_empty_email)
            ),
            validate.errors()
        )
    }
}
