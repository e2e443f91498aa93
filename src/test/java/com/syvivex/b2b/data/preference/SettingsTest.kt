/*
 * Checks that Settings reads its values from the settings.pref shared preferences, written here
 * directly under the keys Settings reads. It also checks that PreviousLogin keeps a login for a
 * later instance. Each check builds a new instance after writing, so the values it sees come from
 * storage and not from an object's own memory.
 */
package com.syvivex.b2b.data.preference

import android.content.Context
import com.syvivex.b2b.util.settings.Language
import com.syvivex.b2b.util.settings.SwipeDirection
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SettingsTest {

    @Test
    fun readsLanguageAndSwipeDirectionByTheOrdinalsTheSettingsScreenSaves() {
        val context = RuntimeEnvironment.getApplication()
        val prefs = context.getSharedPreferences("settings.pref", Context.MODE_PRIVATE)
        // nothing saved yet: the device language and both directions
        Settings(context).run {
            assertEquals(Language.DEFAULT, language)
            assertEquals(SwipeDirection.BOTH, swipeDirection)
            // With nothing saved, the header language is the language of the JVM's default locale.
            assertEquals(Locale.getDefault().language, languageForHeader)
        }
        // as SettingsActivity saves them: the language ordinal, the direction id
        prefs.edit().putInt("language", Language.UKRAINIAN.ordinal)
            .putInt("delete_direction", SwipeDirection.LEFT.id).commit()
        // commit writes synchronously, so this new instance reads the saved ordinal and id, and
        // UKRAINIAN gives the header language uk.
        Settings(context).run {
            assertEquals(Language.UKRAINIAN, language)
            assertEquals(SwipeDirection.LEFT, swipeDirection)
            assertEquals("uk", languageForHeader)
        }
    }

    @Test
    fun theLoginLastUsedIsStillKnownToTheNextInstance() {
        val context = RuntimeEnvironment.getApplication()
        // The second PreviousLogin shares nothing with the first, so the login it returns can only
        // come from storage.
        PreviousLogin(context).login = "client@example.com"
        assertEquals("client@example.com", PreviousLogin(context).login)
    }
}
