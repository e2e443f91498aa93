/*
 * Shows a product's main and additional images in a swipeable pager with a matching horizontal
 * thumbnail strip, and lets the user share a link to the image on screen. onAttach takes the
 * ProductViewModel from the host activity. onCreateView reads the "ref" and "isDefective"
 * arguments, loads the product and builds one URL list that both adapters receive. Page changes
 * move the thumbnail highlight, and thumbnail taps move the pager. The share button maps the
 * current page back to a URL built on the share image root.
 */
package com.syvivex.b2b.ui.dialog

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.syvivex.b2b.data.model.Product
import com.syvivex.b2b.data.model.isDefective
import com.syvivex.b2b.data.model.productImageUrl
import com.syvivex.b2b.di.Injector
import com.syvivex.b2b.extensions.onPageChanged
import com.syvivex.b2b.extensions.singleObserve
import com.syvivex.b2b.ui.adapter.GalleryAdditionalPhotoAdapter
import com.syvivex.b2b.ui.adapter.GalleryPagerAdapter
import com.syvivex.b2b.viewmodel.ProductViewModel
import ua.com.evnotia.databinding.DialogPhotoBinding
import ua.com.evnotia.demo.R

class PhotoDialogFragment : FullScreenDialog() {

    private lateinit var photoAdapter: GalleryPagerAdapter
    private lateinit var additionalAdapter: GalleryAdditionalPhotoAdapter
    private lateinit var viewModel: ProductViewModel
    /**
     * Set by the product observer and read by the share button, so sharing yields no link until a
     * product has arrived.
     */
    private var lastProduct: Product? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity?.let {
            viewModel = ViewModelProvider(it, Injector.component.viewModelFactory())[ProductViewModel::class.java]
        }
        // viewModel is assigned only when an activity is present; otherwise the dialog is
        // dismissed, since onCreateView reads viewModel.
        if (!::viewModel.isInitialized) {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<DialogPhotoBinding>(inflater,
                R.layout.dialog_photo,
                container,
                false)
        additionalAdapter = GalleryAdditionalPhotoAdapter()
        binding.recyclerView.adapter = additionalAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.root.context).also {
            it.orientation = LinearLayoutManager.HORIZONTAL
        }
        photoAdapter = GalleryPagerAdapter(requireContext()).also {
            // A touch outside the displayed image closes the dialog.
            it.onOutsideTouchCallback = {
                dismissAllowingStateLoss()
            }
        }

        binding.viewPager.adapter = photoAdapter
        // "ref" must be supplied or the !! throws; a missing "isDefective" reads as false.
        val ref = requireArguments().getString("ref")!!
        val isDefective = requireArguments().getBoolean("isDefective")
        viewModel.getProduct(ref).singleObserve(this@PhotoDialogFragment)
        { product ->
            if (product != null) {
                lastProduct = product
                // The main image always comes from the vendor code at HUGE quality, independent of
                // additionalImages.
                val imageRoot = productImageUrl(product.vendorCode, viewModel.urls
                        .productImageRoot, Product.ImageQuality.HUGE)
                val rootPath = viewModel.urls
                        .productImageRoot
                // For a defective product, an additional image that already starts with "https" is
                // kept as is. Any other entry gets rootPath + "/" + HUGE.value prepended. A null
                // additionalImages gives an empty list.
                val images = product.additionalImages?.withIndex()?.mapNotNull {
                    return@mapNotNull when {
                        product.additionalImages != null
                                && it.index <= product.additionalImages!!.size - 1 && it.index >= 0 -> {
                            val image = product.additionalImages!![it.index]
                            // Defective products may already carry absolute https links
                            if (product.isDefective && image.startsWith("https")) {
                                image
                            } else {
                                rootPath + "/" + Product.ImageQuality.HUGE.value + image
                            }
                        }
                        else                                                          -> null
                    }
                } ?: listOf()
                val urlList = ArrayList<String>()
                // The main image goes first, so page 0 is the main image and additionalImages[i]
                // sits at page i+1. The share handler depends on this offset.
                urlList.add(imageRoot)
                urlList.addAll(images)
                additionalAdapter.isNewData = additionalAdapter._data != urlList
                additionalAdapter._data.clear()
                additionalAdapter._data.addAll(urlList)
                additionalAdapter.isNewData = true
                additionalAdapter.notifyDataSetChanged()
                // The pager gets the same list in the same order, so pager page N and thumbnail N
                // show the same image.
                photoAdapter._data.clear()
                photoAdapter._data.addAll(urlList)
                photoAdapter.notifyDataSetChanged()
                // On a page change, the thumbnail at the same index is highlighted and the strip
                // scrolls to it. isNewData is cleared before the refresh.
                binding.viewPager.onPageChanged {
                    additionalAdapter.selectedViewPosition = it
                    additionalAdapter.isNewData = false
                    additionalAdapter.notifyDataSetChanged()
                    binding.recyclerView.smoothScrollToPosition(it)
                }
            }
        }
        // A thumbnail tap selects the same page in the pager, whose page listener then syncs the
        // strip.
        additionalAdapter.onOpenButtonClick = {
            binding.viewPager.currentItem = it
        }

        binding.shareImageButton.setOnClickListener {
            val selectedItem = binding.viewPager.currentItem
            // For example, page 2 gives index 1 and shares additionalImages[1]. If
            // additionalImages is null, the range 0..-1 is empty and the link is null. Here the
            // isDefective argument and a "http" substring decide whether an image is shared
            // unchanged.
            val link = when (selectedItem) {
                0    -> {
                    lastProduct?.let {
                        productImageUrl(it.vendorCode, viewModel.urls
                                .productShareImageRoot,
                                Product.ImageQuality.HUGE)
                    }
                }
                else -> {
                    lastProduct?.let {
                        val shareRoot = viewModel.urls
                                .productShareImageRoot
                        when (val index = selectedItem - 1) {
                            in 0..((it.additionalImages?.size ?: 0) - 1)
                            -> {
                                val image = it.additionalImages!![index]
                                when {
                                    isDefective -> {
                                        when {
                                            image.contains("http") -> { image }
                                            else -> shareRoot + "/" + Product.ImageQuality.HUGE.value + image
                                        }
                                    }
                                    else -> { shareRoot + "/" + Product.ImageQuality.HUGE.value + image }
                                }
                            }
                            else                                   -> null
                        }
                    }
                }
            }
            // With no link, for example before the product loads or with an out-of-range page, the
            // tap does nothing.
            if (link != null) {
                val name = lastProduct?.name
                // Sends the link as plain text with the product name as subject, through a system
                // chooser titled from resources.
                val sendIntent = Intent().apply {
                    action = Intent.ACTION_SEND
                    type = "text/plain"
                    putExtra(Intent.EXTRA_SUBJECT, name)
                    putExtra(Intent.EXTRA_TEXT, link)
                }
                startActivity(Intent.createChooser(sendIntent,
                        getString(R.string.share_title)))
            }
        }
        binding.buttonClose.setOnClickListener {
            // The close button uses dismiss(), while the outside-touch callback uses
            // dismissAllowingStateLoss().
            dismiss()
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
