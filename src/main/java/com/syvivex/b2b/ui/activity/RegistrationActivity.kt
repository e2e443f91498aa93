/*
 * Runs a registration form whose layout is bound to the view model's state. It fills a region
 * spinner from the region DAO and lets the user attach three cropped images, storing their local
 * paths in that state. Submitting shows a progress dialog, waits 500 ms, then calls registerUser
 * back on the UI thread and shows a success dialog that closes the screen. Validation results are
 * mapped onto input fields, and any exception emission only hides the progress dialog. Image
 * picking starts in getImageCrop and ends in onActivityResult, where the request code picks which
 * path field is set.
 */
package com.syvivex.b2b.ui.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.webkit.MimeTypeMap
import com.canhub.cropper.CropImage
import com.canhub.cropper.CropImageActivity
import com.canhub.cropper.CropImageOptions
import com.syvivex.b2b.data.enums.ValidationFieldType
import com.syvivex.b2b.exception.HandledException
import com.syvivex.b2b.exception.RegionFailedToLoadException
import com.syvivex.b2b.extensions.onItemSelected
import com.syvivex.b2b.extensions.singleObserve
import com.syvivex.b2b.ui.adapter.RegionAdapter
import com.syvivex.b2b.ui.dialog.Dialogs
import com.syvivex.b2b.util.io
import com.syvivex.b2b.viewmodel.RegistrationViewModel
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.delay
import ua.com.evnotia.databinding.ActivityRegistrationBinding
import ua.com.evnotia.demo.R

class RegistrationActivity : BaseActivity() {

    lateinit var binding: ActivityRegistrationBinding
    lateinit var viewModel: RegistrationViewModel
    lateinit var adapter: RegionAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = viewModelOf(RegistrationViewModel::class.java)
        binding = bindContentView(R.layout.activity_registration)
        // The layout reads the same state object that the remove buttons, the spinner listener and
        // onActivityResult write to.
        binding.state = viewModel.state
        adapter = RegionAdapter(this)
        binding.spinnerRegion.adapter = adapter

        setSupportActionBar(binding.toolbar)
        setTitle(R.string.title_registration)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        binding.buttonSubmit.setOnClickListener {
            showProgressDialog()
            io {
                delay(500)
                runOnUiThread {
                    // The progress dialog is hidden here only when a message arrives. On failure,
                    // the validation or exception observers below hide it instead.
                    viewModel.registerUser().singleObserve(this@RegistrationActivity) { message ->
                        hideProgressDialog()
                        Dialogs.registrationSuccess(this@RegistrationActivity, message) {
                            finish()
                        }
                    }
                }
            }
        }

        binding.buttonAddFop.setOnClickListener { getImageCrop(REQUEST_CODE_ADD_FOP) }
        binding.buttonAddFeePage1.setOnClickListener { getImageCrop(REQUEST_CODE_ADD_FEE_PAGE_1) }
        binding.buttonAddFeePage2.setOnClickListener { getImageCrop(REQUEST_CODE_ADD_FEE_PAGE_2) }

        binding.buttonRemoveFop.setOnClickListener { viewModel.state.fopImagePath.set(null) }
        binding.buttonRemoveFeePage1.setOnClickListener { viewModel.state.feePage1ImagePath.set(null) }
        binding.buttonRemoveFeePage2.setOnClickListener { viewModel.state.feePage2ImagePath.set(null) }

        // Display row n maps to adapter.items[n - 1], so row 3 selects items[2]. A null position
        // or the placeholder row clears regionId.
        binding.spinnerRegion.onItemSelected { position ->
            // position 0 is the adapter's placeholder item
            val region = if (position == null || position == 0)
                null
            else
                adapter.items[position - 1]

            viewModel.state.regionId.set(region?.ref)
        }

        // Each emission rebuilds both lists in step: items gets the regions, and the display list
        // gets the placeholder name first and then one name per region. That keeps display index
        // equal to items index plus one, which the spinner listener relies on.
        viewModel.fetchRegions()
        viewModel.accountRepository.regionDao.getRegions().singleObserve(this) { list ->
            adapter.items.clear()
            adapter.items.addAll(list)
            adapter.clear()
            adapter.add(adapter.zeroItem.name)
            list.onEach { adapter.add(it.name) }
            adapter.notifyDataSetChanged()
        }

        viewModel.validationLiveData.singleObserve(this) { list ->
            runOnUiThread {
                hideProgressDialog()
                // A type with no matching field is sent to handleException and gets no field
                // error. When several fields fail, focus ends on the last one in the list, and the
                // scroll view then returns to the top.
                list.onEach {
                    val message = it.getText(this)
                    val inputField = when (it.type) {
                        ValidationFieldType.SURNAME -> binding.inputSurname
                        ValidationFieldType.NAME -> binding.inputName
                        ValidationFieldType.PATRONYMIC -> binding.inputPatronymic
                        ValidationFieldType.PHONE -> binding.inputPhone
                        ValidationFieldType.SITE -> binding.inputSite
                        ValidationFieldType.EMAIL -> binding.inputEmail
                        else -> {
                            handleException(it)
                            null
                        }
                    }
                    inputField?.error = message
                    inputField?.requestFocus()
                    if (inputField == binding.inputPhone) {
                        inputField.error = message
                        inputField.requestFocus()
                    }
                }
                binding.scrollView.smoothScrollTo(0, 0)
            }
        }

        viewModel.exceptionLiveData.singleObserve(this) {
            runOnUiThread {
                hideProgressDialog()
            }
        }
    }

    /**
     * Starts CropImageActivity with a hand-built bundle holding a null source and validated
     * default options. REQUEST_CODE comes back in onActivityResult to choose the target field.
     */
    fun getImageCrop(REQUEST_CODE: Int) {
        val options = CropImageOptions()
        options.validate()
        val intent = Intent()
        intent.setClass(this, CropImageActivity::class.java)
        val bundle = Bundle()
        bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", null)
        bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options)
        intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle)
        startActivityForResult(intent, REQUEST_CODE)
    }

    override fun onScreenOpened() {
        sendScreen(this)
    }

    /**
     * Hides any progress dialog before leaving so it does not outlive the screen.
     */
    override fun onSupportNavigateUp(): Boolean {
        hideProgressDialog()
        onBackPressed()
        return true
    }

    /**
     * A region load failure gets a dialog whose action calls fetchRegions again. Any other
     * exception goes to BaseActivity's handling.
     */
    override fun handleException(exception: HandledException) {
        when (exception) {
            is RegionFailedToLoadException -> {
                Dialogs.exceptionDialog(this, exception) {
                    this.viewModel.fetchRegions()
                }
            }
            else -> super.handleException(exception)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // The safe cast makes a missing or differently typed extra yield null. imagePath then
            // becomes null, which clears the field for that request code.
            val result = data?.getParcelableExtra<Parcelable>("CROP_IMAGE_EXTRA_RESULT") as? CropImage.ActivityResult

            val imagePath = result?.uriContent?.let { uri ->
                if (uri.path != null && uri.path?.contains("file://") == true) {
                    uri.path!!
                } else {
                    // For content URIs the extension comes from the resolver's MIME type, and
                    // otherwise from the path. Either can be null, and orEmpty then leaves the
                    // name ending in a bare dot.
                    val extension = if (uri.scheme == "content") {
                        val mime = MimeTypeMap.getSingleton()
                        mime.getExtensionFromMimeType(contentResolver.getType(uri))
                    } else {
                        uri.path?.let { MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(File(it)).toString()) }
                    }

                    // copy the picked content into a temporary file in the cache directory
                    val file = File(cacheDir,
                        "temp_file_" + SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date()) + "." + extension.orEmpty()
                    ).apply { createNewFile() }
                    var input: InputStream? = null
                    var output: FileOutputStream? = null
                    try {
                        output = FileOutputStream(file)
                        input = contentResolver.openInputStream(uri)
                        input?.let {
                            val buffer = ByteArray(8 * 1024)
                            var read: Int = 0

                            // Copies in 8 KiB chunks until read returns a non-positive count. If
                            // openInputStream returns null, the file stays empty but its path is
                            // still used.
                            while (input.read(buffer).also { read = it } > 0) {
                                output.write(buffer, 0, read)
                            }
                        }
                        output.flush()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        file.delete()
                        return
                    } finally {
                        input?.close()
                        output?.close()
                    }
                    file.path
                }
            }
            // Result codes other than the three below are ignored.
            when (requestCode) {
                REQUEST_CODE_ADD_FOP -> viewModel.state.fopImagePath.set(imagePath)
                REQUEST_CODE_ADD_FEE_PAGE_1 -> viewModel.state.feePage1ImagePath.set(imagePath)
                REQUEST_CODE_ADD_FEE_PAGE_2 -> viewModel.state.feePage2ImagePath.set(imagePath)
            }
        }
    }

    companion object {
        /**
         * The three codes must stay distinct because they are the only thing telling the results
         * apart.
         */
        private const val REQUEST_CODE_ADD_FOP: Int = 1
        private const val REQUEST_CODE_ADD_FEE_PAGE_1: Int = 2
        private const val REQUEST_CODE_ADD_FEE_PAGE_2: Int = 3
    }

}
