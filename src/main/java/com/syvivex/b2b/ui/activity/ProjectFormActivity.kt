/*
 * Hosts the project form inside a NavHostFragment and lets the user attach files to it through a
 * chain of callbacks. The view model calls onFileManagerRequest, which asks for the write-storage
 * permission. A granted result starts a file picker under OPEN_FILE_CODE. The chosen URI comes
 * back in onActivityResult and goes to viewModel.addFile, and the FileSystemState it reports
 * either fires onFilesUpdate or shows one error dialog. viewModel and hostFragment are lateinit,
 * so onCreate must run before any later callback uses them.
 */
package com.syvivex.b2b.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.content.Context
import android.os.Bundle

import androidx.annotation.StringRes
import androidx.navigation.fragment.NavHostFragment

import com.syvivex.b2b.extensions.launchActivity
import com.syvivex.b2b.extensions.singleObserve
import com.syvivex.b2b.ui.dialog.Dialogs
import com.syvivex.b2b.viewmodel.AccountViewModel
import com.syvivex.b2b.viewmodel.ProjectFormViewModel
import com.syvivex.b2b.viewmodel.ProjectFormViewModel.Companion.FileSystemState
import com.syvivex.b2b.viewmodel.ProjectFormViewModel.Companion.MimeType

import ua.com.evnotia.databinding.ActivityProjectFormBinding
import ua.com.evnotia.demo.R

import com.syvivex.b2b.util.convertToStringRepresentation

class ProjectFormActivity : BaseActivity() {

    /**
     * View Models
     */
    lateinit var viewModel: ProjectFormViewModel

    /**
     * Other
     */
    lateinit var hostFragment: NavHostFragment

    /**
     * Activity Methods
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = bindContentView<ActivityProjectFormBinding>(R.layout.activity_project_form)
        viewModel = viewModelOf(ProjectFormViewModel::class.java)
        val accountViewModel = viewModelOf(AccountViewModel::class.java)

        // The cast throws if nav_host_fragment is missing from the layout or is not a
        // NavHostFragment.
        hostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

        // The view model does not open the picker itself; it calls this hook, and the picker
        // starts only after the permission answer reaches onRequestPermissionsResult.
        viewModel.onFileManagerRequest = {
            requestPermissions(arrayOf(PermissionConstants.WRITE_STORAGE), PermissionConstants.WRITE_STORAGE_PERMISSION_REQUEST_CODE)
        }

        viewModel.onFileOpened = {

        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A pick with any result other than RESULT_OK is ignored, and so is any other request
        // code.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                RequestCode.OPEN_FILE_CODE -> {
                    // Stays visible while addFile works and is hidden inside the observer callback
                    // below.
                    showProgressDialog()

                    (data?.data)?.let { uri ->
                        viewModel.addFile(uri).singleObserve(this) { state ->
                            hideProgressDialog()

                            // Every dialog below uses the platform OK label as its only button.
                            @StringRes
                            val dialogPositiveButtonText = android.R.string.ok
                            when (state) {
                                FileSystemState.OK -> {
                                    // No dialog is shown here; the screen learns of the new file
                                    // only through the optional onFilesUpdate hook, which is
                                    // skipped if unset.
                                    viewModel.onFilesUpdate?.invoke()
                                }
                                // The count limit in the message is the literal "10" passed here,
                                // not a value read from the view model.
                                FileSystemState.FILES_COUNT_TO_BIG -> {
                                    Dialogs.simpleDialog(
                                        this,
                                        R.string.project_form_load_files_dialog_title,
                                        messageText = getString(R.string.project_form_load_files_max_count_error, "10"),
                                        positiveText = dialogPositiveButtonText
                                    )
                                }
                                // The size limit is the view model's byte constant formatted by
                                // convertToStringRepresentation, so the message text follows that
                                // constant.
                                FileSystemState.FILE_TO_BIG -> {
                                    Dialogs.simpleDialog(
                                        this,
                                        R.string.project_form_load_files_dialog_title,
                                        messageText = getString(
                                            R.string.project_form_load_files_size_error,
                                            ProjectFormViewModel.MAX_FILE_SIZE_IN_BYTE.convertToStringRepresentation()
                                        ),
                                        positiveText = dialogPositiveButtonText
                                    )
                                }
                                // Uses the combined-size constant MAX_FILES_SIZE_IN_BYTE rather
                                // than the per-file MAX_FILE_SIZE_IN_BYTE.
                                FileSystemState.MAX_FILES_SUM_TO_BIG -> {
                                    Dialogs.simpleDialog(
                                        this,
                                        R.string.project_form_load_files_dialog_title,
                                        messageText = getString(
                                            R.string.project_form_load_files_size_sum_error,
                                            ProjectFormViewModel.MAX_FILES_SIZE_IN_BYTE.convertToStringRepresentation()
                                        ),
                                        positiveText = dialogPositiveButtonText
                                    )
                                }
                                FileSystemState.NOT_VALID_FORMAT -> {
                                    Dialogs.simpleDialog(
                                        this,
                                        R.string.project_form_load_files_dialog_title,
                                        R.string.project_form_load_files_format_error,
                                        positiveText = dialogPositiveButtonText
                                    )
                                }
                                FileSystemState.EXCEPTION -> {
                                    Dialogs.simpleDialog(
                                        this,
                                        R.string.project_form_load_files_dialog_title,
                                        R.string.project_form_load_files_load_error,
                                        positiveText = dialogPositiveButtonText
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Opens a picker whenever the first grant result is granted, whatever the request code; an
        // empty array, which Android delivers when the request is interrupted, opens nothing.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            //如果是Samsung手机，就启动Samsung自己的文件管理器
            if (Build.MANUFACTURER.equals("samsung", ignoreCase = true)) {
                // This action and its CONTENT_TYPE extra target that manufacturer's file app and
                // accept any type; no MimeType list is passed on this branch.
                val intent = Intent("com.sec.android.app.myfiles.PICK_DATA")
                intent.putExtra("CONTENT_TYPE", "*/*")
                intent.addCategory(Intent.CATEGORY_DEFAULT)
                startActivityForResult(intent, RequestCode.OPEN_FILE_CODE)
            } else {
                val intent = with(Intent(Intent.ACTION_GET_CONTENT)) {
                    type = "*/*"   //无类型限制
                    val mimeTypes = MimeType.values().map { it.value }.toTypedArray()
                    putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
                    // CATEGORY_OPENABLE limits results to URIs that can be opened as streams, and
                    // EXTRA_LOCAL_ONLY leaves out items that would have to be downloaded first.
                    addCategory(Intent.CATEGORY_OPENABLE)
                    putExtra(Intent.EXTRA_LOCAL_ONLY, true)
                    this
                }
                startActivityForResult(intent, RequestCode.OPEN_FILE_CODE)
            }
        }
    }

    override fun onBackPressed() {
        // On projectFormIntoFragment the activity is finished; super.onBackPressed still runs
        // afterwards on every destination.
        if (hostFragment.navController.currentDestination?.id == R.id.projectFormIntoFragment) finish()
        super.onBackPressed()
    }

    override fun onScreenOpened() {
        // Hands this activity to BaseActivity's sendScreen.
        sendScreen(this)
    }

    /**
     * 101 must match the case in onActivityResult and stays distinct from the permission code 102.
     */
    private object RequestCode {
        const val OPEN_FILE_CODE = 101
    }

    private object PermissionConstants {
        const val WRITE_STORAGE_PERMISSION_REQUEST_CODE = 102
        /**
         * The only permission in the request, so grantResults[0] in onRequestPermissionsResult
         * refers to it.
         */
        const val WRITE_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE
    }

    companion object {
        fun start(context: Context) {
            // The extras configurer is a no-op, so this call puts nothing on the launch Intent.
            context.launchActivity<ProjectFormActivity>(extras = ProjectFormActivityStartLambda)
        }
    }
}
