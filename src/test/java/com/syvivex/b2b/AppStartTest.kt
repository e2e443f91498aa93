/*
 * Lets Robolectric start the manifest's App and checks the injector graph and the default night
 * mode. It then writes language and dark-mode settings to settings.pref and runs onCreate again to
 * see both applied.
 */
package com.syvivex.b2b

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import com.syvivex.b2b.di.Injector
import com.syvivex.b2b.util.settings.Language
import com.syvivex.b2b.viewmodel.SplashViewModel
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** J01: the manifest's App starts with its real graph; language and night mode follow settings.pref. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    private val locale = Locale.getDefault()

    /**
     * onCreate changes the JVM's default locale, so the locale is put back after each test.
     */
    @After
    fun restoreLocale() = Locale.setDefault(locale)

    @Test
    fun appStartsWithItsGraphAndFollowsSettings() {
        val app = RuntimeEnvironment.getApplication() as App
        assertSame(app, App.instance)
        assertNotNull(Injector.viewModelFactory().create(SplashViewModel::class.java))
        assertNotNull(Injector.novaPoshtaDao())
        // With nothing stored in settings, night mode starts off.
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())

        app.getSharedPreferences("settings.pref", Context.MODE_PRIVATE).edit()
            .putInt("language", Language.UKRAINIAN.ordinal).putBoolean("is_dark_mode", true).commit()
        // commit writes at once, so this second onCreate reads the new values.
        app.onCreate()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // The stored ordinal of UKRAINIAN maps back to the "uk" locale.
        assertEquals("uk", Locale.getDefault().language)
    }
}
