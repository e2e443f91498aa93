/*
 * Drives the sign-in screens as Robolectric activities against one backend server, which a class
 * rule starts for all tests. Helpers open a screen, type into fields and click. They then settle,
 * which sleeps in real time so background requests finish and moves the main looper's clock so
 * posted results and delays run. The checks cover the next screen started, the token in
 * auth_token.pref, the dialogs and field errors shown, and what the server recorded. The PIN tests
 * read the keys ARG1 and ARG2 of urls.pref.
 */
package com.syvivex.b2b.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import org.robolectric.RuntimeEnvironment
import com.syvivex.b2b.data.repository.StandInRule
import androidx.startup.InitializationProvider
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.syvivex.b2b.data.repository.forgetWorkManager
import com.syvivex.b2b.data.preference.AuthToken
import com.google.android.material.textfield.TextInputLayout
import com.syvivex.b2b.LifecycleManager
import com.syvivex.b2b.ui.activity.*
import com.syvivex.b2b.di.Injector
import com.syvivex.b2b.ui.biometry.PinCodeMonoActivity
import com.syvivex.b2b.ui.biometry.PinCodeMonoViewModel
import org.junit.Assert.*
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.util.concurrent.TimeUnit
import ua.com.evnotia.demo.R

/**
 * Jobs J03–J09 and J11 driven from the screen the user is on, against the backend stand-in
 * (J10, token refresh and forced re-login, is tested in NetworkStandInTest).
 */
@RunWith(RobolectricTestRunner::class)
class AuthJobsTest {

    companion object {
        @ClassRule @JvmField val backend = StandInRule()
        val standIn by backend::server
    }

    private val context: Context get() = RuntimeEnvironment.getApplication()
    /**
     * Read straight from the preferences file, with the file's name also used as the key. It is
     * empty when absent.
     */
    private val token get() = context.getSharedPreferences("auth_token.pref", 0).getString("auth_token.pref", "")

    /**
     * setup creates, starts and resumes the activity. The 100 ms idle then runs the work posted
     * during that.
     */
    private inline fun <reified A : Activity> open(intent: Intent? = null): A =
        Robolectric.buildActivity(A::class.java, intent ?: Intent(context, A::class.java)).setup().get()
            .also { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }

    /** Waits for the background request and its posted results; the main looper's clock moves on too. */
    private fun settle(steps: Int = 20) {
        // Each step sleeps 50 ms of real time for the worker and moves the main looper's clock 50
        // ms. The default of 20 steps gives about one second of each.
        repeat(steps) { Thread.sleep(50); ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS) }
    }

    /**
     * The latest dialog counts only while it is showing, so a dismissed one reads as none.
     */
    private fun shownDialog() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    private fun Activity.type(id: Int, text: String) {
        // Accepts a TextInputLayout, typing into its edit text, or a bare EditText. Any other view
        // fails the cast.
        val v = findViewById<View>(id)
        ((v as? TextInputLayout)?.editText ?: v as EditText).setText(text)
    }

    /**
     * Settling after each click gives a request started by that click time to answer.
     */
    private fun Activity.click(id: Int) { findViewById<View>(id).performClick(); settle() }

    /**
     * nextStartedActivity removes the intent it returns, so each call sees the next started
     * screen, or null when none is left.
     */
    private fun Activity.next(): Intent = shadowOf(this).nextStartedActivity

    private fun Activity.fieldError(id: Int) = (findViewById<View>(id) as TextInputLayout).error

    @Test
    fun j03_chooserOpensEachLoginWayAndThePrivacyPolicy() {
        // Each click is read back at once, so every intent is matched with the button that started
        // it.
        val screen = open<NewLoginActivity>()
        screen.click(R.id.buttonLoginEmail)
        assertEquals(EmailLoginActivity::class.java.name, screen.next().component!!.className)
        screen.click(R.id.buttonLoginPhone)
        assertEquals(PhoneLoginActivity::class.java.name, screen.next().component!!.className)
        screen.click(R.id.buttonRegistration)
        assertEquals(RegistrationActivity::class.java.name, screen.next().component!!.className)
        screen.click(R.id.label_privacy_policy)
        assertEquals(WebViewActivity::class.java.name, screen.next().component!!.className)
    }

    @Test
    fun j04_passwordLoginStoresTokensAndOpensMain() {
        val screen = open<LoginActivity>()
        screen.type(R.id.inputEmail, "manager@example.com")
        screen.type(R.id.inputPassword, "manager-pass")
        screen.click(R.id.buttonLogin)
        assertEquals(MainActivity::class.java.name, screen.next().component!!.className)
        assertTrue(token!!.isNotEmpty())
    }

    @Test
    fun j05_emailCodeLoginShowsServerErrorThenLogsIn() {
        val email = open<EmailLoginActivity>()
        email.type(R.id.inputEmail, "client@example.com")
        email.click(R.id.buttonLogin)
        val codeScreen = open<EmailCodeActivity>(email.next())
        // The code screen reuses the inputEmail id for its code field. A code the server did not
        // send brings an error dialog and no navigation.
        codeScreen.type(R.id.inputEmail, "000000")
        codeScreen.click(R.id.buttonLogin)
        assertNotNull(shownDialog())
        assertNull(shadowOf(codeScreen).nextStartedActivity)
        // sentCode gives the code the server issued for that address, so this second try succeeds.
        codeScreen.type(R.id.inputEmail, standIn.sentCode("client@example.com"))
        codeScreen.click(R.id.buttonLogin)
        assertEquals(MainActivity::class.java.name, codeScreen.next().component!!.className)
        assertTrue(token!!.isNotEmpty())
    }

    @Test
    fun j06_phoneCallLoginPollsUntilAnswered() {
        val phone = open<PhoneLoginActivity>()
        phone.type(R.id.inputEmail, "+38 (067) 123-45-67")
        phone.click(R.id.buttonLogin)
        val process = open<PhoneProcessActivity>(phone.next())
        // Lets the screen's first request finish before the call is answered.
        settle()
        standIn.answerCall("+38 (067) 123-45-67", true)
        // the screen polls the call status every 1.5 s
        settle(80)
        assertEquals(MainActivity::class.java.name, process.next().component!!.className)
        assertTrue(token!!.isNotEmpty())
    }

    @Test
    fun phoneAndEmailValidationKeepTheUserOnTheScreen() {
        val phone = open<PhoneLoginActivity>()
        // An incomplete number gets a field error, and no screen starts.
        phone.type(R.id.inputEmail, "+38 (067) 12")
        phone.click(R.id.buttonLogin)
        assertNotNull(phone.fieldError(R.id.inputEmail))
        assertNull(shadowOf(phone).nextStartedActivity)

        val email = open<EmailLoginActivity>()
        email.type(R.id.inputEmail, "not-an-email")
        email.click(R.id.buttonLogin)
        assertNotNull(email.fieldError(R.id.inputEmail))
        assertNull(shadowOf(email).nextStartedActivity)
    }

    @Test
    fun j07_registrationShowsFieldErrorsAndSendsNothing() {
        val screen = open<RegistrationActivity>()
        // Only an invalid email is typed, so the empty surname and the email both get errors.
        screen.type(R.id.inputEmail, "bad")
        screen.click(R.id.buttonSubmit)
        assertNotNull(screen.fieldError(R.id.inputSurname))
        assertNotNull(screen.fieldError(R.id.inputEmail))
        assertTrue(standIn.registrations().isEmpty())
    }

    @Test
    fun j08_restorePasswordReachesTheServer() {
        val screen = open<RestorePasswordActivity>()
        screen.type(R.id.inputEmail, "client@example.com")
        screen.click(R.id.buttonReset)
        // Exactly one reset request reached the server, and a dialog is on screen.
        assertEquals(1, standIn.passwordResets().size)
        assertNotNull(shownDialog())
    }

    /**
     * Taps each digit's key, found by its resource name, and settles once after the whole PIN.
     */
    private fun PinCodeMonoActivity.enter(pin: String) {
        pin.forEach { d ->
            findViewById<View>(resources.getIdentifier("mono_key_${d}_tv", "id", packageName)).performClick()
        }
        settle()
    }

    @Test
    fun j09_createPinThenFiveWrongPinsLogOut() {
        val create = open<PinCodeMonoActivity>(Intent(context, PinCodeMonoActivity::class.java)
            .putExtra("KEY_IS_PASSWORD_CREATING", true))
        // The PIN is typed twice, to create it and then to confirm it, after which ARG2 holds four
        // characters.
        create.enter("1234")
        create.enter("1234")
        val urls = context.getSharedPreferences("urls.pref", 0)
        assertEquals(4, urls.getString("ARG2", "")!!.length)

        val check = open<PinCodeMonoActivity>(Intent(context, PinCodeMonoActivity::class.java)
            .putExtra("PIN_CODE_FLAG_EXTRA_KEY", 53))
        // Four wrong PINs leave ARG1 at 4. The fifth clears ARG2, opens the login chooser and sets
        // showPinLiveData to false.
        repeat(4) { check.enter("9999") }
        assertEquals(4, urls.getInt("ARG1", 0))
        check.enter("9999")
        assertEquals("", urls.getString("ARG2", ""))
        assertEquals(NewLoginActivity::class.java.name, check.next().component!!.className)
        assertEquals(false, LifecycleManager.showPinLiveData.value)
    }

    @Test
    fun j09_deleteWhileCreatingThePinRemovesTheLastDigitTyped() {
        val create = open<PinCodeMonoActivity>(Intent(context, PinCodeMonoActivity::class.java)
            .putExtra("KEY_IS_PASSWORD_CREATING", true))
        // Removing a digit after 123 leaves 12, so typing 45 makes 1245, which the confirmation
        // then matches.
        create.enter("123")
        create.findViewById<View>(R.id.mono_key_remove_fl).performClick()
        create.enter("45")
        create.enter("1245")
        assertEquals(4, context.getSharedPreferences("urls.pref", 0).getString("ARG2", "")!!.length)
    }

    @Test
    fun j09_logoutConfirmationLogsOutOnYesOnly() {
        val check = open<PinCodeMonoActivity>()
        // Takes the view model from the activity's own store, using the injected factory.
        val model = ViewModelProvider(check, Injector.component.viewModelFactory()).get(PinCodeMonoViewModel::class.java)
        fun answer(label: Int) {
            // Posting the event shows the logout dialog, and its title is checked before it is
            // answered.
            model.showConfirmLogoutEvent.postValue(null)
            settle()
            val dialog = shownDialog() as MaterialDialog
            assertEquals(context.getString(R.string.menu_logout), dialog.view.findViewById<TextView>(com.afollestad.materialdialogs.R.id.md_text_title).text.toString())
            // Picks the one visible action button labelled with the answer. single fails when none
            // or several match.
            WhichButton.values().map { dialog.getActionButton(it) }
                .single { it.visibility == View.VISIBLE && it.text.toString() == context.getString(label) }.performClick()
            settle()
        }
        answer(R.string.dialog_no)
        // Answering no keeps the user on the PIN screen, while yes opens the login chooser.
        assertNull(shadowOf(check).nextStartedActivity)
        answer(R.string.dialog_yes)
        assertEquals(NewLoginActivity::class.java.name, check.next().component!!.className)
    }

    @Test
    fun j11_logoutErasesTheTokenShowsLoginAndTellsTheServer() {
        // Robolectric creates manifest providers only on first use; Android starts this one (and so
        // WorkManager) before App.onCreate
        forgetWorkManager()
        // Registers the provider under the package name plus .androidx-startup, the authority
        // androidx.startup uses.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${context.packageName}.androidx-startup")
        // WorkManager waits for a validated network, which Robolectric's default network is not
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        // Gives the active network the validated capability, so queued work may run.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) })
        // The first issued token is stored as the access token, as a login would leave it.
        val token = standIn.issueTokens("client@example.com")[0]
        AuthToken(context).setValue(token)
        val main = open<MainActivity>()
        // Chooses logout in the drawer menu, then confirms it with the dialog's positive button.
        main.drawer.onClickListener!!(NavMenu.MENU_LOGOUT)
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        settle()
        // this.token is the stored value, which is now erased. The local token is the one issued
        // above.
        assertEquals("", this.token)
        assertEquals(NewLoginActivity::class.java.name, main.next().component!!.className)
        // Waits up to 40 further short steps for the logout request, which is sent in the
        // background.
        repeat(40) { if (standIn.requests().none { it.path.endsWith("auth/logout") }) settle(1) }
        val logout = standIn.requests().single { it.path.endsWith("auth/logout") }
        // The logout request still carries the token that was erased on the device.
        assertEquals("Bearer $token", logout.header("Authorization"))
    }
}
