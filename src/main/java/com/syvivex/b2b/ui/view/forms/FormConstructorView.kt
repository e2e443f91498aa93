/*
 * Builds a vertical form from the current delivery's form fields and relays events between the
 * field views it creates. Setting delivery copies its fields and raises the autocomplete flag;
 * setting delivery or recipientsData then rebuilds every child through buildViews. Each field view
 * is tagged with its field id and gets this view as its FormCallback, so the views can switch
 * other fields on or off by id, pass NP field changes to every view, or ask for a calendar. The
 * host reads results and drives the form through pasteData and updateErrors, which find views by
 * tag or formId, while a companion helper writes test values into the saved form preferences.
 */
package com.syvivex.b2b.ui.view.forms

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.syvivex.b2b.data.enums.AutoCompleteFieldId
import com.syvivex.b2b.data.enums.FieldType
import com.syvivex.b2b.data.model.Delivery
import com.syvivex.b2b.data.model.FormField
import com.syvivex.b2b.data.model.RecipientData
import com.syvivex.b2b.data.model.UserAccount
import com.syvivex.b2b.di.Injector
import com.syvivex.b2b.extensions.onItemSelected
import com.syvivex.b2b.extensions.toast
import com.syvivex.b2b.util.io
import com.syvivex.b2b.util.main
import com.syvivex.b2b.viewmodel.DeveloperFeaturesViewModel

import ua.com.evnotia.demo.R

class FormConstructorView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs), FormCallback {
    /**
     * Invoked when the paste link added by buildViews is tapped.
     */
    var onPasteDataButtonClick: (() -> Unit)? = null
    var onCalendarOpen: (() -> Unit)? = null
    /**
     * Holds a copy of the current delivery's form fields; buildViews creates one view per entry,
     * in this order.
     */
    val fields = mutableListOf<FormField>()
    var isHasAutocompleteFields = false
    /**
     * The cart values and flags below are handed to every field's setupView, so they must be set
     * before delivery or recipientsData is assigned, because both setters rebuild at once.
     */
    var cartItemsWeight = 0.0
    var cartItemsVolume = 0.0
    var hasItemsWithCrate = false
    var totalPrice = 0.0
    /**
     * When true, buildViews adds no paste link even if autocomplete fields exist.
     */
    var isFromClient = false
    var isSaveRecipientData = false

    var delivery: Delivery? = null
        set(delivery) {
            field = delivery

            val fields = delivery?.form?.fields.orEmpty()
            this.fields.clear()
            this.fields.addAll(fields)

            val idList = fields.map { it.id }
            // The member flag is only ever set to true here, so once a delivery with an
            // autocomplete id has been set, it stays true for later deliveries that have none.
            val isHasAutocompleteFields = idList.any { AutoCompleteFieldId.fromString(it) != AutoCompleteFieldId.NOT_AUTO_COMPLETED }
            if (isHasAutocompleteFields) {
                this.isHasAutocompleteFields = true
            }

            buildViews()
        }

    var recipientsData: List<RecipientData>? = null
        set(recipientsData) {
            field = recipientsData

            buildViews()
        }

    init {
        orientation = VERTICAL
    }

    fun buildViews() {
        // Dropping all children also drops the paste link and any recipient picker, so their
        // spinner and checkbox state is lost on each rebuild, while isSaveRecipientData keeps its
        // last value.
        removeAllViews()

        if (isHasAutocompleteFields && !isFromClient) {
            val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            params.gravity = Gravity.END

            val outValue = TypedValue()
            // Resolves the theme's selectable background so the link shows touch feedback;
            // outValue.resourceId is the drawable loaded next.
            context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)

            val pasteButton = TextView(context)
            pasteButton.layoutParams = params
            pasteButton.background = ContextCompat.getDrawable(pasteButton.context, outValue.resourceId)
            pasteButton.setTextAppearance(pasteButton.context, R.style.Text_Link)
            pasteButton.setText(R.string.project_form_user_data_paste_link_text)
            val padding = pasteButton.context.resources.getDimension(R.dimen.margin_half).toInt()
            pasteButton.setPadding(padding, padding, padding, padding)
            pasteButton.setOnClickListener {
                onPasteDataButtonClick?.invoke()
            }
            addView(pasteButton)
        }

        for (field in fields) {

            // Every field type gets its view here.
            val formView = when (field.type) {
                FieldType.EDIT_TEXT -> FormEditTextView(context)
                FieldType.CHECK_BOX -> FormCheckBoxView(context)
                FieldType.DROPDOWN_LIST -> FormDropdownView(context)
                FieldType.PHONE -> FormPhoneView(context)
                FieldType.DATE -> FormDateView(context)
                FieldType.AUTOCOMPLETE_LIST -> {
                    // For autocomplete fields the field id picks the view: "warehouse" gets
                    // FormNPDepartmentView, and any unlisted id, such as "region", gets the
                    // generic FormAutocompleteView.
                    when (field.id) {
                        "city" -> FormNPCityView(context)
                        "area" -> FormNPAreaView(context)
                        "street" -> FormNPStreetView(context)
                        "warehouse" -> FormNPDepartmentView(context)
                        else -> FormAutocompleteView(context)
                    }
                }
            }

            formView?.apply {
                // Throws IllegalStateException with "Delivery is null" if delivery or its id is
                // null. The tag set next is what pasteData and the recipient spinner match on.
                setupView(checkNotNull(this@FormConstructorView.delivery?.id) { "Delivery is null" }, field, cartItemsWeight, cartItemsVolume, hasItemsWithCrate, totalPrice, this@FormConstructorView)
                tag = field.id
                this@FormConstructorView.addView(formView)

                // The saved-recipient picker goes right after the cash_recipient field view; it is
                // not a FormView, so forEachFormView skips it.
                if (formId?.equals("cash_recipient") == true) {
                    this@FormConstructorView.addView(PasteRecipientViewGroup(this@FormConstructorView.context))
                }
            }
        }

        // Runs 100 ms later on the view's message queue, after every child has been added, and
        // calls updateData on whatever form views are children at that moment.
        postDelayed({
            forEachFormView {
                it.updateData()
            }
        }, 100)
    }

    /**
     * Every form view is compared against every id in the list, so each match is switched to the
     * requested state.
     */
    override fun onEnableIds(ids: List<String>, isEnabled: Boolean) {
        forEachFormView {
            for (id in ids) {
                if (it.formId == id) {
                    it.isFormEnabled(isEnabled)
                }
            }
        }
        if (ids.contains("cash_recipient_name")) {
            // The picker is tagged only when recipientsData was non-null at build time; otherwise,
            // or without a cash_recipient field, the lookup finds nothing, the exception is
            // swallowed and nothing changes.
            try {
                val v = findViewWithTag<ViewGroup>("paste_recipient")
                v.visibility = if (isEnabled) View.VISIBLE else View.GONE
            } catch (err: Exception) {

            }
        }

    }

    /**
     * Sent to every form view, including the one that raised the change, and each decides whether
     * fieldId concerns it.
     */
    override fun onNPFieldChanged(fieldId: String, value: String?) {
        forEachFormView { formView ->
            formView.onNPFieldChanged(fieldId, value)
        }
    }

    fun forEachFormView(action: (FormView) -> Unit) {
        // Only direct children that implement FormView are visited, so the paste link and the
        // recipient picker are skipped.
        for (i in 0 until childCount) (getChildAt(i) as? FormView)?.let(action)
    }

    override fun onCalendarOpen() {
        onCalendarOpen?.invoke()
    }

    fun pasteData(account: UserAccount) {
        forEachFormView { formView ->
            val tag = formView.tag.toString()
            // The tag is the field id set in buildViews; only the surname, name, patronymic and
            // phone ids get account values, and updateData follows each putValue.
            val id = AutoCompleteFieldId.fromString(tag)
            when (id) {
                AutoCompleteFieldId.SURNAME -> {
                    formView.putValue(account.surname)
                    formView.updateData()
                }
                AutoCompleteFieldId.NAME -> {
                    formView.putValue(account.name)
                    formView.updateData()
                }
                AutoCompleteFieldId.PATRONYMIC -> {
                    formView.putValue(account.patronymic)
                    formView.updateData()
                }
                AutoCompleteFieldId.PHONE -> {
                    formView.putValue(account.phone)
                    formView.updateData()
                }
                else -> {}
            }
        }
    }

    fun updateErrors(requiredFields: ArrayList<String>) {
        forEachFormView {
            // Also clears the error of every view whose formId is not listed, so each call
            // replaces the previous error state.
            it.hasErrors = requiredFields.contains(it.formId)
        }
    }

    /**
     * Stays an empty, untagged layout when recipientsData is null at construction; otherwise it
     * reads and writes the outer view's recipientsData, form views and isSaveRecipientData.
     */
    inner class PasteRecipientViewGroup(context: Context): LinearLayout(context) {
        var spinner: Spinner? = null
        var checkBox: CheckBox? = null

        init {
            recipientsData?.let {
                orientation = VERTICAL
                tag = "paste_recipient"
                spinner = Spinner(context)
                spinner?.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                val spinnerArray = listOf("Виберiть отримувача iз збережених")
                // The prompt item comes first: position 0 means no recipient, position n is recipient n - 1
                val spinnerData = spinnerArray + it.map { it.lastName }

                val spinnerAdapter = object: ArrayAdapter<String>(context, android.R.layout.simple_spinner_dropdown_item, spinnerData) {
                    override fun getDropDownView(
                        position: Int,
                        convertView: View?,
                        parent: ViewGroup
                    ): View {
                        val view = super.getDropDownView(position, convertView, parent) as TextView;
                        if (position == 0) {
                            view.setTextColor(Color.GRAY)
                        }

                        return view;
                    }
                }
                // The spinner reports position 0 on its own once the adapter is attached; only
                // that first callback is ignored, so a later pick of the prompt clears the five
                // cash recipient fields to empty strings.
                var isInitialSelection = true
                spinner?.onItemSelected { position ->
                    val isLayoutSelection = isInitialSelection && position == 0
                    isInitialSelection = false
                    try {
                        if (position != null && !isLayoutSelection) {
                            // For example, position 3 fills the fields from recipientsData[2]; any
                            // exception here, such as an index out of range, is swallowed by the
                            // catch below.
                            val recipientData = if (position == 0) null else recipientsData?.get(position - 1)
                            forEachFormView { formView ->
                                val tag = formView.tag.toString()
                                when (tag) {
                                    "cash_recipient_surname" -> {
                                        formView.putValue(recipientData?.lastName ?: "")
                                        formView.updateData()
                                    }
                                    "cash_recipient_name" -> {
                                        formView.putValue(recipientData?.firstName ?: "")
                                        formView.updateData()
                                    }
                                    "cash_recipient_patronymic" -> {
                                        formView.putValue(recipientData?.thirdName ?: "")
                                        formView.updateData()
                                    }
                                    "cash_recipient_phone" -> {
                                        formView.putValue(recipientData?.phone ?: "")
                                        formView.updateData()
                                    }
                                    "cash_recipient_sum" -> {
                                        formView.putValue(recipientData?.money ?: "")
                                        formView.updateData()
                                    }
                                    else -> {}
                                }
                            }
                        }
                    } catch (err: Exception) {}
                }
                // The adapter is attached after the listener, so the automatic first selection
                // passes through the isInitialSelection guard.
                spinner?.adapter = spinnerAdapter
                spinner?.let { addView(it) }

                checkBox = CheckBox(context)
                val checkboxParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                checkboxParams.gravity = Gravity.END
                checkBox?.layoutParams = checkboxParams
                checkBox?.text = "Зберегти цього отримувача"
                // Writes straight into the outer flag, which keeps its value across rebuilds until
                // the checkbox changes again.
                checkBox?.setOnCheckedChangeListener { _, isChecked ->
                    this@FormConstructorView.isSaveRecipientData = isChecked
                }
                checkBox?.let { addView(it) }
            }
        }
    }

    companion object {
        /**
         * Developer feature: every text and phone field of every delivery form gets a test value
         * in the saved form data, so the checkout form opens filled in.
         */
        fun fillCreateCustomerForm(activity: Activity, viewModel: DeveloperFeaturesViewModel) = io {
            // Runs on the io dispatcher; keys are the delivery id and field id joined by an
            // underscore, so delivery 5 with field "name" stores "5_name" as "Test " plus the
            // field name.
            val editor = Injector.component.formDataHolder().preferences.edit()
            viewModel.appDatabase.deliveryDao().getDeliveriesDirectly().forEach { delivery ->
                delivery.form.fields.forEach { field ->
                    when (field.type) {
                        // Only EDIT_TEXT and PHONE fields get values; all other field types leave
                        // their saved data untouched.
                        FieldType.EDIT_TEXT -> editor.putString("${delivery.id}_${field.id}", "Test ${field.name}")
                        FieldType.PHONE -> editor.putString("${delivery.id}_${field.id}", "+38 (050) 123-45-67")
                        else -> Unit
                    }
                }
            }
            // apply writes all queued values at once and returns without waiting, then the toast
            // is shown back on the main thread.
            editor.apply()
            main { activity.toast("Test form filled") }
        }
    }
}
