/*
 * Runs a camera barcode scanner that looks up a product for each scanned code and opens its
 * product screen, while coordinating the camera with catalog downloads. The camera is paused while
 * a barcode catalog download shows its overlay, while a product lookup is in flight, or while the
 * catalog download service reports LOADING. Camera events from that service resume the camera only
 * when none of the other two hold. A scan sets lookupRunning, pauses the camera and shows a
 * progress dialog; the product result then either opens ProductActivity or shows a not-found
 * dialog whose dismissal resumes scanning. Scanner setup waits for the CAMERA permission,
 * requested with code 101 when missing.
 */
package com.syvivex.b2b.ui.fragment

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.syvivex.b2b.data.enums.BarcodesDownloadState
import com.syvivex.b2b.extensions.singleObserve
import com.syvivex.b2b.extensions.singleObserveNullable
import com.syvivex.b2b.extensions.vibrate
import com.syvivex.b2b.service.CatalogDownloadService
import com.syvivex.b2b.ui.activity.ProductActivity
import com.syvivex.b2b.ui.dialog.Dialogs
import com.syvivex.b2b.viewmodel.CodeScannerViewModel
import com.syvivex.b2b.data.enums.VibrationType
import com.syvivex.b2b.extensions.toast
import timber.log.Timber
import ua.com.evnotia.databinding.FragmentCodeScannerBinding
import ua.com.evnotia.demo.R
import uk.co.brightec.kbarcode.Options
import com.syvivex.b2b.util.convertToDateStr

class CodeScannerFragment : BaseFragment() {

    override val layoutResId: Int = R.layout.fragment_code_scanner

    val binding by BindingLazy<FragmentCodeScannerBinding>()

    lateinit var viewModel: CodeScannerViewModel

    /**
     * True from the moment a barcode is read until its product result is handled. It keeps
     * resumeScannerIfIdle from restarting the camera under the progress or not-found dialog.
     */
    private var lookupRunning = false

    /**
     * Resumes only when no lookup is running and the barcode download overlay is hidden. The
     * overlay's visibility, set by downloadState, stands in as the flag for a running barcode
     * catalog download.
     */
    private fun resumeScannerIfIdle() {
        if (lookupRunning || binding.downloadForeground.visibility == View.VISIBLE) return
        binding.barcodeView.resume()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel = viewModelOf(CodeScannerViewModel::class.java)
    }

    /**
     * Refreshes the last-update label first, then pauses or resumes the camera and shows or hides
     * every overlay view together. The false branch resumes the camera directly, without the
     * lookupRunning check that resumeScannerIfIdle makes.
     */
    fun downloadState(isDownloading: Boolean) {

        binding.labelLastCatalogUpdate.text =
            getString(
                R.string.label_last_barcode_catalog_update,
                viewModel.barcodeCatalogPrefs.lastUpdateDate.let {
                    // A stored value of 0 is treated as never updated, so the label gets an empty
                    // string instead of a formatted timestamp. The quoted letter in the pattern is
                    // a literal word placed between the date and the time.
                    if (it == 0L) "" else convertToDateStr("yyyy-MM-dd 'в' HH:mm", it)
                }
            )

        when (isDownloading) {
            true -> {
                Timber.i("Barcode pause")
                binding.barcodeView.pause()
                binding.downloadForeground.visibility = View.VISIBLE
                binding.downloadProgressBarParent.visibility = View.VISIBLE
                binding.downloadLabel.visibility = View.VISIBLE
                binding.downloadSecondLabel.visibility = View.VISIBLE
                binding.downloadMessageTitle.visibility = View.VISIBLE
                binding.downloadMessageText.visibility = View.VISIBLE
            }
            false -> {
                Timber.i("Barcode resume")
                binding.barcodeView.resume()
                binding.downloadForeground.visibility = View.GONE
                binding.downloadProgressBarParent.visibility = View.GONE
                binding.downloadLabel.visibility = View.GONE
                binding.downloadSecondLabel.visibility = View.GONE
                binding.downloadMessageTitle.visibility = View.GONE
                binding.downloadMessageText.visibility = View.GONE
            }
        }
    }

    fun initScanner() {
        Timber.i("Barcode init scanner")

        with(binding.barcodeView) {

            // Ties the barcode view to the fragment view lifecycle so it follows start and stop without
            // manual calls.
            this@CodeScannerFragment.viewLifecycleOwner.lifecycle.addObserver(this)

            val builder = Options.Builder().apply {
                barcodeFormats = intArrayOf(0)
            }
            // Only the builder's camera facing and sort order are carried over. The remaining
            // constructor arguments are fixed here and passed by position.
            val options = Options(builder.cameraFacing, builder.barcodeFormats, 300, builder.barcodesSort, 0)

            setOptions(options)

            binding.barcodeView.start()

            // Called once per emitted barcode. lookupRunning is set before findProduct and pause,
            // so a catalog service event arriving while the lookup runs cannot resume the camera.
            barcode.observe(viewLifecycleOwner, { barcode ->

                requireContext().vibrate(VibrationType.LONG)

                // The format codes are single bit values, so a combined or unlisted value falls to
                // null. For example, 32 maps to "EAN-13" and 3 maps to null. The name is used only
                // in the debug log.
                val formatStr = when (barcode.format) {
                    1 -> "CODE 128"
                    2 -> "CODE 39"
                    4 -> "CODE 93"
                    8 -> "Codabar"
                    16 -> "Data Matrix"
                    32 -> "EAN-13"
                    64 -> "EAN-8"
                    128 -> "ITF"
                    256 -> "QR-код"
                    512 -> "UPC-A"
                    1024 -> "UPC-E"
                    2048 -> "PDF-417"
                    4096 -> "AZTEC"
                    -1 -> "Unknown"
                    else -> null
                }

                val result = barcode.displayValue

                Timber.d("Scan result: $formatStr - $result")

                lookupRunning = true
                viewModel.findProduct(result)

                pause()

                showProgressDialog()

            })

        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // grantResults[0] is read only after permissions is checked as non-empty. If the
        // permission is denied, initScanner is never called, so this view has no scanner.
        if (
            requestCode == 101 &&
            permissions.isNotEmpty() &&
            permissions[0] == Manifest.permission.CAMERA &&
            grantResults[0] == PackageManager.PERMISSION_GRANTED
        ) initScanner()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.setTitle(R.string.code_scanner_title)

        // Adds one to the stored open counter each time the view is created.
        viewModel.barcodeCatalogPrefs.apply {
            val openCount = openScannerCount + 1
            openScannerCount = openCount
        }

        downloadState(false)

        //Отслеживаем загрузку каталога штрихкодов
        viewModel.barcodesDownloadLiveData
            .singleObserve(viewLifecycleOwner) {
                // Results that are not ok are ignored here. An ok result is assumed to carry a
                // non-null state, so successValue!! throws if it does not.
                if (it.ok) when (it.successValue!!) {
                    BarcodesDownloadState.LOADING -> {
                        downloadState(true)
                    }
                    BarcodesDownloadState.SUCCESS -> {
                        downloadState(false)
                    }
                    BarcodesDownloadState.FAIL -> {
                        downloadState(false)
                    }
                }
            }

        //Обновить, если каталог пуст
        if (viewModel.isCatalogEmpty) {
            // Starts a download automatically when there is no catalog to look barcodes up in.
            updateCatalog()
        }

        binding.updateCatalog.setOnClickListener {
            updateCatalog()
        }

        //Запросить camera permission
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissions(
                arrayOf(Manifest.permission.CAMERA),
                101
            )
        } else {
            initScanner()
        }

        val catalogVM = catalogViewModel

        //Отслеживаем CatalogDownloadService
        catalogVM.catalogDownloadLiveData
            .singleObserveNullable(viewLifecycleOwner) {
                // Only LOADING pauses the camera; every other state, a failed result and a null
                // value resume it unless a lookup is running or the download overlay is shown.
                if (it?.ok == true) {
                    when (it.successValue!!) {
                        CatalogDownloadService.State.LOADING_BACKGROUND -> {
                            Timber.i("Barcode resume")
                            resumeScannerIfIdle()
                        }
                        CatalogDownloadService.State.LOADING -> {
                            Timber.i("Barcode pause")
                            binding.barcodeView.pause()
                        }
                        CatalogDownloadService.State.SUCCESS -> {
                            Timber.i("Barcode resume")
                            resumeScannerIfIdle()
                        }
                        CatalogDownloadService.State.FAIL -> {
                            Timber.i("Barcode resume")
                            resumeScannerIfIdle()
                        }
                        CatalogDownloadService.State.SUCCESS_WITH_PLAN_FACT -> {
                            Timber.i("Barcode resume")
                            resumeScannerIfIdle()
                        }
                    }
                }
                if (it?.ok == false) {
                    Timber.i("Barcode resume")
                    resumeScannerIfIdle()
                }
                if (it == null) {
                    Timber.i("Barcode resume")
                    resumeScannerIfIdle()
                }
            }

        viewModel.productResultLiveData
            .singleObserveNullable(viewLifecycleOwner) {
                // A non-null product ends the lookup. It calls the base class onStop directly and
                // then starts ProductActivity with the product's ref and type.
                if (it != null) {
                    hideProgressDialog()
                    lookupRunning = false
                    super.onStop()
                    Timber.i("Found product")
                    ProductActivity.start(requireContext(), it.ref, it.type)

                } else {
                    // A null result means no product matched the code. Scanning stays paused until
                    // the dialog is dismissed; the dismissal clears lookupRunning and resumes the
                    // camera without the overlay check.
                    hideProgressDialog()
                    Timber.i("Not found product")
                    Dialogs.simpleDialog(
                        requireContext(),
                        R.string.dialog_some_image_load_fail_title,
                        R.string.barcode_catalog_update_dialog_product_not_found,
                        positiveText = R.string.settings_done_dialog_done_btn_text,
                        cancelable = true
                    ).onDismiss {
                        Timber.i("OnDismiss dialog")
                        lookupRunning = false
                        binding.barcodeView.resume()
                    }
                }
            }

    }

    /**
     * Shows the overlay and pauses the camera at once, then observes the update result a single
     * time. On completion the overlay is hidden, a toast confirms success, and a failure is passed
     * to handleException. The failure path assumes the result carries an exception, so
     * exceptionValue!! throws if it is null.
     */
    fun updateCatalog() {

        downloadState(true)

        viewModel.updateCatalog()
            .singleObserve(viewLifecycleOwner, { result ->

                downloadState(false)
                if (result.ok) toast(getString(R.string.barcode_catalog_update_toast_done_text))
                if (false == result.ok) handleException(result.exceptionValue!!)

            })
    }

    override fun onDestroyView() {
        // The fragment instance can outlive its view. Clearing the flag keeps a lookup left
        // unfinished in the old view from blocking camera resumes in a recreated one.
        lookupRunning = false
        super.onDestroyView()
    }
}
