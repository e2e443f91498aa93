package com.syvivex.b2b

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.syvivex.b2b.data.repository.StandInRule
import com.syvivex.b2b.di.Injector
import com.syvivex.b2b.ui.activity.MainActivity
import com.syvivex.b2b.ui.activity.NewLoginActivity
import com.syvivex.b2b.ui.activity.SplashActivity
import com.syvivex.b2b.viewmodel.LoginViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * J02: the launcher sends a new user to the login chooser and a logged-in user to the main screen.
 * It is also the README's start command: it prints what the first screen holds.
 */
@RunWith(RobolectricTestRunner::class)
class LauncherTest {

    companion object {
        @ClassRule @JvmField val backend = StandInRule()

        /** The activity class and the visible texts of a screen, as the start command prints them. */
        fun describe(activity: Activity): String {
            val texts = mutableListOf<String>()
            fun walk(view: View) {
                if (view.visibility != View.VISIBLE) return
                if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
                if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
            }
            walk(activity.window.decorView)
            return "First screen: ${activity.javaClass.simpleName}\nTexts: ${texts.joinToString(" | ")}"
        }
    }

    /** Runs the launcher and returns the screen it starts. */
    private fun launch(): Intent {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(splash).nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("the launcher opened no screen")
    }

    @Test
    fun newUserGetsTheLoginChooser() {
        val next = launch()
        assertEquals(NewLoginActivity::class.java.name, next.component?.className)
        val login = Robolectric.buildActivity(NewLoginActivity::class.java, next).setup().get()
        val screen = describe(login)
        println(screen)
        assertTrue(screen, screen.contains("NewLoginActivity"))
    }

    @Test
    fun loggedInUserGetsTheMainScreen() {
        val viewModel = Injector.viewModelFactory().create(LoginViewModel::class.java)
        viewModel.state.email.set("client@example.com")
        viewModel.state.password.set("client-pass")
        val loggedIn = viewModel.login()
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (loggedIn.value == true) return@repeat
            Thread.sleep(50)
        }
        assertEquals(true, loggedIn.value)
        assertEquals(MainActivity::class.java.name, launch().component?.className)
    }
}
