/*
 * Displays a sale price split into a main part and a fractional part, above or beside an optional
 * old price. The constructor inflates the binding and reads the priceView text and style
 * attributes. It colours only the old-price views and shows the text as the sale price. setText
 * splits both strings with splitPrice and fills the sale and old-price views, hiding null parts.
 * isGoneOldPrice decides whether a missing old price frees its space or keeps it.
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
import ua.com.evnotia.databinding.ItemCustomPriceBinding

@SuppressLint("CustomViewStyleable")
class PriceView : FrameLayout {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        binding = ItemCustomPriceBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
        val attributes = context.obtainStyledAttributes(attrs, styleable.priceView)
        try {
            val text = attributes.getString(styleable.priceView_text)
            val style = attributes.getResourceId(styleable.priceView_style, 0)
            // A style of 0 means no style attribute, and then the layout colours stay as they are.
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
            // A null text attribute yields a null pair and hides all the sale views.
            setTextPrice(text.splitPrice())
        } finally {
            // Releases the TypedArray even when a colour lookup fails.
            attributes.recycle()
        }
    }

    /**
     * When false, a missing old price is made INVISIBLE and keeps its layout space, so rows stay
     * aligned. When true, it is set to GONE.
     */
    var isGoneOldPrice = false

    /**
     * Set at the start of the three-argument constructor, which the other two constructors
     * delegate to.
     */
    lateinit var binding: ItemCustomPriceBinding

    /**
     * A null first part hides the old main price. A null second part hides the old fraction
     * together with its separator dot.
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
     * Mirrors setOldPrice for the sale views. The sale dot is visible only when a fractional part
     * exists.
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
     * style is a colour resource id resolved through ContextCompat.getColor. It recolours only the
     * three old-price views.
     */
    fun setColor(style: Int) {
        binding.textPriceMain.setTextColor(
            ContextCompat.getColor(context, style)
        )
        binding.textPriceAdditional.setTextColor(
            ContextCompat.getColor(context, style)
        )
        binding.textDote.setTextColor(
            ContextCompat.getColor(context, style)
        )
        invalidate()
    }

    fun setText(salePrice: String, oldText: String? = null) {
        setTextPrice(salePrice.splitPrice())
        // The comparison is on raw strings, so "100.00" against "100" still shows an old price. An
        // equal string hides it as if none were given.
        if (oldText != null && oldText != salePrice) {
            binding.parentOldPrice.visibility = View.VISIBLE
            setOldPrice(oldText.splitPrice())
        } else if (isGoneOldPrice)
            binding.parentOldPrice.visibility = View.GONE
        else
            binding.parentOldPrice.visibility = View.INVISIBLE

        invalidate()
    }

    companion object {

        /**
         * Splits at the first '.', falling back to the first ',', and spaces only the part before
         * it. For example, "999,9" gives (spaced "999", "9"). Input without a separator, such as
         * "", gets a null fraction, which hides the dot and fraction views.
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
