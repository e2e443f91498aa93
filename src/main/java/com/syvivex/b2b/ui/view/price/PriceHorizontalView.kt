/*
 * Shows a price split into a main part and a fractional part, with an optional old-price block
 * beside it. The constructor inflates the binding, reads the priceView text and style attributes,
 * and colours the old-price views with the style colour. It then shows the text attribute as the
 * sale price. splitPrice turns a string into a main/fraction pair. setTextPrice fills the sale
 * views from that pair, and setOldPrice fills the old-price views, hiding any part that is null.
 */
package com.syvivex.b2b.ui.view.price

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.syvivex.b2b.extensions.addShortSpacesOnThousands
import ua.com.evnotia.demo.R.styleable
import ua.com.evnotia.databinding.ItemCustomPriceHorizontalBinding

@SuppressLint("CustomViewStyleable")
class PriceHorizontalView : FrameLayout {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        binding = ItemCustomPriceHorizontalBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
        val attributes = context.obtainStyledAttributes(attrs, styleable.priceView)
        try {
            val text = attributes.getString(styleable.priceView_text)
            val style = attributes.getResourceId(styleable.priceView_style, 0)
            // A style of 0 means the attribute is absent. Only the old-price views are recoloured,
            // and the sale views keep their layout colour.
            if (style != 0) {
                binding.textPriceMain.setTextColor(
                    ContextCompat.getColor(context, style)
                )
                binding.textPriceAdditional.setTextColor(
                    ContextCompat.getColor(context, style)
                )
                binding.textDote.setTextColor(
                    ContextCompat.getColor(context, style)
                )
            }
            // A missing text attribute gives a null pair, which hides all the sale views.
            setTextPrice(text.splitPrice())
        } finally {
            // Releases the TypedArray even if a colour lookup throws.
            attributes.recycle()
        }
    }

    /**
     * Assigned at the start of the three-argument constructor, which every other constructor
     * delegates to, so later methods can use it.
     */
    lateinit var binding: ItemCustomPriceHorizontalBinding

    /**
     * A null first part hides the old main price. A null second part hides both the old fraction
     * and its separator dot view.
     */
    private fun setOldPrice(text: Pair<String?, String?>) {
        text.first?.let {
            binding.textPriceMain.text = it
            binding.textPriceMain.visibility = View.VISIBLE
        } ?: run {
            binding.textPriceMain.visibility = View.GONE
        }
        text.second?.let {
            binding.textPriceAdditional.text = it
            binding.textPriceAdditional.visibility = View.VISIBLE
            binding.textDote.visibility = View.VISIBLE
        } ?: run {
            binding.textPriceAdditional.visibility = View.GONE
            binding.textDote.visibility = View.GONE
        }
    }

    /**
     * Same as setOldPrice, but it works on the sale views, so the separator dot appears only when
     * a fractional part exists.
     */
    private fun setTextPrice(text: Pair<String?, String?>) {
        text.first?.let {
            binding.textPriceMainSale.text = it
            binding.textPriceMainSale.visibility = View.VISIBLE
        } ?: run {
            binding.textPriceMainSale.visibility = View.GONE
        }
        text.second?.let {
            binding.textPriceAdditionalSale.text = it
            binding.textPriceAdditionalSale.visibility = View.VISIBLE
            binding.textDoteSale.visibility = View.VISIBLE
        } ?: run {
            binding.textPriceAdditionalSale.visibility = View.GONE
            binding.textDoteSale.visibility = View.GONE
        }
    }

    /**
     * The old-price block is shown only when oldText is non-null. Otherwise it is set to GONE and
     * takes no space.
     */
    fun setText(salePrice: String, oldText: String? = null) {
        setTextPrice(salePrice.splitPrice())
        oldText?.let {
            binding.parentOldPrice.visibility = View.VISIBLE
            setOldPrice(it.splitPrice())
        } ?: run {
            binding.parentOldPrice.visibility = View.GONE
        }
        invalidate()
    }

    companion object {

        /**
         * Splits at the first '.', or at the first ',' when there is no '.', and runs only the
         * part before it through addShortSpacesOnThousands. For example, "1250.50" gives (spaced
         * "1250", "50"). "1,250.50" splits at the '.', so the main part is "1,250". A string with
         * no separator, including "", yields a null fraction.
         */
        private fun String?.splitPrice(): Pair<String?, String?> {
            return when {
                this == null -> null to null
                this.contains('.') -> {
                    val main = this.substringBefore('.').addShortSpacesOnThousands()
                    val additional = this.substringAfter('.')
                    main to additional
                }
                this.contains(',') -> {
                    val main = this.substringBefore(',').addShortSpacesOnThousands()
                    val additional = this.substringAfter(',')
                    main to additional
                }
                else -> {
                    this.addShortSpacesOnThousands() to null
                }
            }
        }
    }
}
