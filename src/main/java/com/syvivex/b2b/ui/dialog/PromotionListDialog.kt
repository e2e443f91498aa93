/*
 * Shows a full-screen list of the promotions already held by the activity-scoped AccountViewModel,
 * then scrolls to and highlights the one whose index arrives in the "ITEM_INDEX" argument.
 * onAttach reads that index and gets both view models. onCreateView inflates the binding and
 * attaches the adapter. onViewCreated fills the adapter, wires the click callbacks and starts the
 * delayed scroll. Clicks are routed on each promotion's action: navigation through ActionManager,
 * a price-policy check through ProductViewModel before ProductActivity, or an ACTION_VIEW intent
 * for links.
 */
package com.syvivex.b2b.ui.dialog

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.syvivex.b2b.data.model.Action
import com.syvivex.b2b.data.model.Promotion
import com.syvivex.b2b.di.Injector
import com.syvivex.b2b.extensions.blinkAnimation
import com.syvivex.b2b.extensions.scrollToPositionWithOffset
import com.syvivex.b2b.extensions.singleObserve
import com.syvivex.b2b.extensions.toast
import com.syvivex.b2b.ui.ActionManager
import com.syvivex.b2b.ui.activity.ProductActivity
import com.syvivex.b2b.ui.adapter.PromotionAdapter
import com.syvivex.b2b.util.main
import com.syvivex.b2b.viewmodel.AccountViewModel
import com.syvivex.b2b.viewmodel.ProductViewModel
import kotlinx.coroutines.delay
import timber.log.Timber
import ua.com.evnotia.databinding.DialogPromotionListBinding
import ua.com.evnotia.demo.R

class PromotionListDialog : FullScreenDialog() {

    private lateinit var binding: DialogPromotionListBinding
    private lateinit var accountViewModel: AccountViewModel
    private lateinit var productViewModel: ProductViewModel
    private lateinit var adapter: PromotionAdapter
    /**
     * Adapter position to scroll to and highlight. Bundle.getInt returns 0 for a missing key, so
     * without "ITEM_INDEX" the first promotion is targeted.
     */
    private var indexToOpen: Int = 0

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // requireArguments throws if the dialog was created without an arguments bundle, so
        // callers must always pass one.
        indexToOpen = requireArguments().getInt("ITEM_INDEX")

        // Scoped to the host activity, so the dialog reads the same promotions the activity's
        // screens already loaded. With no activity, the property stays uninitialized.
        activity?.let {
            accountViewModel = ViewModelProvider(it, Injector.component.viewModelFactory())
                .get(AccountViewModel::class.java)
        }

        // Scoped to this dialog, so product lookups live and are cleared with it rather than with
        // the activity.
        productViewModel = ViewModelProvider(this, Injector.component.viewModelFactory())
            .get(ProductViewModel::class.java)

        // Covers the no-activity case above: the dialog dismisses itself, since onViewCreated
        // reads accountViewModel.
        if (!::accountViewModel.isInitialized) {
            dismissAllowingStateLoss()
        }
        // Created here, before onCreateView, so the same instance is attached to the RecyclerView
        // and later filled in onViewCreated.
        adapter = PromotionAdapter()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        dialog.window?.let { window ->
            val color = context?.let { ContextCompat.getColor(it, R.color.background_gallery) } ?: 0
            window.setBackgroundDrawable(ColorDrawable(color));
        }

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_promotion_list, container, false)

        with(binding) {
            // One span, vertical: promotions stack in a single column, each card keeping its own
            // measured height.
            recyclerView.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
            recyclerView.adapter = adapter
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The list is copied once. Later changes to currentPromotions do not reach the adapter
        // while the dialog is open.
        val promotions = accountViewModel.currentPromotions
        adapter._items.clear()
        adapter._items.addAll(promotions)
        // Notifies every filled position individually. For example, three promotions trigger
        // notifyItemChanged(0), (1) and (2).
        promotions.indices.forEach(adapter::notifyItemChanged)

        // The scroll is a suspend function with delays, so it runs in a coroutine through main and
        // does not hold up the rest of the view setup below.
        main {
            scrollToItem(indexToOpen)
        }

        with(binding) {
            buttonClose.setOnClickListener { dismissAllowingStateLoss() }

            // A tap anywhere on the parent view outside the cards closes the dialog, the same as
            // the close button.
            parent.setOnClickListener { dismissAllowingStateLoss() }
            // A tap on a card dispatches on the promotion's action. Each OPEN_X and
            // OPEN_DEFECTIVE_X pair calls the same ActionManager method, differing only in
            // isDefeat, false or true.
            adapter.onItemClickListener = { promotion ->
                with(promotion) {
                    val navController = findNavController()

                    when (action) {
                        Action.OPEN_BRAND -> {
                            ActionManager.openBrand(
                                navController = navController,
                                brandId = data,
                                isDefeat = false
                            )
                        }
                        Action.OPEN_DEFECTIVE_BRAND -> {
                            ActionManager.openBrand(
                                navController = navController,
                                brandId = data,
                                isDefeat = true
                            )
                        }
                        Action.OPEN_CATEGORY -> {
                            ActionManager.openCategory(
                                navController = navController,
                                categoryId = data,
                                isDefeat = false
                            )
                        }
                        Action.OPEN_DEFECTIVE_CATEGORY -> {
                            ActionManager.openCategory(
                                navController = navController,
                                categoryId = data,
                                isDefeat = true
                            )
                        }
                        // The brand-category variants hand over the whole promotion instead of
                        // data, presumably because more than one id is involved.
                        Action.OPEN_BRAND_CATEGORY -> {
                            ActionManager.openBrandCategory(
                                navController = navController,
                                promotion = promotion,
                                isDefeat = false
                            )
                        }
                        Action.OPEN_DEFECTIVE_BRAND_CATEGORY -> {
                            ActionManager.openBrandCategory(
                                navController = navController,
                                promotion = promotion,
                                isDefeat = true
                            )
                        }
                        Action.OPEN_PRODUCT -> {
                            // For products, data is the product id, and a null id does nothing.
                            // The first price policy must exist and be available. Only then is the
                            // product loaded, to get the type ProductActivity needs. A null or
                            // empty policy list, or an unavailable first policy, shows a toast
                            // instead.
                            data?.let { id ->
                                productViewModel.getProductPricePolicies(id).singleObserve(viewLifecycleOwner) { policies ->
                                    if (policies?.firstOrNull() != null && policies.first().isAvailable) {
                                        productViewModel.getProduct(id).singleObserve(viewLifecycleOwner) { product ->
                                            product?.let {
                                                // If the product lookup yields null, nothing opens
                                                // and no message is shown.
                                                ProductActivity.start(requireContext(), id, product.type)
                                            }
                                        }
                                    } else {
                                        requireContext().toast(R.string.label_no_product_found)
                                    }
                                }
                            }
                        }
                        // URL and PDF promotions both go through openLink, so a PDF opens in
                        // whatever app the device offers for that link.
                        Action.OPEN_URL -> {
                            openLink(data)
                        }
                        Action.OPEN_PDF -> {
                            openLink(data)
                        }
                        else -> Unit
                    }
                }
            }
            // The card's open button runs the same action dispatch as a tap on the card itself, so
            // a change to one branch needs the same change here.
            adapter.onOpenButtonClickListener = { promotion ->
                with(promotion) {
                    val navController = findNavController()

                    when (action) {
                        Action.OPEN_BRAND -> {
                            ActionManager.openBrand(
                                navController = navController,
                                brandId = data,
                                isDefeat = false
                            )
                        }
                        Action.OPEN_DEFECTIVE_BRAND -> {
                            ActionManager.openBrand(
                                navController = navController,
                                brandId = data,
                                isDefeat = true
                            )
                        }
                        Action.OPEN_CATEGORY -> {
                            ActionManager.openCategory(
                                navController = navController,
                                categoryId = data,
                                isDefeat = false
                            )
                        }
                        Action.OPEN_DEFECTIVE_CATEGORY -> {
                            ActionManager.openCategory(
                                navController = navController,
                                categoryId = data,
                                isDefeat = true
                            )
                        }
                        Action.OPEN_BRAND_CATEGORY -> {
                            ActionManager.openBrandCategory(
                                navController = navController,
                                promotion = promotion,
                                isDefeat = false
                            )
                        }
                        Action.OPEN_DEFECTIVE_BRAND_CATEGORY -> {
                            ActionManager.openBrandCategory(
                                navController = navController,
                                promotion = promotion,
                                isDefeat = true
                            )
                        }
                        Action.OPEN_PRODUCT -> {
                            data?.let { id ->
                                productViewModel.getProductPricePolicies(id).singleObserve(viewLifecycleOwner) { policies ->
                                    if (policies?.firstOrNull() != null && policies.first().isAvailable) {
                                        productViewModel.getProduct(id).singleObserve(viewLifecycleOwner) { product ->
                                            product?.let {
                                                ProductActivity.start(requireContext(), id, product.type)
                                            }
                                        }
                                    } else {
                                        requireContext().toast(R.string.label_no_product_found)
                                    }
                                }
                            }
                        }
                        Action.OPEN_URL -> {
                            openLink(data)
                        }
                        Action.OPEN_PDF -> {
                            openLink(data)
                        }
                        else -> Unit
                    }
                }
            }
            // The image tap opens a full photo view with the promotion's imageUrl under
            // "KEY_LINK". It is shown in childFragmentManager so it belongs to this dialog.
            adapter.onImageClickListener = { promotion ->
                SinglePhotoDialog().apply {
                    arguments = Bundle().apply { putString("KEY_LINK", promotion.imageUrl) }
                }.show(childFragmentManager, "SinglePhotoDialog")
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * A null link is ignored. When no installed app handles the ACTION_VIEW intent, the error is
     * only logged and the user sees nothing.
     */
    private fun openLink(link: String?) {
        link ?: return
        try {
            requireContext().startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        } catch (e: ActivityNotFoundException) {
            Timber.e(e)
        }
    }

    // Waits for the list to be laid out, then scrolls to the item and highlights it.
    private suspend fun scrollToItem(itemPosition: Int) {
        try {
            // The first 300 ms give the RecyclerView time to lay out its freshly notified items
            // before the holder lookup.
            delay(300)
            // The holder exists only for a laid-out position. If the index is beyond the list or
            // not yet bound, this is null and neither scrolling nor highlighting happens.
            val holder = binding.recyclerView.findViewHolderForAdapterPosition(itemPosition)
            holder?.let {
                // A further 500 ms pass before scrolling, so the highlight starts about 800 ms
                // after onViewCreated.
                delay(500)
                // Offset 0 places the target item's top at the top of the visible area, measured
                // against contentContainer.
                binding.recyclerView.scrollToPositionWithOffset(
                    itemPosition,
                    0,
                    binding.contentContainer
                )

                // The cast requires each item's root view to be a CardView. A different root
                // throws, and the catch below only logs it.
                val view = holder.itemView as CardView
                val rootView = view.findViewById<FrameLayout>(R.id.foregroundContainer)
                rootView.blinkAnimation()
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
