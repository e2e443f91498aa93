package com.syvivex.b2b.data.preference

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AuthTokenTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun tokenIsStoredInItsFileAndErased() {
        AuthToken(context).setValue("abc")
        assertEquals("abc", AuthToken(context).authToken)
        assertEquals("abc", context.getSharedPreferences("auth_token.pref", Context.MODE_PRIVATE)
            .getString("auth_token.pref", null))

        AuthToken(context).erase()
        assertEquals("", AuthToken(context).authToken)
    }
}
