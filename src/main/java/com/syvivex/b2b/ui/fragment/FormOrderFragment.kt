/*
 * Drives one page of a multi-page order form for a single delivery method, whose id comes from the
 * fragment arguments and is stored in the shared FormOrderViewModel state. In onAttach the view
 * models and delivery id are set up. onViewCreated then binds the state, loads the delivery's cart
 * items and then the delivery itself into the form view, and registers observers for dates,
 * progress and order errors. The complete button posts recipient data, checks the required fields,
 * and then either moves to the next page or, on the last page, creates the order.
 */
package com.syvivex.b2b.ui.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.Toast
import androidx.databinding.ObservableBoolean
import com.syvivex.b2b.data.enums.FieldType
import com.syvivex.b2b.exception.NoConnectionException
import com.syvivex.b2b.extensions.singleObserve
import com.syvivex.b2b.network.RecipientDataRequest
import com.syvivex.b2b.ui.activity.FormOrderActivityInterface
import com.syvivex.b2b.ui.dialog.CalendarDialog
import com.syvivex.b2b.ui.dialog.Dialogs
import com.syvivex.b2b.ui.view.forms.FormHighlightType
import com.syvivex.b2b.util.Validate
import com.syvivex.b2b.viewmodel.AccountViewModel
import com.syvivex.b2b.viewmodel.FormOrderViewModel
import java.text.SimpleDateFormat
import java.util.Locale
import timber.log.Timber
import ua.com.evnotia.databinding.FragmentFormOrderBinding
import ua.com.evnotia.demo.R

class FormOrderFragment : BaseFragment() {

    val binding by lazy { fragmentDataBinding as FragmentFormOrderBinding }
    /**
     * The cast is deferred until first use. It throws if the host activity does not implement
     * FormOrderActivityInterface.
     */
    private val activityInterface by lazy { (activity as FormOrderActivityInterface) }

    lateinit var viewModel: FormOrderViewModel
    override val layoutResId = R.layout.fragment_form_order

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs in onAttach so that state.deliveryId is set before onViewCreated binds the state to
        // the layout.
        viewModel = viewModelOf(FormOrderViewModel::class.java)
        accountViewModel = viewModelOf(AccountViewModel::class.java)

        viewModel.state.apply {
            // Bundle.getLong returns 0 for an absent key, so error fires only when the arguments
            // bundle itself is null.
            deliveryId = arguments?.getLong("KEY_DELIVERY_ID")
                ?: error("deliveryId is missing in fragment arguments")

            // Delivery 3 is Nova Poshta, which gets its own field highlighting
            formHighlightType.set(when (deliveryId) {
                3L -> FormHighlightType.NOVA_POSHTA
                else -> FormHighlightType.DEFAULT
            })
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            state = viewModel.state
            isLastForm = ObservableBoolean(arguments?.getBoolean("KEY_IS_LAST_PAGE") ?:
                error("KEY_DELIVERY_ID not passed"))
            // Scrolling starts true. A move while mIsScrolling is true sets it false, and lifting
            // the finger sets it back. The listener returns false so the scroll view still handles
            // every touch.
            isScrolling = true
            isLoading = true
            // Shows the delivery id as a placeholder title until the delivery loads and its name
            // replaces it.
            textTitle.text = arguments?.getLong("KEY_DELIVERY_ID")?.toString() ?:
                error("KEY_DELIVERY_ID not passed")
            scrollView.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_MOVE) {
                    if (mIsScrolling == true) {
                        isScrolling = false
                    }
                }
                if (event.action == MotionEvent.ACTION_UP) {
                    isScrolling = true
                }
                false
            }
        }

        with(binding.formConstructorView) {
            isFromClient = accountViewModel.currentClient.isEnabled
        }

        // Pasting does nothing until the account observer further down has filled state.account.
        binding.formConstructorView.onPasteDataButtonClick = {
            val account = viewModel.state.account.get()
            if (account != null) {
                binding.formConstructorView.pasteData(account)
            }
        }

        binding.formConstructorView.onCalendarOpen = {
            CalendarDialog().show(childFragmentManager, "CalendarDialog")
        }

        binding.buttonComplete.setOnClickListener {
            // Before the delivery has loaded, the button does nothing.
            val delivery = binding.formConstructorView.delivery ?: return@setOnClickListener

            val errorFields = arrayListOf<String>()


            // Recipient data is posted before validation runs. Any exception is only logged, so
            // validation and navigation go on regardless.
            try {
                // Fields whose tag is not found in the form keep the empty string.
                val recipientData = RecipientDataRequest(false, "", "", "", "")

                binding.formConstructorView.forEachFormView {
                    when (it.tag) {
                        "cash_recipient_name" -> recipientData.name = it.value ?: ""
                        "cash_recipient_surname" -> recipientData.surname = it.value ?: ""
                        "cash_recipient_patronymic" -> recipientData.patronymic = it.value ?: ""
                        "cash_recipient_phone" -> recipientData.phone = it.value ?: ""
                    }
                }

                recipientData.isSave = binding.formConstructorView.isSaveRecipientData

                viewModel.cartRepository.sendRecipientData(recipientData)
            } catch (ex: Exception) {
                Timber.e(ex)
            }



            // Each field's value is read from formDataHolder by field id and delivery id. Its
            // enabled flag comes from a preferences key built from both ids, for example delivery
            // 3 and field "city" give "3_city_is_enabled". A missing key counts as enabled.
            delivery.form.fields.forEach { field ->
                val deliveryId = viewModel.state.deliveryId
                val value = viewModel.formDataHolder.get(field.id, deliveryId)
                val formDataHolder = viewModel.formDataHolder
                val isEnabled = synchronized(formDataHolder) {
                    formDataHolder.preferences.getBoolean("${deliveryId}_${field.id}_is_enabled", true)
                }

                // Only fields that are both enabled and required are checked. Phone fields go
                // through the validator, and every other type just has to be non-null and
                // non-empty.
                if (isEnabled && field.isRequired) {
                    if (field.type == FieldType.PHONE) {
                        // The validator collects its findings; any finding marks the field as invalid
                        val phoneValidator = Validate()
                        phoneValidator.phone(value)
                        if (phoneValidator.exceptions.isNotEmpty()) {
                            errorFields.add(field.id)
                        }
                    } else if (value.isNullOrEmpty()) {
                        errorFields.add(field.id)
                    }
                }
            }

            if (errorFields.isEmpty()) {
                // On the last page a successful order shows a dialog whose action sets RESULT_OK
                // and closes the activity. On earlier pages the host advances to the next page.
                if (binding.isLastForm?.get() == true) {
                    viewModel
                        .createOrder(requireContext())
                        .singleObserve(viewLifecycleOwner) {
                            Dialogs.orderCreateSuccess(requireContext()) {
                                activity?.setResult(Activity.RESULT_OK)
                                activity?.finish()
                            }
                        }
                }
                else {
                    activityInterface.nextPage()
                }
            }
            else {
                // Marks the failing field ids in the form and shows a generic form error dialog.
                binding.formConstructorView.updateErrors(errorFields)
                Dialogs.formError(requireContext())
            }
        }

        viewModel.state.apply {
            // The picked day goes into the form's date fields as yyyy-MM-dd, the date format the
            // app sends this backend.
            viewModel.calendarResultLiveData.singleObserve(viewLifecycleOwner) {
                val date = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(it.time)
                binding.formConstructorView.forEachFormView { formView ->
                    if (formView.formField.type == FieldType.DATE) {
                        formView.putValue(date)
                        formView.updateData()
                    }
                }
            }

            viewModel.createOrderErrorLiveData.singleObserve(viewLifecycleOwner) {
                hideProgressDialog()
                // A missing connection is not treated as a failure. The order is reported as
                // pending, and the activity still finishes with RESULT_OK. Any other error goes to
                // the base class handler.
                if (it is NoConnectionException) {
                    Dialogs.orderCreatePending(requireContext()) {
                        activity?.setResult(Activity.RESULT_OK)
                        activity?.finish()
                    }
                }
                else handleException(it)
            }

            viewModel.progressStateEvent.singleObserve(viewLifecycleOwner) {
                if (it) showProgressDialog()
                else hideProgressDialog()
            }

            // Observed with the fragment as lifecycle owner rather than the view lifecycle, as are
            // the loaders below.
            accountViewModel.account.singleObserve(this@FormOrderFragment) {
                account.set(it)
            }

            // The cart items for this delivery fill the state first. Weight, volume, crate flag
            // and retail sum are then read from the state and handed to the form view.
            viewModel.deliveryRepository
                .getDeliveryCartItemsByDeliveryId(deliveryId)
                .singleObserve(this@FormOrderFragment) {
                    setItems(it)

                    binding.formConstructorView.cartItemsWeight = itemsWeight.get()
                    binding.formConstructorView.cartItemsVolume = itemsVolume.get()
                    binding.formConstructorView.hasItemsWithCrate = hasItemsWithCrate.get()
                    binding.formConstructorView.totalPrice = sumRetail.get()

                    // The delivery is looked up only after the items arrive. A null delivery shows
                    // a toast and closes the activity without clearing the loading flag.
                    viewModel.deliveryRepository
                        .deliveryDao
                        .getDeliveryById(deliveryId)
                        .singleObserve(this@FormOrderFragment) {
                            if (it == null) {
                                context?.let { ctx ->
                                    Toast.makeText(
                                        ctx,
                                        ctx.getString(R.string.error_delivery_missing),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                                activity?.finish()
                                return@singleObserve
                            }
                            binding.textTitle.text = it.name
                            binding.formConstructorView.delivery = it
                            // The form has a delivery from here on, so the complete button becomes
                            // active.
                            binding.isLoading = false
                        }

                    // Saved recipient data is requested each time cart items are emitted, and
                    // whatever arrives replaces the form view's recipientsData.
                    viewModel.getRecipientsData().singleObserve(this@FormOrderFragment) {
                        binding.formConstructorView.recipientsData = it
                    }
                }
        }
    }

    /**
     * Does nothing beyond the base class teardown.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
