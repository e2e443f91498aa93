/*
 * Shows the detail screen of one product in one of three view types (single product, composition
 * or defective), chosen from the fragment arguments. onAttach must run first: it resolves the view
 * models, the view type and the product ref, and builds the adapters that later steps fill.
 * onViewCreated binds fresh observable progress flags and sets up the lists. It then starts
 * separate loads of account, product, oddments, brand, cart and group data. Their observers write
 * into the shared ProductViewModel.state and the adapters, then clear their own progress flags.
 * Helper listeners and loaders receive this fragment and work through its internal fields.
 */
package com.syvivex.b2b.ui.fragment

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableLong
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.syvivex.b2b.data.enums.DefectiveEvent
import com.syvivex.b2b.data.model.Product
import com.syvivex.b2b.data.model.productImageUrl
import com.syvivex.b2b.data.model.toViewType
import com.syvivex.b2b.extensions.orShortStub
import com.syvivex.b2b.extensions.setClipBoard
import com.syvivex.b2b.extensions.singleObserve
import com.syvivex.b2b.extensions.singleObserveNullable
import com.syvivex.b2b.extensions.singleResult
import com.syvivex.b2b.extensions.toast
import com.google.android.material.snackbar.Snackbar
import com.syvivex.b2b.ui.adapter.AdditionalInfoAdapter
import com.syvivex.b2b.ui.adapter.AnalogsAdapter
import com.syvivex.b2b.ui.adapter.CompositionPricePolicyAdapter
import com.syvivex.b2b.ui.adapter.OddmentsAdapter
import com.syvivex.b2b.ui.adapter.PriceAdapter
import com.syvivex.b2b.ui.adapter.PricePolicyAdapter
import com.syvivex.b2b.ui.dialog.ProductSheetDialog
import com.syvivex.b2b.ui.dialog.ProductSheetSmartphotoNavigator
import com.syvivex.b2b.viewmodel.AccountViewModel
import com.syvivex.b2b.viewmodel.ProductViewModel
import com.syvivex.b2b.viewmodel.SearchViewModel
import ua.com.evnotia.databinding.FragmentProductBinding
import ua.com.evnotia.demo.R

class ProductFragment : BaseFragment() {
    internal val binding by BindingLazy<FragmentProductBinding>()

    override val layoutResId: Int = R.layout.fragment_product

    /**
     * Reads through to the view model state rather than a field, so it only holds this screen's
     * ref after onAttach has stored the argument.
     */
    internal val productRef
        get() = productViewModel.state.productRef

    internal lateinit var productViewModel: ProductViewModel
    internal lateinit var searchViewModel: SearchViewModel

    private lateinit var oddmentsAdapter: OddmentsAdapter
    private lateinit var pricesListAdapter: PriceAdapter

    internal lateinit var productPricePolicyAdapter: PricePolicyAdapter
    internal lateinit var compositionPricePolicyAdapter: CompositionPricePolicyAdapter
    internal lateinit var additionalAdapter: AdditionalInfoAdapter

    /**
     * Falls back to SINGLE_PRODUCT when the type argument is missing or its conversion yields
     * null.
     */
    internal lateinit var productType: Product.ViewType

    /**
     * Stays null until the product observer runs; the favorite snackbars then shorten it to 30
     * characters with orShortStub.
     */
    internal var productName: String? = null

    /**
     * The getter builds a new indefinite snackbar on every access, so each show is a separate bar
     * that stays until it is replaced or swiped away.
     */
    private val connectionErrorSnackBar get() = Snackbar.make(binding.root, R.string.error_no_connection, Snackbar.LENGTH_INDEFINITE)

    private fun showSnackBar(text: String) = Snackbar.make(binding.root, text, Snackbar.LENGTH_SHORT).show()

    /**
     * The order matters here: the view models must exist before the adapters, which take
     * exchangeRate and warehouses from productViewModel. The ref must be stored before the
     * analytics call and the favorite lookup, which both read productRef.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        accountViewModel = viewModelOf(AccountViewModel::class.java)
        productViewModel = viewModelOf(ProductViewModel::class.java)
        searchViewModel = viewModelOf(SearchViewModel::class.java)
        productType = arguments?.getString("KEY_PRODUCT_TYPE")?.toViewType() ?: Product.ViewType.SINGLE_PRODUCT
        productViewModel.setViewStateType(productType.value)
        productPricePolicyAdapter = PricePolicyAdapter(productViewModel.exchangeRate)
        compositionPricePolicyAdapter = CompositionPricePolicyAdapter(productViewModel.exchangeRate)
        additionalAdapter = AdditionalInfoAdapter(context)
        oddmentsAdapter = OddmentsAdapter(productViewModel.warehouses, false)
        pricesListAdapter = PriceAdapter()
        // A missing ref throws here, so the analytics event and the favorite lookup below never
        // run without one.
        productViewModel.state.productRef = arguments?.getString("KEY_PRODUCT_REF") ?: throw IllegalArgumentException("null product ref passed")
        // The flag argument is true only for the DEFECTIVE type.
        productViewModel.sendAnalyticsEvent(DefectiveEvent.OPEN_PRODUCT, productType == Product.ViewType.DEFECTIVE, productRef)

        // The favorite callback may arrive before or after the view exists. It writes state first
        // and updates the binding only if one is already attached; onViewCreated copies
        // state.isFavorite into the new binding, so either order ends with the same value shown.
        if (isAdded && activity != null) {
            accountViewModel.isProductInFavorite(productRef) {
                productViewModel.state.isFavorite.set(it)
                (fragmentDataBinding as FragmentProductBinding?)?.isFavorite?.set(it)
            }
        }
    }

    /**
     * Wires the view to the state prepared in onAttach, then starts every load whose observer
     * fills the screen; each observer is tied to viewLifecycleOwner, so callbacks stop with the
     * view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.state = productViewModel.state
        binding.imageRootPath = productViewModel.urls.productImageRoot
        binding.isDefective = productType == Product.ViewType.DEFECTIVE
        // New observables are created for each view, so flags left set on a previous view are not
        // carried over.
        binding.isHasSupply = ObservableBoolean()
        binding.supplyDate = ObservableLong()
        binding.isAccountProgress = ObservableBoolean()
        binding.isProductProgress = ObservableBoolean()
        binding.isPricePolicyProgress = ObservableBoolean()
        binding.isOddmentsRefreshProgress = ObservableBoolean()
        binding.isAdditionalInfoProgress = ObservableBoolean()
        binding.isFavorite = ObservableBoolean()

        // Every section starts in progress except the oddments refresh, which is raised only by
        // the refresh button.
        binding.isAccountProgress?.set(true)
        binding.isProductProgress?.set(true)
        binding.isPricePolicyProgress?.set(true)
        binding.isOddmentsRefreshProgress?.set(false)
        binding.isAdditionalInfoProgress?.set(true)
        // Picks up a favorite result that the attach-time callback may have stored before this
        // binding existed.
        binding.isFavorite?.set(productViewModel.state.isFavorite.get())

        // Oddments items are laid out in rows that wrap onto new lines, with space around each
        // item.
        FlexboxLayoutManager(context).apply {
            flexDirection = FlexDirection.ROW
            justifyContent = JustifyContent.SPACE_AROUND
            flexWrap = FlexWrap.WRAP
        }.also {
            binding.layoutOddments.recyclerView.apply {
                layoutManager = it
                adapter = oddmentsAdapter
                // Nested scrolling is off so this list moves with the outer scroll container
                // instead of scrolling on its own.
                isNestedScrollingEnabled = false
            }
        }

        binding.recyclerViewAdditionalInfo.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = additionalAdapter
            isNestedScrollingEnabled = false
        }

        binding.layoutPricesList.recyclerViewPrice.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = pricesListAdapter
            isNestedScrollingEnabled = false
        }

        // Composition screens use the composition price adapter and the composition oddments
        // update; single and defective screens use the product adapter. The returned value is
        // ignored here: the observer only starts the call.
        if (productType != Product.ViewType.COMPOSITION) {
            binding.recyclerViewPricePolicy.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = productPricePolicyAdapter
                isNestedScrollingEnabled = false
            }
            productViewModel.updateOddments(productRef).singleObserve(viewLifecycleOwner) {}
        } else {
            binding.recyclerViewPricePolicy.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = compositionPricePolicyAdapter
                isNestedScrollingEnabled = false
            }
            productViewModel.updateOddmentsOnProductComposition(productRef).singleObserve(viewLifecycleOwner) {}
        }

        // Runs when the local account arrives and configures the price adapter for the view type.
        // A null account turns off both manager permissions and the non-cash price.
        accountViewModel
            .getLocalAccount()
            .singleObserve(viewLifecycleOwner) { account ->
                binding.parent.transitionToStart()
                productViewModel.state.account.set(account)
                // Each flag is compared before it is assigned, so notifyDataSetChanged runs only
                // when a value really changes. For example, a defective screen with
                // viewRetailPrice already false skips that refresh.
                when (productType) {
                    Product.ViewType.SINGLE_PRODUCT -> {
                        val hasManagerPermissions = account?.hasManagerPermissions ?: false
                        if (productPricePolicyAdapter.userHasManagerPermissions != hasManagerPermissions) {
                            productPricePolicyAdapter.userHasManagerPermissions = hasManagerPermissions
                            productPricePolicyAdapter.notifyDataSetChanged()
                        }
                        val viewBnPrice = account?.viewBnPrice ?: false
                        if (productPricePolicyAdapter.viewBnPrice != viewBnPrice) {
                            productPricePolicyAdapter.viewBnPrice = viewBnPrice
                            productPricePolicyAdapter.notifyDataSetChanged()
                        }
                        // Single products always show the retail price; the defective branch below
                        // always hides it, and the composition adapter has no such flag here.
                        if (productPricePolicyAdapter.viewRetailPrice != true) {
                            productPricePolicyAdapter.viewRetailPrice = true
                            productPricePolicyAdapter.notifyDataSetChanged()
                        }
                        binding.labelSale.text = getString(R.string.fragment_product_sale_label_text)
                    }
                    Product.ViewType.COMPOSITION -> {
                        val hasManagerPermissions = account?.hasManagerPermissions ?: false
                        if (compositionPricePolicyAdapter.userHasManagerPermissions != hasManagerPermissions) {
                            compositionPricePolicyAdapter.userHasManagerPermissions = hasManagerPermissions
                            compositionPricePolicyAdapter.notifyDataSetChanged()
                        }
                        val viewBnPrice = account?.viewBnPrice ?: false
                        if (compositionPricePolicyAdapter.viewBnPrice != viewBnPrice) {
                            compositionPricePolicyAdapter.viewBnPrice = viewBnPrice
                            compositionPricePolicyAdapter.notifyDataSetChanged()
                        }
                        binding.labelSale.text = getString(R.string.fragment_product_sale_label_text)
                    }
                    Product.ViewType.DEFECTIVE -> {
                        val hasManagerPermissions = account?.hasManagerPermissions ?: false
                        if (productPricePolicyAdapter.userHasManagerPermissions != hasManagerPermissions) {
                            productPricePolicyAdapter.userHasManagerPermissions = hasManagerPermissions
                            productPricePolicyAdapter.notifyDataSetChanged()
                        }
                        val viewBnPrice = account?.viewBnPrice ?: false
                        if (productPricePolicyAdapter.viewBnPrice != viewBnPrice) {
                            productPricePolicyAdapter.viewBnPrice = viewBnPrice
                            productPricePolicyAdapter.notifyDataSetChanged()
                        }
                        if (productPricePolicyAdapter.viewRetailPrice != false) {
                            productPricePolicyAdapter.viewRetailPrice = false
                            productPricePolicyAdapter.notifyDataSetChanged()
                        }
                        binding.labelSale.text = getString(R.string.defective_label)
                    }
                    else -> throw Exception("Unknown product type")
                }
                // Cleared only after the adapters are updated, so the account progress hides once
                // prices render with the right permissions.
                binding.isAccountProgress?.set(false)
            }

        productViewModel.analyticsViewItem(productRef)
        // The product observer drives most of the screen. A non-null product fills the photo,
        // prices, additional info and dependent loads; a null product only resets the photo.
        productViewModel.getProduct(productRef).singleResult(viewLifecycleOwner) { product ->
            productName = product?.name
            productViewModel.state.product.set(product)
            if (product != null) {
                // Loads the main photo at HUGE quality as a bitmap into a custom target rather
                // than directly into the view.
                Glide.with(requireContext())
                    .asBitmap()
                    .load(
                        productImageUrl(
                            product.vendorCode,
                            productViewModel.urls.productImageRoot,
                            Product.ImageQuality.HUGE
                        )
                    )
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            binding.layoutProductPhoto.imageProduct.setImageBitmap(resource)
                        }

                        // Left empty, so the last bitmap set stays in the view when the request is
                        // cleared.
                        override fun onLoadCleared(placeholder: Drawable?) {
                            // Do nothing
                        }

                        // On failure the error drawable is shown and the click listener is
                        // removed, so the gallery cannot open without an image.
                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            binding.layoutProductPhoto.imageProduct.apply {
                                setImageDrawable(errorDrawable)
                                setOnClickListener(null)
                            }
                        }

                        override fun onDestroy() {
                            // Do nothing
                        }
                    })

                // Counts the main photo plus the additional ones, e.g. 3 additional images show
                // "4"; a null list shows "1".
                binding.layoutProductPhoto.labelPhotoCount.text = product
                    .additionalImages
                    ?.let { (it.size + 1).toString() } ?: 1.toString()

                binding.layoutProductPhoto.imageProduct.setOnClickListener { view ->
                    val imageLocation = IntArray(2)
                    view.getLocationOnScreen(imageLocation)
                    val rect = Rect(
                        imageLocation[0],
                        imageLocation[1],
                        imageLocation[0] + view.width,
                        imageLocation[1] + view.height
                    )
                    // Reads the current product from state at click time; the gallery opens only
                    // if a product is still stored.
                    productViewModel.state.product.get()?.let { currentProduct ->
                        ProductGalleryClickListener(this).onClick(view)
                    }
                }

                // Копируем имя товара в буфер при нажатии на его имя.
                binding.labelNormalProduct
                    .setOnClickListener {
                        requireContext().setClipBoard(product.name)
                        context.toast(R.string.fragment_product_product_name_copied)
                    }

                // Each dependent load passes this fragment and, where needed, the product to a
                // helper observer that applies the result to the screen.
                productViewModel.getBrandByRef(product.brandRef).singleObserve(viewLifecycleOwner, ProductBrandPricesLoader(this, product))

                accountViewModel.getAccount().singleObserve(viewLifecycleOwner, ProductMarkersLoader(this, product))

                productViewModel.productRepository
                    .productGroupDao
                    .getProductGroupByRef(product.groupRef)
                    .singleObserve(viewLifecycleOwner, ProductGroupStateSetter(this))

                val cartRepository = productViewModel.cartRepository
                // Looks up the cart line by this product ref and the current client; when the
                // client has no available ref, an empty string is used as the key.
                cartRepository.cartDao
                    .getCartItemByRef(productRef, cartRepository.currentClient.availableClientRef ?: "")
                    .singleObserveNullable(viewLifecycleOwner, CartQuantityUpdater(this))

                // Rebuilds the adapter's own list in place: clear, copy the product prices (none
                // if null), then move the single matching entry to the end. For example, [A, S, B]
                // with S matching becomes [A, B, S].
                product.prices.let { productPrices ->
                    pricesListAdapter.also { priceListAdapter ->
                        priceListAdapter._items.also { prices ->
                            prices.clear()
                            if (productPrices != null) {
                                prices.addAll(productPrices)
                            }
                            // The sales price is moved to the end of the list
                            prices
                                .find { priceModel -> priceModel.ref == "625cffaf-0ebd-11eb-86e0-00155d049b47" }
                                ?.let { oldSalesPrice ->
                                    val oldSalesPriceIndex = prices.indexOf(oldSalesPrice)
                                    prices.removeAt(oldSalesPriceIndex)
                                    prices.add(oldSalesPrice)
                                }
                        }
                        // The currency is set before the refresh so every row renders with it.
                        priceListAdapter._currency = product.currency
                        priceListAdapter.notifyDataSetChanged()
                    }
                }

                // Feeds the additional-info rows: the product itself, the defective count (0 when
                // the query yields null), the analog search and the dialog actions.
                additionalAdapter.also { adapter ->
                    adapter.product = product
                    adapter.notifyDataSetChanged()

                    productViewModel.productRepository
                        .productDao
                        .getDefectiveProductsCount(product.ref)
                        .singleObserve(viewLifecycleOwner) { DefectiveCountUpdater(adapter)(it ?: 0) }
                    // The analogs are counted with the local account's role.
                    product.analogs?.let { analogs ->
                        val analogsRefs = analogs.map { it.productRef }
                        // The analog search runs only when the product has an analogs list and
                        // waits for the local account before it starts.
                        accountViewModel.getLocalAccount().singleObserve(viewLifecycleOwner, AnalogSearchObserver(this, analogsRefs, adapter))
                    }
                    // Each row opens its full-screen list dialog.
                    adapter.openCompositionDialog = CompositionDialogAction(this, product)
                    adapter.openAnalogsDialog = AnalogListOpener(this)
                    adapter.openDefectiveDialog = DefectiveAnalogListOpener(this)
                    // The product progress flag is cleared here, inside the non-null product
                    // branch.
                    binding.isProductProgress?.set(false)
                }
            } else {
                // The empty listener replaces any earlier gallery listener, so tapping the
                // placeholder does nothing.
                binding.layoutProductPhoto.imageProduct.apply {
                    setOnClickListener {}
                    setImageResource(R.drawable.ic_placeholder)
                }
            }
        }

        // Local oddments from the database. A null result leaves the previous values; a missing
        // supply date sets isHasSupply to false and the date to 0.
        productViewModel.productRepository
            .productDao
            .getOddments(productRef)
            .singleObserve(viewLifecycleOwner) { oddments ->
                if (oddments != null) {
                    productViewModel.state.oddments.set(oddments)
                    oddmentsAdapter.setOddments(oddments.warehouse)
                    binding.isHasSupply?.set(oddments.supplyDate != null)
                    binding.supplyDate?.set(oddments.supplyDate ?: 0L)
                }
            }

        // Update results can hold several products; only entries whose productRef matches this
        // screen are applied, and if more than one matches, the last one wins. Each applied entry
        // also ends the refresh progress.
        productViewModel.oddmentsUpdateLiveData.singleObserve(viewLifecycleOwner) { oddmentsList ->
            if (oddmentsList != null) {
                for (oddments in oddmentsList) {
                    if (oddments.productRef == productRef) {
                        productViewModel.state.oddments.set(oddments)
                        oddmentsAdapter.setOddments(oddments.warehouse)
                        binding.isHasSupply?.set(oddments.supplyDate != null)
                        binding.supplyDate?.set(oddments.supplyDate ?: 0L)
                        binding.isOddmentsRefreshProgress?.set(false)
                    }
                }
            }
        }

        // The progress is cleared when the update's observer fires, whatever the result.
        binding.layoutOddments.buttonRefreshOddments
            .setOnClickListener {
                binding.isOddmentsRefreshProgress?.set(true)
                productViewModel.updateOddments(productRef).singleObserve(viewLifecycleOwner) {
                    binding.isOddmentsRefreshProgress?.set(false)
                }
            }
        // The callback result is the new favorite state, or null, which is shown as a connection
        // error. The isAdded check keeps the callback from touching the binding after the fragment
        // is detached.
        binding.buttonFavoriteShare.setOnClickListener {
            showProgressDialog()
            accountViewModel.toggleFavorite(productRef) { isCompositionInFavorite ->
                hideProgressDialog()
                if (isAdded && activity != null) {
                    if (isCompositionInFavorite != null) {
                        binding.isFavorite?.set(isCompositionInFavorite)
                        productViewModel.state.isFavorite.set(isCompositionInFavorite)
                        if (isCompositionInFavorite) {
                            showSnackBar(
                                getString(R.string.fragment_product_add_to_favorites_message) + "\n" +
                                    productName.orShortStub(30)
                            )
                        } else {
                            showSnackBar(
                                getString(R.string.fragment_product_removed_from_favorites_message) + "\n" +
                                    productName.orShortStub(30)
                            )
                        }
                    } else {
                        connectionErrorSnackBar.show()
                    }
                }
            }
        }

        // The cart button's click handling is delegated to a listener that receives this fragment.
        binding.buttonAddToCart.setOnClickListener(CartOrPinClickListener(this, 0))

        // The sheet opens only once a product has been loaded into state.
        binding.buttonAddShare.setOnClickListener {
            productViewModel.state.product.get()?.let { product ->
                openProductSheet(product)
            }
        }

        // Moves the parent to its end state; the account observer moves it back to the start.
        binding.layoutPricesList.viewBackgroundPrices
            .setOnClickListener {
                binding.parent.transitionToEnd()
            }
    }

    /**
     * Opens the product sheet with what the screen already holds: the reordered price list, the
     * defective count (0 if not yet loaded) and the analogs count. Favorite changes made in the
     * sheet show a snackbar with the full product name, which is not shortened. The three dismiss
     * callbacks do nothing.
     */
    private fun openProductSheet(product: Product) {
        ProductSheetDialog(
            stateAccount = productViewModel.stateAccount,
            context = requireContext(),
            product = product,
            imageUrls = productViewModel.urls,
            productPrices = pricesListAdapter._items,
            defectiveCount = additionalAdapter._defectiveCount ?: 0,
            analogsCount = additionalAdapter.analogsCount,
            exchangeRate = productViewModel.exchangeRate,
            smartPhotoNavigator = object : ProductSheetSmartphotoNavigator(mFragmentManager = parentFragmentManager) {
                override fun onProductAddedToFavorite(productName: String) {
                    showSnackBar(getString(R.string.fragment_product_add_to_favorites_message) + "\n" + productName)
                }
                override fun onProductRemovedFromFavorite(productName: String) {
                    showSnackBar(getString(R.string.fragment_product_removed_from_favorites_message) + "\n" + productName)
                }
                override fun onProductCompositionListDismissed() { /* Do nothing */ }
                override fun onProductAnalogsListDismissed() { /* Do nothing */ }
                override fun onProductDefectiveListDismissed() { /* Do nothing */ }
            },
            accountViewModel = accountViewModel,
        )
            .show()
    }
}
