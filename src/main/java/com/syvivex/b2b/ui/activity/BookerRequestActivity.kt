/*
 * Collects a start date, an end date and free text for a booker request, sends them through
 * ProjectFormViewModel, and reports the outcome in a dialog. Both date fields start at the current
 * date written as year-month-day with zero padding, and tapping either field opens a
 * DatePickerDialog that overwrites only that field. The free text reaches the code through an
 * ObservableField bound to the layout. The progress dialog follows the view model's progress
 * event, and a successful send closes the screen once its dialog is dismissed.
 */
package com.syvivex.b2b.ui.activity

import android.app.DatePickerDialog
import android.content.Context
import android.os.Bundle
import androidx.databinding.ObservableField
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.syvivex.b2b.extensions.launchActivity
import com.syvivex.b2b.extensions.singleObserve
import com.syvivex.b2b.network.BookerRequest
import com.syvivex.b2b.ui.dialog.Dialogs
import com.syvivex.b2b.viewmodel.ProjectFormViewModel
import com.syvivex.b2b.viewmodel.ProjectFormViewModel.Companion.SendingFormState
import java.util.Calendar
import ua.com.evnotia.databinding.ActivityBookerRequestBinding
import ua.com.evnotia.demo.R

class BookerRequestActivity : BaseActivity() {

    private lateinit var viewModel: ProjectFormViewModel
    lateinit var binding: ActivityBookerRequestBinding
    /**
     * Bound to the layout as binding.text so the view writes the typed text here; sendForm reads
     * it and sends an empty string when it is null.
     */
    private val text = ObservableField<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = viewModelOf(ProjectFormViewModel::class.java)

        binding = bindContentView(R.layout.activity_booker_request)
        binding.text = text
        val calendar = Calendar.getInstance()
        val currentDay = calendar.get(Calendar.DAY_OF_MONTH)
        val currentMonth = calendar.get(Calendar.MONTH)
        val currentYear = calendar.get(Calendar.YEAR)
        val day = if (currentDay < 10) "0$currentDay" else "$currentDay"
        // Calendar.MONTH is zero-based, so 1 is added before padding; for example, month index 2
        // becomes "03" and day 5 becomes "05".
        val month = if (currentMonth + 1 < 10) "0${currentMonth + 1}" else "${currentMonth + 1}"
        binding.startDate.setText("$currentYear-$month-$day")
        binding.endDate.setText("$currentYear-$month-$day")

        binding.startDate.setOnClickListener {

            val dateListener = DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                val day = if (dayOfMonth < 10) "0$dayOfMonth" else "$dayOfMonth"
                // This month shadows the listener's zero-based month parameter and is padded the
                // same way as in onCreate.
                val month = if (month + 1 < 10) "0${month + 1}" else "${month + 1}"
                binding.startDate.setText("$year-$month-$day")
            }
            // The picker opens on the date captured when onCreate ran, not on the date currently
            // shown in the field.
            DatePickerDialog(this, dateListener, currentYear, currentMonth, currentDay).show()
        }

        binding.endDate.setOnClickListener {
            val dateListener = DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                val day = if (dayOfMonth < 10) "0$dayOfMonth" else "$dayOfMonth"
                val month = if (month + 1 < 10) "0${month + 1}" else "${month + 1}"
                binding.endDate.setText("$year-$month-$day")
            }

            // The end picker likewise starts from the onCreate date, regardless of the start date
            // the user chose.
            DatePickerDialog(this, dateListener, currentYear, currentMonth, currentDay).show()
        }
        binding.buttonNext.setOnClickListener {
            sendForm()
        }
        // Shows or hides the progress dialog whenever the view model's progress event emits.
        singleObserve(viewModel.progressStateEvent, this) { show ->
            if (show) showProgressDialog() else hideProgressDialog()
        }
    }

    private fun sendForm() {
        val bookerRequest =
            BookerRequest(binding.startDate.text.toString(), binding.endDate.text.toString(), text.get() ?: "")
        val formStateLiveData = viewModel.sendBookerForm(bookerRequest)
        singleObserve(formStateLiveData, this) { formState ->
            hideProgressDialog()
            when (formState) {
                // Only on success does dismissing the dialog finish the activity; failure dialogs
                // leave the form open so it can be sent again.
                SendingFormState.OK -> {
                    Dialogs.simpleDialog(
                            context = this,
                            title = R.string.project_form_load_files_dialog_title_done,
                            message = R.string.project_form_load_files_dialog_message_done,
                            positiveText = android.R.string.ok,
                    ).onDismiss { finish() }
                }
                SendingFormState.NO_INTERNET_CONNECTION ->
                    Dialogs.simpleDialog(
                            context = this,
                            title = R.string.project_form_load_files_dialog_title,
                            message = R.string.error_no_connection,
                            positiveText = android.R.string.ok,
                    )
                // Server errors and other exceptions share one failure message.
                SendingFormState.SERVER_EXCEPTION,
                SendingFormState.EXCEPTION ->
                    Dialogs.simpleDialog(
                            context = this,
                            title = R.string.project_form_load_files_dialog_title,
                            message = R.string.project_form_load_files_dialog_message_fail,
                            positiveText = android.R.string.ok,
                    )
                else -> Unit
            }
        }
    }

    override fun onScreenOpened() {
        sendScreen(this)
    }

    companion object {
        fun start(context: Context) {
            // The launcher passed as extras adds nothing to the intent.
            context.launchActivity<BookerRequestActivity>(extras = BookerRequestStartLauncher)
        }
    }
}
