/*
 * Lists a commercial offer's cart products in a drag-drop-swipe list and prices each row by a
 * client price type, a manager price type or the product's own manual price ref. Setting
 * clientPriceType or managerPriceType to non-null clears the other, zeroes the totals and rebinds
 * every row. On each bind, applyManagerPriceRef may rewrite the product's manualPriceRef,
 * calculatePrice picks the unit price, and recalculateTotals re-sums the whole list into offerSum
 * and offerDiscountSum. A price lookup that throws IllegalArgumentException counts as zero and
 * raises isHasItemManualPriceRefNotFound. Image and last-row callbacks report when the final row
 * has been shown.
 */
package com.syvivex.b2b.ui.adapter

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.ernestoyaquello.dragdropswiperecyclerview.DragDropSwipeAdapter
import com.syvivex.b2b.data.enums.Currency
import com.syvivex.b2b.data.model.CartProduct
import com.syvivex.b2b.data.model.ExtendedCartProduct
import com.syvivex.b2b.data.model.PriceType
import com.syvivex.b2b.data.model.PriceType.Companion.isRetail
import com.syvivex.b2b.data.model.Product
import com.syvivex.b2b.data.model.UserAccount
import com.syvivex.b2b.data.model.findCorrectPolicy
import com.syvivex.b2b.data.model.isDefective
import com.syvivex.b2b.data.model.productImageUrl
import com.syvivex.b2b.data.preference.ExchangeRate
import com.syvivex.b2b.data.preference.ProjectUrls
import com.syvivex.b2b.extensions.bindWith
import com.syvivex.b2b.extensions.formatWholesalePriceUAH
import com.syvivex.b2b.prices.discount
import com.syvivex.b2b.prices.retailPrice
import com.syvivex.b2b.prices.wholesalePriceUAH
import ua.com.evnotia.databinding.ItemOfferCartBinding
import ua.com.evnotia.demo.R
import com.syvivex.b2b.prices.wholesalePriceBnUAH
import java.math.BigDecimal

/**
 * Each bind recomputes offerSum and offerDiscountSum over the whole list. The price-type and discount
 * setters zero both totals before notifyDataSetChanged so that the next bind rebuilds them.
 */
@SuppressLint("NotifyDataSetChanged")
class CommercialOfferAdapter(val urls: ProjectUrls, val exchangeRate: ExchangeRate) :
    DragDropSwipeAdapter<ExtendedCartProduct, CommercialOfferAdapter.Holder>(emptyList()) {

    /**
     * Clearing managerPriceType from here does not recurse, because that setter only calls back
     * when its own new value is non-null. Assigning null still zeroes the totals and the flag but
     * does not rebind.
     */
    var clientPriceType: PriceTypeEnum? = null
        set(value) {
            field = value
            offerSum = BigDecimal.ZERO
            offerDiscountSum = BigDecimal.ZERO
            isHasItemManualPriceRefNotFound = false
            if (field != null) {
                managerPriceType = null
                notifyDataSetChanged()
            }
        }
    /**
     * Sum of unit price × quantity over all rows, before discount; rebuilt whole by
     * recalculateTotals.
     */
    var offerSum = BigDecimal.ZERO
    /**
     * The same sum with the discount applied to each row's total.
     */
    var offerDiscountSum = BigDecimal.ZERO
    /**
     * Set to true when the image of the last position loads; nothing in this adapter sets it back
     * to false.
     */
    var isLastImageLoad = false
    /**
     * Called from onSwipeAnimationFinished once a swipe leaves the list empty.
     */
    var onLastItemSwiped: (() -> Unit)? = null
    var managerPriceType: PriceType? = null
        set(value) {
            field = value
            offerSum = BigDecimal.ZERO
            offerDiscountSum = BigDecimal.ZERO
            isHasItemManualPriceRefNotFound = false
            if (field != null) {
                clientPriceType = null
                notifyDataSetChanged()
            }
        }
    /**
     * Decides the manager handling in applyManagerPriceRef and supplies regionRetailPriceRef to
     * the price functions; assigning it does not rebind.
     */
    var account: UserAccount? = null
    /**
     * Any nonzero value, negative included, goes through discount() for row prices and
     * offerDiscountSum. Every assignment rebinds, even to the same value, and unlike the
     * price-type setters it leaves isHasItemManualPriceRefNotFound as it is.
     */
    var discount: Int = 0
        set(value) {
            field = value
            offerSum = BigDecimal.ZERO
            offerDiscountSum = BigDecimal.ZERO
            notifyDataSetChanged()
        }
    /**
     * Becomes true when any price lookup throws; only the two price-type setters clear it.
     */
    var isHasItemManualPriceRefNotFound = false

    var onItemClickListener: ((CartProduct) -> Unit)? = null
    var onLastItemBind: (() -> Unit)? = null

    enum class PriceTypeEnum {
        RETAIL, WHOLESALE, WHOLESALE_BN
    }

    class Holder(val binding: ItemOfferCartBinding) :
        DragDropSwipeAdapter.ViewHolder(binding.root) {
        init {
            // Created here so the bind's ?.set calls always find an ObservableBoolean.
            binding.isHasManualPriceRef = ObservableBoolean()
        }
    }

    /**
     * A null priceType picks the price from the product's manualPriceRef. A match on either retail ref
     * gives the retail price; any other ref gives the wholesale UAH price.
     * IllegalArgumentException from the price functions is handled by the caller.
     */
    fun calculatePrice(product: ExtendedCartProduct, account: UserAccount?, priceType: PriceTypeEnum?): BigDecimal {
        // With no account, account?.regionRetailPriceRef is null, so a product whose
        // manualPriceRef is also null matches the first test and gets the retail price.
        return if (priceType == null) {
            // the second ref is the retail price type
            if (product.product().manualPriceRef == account?.regionRetailPriceRef ||
                product.product().manualPriceRef == "625cffaf-0ebd-11eb-86e0-00155d049b47")
                product.retailPrice(exchangeRate, false)
            else product.wholesalePriceUAH(exchangeRate, account?.regionRetailPriceRef, false)
        } else {
            // An explicit type ignores manualPriceRef entirely.
            when(priceType) {
                PriceTypeEnum.RETAIL -> product.retailPrice(exchangeRate, false)
                PriceTypeEnum.WHOLESALE -> product.wholesalePriceUAH(exchangeRate, account?.regionRetailPriceRef, false)
                PriceTypeEnum.WHOLESALE_BN -> product.wholesalePriceBnUAH(exchangeRate, account?.regionRetailPriceRef, false)
            }
        }
    }


    /**
     * Works only for views inflated through data binding, as onCreateViewHolder does; otherwise
     * the !! throws.
     */
    override fun getViewHolder(v: View): Holder = Holder(DataBindingUtil.getBinding<ViewDataBinding>(v)!! as ItemOfferCartBinding)
    override fun getViewToTouchToStartDraggingItem(item: ExtendedCartProduct, viewHolder: Holder, position: Int): View? {
        return null
    }

    /**
     * Mutates the product in place, and only for accounts with manager permissions. A
     * non-defective product always takes managerPriceType's ref, null included. A defective one
     * takes it only when that type is retail for the account or has the fixed ref; otherwise it
     * takes the priceTypeRef of findCorrectPolicy, which may be null.
     */
    private fun applyManagerPriceRef(item: ExtendedCartProduct) {
        val product = item.product()
        if (account != null && account!!.hasManagerPermissions) {
            if (product.isDefective) {
                val safeMgrPriceType = managerPriceType;
                if (safeMgrPriceType != null && safeMgrPriceType.isRetail(account))
                    product.manualPriceRef = managerPriceType?.ref
                else if(safeMgrPriceType != null && safeMgrPriceType.ref == "625cffaf-0ebd-11eb-86e0-00155d049b47") {
                    product.manualPriceRef = managerPriceType?.ref
                } else {
                    // get current manual price ref
                    val originalCorrectPolicyFromProd = item.findCorrectPolicy()
                    product.manualPriceRef = originalCorrectPolicyFromProd?.priceTypeRef
                }
            } else {
                product.manualPriceRef = managerPriceType?.ref
            }
        }
    }

    private fun recalculateTotals() {
        var total = BigDecimal.ZERO
        var discounted = BigDecimal.ZERO
        // Covers every row, not just the one being bound, and rewrites each row's manualPriceRef
        // on the way.
        for (entry in dataSet) {
            applyManagerPriceRef(entry)
            val entrySum = try {
                // For example, a unit price of 120 with quantity 3 adds 360 to total.
                calculatePrice(entry, account, clientPriceType).multiply(entry.product().quantity)
            } catch (e: IllegalArgumentException) {
                isHasItemManualPriceRefNotFound = true
                BigDecimal.ZERO
            }
            total = total.add(entrySum)
            discounted = discounted.add(
                if (discount != 0) entrySum.discount(BigDecimal.valueOf(discount.toLong())) else entrySum
            )
        }
        // Whole replacement, so the zeroing done by the setters lasts only until the next bind.
        offerSum = total
        offerDiscountSum = discounted
    }

    override fun onBindViewHolder(item: ExtendedCartProduct, viewHolder: Holder, position: Int) {
        val product = item.product()

        val binding = viewHolder.binding
        // Must run before calculatePrice, which reads manualPriceRef when clientPriceType is null.
        applyManagerPriceRef(item)
        binding.product = product
        // Set to true first; the catch below flips it to false when the lookup fails.
        binding.isHasManualPriceRef?.set(true)
        // Applies the new product to the views at once, so a recycled row does not show the
        // previous product.
        binding.executePendingBindings()
        binding.root.setOnClickListener { onItemClickListener?.invoke(product) }

        // Truncated for display only, so a quantity of 2.5 shows as "2 шт", while the sum uses the
        // full BigDecimal.
        val quantity = product.quantity.toInt()

        var price = try {
            calculatePrice(item, account, clientPriceType)
        } catch (e: IllegalArgumentException) {
            binding.isHasManualPriceRef?.set(false)
            isHasItemManualPriceRefNotFound = true
            BigDecimal.ZERO
        }
        val defectivePrice = item.isDefective()

        var sum = BigDecimal.ZERO
        try {
            sum = price.multiply(product.quantity)
        } catch (e: IllegalArgumentException) {

        }

        // A nonzero discount applies to the row's shown price and sum; recalculateTotals puts the
        // undiscounted sums of all rows in offerSum and the discounted ones in offerDiscountSum.
        if (discount > 0 || discount < 0) {
            price = price.discount(BigDecimal.valueOf(discount.toLong()))
            sum = sum.discount(BigDecimal.valueOf(discount.toLong()))
        }
        // Runs on every bind and recomputes the totals over all rows.
        recalculateTotals()
        // The counter is 1-based.
        binding.counter.text = (position + 1).toString()

        binding.textQuantity.text = "$quantity шт"
        binding.textPrice.text = "${price.formatWholesalePriceUAH(true)} ${Currency.UAH.currencyName}"
        binding.textSum.text = "${sum.formatWholesalePriceUAH(true)} ${Currency.UAH.currencyName}"

        // The URL is built from the vendor code and the image root at HUGE quality.
        val imageUrl = productImageUrl(product.vendorCode, urls._productImageRoot, Product.ImageQuality.HUGE)
        // Only a successful load at the last position, captured at bind time, sets the flag.
        val onImageLoaded: (Boolean) -> Unit = { loaded ->
            if (loaded && position == itemCount - 1) {
                isLastImageLoad = true
            }
        }
        // The same placeholder shows while loading and on failure.
        val options = RequestOptions()
            .placeholder(R.drawable.ic_placeholder)
            .error(R.drawable.ic_placeholder)
        Glide.with(binding.imageThumbnail.context)
            .setDefaultRequestOptions(options)
            .load(imageUrl)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    onImageLoaded(false)
                    // Returning false lets Glide go on to show the error drawable.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    onImageLoaded(true)
                    // Returning false lets Glide put the drawable into the ImageView itself.
                    return false
                }
            })
            .into(binding.imageThumbnail)

        // Fires every time the last position is bound, not just the first time.
        if (position == itemCount - 1) {
            onLastItemBind?.invoke()
        }
    }

    override fun onSwipeAnimationFinished(viewHolder: Holder) {
        // Checked after the animation, so it fires only when the swiped row was the last one left.
        if (itemCount == 0) onLastItemSwiped?.invoke()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(parent.bindWith(R.layout.item_offer_cart))

}
