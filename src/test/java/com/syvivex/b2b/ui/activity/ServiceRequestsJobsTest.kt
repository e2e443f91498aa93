/*
 * Robolectric tests of the reconciliation request, the project form wizard and the repairs menu
 * entry for a user signed in through StandInRule. PickedFiles is a content provider registered
 * before each test that answers file picks with a name, a size and a type taken from the URI. The
 * pick helper goes through the same path as a user: load button, permission result and chooser
 * result. The other helpers advance the wizard by tapping buttons and idling the main looper, then
 * read the navigation destination. The file-rule test calls ProjectFormViewModel directly and
 * checks each FileSystemState and SendingFormState outcome.
 */
package com.syvivex.b2b.ui.activity

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import androidx.navigation.fragment.NavHostFragment
import org.robolectric.RuntimeEnvironment
import com.syvivex.b2b.data.repository.StandInRule
import com.syvivex.b2b.data.repository.waitUntil
import com.syvivex.b2b.App
import com.syvivex.b2b.ui.NavMenu
import com.syvivex.b2b.viewmodel.ProjectFormViewModel
import com.syvivex.b2b.viewmodel.ProjectFormViewModel.Companion.FileSystemState
import com.syvivex.b2b.viewmodel.ProjectFormViewModel.Companion.SendingFormState
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import com.afollestad.materialdialogs.MaterialDialog
import ua.com.evnotia.demo.R

/**
 * J54–J56: reconciliation request, project form wizard and repair portal of a signed-in user, the
 * backend stand-in answering; plus the project form's rules on files and required fields.
 */
@RunWith(RobolectricTestRunner::class)
class ServiceRequestsJobsTest {

    /** A picked file: content://test.files/<name>?size=<bytes>; its type follows the extension. */
    class PickedFiles : ContentProvider() {
        override fun onCreate() = true
        /**
         * The MIME type depends only on the extension of the last path segment; unknown extensions
         * count as binary.
         */
        override fun getType(uri: Uri) = when (uri.lastPathSegment!!.substringAfterLast('.')) {
            "pdf" -> "application/pdf"
            "jpg" -> "image/jpeg"
            else -> "application/octet-stream"
        }
        /**
         * Returns one row with the display name and the size from the size query parameter; a URI
         * without size throws.
         */
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE))
                .apply { addRow(arrayOf(uri.lastPathSegment, uri.getQueryParameter("size")!!.toLong())) }
        /**
         * Every URI opens a fresh temporary file holding the same short text, so reading works
         * whatever the name.
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(File.createTempFile("picked", ".bin").apply { writeText("plan") },
                ParcelFileDescriptor.MODE_READ_ONLY)
        /**
         * Writes are not supported: insert gives null, and delete and update report zero rows.
         */
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    }

    @get:Rule val backend = StandInRule()
    private val standIn by backend::server
    private val app: Context = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        // The provider is registered under the test.files authority before each test, so the URIs
        // that file builds resolve to it.
        Robolectric.setupContentProvider(PickedFiles::class.java, "test.files")
        // Signs in without the catalogue; these screens do not need it.
        backend.signIn("client@example.com")
    }

    /**
     * Runs the tasks queued on the main looper so that navigation and activity results take effect
     * before the next assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()


    private fun file(name: String, size: Long) = Uri.parse("content://test.files/$name?size=$size")

    private fun ProjectFormActivity.click(id: Int) = findViewById<View>(id).performClick().also { idle() }

    private fun ProjectFormActivity.destination() = hostFragment.navController.currentDestination?.id

    /** Picks [uri] the way a user does: load button, storage permission granted (the system grants only what the manifest declares), file chosen. */
    private fun ProjectFormActivity.pick(uri: Uri) {
        // Tapping load asks for storage permission; the last requested permission supplies the
        // request code and names to answer with.
        click(R.id.buttonLoadFile)
        val asked = shadowOf(this).lastRequestedPermission
        val declared = packageManager.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS).requestedPermissions.orEmpty()
        // Each requested permission is granted only if the manifest declares it, and denied
        // otherwise.
        onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            asked.requestedPermissions.map { if (it in declared) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED }.toIntArray())
        val chooser = shadowOf(this).nextStartedActivityForResult
        assertEquals("the file picker opens", Intent.ACTION_GET_CONTENT, chooser?.intent?.action)
        // Hands the picked URI back as the chooser's result, the way the system returns a file
        // choice.
        shadowOf(this).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(uri))
        idle()
    }

    @Test
    fun reconciliationRequestSendsTodaysDatesAndTheText() {
        val activity = Robolectric.buildActivity(BookerRequestActivity::class.java).setup().get()
        // Formatted in the same pattern the screen shows, with Locale.US so the digits do not
        // depend on the device locale.
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
        assertEquals(today, activity.binding.startDate.text.toString())
        activity.findViewById<EditText>(R.id.commentEditText).setText("Звірка за квартал")
        activity.findViewById<View>(R.id.buttonNext).performClick()
        // The request is sent asynchronously; exactly one body must reach the server, with both
        // dates set to today.
        waitUntil { standIn.bookerRequests().size == 1 }
        val sent = standIn.bookerRequests()[0]
        assertEquals(today, sent.get("start").asString)
        assertEquals(today, sent.get("end").asString)
        assertEquals("Звірка за квартал", sent.get("text").asString)
    }

    @Test
    fun projectFormWizardSendsTheFormWithItsFile() {
        val activity = Robolectric.buildActivity(ProjectFormActivity::class.java).setup().get()
        val state = activity.viewModel.state
        // Leaves the intro step for the user-data step.
        activity.click(R.id.buttonToForm)
        assertEquals(R.id.projectFormUserDataFragment, activity.destination())

        state.name.set("Олена Коваль")
        state.phone.set("+38 (050) 123-45-67")
        state.email.set("olena@example.com")
        state.city.set("Kyiv")
        state.place.set("Квартира, 60 м²")
        // All required fields are set, so Next moves to the work-types step.
        activity.click(R.id.buttonNext)
        assertEquals(R.id.projectFormWorkTypesFragment, activity.destination())

        (activity.findViewById<LinearLayout>(R.id.ckeckBoxContainer).getChildAt(0) as CheckBox).performClick()
        activity.click(R.id.buttonNext)
        assertEquals(R.id.projectFormFilesFragment, activity.destination())

        activity.pick(file("plan.pdf", 2_000))
        // Adding a file reads it through the provider asynchronously, so the test waits for it to
        // land in the state.
        waitUntil { state.files.size == 1 }
        activity.click(R.id.buttonSend)
        waitUntil { standIn.projectRequests().size == 1 }
        val sent = standIn.projectRequests()[0]
        assertEquals("Олена Коваль", sent.getAsJsonObject("fields").get("fullname").asString)
        // The first checkbox's work type is sent as a one-element JSON array.
        assertEquals("[\"Heating\"]", sent.get("work_types").toString())
        assertTrue(sent.get("files").toString().contains("plan.pdf"))
        // A MaterialDialog is shown once the form has been sent.
        waitUntil { ShadowDialog.getLatestDialog() is MaterialDialog }
    }

    @Test
    fun projectFormStepsKeepTheUserUntilTheRequiredFieldsAreFilled() {
        val activity = Robolectric.buildActivity(ProjectFormActivity::class.java).setup().get()
        activity.click(R.id.buttonToForm)
        activity.viewModel.state.name.set("Олена Коваль")
        activity.viewModel.state.phone.set("+38 (050) 123")
        // With an incomplete phone and other required fields empty, Next leaves the user on the
        // user-data step.
        activity.click(R.id.buttonNext)
        assertEquals(R.id.projectFormUserDataFragment, activity.destination())

        activity.viewModel.state.apply {
            phone.set("+38 (050) 123-45-67"); email.set("olena@example.com"); city.set("Kyiv"); place.set("Офіс")
        }
        activity.click(R.id.buttonNext)
        // The second Next on the work-types step, with no box checked, must not move on, so the
        // destination stays there.
        activity.click(R.id.buttonNext)
        assertEquals(R.id.projectFormWorkTypesFragment, activity.destination())
    }

    @Test
    fun projectFormFilesAreLimitedInFormatSizeAndCount() {
        val activity = Robolectric.buildActivity(ProjectFormActivity::class.java).setup().get()
        val viewModel = activity.viewModel
        // Collects the first non-null state that addFile's LiveData emits.
        fun add(uri: Uri): FileSystemState? {
            var result: FileSystemState? = null
            viewModel.addFile(uri).observeForever { result = it }
            waitUntil { result != null }
            return result
        }
        fun send(): SendingFormState? {
            var result: SendingFormState? = null
            viewModel.sendForm().observeForever { result = it }
            waitUntil { result != null }
            return result
        }
        // Sending without any file is refused.
        assertEquals(SendingFormState.FILES_COUNT_TO_SMALL, send())
        assertEquals(FileSystemState.NOT_VALID_FORMAT, add(file("setup.exe", 10)))
        // One byte over MAX_FILE_SIZE_IN_BYTE is refused even though it is a PDF.
        assertEquals(FileSystemState.FILE_TO_BIG, add(file("big.pdf", ProjectFormViewModel.MAX_FILE_SIZE_IN_BYTE + 1)))
        repeat(3) { assertEquals(FileSystemState.OK, add(file("part$it.pdf", ProjectFormViewModel.MAX_FILE_SIZE_IN_BYTE))) }
        // Three files of exactly MAX_FILE_SIZE_IN_BYTE pass, but one more byte is refused. The
        // total limit therefore admits 3 × MAX and not 3 × MAX + 1.
        assertEquals(FileSystemState.MAX_FILES_SUM_TO_BIG, add(file("more.jpg", 1)))
        // Clearing the files resets both the total size and the count for the count check.
        viewModel.state.files.clear()
        repeat(ProjectFormViewModel.MAX_FILES_COUNT) { assertEquals(FileSystemState.OK, add(file("p$it.jpg", 1))) }
        // After MAX_FILES_COUNT one-byte files, one more file is refused by count, not by size.
        assertEquals(FileSystemState.FILES_COUNT_TO_BIG, add(file("eleven.jpg", 1)))
    }

    @Test
    fun repairsWithoutAnAnchorTokenShowAnErrorAndOpenNoPortal() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Stopping the server makes the repairs request fail.
        standIn.stop()
        main.drawer.onClickListener!!(NavMenu.MENU_REPAIRS)
        waitUntil { ShadowToast.shownToastCount() > 0 }
        // The failure is reported with a toast, and no TokenWebViewActivity is started.
        assertEquals(null, shadowOf(main).nextStartedActivity?.takeIf {
            it.component?.className == TokenWebViewActivity::class.java.name
        })
    }
}
