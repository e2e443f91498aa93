/*
 * Shows a developer screen whose six buttons each start a test action through
 * DeveloperFeaturesViewModel and report the outcome with toasts, dialogs or a share sheet. The
 * longer actions show a progress dialog first and pass a callback. Each callback switches to the
 * main thread with runOnUiThread before touching views, and hides the progress dialog there. The
 * binding and viewModel fields are set in onCreate before any listener is attached, so the
 * listeners can rely on them.
 */
package com.syvivex.b2b.ui.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.core.app.ShareCompat
import androidx.core.content.FileProvider
import com.syvivex.b2b.extensions.launchActivity
import com.syvivex.b2b.extensions.singleObserve
import com.syvivex.b2b.extensions.toast
import com.syvivex.b2b.ui.dialog.Dialogs
import com.syvivex.b2b.ui.dialog.ProductCodeDialog
import com.syvivex.b2b.ui.view.forms.FormConstructorView
import com.syvivex.b2b.viewmodel.DeveloperFeaturesViewModel
import java.io.IOException
import timber.log.Timber
import ua.com.evnotia.databinding.ActivityDeveloperFeaturesBinding
import ua.com.evnotia.demo.R

class DeveloperFeaturesActivity : BaseActivity() {

    companion object {

        /**
         * Launches this activity with no extras.
         */
        fun start(context: Context) = context.launchActivity<DeveloperFeaturesActivity> {}
    }

    private lateinit var binding: ActivityDeveloperFeaturesBinding
    private lateinit var viewModel: DeveloperFeaturesViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = bindContentView(R.layout.activity_developer_features)
        viewModel = viewModelOf(DeveloperFeaturesViewModel::class.java)

        setSupportActionBar(binding.toolbar)
        title = "Для разработчиков"

        binding.feature1.setOnClickListener {

            showProgressDialog()

            // The callback is wrapped in runOnUiThread so the toast and hideProgressDialog run on
            // the main thread, whichever thread reports back.
            viewModel.addRandomProductsToCart { success ->

                runOnUiThread {

                    if (success) {
                        toast("Товары добавленны")
                    } else {
                        toast("Произошла ошибка")
                    }

                    hideProgressDialog()
                }
            }
        }

        binding.feature2.setOnClickListener {
            FormConstructorView.fillCreateCustomerForm(
                this,
                viewModel
            )
        }

        binding.feature3.setOnClickListener {

            showProgressDialog()

            viewModel.runProductPricesTest(this) { file ->

                runOnUiThread {

                    // uri stays null when getUriForFile throws IOException, and that null selects
                    // the error toast below.
                    var uri: Uri? = null

                    try {
                        // The authority string has to match a FileProvider declared with the same
                        // authority, or no content URI can be built for the file.
                        uri = FileProvider.getUriForFile(
                            this,
                            "ua.com.evnotia.demo.fileProvider",
                            file
                        )
                    } catch (e: IOException) {
                        Timber.e(e)
                    }

                    if (uri != null) {
                        toast("Тест выполнен")

                        // Builds a chooser for the JSON file. FLAG_GRANT_READ_URI_PERMISSION lets
                        // the chosen app read the content URI without file access of its own.
                        val intent = ShareCompat.IntentBuilder.from(this)
                            .setType("application/json")
                            .setStream(uri)
                            .setChooserTitle(getString(R.string.share_pdf_title))
                            .createChooserIntent()
                            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        startActivity(intent)
                    } else {
                        toast("Ошибка формирования файла")
                    }

                    // Runs after both branches, so the progress dialog closes whether or not
                    // sharing started.
                    hideProgressDialog()
                }
            }
        }

        binding.feature4.setOnClickListener {
            showProgressDialog()
            viewModel.runGroupLevelTest { result ->

                runOnUiThread {

                    // result is a pair: first fills the shareable dialog text, and second is shown
                    // as a long toast.
                    Dialogs.simpleDialog(this, R.string.label_show_all_product_group, messageText = result.first, shareMessage = true)

                    Toast.makeText(this, result.second, Toast.LENGTH_LONG)
                        .show()

                    hideProgressDialog()
                }
            }
        }

        binding.feature5.setOnClickListener {

            try {

                val fragmentManager = supportFragmentManager

                ProductCodeDialog().show(fragmentManager, "ProductCodeDialog")

                // The entered code is read from productCodeLiveData through an observer bound to
                // this activity.
                viewModel
                    .productCodeLiveData
                    .singleObserve(this) { code ->

                        showProgressDialog()

                        // When the code is null, the logging call is skipped.
                        code?.let { productCode ->

                            viewModel.logPriceToProduct(productCode) { log ->

                                runOnUiThread {

                                    hideProgressDialog()

                                    // Confirming the dialog posts null back, which clears the
                                    // stored code.
                                    Dialogs.simpleDialog(
                                        this,
                                        title = R.string.menu_information,
                                        messageText = log,
                                        positiveCallback = {
                                            viewModel.productCodeLiveData.postValue(null)
                                        },
                                        shareMessage = false
                                    )
                                }
                            }
                        }
                    }

            } catch (e: Exception) {
                // Only exceptions raised while showing the dialog or registering the observer
                // reach this toast. Failures inside later callbacks are not caught here.
                Toast.makeText(this, "Ошибка", Toast.LENGTH_SHORT).show()
            }
        }

        binding.feature6.setOnClickListener {

            // scheduleJob is called on the view model's companion, not on the instance, and the
            // toast runs from its callback.
            DeveloperFeaturesViewModel.scheduleJob(this) {
                toast("Отложенная задача скоро выполнится")
            }
        }
    }

    override fun onScreenOpened() {
        // Reports this screen to sendScreen each time it opens.
        sendScreen(activity = this)
    }

    /**
     * Up navigation simply finishes the activity, and returning true marks the event as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
