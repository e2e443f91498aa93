/*
 * Binds the order form screen to a FormOrderViewState and three plain inputs, covering totals,
 * weight, volume, crate notice, title colour, progress bar and the complete button. Observable
 * field n sets dirty bit 1 shl n. Fields 0 to 4 and 6 to 8 come from the state, and field 5 is
 * isLastForm. The loading, state, scrolling and full-invalidation inputs use bits 0x200, 0x400,
 * 0x1000 and 0x2000. Setters and onFieldChange only set bits; executeBindings clears them under
 * the lock, recomputes values whose bits are set and writes only the matching views.
 */
package ua.com.evnotia.databinding

import android.content.Context
import android.content.res.Resources
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import ua.com.evnotia.demo.R
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableDouble
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.syvivex.b2b.data.enums.Currency
import com.syvivex.b2b.data.model.UserAccount
import com.syvivex.b2b.ui.formatRetailPrice
import com.syvivex.b2b.ui.formatWholesalePrice
import com.syvivex.b2b.ui.formatWholesalePriceUAH
import com.syvivex.b2b.ui.getFormColorStates
import com.syvivex.b2b.ui.setFadeAlpha
import com.syvivex.b2b.ui.view.forms.FormConstructorView
import com.syvivex.b2b.ui.view.forms.FormHighlightType
import com.syvivex.b2b.ui.viewstate.FormOrderViewState
import ua.com.evnotia.BuildConfig

class FragmentFormOrderBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : FragmentFormOrderBinding(
    bindingComponent,
    root,
    bindings[14] as Button,
    bindings[18] as FormConstructorView,
    bindings[10] as TextView,
    bindings[2] as TextView,
    bindings[5] as TextView,
    bindings[13] as ProgressBar,
    bindings[15] as NestedScrollView,
    bindings[1] as TextView,
    bindings[3] as TextView,
    bindings[6] as TextView,
    bindings[7] as TextView,
    bindings[4] as TextView,
    bindings[8] as TextView,
    bindings[9] as TextView,
    bindings[12] as TextView,
    bindings[11] as TextView
) {
    @JvmField
    var mDirtyFlags: Long = -1L

    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 19, null, sViewsWithIds)
    )

    init {
        val divider = bindings[17] as View
        val labelTotalRetail = bindings[16] as TextView
        buttonComplete.setTag(null)
        labelOrderHasCrate.setTag(null)
        labelTotal.setTag(null)
        labelTotalBn.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        progressBar.setTag(null)
        textTitle.setTag(null)
        textTotal.setTag(null)
        textTotalBn.setTag(null)
        textTotalBnCurrency.setTag(null)
        textTotalCurrency.setTag(null)
        textTotalRetail.setTag(null)
        textTotalRetailCurrency.setTag(null)
        textVolume.setTag(null)
        textWeight.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    public override fun executeBindings() {
        // The bits are copied and cleared under the lock, so changes made during this pass are
        // kept for the next one.
        var dirtyFlags: Long = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val mIsLoading = this.mIsLoading
        val mState = this.mState
        val mIsLastForm = this.mIsLastForm
        val mIsScrolling = this.mIsScrolling
        // Mask 0x2200 means the loading flag changed or a full rebind happened. For example,
        // isLoading true gives 0 (VISIBLE), while false or null gives 8 (GONE).
        val loadingDirty = dirtyFlags and 0x2200L
        val progressVisibility: Int
        if (loadingDirty != 0L) {
            // safeUnbox turns a null Boolean into false rather than failing.
            val isLoading = ViewDataBinding.safeUnbox(mIsLoading)
            if (loadingDirty != 0L) {
                dirtyFlags = dirtyFlags or if (isLoading) 2097152L else 1048576L
            }
            progressVisibility = if (!isLoading) 8 else 0
        } else {
            progressVisibility = 0
        }
        var itemsVolumeValue = 0.0
        var buttonText: String? = null
        val itemsWeightValue: Double
        val sumTotalUahValue: Double
        val sumRetailValue: Double
        val sumTotalBnUahValue: Double
        val totalsVisibility: Int
        val highlightType: FormHighlightType?
        val crateVisibility: Int
        // Mask 0x25df covers bits 0 to 4 and 6 to 8, plus state (0x400) and full invalidation
        // (0x2000). Each block below also re-reads its observable when the whole state is
        // replaced; for example, 0x2401 means itemsWeight, state or a full rebind.
        if ((0x25dfL and dirtyFlags) != 0L) {
            if ((dirtyFlags and 0x2401L) != 0L) {
                val itemsWeight: ObservableDouble? = mState?.itemsWeight
                // Registering field 0 again moves the listener to the current state's itemsWeight,
                // so a replaced state stops sending updates. A null state reads as 0.0.
                updateRegistration(0, itemsWeight)
                itemsWeightValue = itemsWeight?.get() ?: 0.0
            } else {
                itemsWeightValue = 0.0
            }
            if ((dirtyFlags and 0x2402L) != 0L) {
                val sumTotalUAH: ObservableDouble? = mState?.sumTotalUAH
                updateRegistration(1, sumTotalUAH)
                sumTotalUahValue = sumTotalUAH?.get() ?: 0.0
            } else {
                sumTotalUahValue = 0.0
            }
            if ((dirtyFlags and 0x2404L) != 0L) {
                val sumRetail: ObservableDouble? = mState?.sumRetail
                updateRegistration(2, sumRetail)
                sumRetailValue = sumRetail?.get() ?: 0.0
            } else {
                sumRetailValue = 0.0
            }
            if ((dirtyFlags and 0x2408L) != 0L) {
                val sumTotalBnUAH: ObservableDouble? = mState?.sumTotalBnUAH
                updateRegistration(3, sumTotalBnUAH)
                sumTotalBnUahValue = sumTotalBnUAH?.get() ?: 0.0
            } else {
                sumTotalBnUahValue = 0.0
            }
            val accountDirty = dirtyFlags and 0x2410L
            if (accountDirty != 0L) {
                val account: ObservableField<UserAccount>? = mState?.account
                updateRegistration(4, account)
                val userAccount: UserAccount? = account?.get()
                // Wholesale totals are hidden unless the user may see purchase prices
                val hidePurchasePrice = !(userAccount?.userPurchasePriceVisible ?: false)
                if (accountDirty != 0L) {
                    dirtyFlags = dirtyFlags or if (hidePurchasePrice) 32768L else 16384L
                }
                totalsVisibility = if (hidePurchasePrice) 8 else 0
            } else {
                totalsVisibility = 0
            }
            if ((dirtyFlags and 0x2440L) != 0L) {
                val formHighlightType: ObservableField<FormHighlightType>? = mState?.formHighlightType
                updateRegistration(6, formHighlightType)
                highlightType = formHighlightType?.get()
            } else {
                highlightType = null
            }
            if ((dirtyFlags and 0x2480L) != 0L) {
                val itemsVolume: ObservableDouble? = mState?.itemsVolume
                updateRegistration(7, itemsVolume)
                // itemsVolumeValue keeps its 0.0 default when the state or its itemsVolume is
                // null.
                if (itemsVolume != null) {
                    itemsVolumeValue = itemsVolume.get()
                }
            }
            val crateDirty = dirtyFlags and 0x2500L
            if (crateDirty != 0L) {
                val hasItemsWithCrate: ObservableBoolean? = mState?.hasItemsWithCrate
                updateRegistration(8, hasItemsWithCrate)
                // The crate notice is shown only when hasItemsWithCrate is true, and null counts
                // as false.
                val hasCrate = hasItemsWithCrate?.get() ?: false
                if (crateDirty != 0L) {
                    dirtyFlags = dirtyFlags or if (hasCrate) 8388608L else 4194304L
                }
                crateVisibility = if (!hasCrate) 8 else 0
            } else {
                crateVisibility = 0
            }
        } else {
            // Nothing from the state changed, so these defaults are never written, because each
            // view write below is guarded by its own mask.
            sumRetailValue = 0.0
            sumTotalBnUahValue = 0.0
            itemsWeightValue = 0.0
            sumTotalUahValue = 0.0
            highlightType = null
            totalsVisibility = 0
            crateVisibility = 0
        }
        // The currency name comes from the constant Currency.UAH, so it is read only on a full
        // rebind.
        val currencyDirty = dirtyFlags and 0x2000L
        val currencyName: String?
        if (currencyDirty != 0L) {
            currencyName = Currency.UAH.currencyName
            if (currencyDirty != 0L) {
                dirtyFlags = dirtyFlags or 0x10000L
            }
        } else {
            currencyName = null
        }
        val lastFormDirty = dirtyFlags and 0x2020L
        if (lastFormDirty != 0L) {
            val isLastForm = mIsLastForm?.get() ?: false
            if (lastFormDirty != 0L) {
                dirtyFlags = dirtyFlags or if (isLastForm) 524288L else 262144L
            }
            val resources: Resources
            val textRes: Int
            // For example, isLastForm true labels the button with the complete-order string, while
            // false or null gives the continue string.
            if (isLastForm) {
                resources = buttonComplete.resources
                textRes = ua.com.evnotia.demo.R.string.button_complete_order
            } else {
                resources = buttonComplete.resources
                textRes = ua.com.evnotia.demo.R.string.button_continue
            }
            buttonText = resources.getString(textRes)
        }
        val scrollingDirty = dirtyFlags and 0x3000L
        // Scrolling is re-applied on its own change or on a full rebind, and a null value unboxes
        // to false.
        val isScrolling = if (scrollingDirty != 0L) ViewDataBinding.safeUnbox(mIsScrolling) else false
        if ((dirtyFlags and 0x2020L) != 0L) {
            // buttonText stays null on passes where this mask is clear, but it is only written
            // when the mask is set.
            TextViewBindingAdapter.setText(buttonComplete, buttonText)
        }
        if (scrollingDirty != 0L) {
            // The button's look while scrolling is left to setFadeAlpha.
            buttonComplete.setFadeAlpha(isScrolling)
        }
        if ((dirtyFlags and 0x2500L) != 0L) {
            labelOrderHasCrate.visibility = crateVisibility
        }
        if ((dirtyFlags and 0x2410L) != 0L) {
            labelTotal.visibility = totalsVisibility
            labelTotalBn.visibility = totalsVisibility
            textTotal.visibility = totalsVisibility
            textTotalBn.visibility = totalsVisibility
            textTotalBnCurrency.visibility = totalsVisibility
            textTotalCurrency.visibility = totalsVisibility
        }
        if ((0x2200L and dirtyFlags) != 0L) {
            progressBar.visibility = progressVisibility
        }
        if ((0x2440L and dirtyFlags) != 0L) {
            val textTitle: TextView = this.textTitle
            val context: Context = textTitle.context
            // A null highlight type leaves the title colour unchanged, because the colour is set
            // only when a type is present.
            if (highlightType != null) textTitle.setTextColor(getFormColorStates(context, highlightType))
        }
        if ((dirtyFlags and 0x2402L) != 0L) {
            textTotal.formatWholesalePriceUAH(sumTotalUahValue)
        }
        if ((dirtyFlags and 0x2408L) != 0L) {
            textTotalBn.formatWholesalePriceUAH(sumTotalBnUahValue)
        }
        if ((dirtyFlags and 0x2000L) != 0L) {
            TextViewBindingAdapter.setText(textTotalBnCurrency, currencyName)
            TextViewBindingAdapter.setText(textTotalCurrency, currencyName)
            TextViewBindingAdapter.setText(textTotalRetailCurrency, currencyName)
            // The weight and volume views are set to GONE on every full rebind; later weight or
            // volume changes update only their text.
            textVolume.visibility = 8
            textWeight.visibility = 8
        }
        if ((dirtyFlags and 0x2404L) != 0L) {
            textTotalRetail.formatRetailPrice(sumRetailValue)
        }
        if ((dirtyFlags and 0x2480L) != 0L) {
            textVolume.formatWholesalePrice(itemsVolumeValue)
        }
        if ((dirtyFlags and 0x2401L) != 0L) {
            textWeight.formatWholesalePrice(itemsWeightValue)
        }
    }

    override fun hasPendingBindings(): Boolean {
        // Any set bit means executeBindings still has work to do.
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Bit 0x2000 is part of every mask in executeBindings, so a full invalidation rewrites
            // every bound view.
            mDirtyFlags = 8192L
        }
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        // Local field ids match the updateRegistration calls. fieldId 0 stands for any change, and
        // other property ids are ignored with false.
        when (localFieldId) {
            0 -> {
                observable as ObservableDouble
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 1L
                    }
                    return true
                }
                return false
            }
            1 -> {
                observable as ObservableDouble
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 2L
                    }
                    return true
                }
                return false
            }
            2 -> {
                observable as ObservableDouble
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 4L
                    }
                    return true
                }
                return false
            }
            3 -> {
                observable as ObservableDouble
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 8L
                    }
                    return true
                }
                return false
            }
            4 -> {
                observable as ObservableField<*>
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x10L
                    }
                    return true
                }
                return false
            }
            5 -> {
                observable as ObservableBoolean
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x20L
                    }
                    return true
                }
                return false
            }
            6 -> {
                observable as ObservableField<*>
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x40L
                    }
                    return true
                }
                return false
            }
            7 -> {
                observable as ObservableDouble
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x80L
                    }
                    return true
                }
                return false
            }
            8 -> {
                observable as ObservableBoolean
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x100L
                    }
                    return true
                }
                return false
            }
            else -> return false
        }
    }

    override fun setIsLastForm(isLastForm: ObservableBoolean?) {
        // isLastForm is the only variable that is itself observable, so it is registered directly
        // as field 5.
        updateRegistration(5, isLastForm)
        mIsLastForm = isLastForm
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        notifyPropertyChanged(43)
        super.requestRebind()
    }

    override fun setIsLoading(isLoading: Boolean?) {
        // Plain Boolean inputs are not observed, so a new value takes effect only through this
        // setter.
        mIsLoading = isLoading
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x200L
        }
        notifyPropertyChanged(44)
        super.requestRebind()
    }

    override fun setIsScrolling(isScrolling: Boolean?) {
        mIsScrolling = isScrolling
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1000L
        }
        notifyPropertyChanged(53)
        super.requestRebind()
    }

    override fun setState(state: FormOrderViewState?) {
        // Only the state reference is stored here. Its observables are registered during
        // executeBindings, where bit 0x400 forces all of them to be re-read.
        mState = state
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x400L
        }
        notifyPropertyChanged(81)
        super.requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // The ids match those passed to notifyPropertyChanged in each setter, and an unknown id
        // returns false.
        if (44 == variableId) {
            setIsLoading(variable as Boolean?)
        } else if (81 == variableId) {
            setState(variable as FormOrderViewState?)
        } else if (6 == variableId) {
            variable as BuildConfig?
        } else if (43 == variableId) {
            setIsLastForm(variable as ObservableBoolean?)
        } else {
            if (53 != variableId) {
                return false
            }
            setIsScrolling(variable as Boolean?)
        }
        return true
    }

    companion object {
        /**
         * Maps views that have ids but no binding expression to slots 15 to 18.
         */
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.scrollView, 15)
            sViewsWithIds.put(ua.com.evnotia.demo.R.id.labelTotalRetail, 16)
            sViewsWithIds.put(ua.com.evnotia.demo.R.id.divider, 17)
            sViewsWithIds.put(ua.com.evnotia.demo.R.id.formConstructorView, 18)
        }
    }
}
