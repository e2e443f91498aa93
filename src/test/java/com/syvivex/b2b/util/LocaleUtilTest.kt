/*
 * Checks that LocaleUtil.setLocaleFromSettings returns the context unchanged when no language is
 * stored, and otherwise returns a context whose locale is the stored language.
 */
package com.syvivex.b2b.util

import android.content.Context
import com.syvivex.b2b.util.settings.Language
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LocaleUtilTest {

    @Test
    fun languageStoredInSettingsBecomesTheContextLocale() {
        val app = RuntimeEnvironment.getApplication()
        // With nothing stored, the same instance comes back.
        assertSame(app, LocaleUtil.setLocaleFromSettings(app))

        // The language is stored by its enum ordinal, and commit writes synchronously so the next
        // call reads it.
        app.getSharedPreferences("settings.pref", Context.MODE_PRIVATE).edit()
            .putInt("language", Language.UKRAINIAN.ordinal).commit()
        val context = LocaleUtil.setLocaleFromSettings(app)
        assertEquals("uk", context.resources.configuration.locales[0].language)
    }
}
