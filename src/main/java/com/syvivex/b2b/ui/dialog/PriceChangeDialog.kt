/*
 * Lets the user choose how a product is priced: its default price, a listed price with an optional
 * discount, or a typed price. The result is reported to the hosting activity. Fragment arguments
 * carry the product ref and the previously chosen settings. onAttach obtains the ProductViewModel,
 * and onCreateView uses it to load the product and then its price policies, nested so the spinner
 * is filled only after both arrive. The stored settings decide which radio button starts checked.
 * Apply validates the checked option, passes ref, discount and price to Callback, and dismisses;
 * onAttach must run first because the view model is lateinit.
 */
package com.syvivex.b2b.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModelProvider
import com.syvivex.b2b.data.model.Price
import com.syvivex.b2b.di.Injector
import com.syvivex.b2b.extensions.priceFormat
import com.syvivex.b2b.extensions.singleObserve
import com.syvivex.b2b.viewmodel.ProductViewModel
import java.math.BigDecimal
import com.syvivex.b2b.extensions.toast
import timber.log.Timber
import ua.com.evnotia.databinding.DialogPriceChangeBinding
import ua.com.evnotia.demo.R

/**
 * Dialog fragment for product's price modification
 */
class PriceChangeDialog : FullScreenDialog() {
    // References from arguments
    private val productRef by lazy {
        // Throws on first access when the argument is missing, which happens as soon as
        // onCreateView asks the view model for the product.
        arguments?.getString("KEY_PRODUCT_REF")
                ?: throw IllegalStateException("Received null product ref")
    }
    /**
     * Null means no listed price was chosen before, so preselection falls back to manualPrice to
     * pick between manual input and the default price.
     */
    private val manualPriceRef: String? by lazy {
        arguments?.getString("KEY_MANUAL_PRICE_REF")
    }
    /**
     * An absent argument becomes zero; only a nonzero value ticks the discount checkbox at
     * startup.
     */
    private val manualDiscount by lazy {
        (arguments?.getSerializable("KEY_MANUAL_DISCOUNT") ?: BigDecimal.ZERO) as BigDecimal
    }
    /**
     * Zero or absent means no typed price; only a positive value preselects manual input.
     */
    private val manualPrice by lazy {
        (arguments?.getSerializable("KEY_MANUAL_PRICE") ?: BigDecimal.ZERO) as BigDecimal
    }

    // View model
    private lateinit var viewModel: ProductViewModel

    // Prices list
    private var prices: MutableList<Price> = arrayListOf()

    // Binding
    private lateinit var binding: DialogPriceChangeBinding

    /**
     * Set when the first policy reports the price unavailable while a client is selected; it then
     * hides manual input and disables the discount.
     */
    private var isOnlyDPriceAvailable: Boolean = false

    // Receive view model
    override fun onAttach(context: Context) {
        super.onAttach(context)
        Injector.component.apply {
            // Scoped to this dialog, so the view model lives in the fragment's own store rather
            // than the activity's.
            viewModel = ViewModelProvider(
                    this@PriceChangeDialog,
                    viewModelFactory()
            ).get(ProductViewModel::class.java)
        }
    }

    // Load layout
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_price_change, container, false)

        // Price spinner
        val adapter = ArrayAdapter<Price>(requireContext(), R.layout.item_price_spinner).apply {
            setDropDownViewResource(R.layout.item_spinner_dropdown)
        }
        binding.apply {
            // Each flag gets a fresh ObservableBoolean so the layout bindings and the later
            // null-safe set calls have an object to write to; the apply handler's !! on
            // isDiscountChecked relies on this.
            isDiscountChecked = ObservableBoolean()
            isDefaultPriceChecked = ObservableBoolean()
            isManualPriceChecked = ObservableBoolean()
            isManualInputChecked = ObservableBoolean()
            isDiscountAvailable = ObservableBoolean()
            spinnerPrice.adapter = adapter
        }

        // On apply clicked
        binding.buttonApply.setOnClickListener {
            // Get result to callback
            var manualPriceRef: String? = null
            // These locals shadow the fields, so the result starts from null and zeros and only
            // the checked option overwrites its part; the default price therefore reports (null,
            // 0, 0).
            var manualDiscount: BigDecimal = BigDecimal.ZERO
            var manualPrice = BigDecimal.ZERO

            when (binding.radioGroup.checkedRadioButtonId) {
                R.id.radioDefaultPrice -> {
                    // Default price - left as null
                }

                // The spinner's selected price ref is sent; with no selection or a non-Price item
                // the ref stays null.
                R.id.radioManualPrice -> {
                    // Manual price reference
                    manualPriceRef = (binding.spinnerPrice.selectedItem as? Price)?.ref

                    // Discount
                    try {
                        if (binding.isDiscountChecked!!.get()) {
                            // The text is parsed as it stands, so an empty field or a comma
                            // decimal throws NumberFormatException and is handled below.
                            manualDiscount = BigDecimal(binding.editDiscount.text.toString())

                            // Validation
                            if (manualDiscount > BigDecimal(100.0.toString()) ||
                                    manualDiscount < BigDecimal((-100.0).toString())
                            ) {
                                Dialogs.simpleDialog(
                                        requireContext(),
                                        R.string.error_validation,
                                        R.string.error_invalid_discount
                                ).show()
                                // Returning here keeps the dialog open so the user can correct the
                                // value.
                                return@setOnClickListener
                            }
                        }
                    } catch (e: NumberFormatException) {
                        Dialogs.simpleDialog(
                                requireContext(),
                                R.string.error_validation,
                                R.string.error_invalid_discount
                        ).show()
                        return@setOnClickListener
                    }
                }

                R.id.radioManualInput -> {
                    // Manual price
                    try {
                        // Commas become dots, so "12,50" parses as 12.50.
                        val manualPriceString = binding.editPrice.text.toString().replace(',', '.')
                        manualPrice = BigDecimal(manualPriceString)

                        //Validation
                        if (manualPrice <= BigDecimal.ZERO) {
                            Dialogs.simpleDialog(
                                    requireContext(),
                                    R.string.error_validation,
                                    R.string.error_invalid_price
                            ).show()
                            return@setOnClickListener
                        }
                    } catch (e: NumberFormatException) {
                        Dialogs.simpleDialog(
                                requireContext(),
                                R.string.error_validation,
                                R.string.error_invalid_price
                        ).show()
                        return@setOnClickListener
                    }
                }
            }

            // Report result and close
            (activity as? Callback)?.onPriceRulesChanged(manualPriceRef, manualDiscount, manualPrice)
            dismiss()
        }

        Timber.v("OnCreateView")

        // Load actual product and prices
        viewModel.getProduct(productRef)
                .singleObserve(viewLifecycleOwner) { product ->
                    Timber.d("${product?.name}Get Product ")
                    if (product == null) {
                        // A missing product closes the dialog and shows a toast instead of an
                        // empty list.
                        dismiss()
                        toast(getString(R.string.error_product_not_found))
                    } else {
                        // A new mutable list is made, so the reordering and clearing below act on
                        // it and not on product.prices.
                        prices = product.prices.toMutableList()
                        binding.currency = product.currency
                        adapter.clear()

                        viewModel.getProductPricePolicies(productRef)
                                .singleObserve(viewLifecycleOwner) { pricePolicies ->
                                    val priceAvailability = pricePolicies?.firstOrNull()?.isAvailable ?: false
                                    val isClientSelected = viewModel.currentClient.isClientSelected()

                                    // When present, the price with this fixed ref is removed and
                                    // appended, moving it to the end while the others keep their
                                    // order.
                                    val priceD = prices.firstOrNull { price ->
                                        price.ref == "625cffaf-0ebd-11eb-86e0-00155d049b47"
                                    }
                                    priceD?.let {
                                        prices.remove(it)
                                        prices.add(it)
                                    }

                                    if (!priceAvailability && isClientSelected) {
                                        // The first price whose name contains " D" becomes the
                                        // only entry; if none matches, the full list stays but the
                                        // flag is still set.
                                        val price = prices.firstOrNull { price: Price -> price.name.contains(" D") }
                                        price?.let { pr ->
                                            prices.clear()
                                            prices.add(pr)
                                        }
                                        isOnlyDPriceAvailable = true
                                    }

                                    adapter.apply {
                                        addAll(prices)
                                        notifyDataSetChanged()
                                    }

                                    // Manual price
                                    if (manualPriceRef != null) {
                                        binding.radioManualPrice.isChecked = true
                                        binding.isManualPriceChecked?.set(true)
                                        // Stays 0 when the stored ref is not in the list,
                                        // selecting the first price; with duplicate refs the last
                                        // match wins.
                                        var position = 0
                                        prices.forEachIndexed { index, item ->
                                            if (item.ref == manualPriceRef) {
                                                position = index
                                            }
                                        }

                                        binding.spinnerPrice.setSelection(position)

                                        // Discount
                                        if (manualDiscount.signum() != 0) {
                                            binding.isDiscountChecked?.set(true)
                                            binding.checkboxDiscount.isChecked = true
                                            binding.editDiscount.setText(manualDiscount.toPlainString())
                                        } else {
                                            binding.isDiscountChecked?.set(false)
                                            binding.checkboxDiscount.isChecked = false
                                            binding.editDiscount.setText("")
                                        }
                                    } else {

                                        // A typed price is only restored when no listed price ref
                                        // was stored.
                                        if (manualPrice > BigDecimal.ZERO) {
                                            binding.radioManualInput.isChecked = true
                                            binding.isManualInputChecked?.set(true)
                                            binding.editPrice.setText(manualPrice.priceFormat())
                                        } else {
                                            binding.radioDefaultPrice.isChecked = true
                                            binding.isDefaultPriceChecked?.set(true)
                                        }
                                    }

                                    // Runs after preselection, so the restriction applies
                                    // whichever option was restored.
                                    if (isOnlyDPriceAvailable) {
                                        binding.radioManualInput.visibility = View.GONE
                                        binding.isDiscountAvailable?.set(false)
                                    } else {
                                        binding.isDiscountAvailable?.set(true)
                                    }

                                }
                    }
                }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Receives null with zeros for the default price, a ref with a discount (zero if unchecked)
     * for a listed price, or a positive price for manual input.
     */
    interface Callback {
        // Callback with result
        fun onPriceRulesChanged(manualPriceRef: String?, manualDiscount: BigDecimal, manualPrice: BigDecimal)
    }
}
