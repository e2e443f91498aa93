/*
 * Binds one price row: a label made from the price name with a colon added, the formatted price
 * value, and the currency name. setCurrency marks bit 0x1, setPrice marks 0x2 and invalidateAll
 * sets 0x4. executeBindings updates the currency text when 0x5 matches and the name and value when
 * 0x6 matches, so changing one variable leaves the other's views alone.
 */
package ua.com.evnotia.databinding

import android.util.SparseIntArray
import android.view.View

import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter

import com.syvivex.b2b.data.enums.Currency
import com.syvivex.b2b.data.model.Price
import com.syvivex.b2b.extensions.formatWholesalePrice

import java.math.BigDecimal

import ua.com.evnotia.demo.R

/**
 * Only the three text views are passed to the superclass; the root layout at index 0 is handled in
 * init.
 */
class ItemPriceBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ItemPriceBinding(
    bindingComponent, root,
    bindings[3] as android.widget.TextView,
    bindings[1] as android.widget.TextView,
    bindings[2] as android.widget.TextView
) {
    @JvmField
    var mDirtyFlags: Long = -1

    /**
     * Five slots: indices 0 to 3 hold the tagged views, and 4 holds the guideline found through
     * sViewsWithIds.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds)
    )

    init {
        // This is the constructor parameter, which the init block can see; the root layout is not
        // kept as a field.
        val boundView0 = bindings[0] as androidx.constraintlayout.widget.ConstraintLayout
        boundView0.tag = null
        textCurrencyName.tag = null
        textName.tag = null
        textPrice.tag = null
        setRootTag(root)
        // The 0x4 bit matches both the 0x5 and 0x6 masks, so the first pass fills all three texts.
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            15 -> {
                setCurrency(variable as Currency?)
            }
            68 -> {
                setPrice(variable as Price?)
            }
            else -> {
                return false
            }
        }
        return true
    }

    override fun setCurrency(currency: Currency?) {
        mCurrency = currency
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(15)
        super.requestRebind()
    }

    override fun setPrice(price: Price?) {
        mPrice = price
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(68)
        super.requestRebind()
    }

    public override fun executeBindings() {
        var localDirtyFlags = 0L
        var currencyName: String? = null
        var formattedPrice: CharSequence? = null
        var priceName: String? = null
        var priceValue: BigDecimal? = null
        // Clearing the flags under the lock lets a setter that races with this pass schedule
        // another one.
        synchronized(this) {
            localDirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val currencyVal = mCurrency
        val priceVal = mPrice
        // For example, calling only setPrice gives 0x2; 0x2 and 0x5 is 0, so the currency text is
        // kept, while the 0x6 block runs.
        if (localDirtyFlags and 0x5L != 0L) {
            if (currencyVal != null) {
                currencyName = currencyVal.currencyName
            }
        }
        if (localDirtyFlags and 0x6L != 0L) {
            if (priceVal != null) {
                priceName = priceVal.name
                priceValue = priceVal.value
            }
            // Appends the colon, so a price named "Retail" is shown as "Retail:".
            priceName = priceName + ":"
        }
        if (localDirtyFlags and 0x5L != 0L) {
            TextViewBindingAdapter.setText(textCurrencyName, currencyName)
        }
        if (localDirtyFlags and 0x6L != 0L) {
            TextViewBindingAdapter.setText(textName, priceName)
            // A missing price, or one with no value, is shown as a formatted zero instead of being
            // left blank.
            if (priceValue == null) {
                formattedPrice = BigDecimal.ZERO.formatWholesalePrice(true)
            } else {
                formattedPrice = priceValue.formatWholesalePrice(true)
            }
            textPrice.text = formattedPrice
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            // The guideline has an id but no binding; the value is its slot in the mapped array.
            sViewsWithIds.put(R.id.guideline, 4)
        }
    }
}
