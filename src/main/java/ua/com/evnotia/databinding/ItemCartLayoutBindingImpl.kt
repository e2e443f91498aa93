/*
 * Binds a cart summary layout to a CartViewState, a nullable loading flag and an observable
 * pending flag. It shows or hides the UAH, USD and EUR price rows, the totals, the retail total,
 * the progress overlay and the offer button, and fills in their texts. Setters and change
 * callbacks only OR bits into mDirtyFlags under a lock and request a rebind. executeBindings later
 * takes and clears those bits and touches only the views whose masks they hit. Each observable
 * read from the state is registered under a slot number that onFieldChange maps back to the same
 * dirty bit, so slots and bits must stay in step.
 */
package ua.com.evnotia.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableDouble
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.syvivex.b2b.data.enums.Currency
import com.syvivex.b2b.data.model.UserAccount
import com.syvivex.b2b.extensions.formatRetailPrice
import com.syvivex.b2b.ui.formatWholesalePriceUAH
import com.syvivex.b2b.ui.goneOldPrice
import com.syvivex.b2b.ui.view.price.PriceView
import com.syvivex.b2b.ui.viewstate.CartViewState
import java.math.BigDecimal
import ua.com.evnotia.demo.R

/**
 * The bindings array comes from mapBindings with a fixed index per view: 0 is the root
 * ConstraintLayout, 1 to 18 are views the layout binds, and 19 to 23 are the id-only views listed
 * in sViewsWithIds. The super call casts each index to its view type, so changing the layout means
 * changing these indices together.
 */
class ItemCartLayoutBindingImpl private constructor(
    bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>
) : ItemCartLayoutBinding(bindingComponent, root, bindings[18] as Button,
        bindings[23] as Button, bindings[2] as TextView,
        bindings[9] as TextView, bindings[12] as TextView, bindings[15] as TextView,
        bindings[1] as FrameLayout, bindings[7] as TextView, bindings[8] as TextView,
        bindings[6] as TextView, bindings[4] as PriceView, bindings[14] as TextView,
        bindings[13] as PriceView, bindings[11] as TextView, bindings[16] as PriceView,
        bindings[17] as TextView, bindings[10] as PriceView, bindings[5] as PriceView,
        bindings[3] as PriceView) {
    /**
     * Bit 0x1 is sumUAH, 0x2 sumTotalUAH, 0x4 sumRetail, 0x8 sumTotalBnUAH, 0x10 account, 0x20
     * sumEUR, 0x40 isPending, 0x80 sumUSD, 0x100 isLoading, 0x200 state and 0x400 a full rebind.
     * The starting value of -1 sets every bit, and invalidateAll in init then replaces it with
     * 0x400.
     */
    @JvmField
    var mDirtyFlags: Long = -1L

    /**
     * mapBindings fills 24 slots from the view tree, using sViewsWithIds for views that have ids
     * but no bound expressions.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) :
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root,
                24, null, sViewsWithIds
            ))

    /**
     * Tags are cleared on every bound view and on the root before setRootTag, so the root is
     * tagged for this binding only.
     */
    init {
        this.buttonDoOffer.setTag(null)
        this.labelForPay.setTag(null)
        this.labelTotal.setTag(null)
        this.labelTotalBn.setTag(null)
        this.labelTotalRetail.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        this.searchProgressBarParent.setTag(null)
        this.textCurrencyEUR.setTag(null)
        this.textCurrencyUAH.setTag(null)
        this.textCurrencyUSD.setTag(null)
        this.textPriceEUR.setTag(null)
        this.textPriceTotalBnCurrency.setTag(null)
        this.textPriceTotalBnUAH.setTag(null)
        this.textPriceTotalCurrency.setTag(null)
        this.textPriceTotalRetail.setTag(null)
        this.textPriceTotalRetailCurrency.setTag(null)
        this.textPriceTotalUAH.setTag(null)
        this.textPriceUAH.setTag(null)
        this.textPriceUSD.setTag(null)
        setRootTag(root)
        // Runs last so the first rebind sees every view field already assigned.
        invalidateAll()
    }

    /**
     * Reports pending work while any bit is set, including the initial -1 before init runs
     * invalidateAll.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigning instead of ORing is enough because 0x400 is part of every mask that
            // executeBindings tests, so a full pass recomputes everything.
            mDirtyFlags = 1024L
        }
        requestRebind()
    }

    override fun onFieldChange(
        localFieldId: Int, obj: Any?,
        fieldId: Int
    ): Boolean {
        // localFieldId is the slot passed to updateRegistration in executeBindings or
        // setIsPending. Slots 0 to 7 map to sumUAH, sumTotalUAH, sumRetail, sumTotalBnUAH,
        // account, sumEUR, isPending and sumUSD. Unknown slots return false and mark nothing
        // dirty.
        return when (localFieldId) {
            0 -> {
                onChangeSumUAH(obj as ObservableDouble, fieldId)
            }
            1 -> {
                onChangeSumTotalUAH(obj as ObservableDouble, fieldId)
            }
            2 -> {
                onChangeSumRetail(obj as ObservableDouble, fieldId)
            }
            3 -> {
                onChangeSumTotalBnUAH(obj as ObservableDouble, fieldId)
            }
            4 -> {
                onChangeStateAccount(obj as ObservableField<*>, fieldId)
            }
            5 -> {
                onChangeSumEUR(obj as ObservableDouble, fieldId)
            }
            6 -> {
                onChangeIsPending(obj as ObservableBoolean, fieldId)
            }
            7 -> {
                onChangeSumUSD(obj as ObservableDouble, fieldId)
            }
            else -> false
        }
    }

    /**
     * Every handler below marks its bit only when fieldId is 0 and returns true so a rebind is
     * scheduled. Other field ids return false and leave the flags alone. The bit equals 1 shifted
     * left by the slot, so slot 5 (sumEUR) gives 0x20.
     */
    private fun onChangeSumUAH(
        state: ObservableDouble?, fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeSumTotalUAH(
        state: ObservableDouble?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeSumRetail(
        state: ObservableDouble?, fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeSumTotalBnUAH(
        state: ObservableDouble?, fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    private fun onChangeStateAccount(
        state: ObservableField<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    private fun onChangeSumEUR(
        state: ObservableDouble?, fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    private fun onChangeIsPending(
        state: ObservableBoolean?, fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
            }
            return true
        }
        return false
    }

    private fun onChangeSumUSD(
        state: ObservableDouble?, fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80L
            }
            return true
        }
        return false
    }

    /**
     * A plain Boolean cannot be observed, so nothing is registered here. Bit 0x100 only drives the
     * progress overlay through mask 0x500.
     */
    public override fun setIsLoading(IsLoading: Boolean?) {
        this.mIsLoading = IsLoading
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x100L
        }
        notifyPropertyChanged(44)
        super.requestRebind()
    }

    public override fun setIsPending(IsPending: ObservableBoolean?) {
        // Registering slot 6 makes later changes inside the ObservableBoolean call
        // onChangeIsPending, which sets the same 0x40 bit this setter sets.
        updateRegistration(6, IsPending)
        this.mIsPending = IsPending
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x40L
        }
        notifyPropertyChanged(48)
        super.requestRebind()
    }

    /**
     * Only the reference is stored and bit 0x200 set. The state's observables are registered when
     * executeBindings reads them.
     */
    public override fun setState(State: CartViewState?) {
        this.mState = State
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x200L
        }
        notifyPropertyChanged(81)
        super.requestRebind()
    }

    /**
     * Ids 44, 81 and 48 match the ids each setter passes to notifyPropertyChanged. Any other id
     * returns false so the caller knows the variable was not taken. A value of the wrong type
     * fails the cast.
     */
    public override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (44 == variableId) {
            setIsLoading(variable as Boolean?)
        } else if (81 == variableId) {
            setState(variable as CartViewState?)
        } else {
            if (48 != variableId) {
                return false
            }
            setIsPending(variable as ObservableBoolean?)
        }
        return true
    }

    /**
     * Values are computed first and views are written only at the end. Extra bits above 0x400 are
     * ORed into the local dirtyFlags during the pass to record which branch a value took. Later
     * blocks test those bits so they read an observable only when the chosen branch needs it.
     */
    override fun executeBindings() {
        var dirtyFlags: Long = 0L
        // Taking and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val isLoading = mIsLoading
        val state = mState
        val isPending = mIsPending
        var searchProgressVisibility = View.VISIBLE
        // 0x500 is full rebind or isLoading. A null isLoading unboxes to false, which hides the
        // overlay as INVISIBLE, so it still keeps its space.
        if ((dirtyFlags and 0x500L) != 0L) {
            val isLoadingValue = ViewDataBinding.safeUnbox(isLoading)
            dirtyFlags = dirtyFlags or if (isLoadingValue) 0x40000L else 0x20000L
            searchProgressVisibility = if (isLoadingValue) View.VISIBLE else View.INVISIBLE
        }
        var currencyNameUSD: String? = null
        var currencyNameUAH: String? = null
        var currencyNameEUR: String? = null
        // Currency names are constants, so they are set only on a full rebind.
        if ((dirtyFlags and 0x400L) != 0L) {
            currencyNameUSD = Currency.USD.currencyName
            currencyNameUAH = Currency.UAH.currencyName
            currencyNameEUR = Currency.EUR.currencyName
        }
        var purchasePriceVisibility = View.VISIBLE
        var labelForPayText: String? = null
        var labelTotalRetailText: String? = null
        var isUserPurchasePriceVisible = false
        var isPurchasePriceHidden = false
        var stateSumTotalUAHGetValue = 0.0
        var stateSumRetailGetValue = 0.0
        var stateSumUSDGetValue = 0.0
        var stateSumUAHGetValue = 0.0
        var stateEURGetValue = 0.0
        var stateSumTotalBnUAHGetValue = 0.0
        var stateSumUAH: ObservableDouble? = null
        var stateSumEUR: ObservableDouble? = null
        var stateSumUSD: ObservableDouble? = null
        var stateSumRetail: ObservableDouble? = null
        var stateSumUAHIsZero = false
        // 0x6bf covers every bit except isPending (0x40) and isLoading (0x100), because all values
        // read here come from the state.
        if ((dirtyFlags and 0x6bfL) != 0L) {
            // 0x605 fires on a full rebind, a new state, sumRetail or sumUAH. The UAH zero test is
            // taken here because the UAH currency label needs both sums.
            if ((dirtyFlags and 0x605L) != 0L) {
                if (state != null) {
                    stateSumUAH = state.sumUAH
                }
                updateRegistration(0, stateSumUAH)
                if (stateSumUAH != null) {
                    stateSumUAHGetValue = stateSumUAH.get()
                }
                // The zero result is saved as a branch bit so later blocks know whether the retail
                // sum must be read for the currency label.
                stateSumUAHIsZero = stateSumUAHGetValue == 0.0
                if (stateSumUAHIsZero) {
                    dirtyFlags = dirtyFlags or 0x4000000L
                } else {
                    dirtyFlags = dirtyFlags or 0x2000000L
                }
            }
            if ((dirtyFlags and 0x602L) != 0L) {
                val stateSumTotalUAH = state?.sumTotalUAH
                updateRegistration(1, stateSumTotalUAH)
                if (stateSumTotalUAH != null) {
                    stateSumTotalUAHGetValue = stateSumTotalUAH.get()
                }
            }
            if ((dirtyFlags and 0x604L) != 0L) {
                if (state != null) {
                    stateSumRetail = state.sumRetail
                }
                updateRegistration(2, stateSumRetail)
                if (stateSumRetail != null) {
                    stateSumRetailGetValue = stateSumRetail.get()
                }
            }
            if ((dirtyFlags and 0x608L) != 0L) {
                val stateSumTotalBnUAH = state?.sumTotalBnUAH
                updateRegistration(3, stateSumTotalBnUAH)
                if (stateSumTotalBnUAH != null) {
                    stateSumTotalBnUAHGetValue = stateSumTotalBnUAH.get()
                }
            }
            // 0x6b5 covers changes that feed any value depending on the account flag. With a null
            // state, account or user, isUserPurchasePriceVisible stays false and purchase prices
            // are hidden.
            if ((dirtyFlags and 0x6b5L) != 0L) {
                val stateAccount = state?.account
                updateRegistration(4, stateAccount)
                val account: UserAccount? = stateAccount?.get()
                if (account != null) {
                    isUserPurchasePriceVisible = account.userPurchasePriceVisible
                }
                // These bits record the account branch for the EUR, USD and UAH visibility blocks
                // further down, which read their sums only when the purchase price is shown.
                if ((dirtyFlags and 0x610L) != 0L) {
                    if (isUserPurchasePriceVisible) {
                        dirtyFlags =
                            dirtyFlags or 0x400000L or 0x10000000L or 0x1000000000L
                    } else {
                        dirtyFlags =
                            dirtyFlags or 0x200000L or 0x8000000L or 0x800000000L
                    }
                }
                // 0x1000000 (shown) later forces a read of sumUAH and 0x800000 (hidden) a read of
                // sumRetail. Only the sum priceUAHValue will use is read.
                if ((dirtyFlags and 0x615L) != 0L) {
                    if (isUserPurchasePriceVisible) {
                        dirtyFlags = dirtyFlags or 0x1000000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x800000L
                    }
                }
                if ((dirtyFlags and 0x610L) != 0L) {
                    // The two labels swap texts. With purchase prices shown, labelTotalRetail
                    // reads label_retail and labelForPay reads label_for_pay. Otherwise
                    // labelTotalRetail reads label_for_pay and labelForPay reads
                    // label_price_retail.
                    labelTotalRetailText =
                        labelTotalRetail.resources.getString(if (isUserPurchasePriceVisible) R.string.label_retail else R.string.label_for_pay)
                    if (isUserPurchasePriceVisible) {
                        labelForPayText =
                            labelForPay.resources.getString(R.string.label_for_pay)
                    } else {
                        labelForPayText =
                            labelForPay.resources.getString(R.string.label_price_retail)
                    }
                    purchasePriceVisibility =
                        if (isUserPurchasePriceVisible) View.VISIBLE else View.GONE
                }
                // A hidden purchase price forces the UAH, EUR and USD rows to GONE further down,
                // so each of the next three branch bits decides whether a sum must be read.
                if ((dirtyFlags and 0x6b1L) != 0L) {
                    isPurchasePriceHidden = !isUserPurchasePriceVisible
                    if ((dirtyFlags and 0x611L) != 0L) {
                        dirtyFlags =
                            dirtyFlags or if (isPurchasePriceHidden) 16384L else 8192L
                    }
                    if ((dirtyFlags and 0x630L) != 0L) {
                        dirtyFlags = if (isPurchasePriceHidden) {
                            dirtyFlags or 0x100000000L
                        } else {
                            dirtyFlags or 0x80000000L
                        }
                    }
                    if ((dirtyFlags and 0x690L) != 0L) {
                        dirtyFlags =
                            dirtyFlags or if (isPurchasePriceHidden) 17179869184L else 8589934592L
                    }
                }
            }
            // Reads sumEUR for its formatted text whenever it or the state changes, whatever the
            // EUR row visibility is.
            if ((dirtyFlags and 0x620L) != 0L) {
                if (state != null) {
                    stateSumEUR = state.sumEUR
                }
                updateRegistration(5, stateSumEUR)
                if (stateSumEUR != null) {
                    stateEURGetValue = stateSumEUR.get()
                }
            }
            if ((dirtyFlags and 0x680L) != 0L) {
                if (state != null) {
                    stateSumUSD = state.sumUSD
                }
                updateRegistration(7, stateSumUSD)
                if (stateSumUSD != null) {
                    stateSumUSDGetValue = stateSumUSD.get()
                }
            }
        }
        var doOfferVisibility = View.VISIBLE
        if ((dirtyFlags and 0x440L) != 0L) {
            // A null isPending counts as false, which sets the offer button to GONE.
            val isPendingValue = isPending?.get() ?: false
            if (isPendingValue) {
                dirtyFlags = dirtyFlags or 0x100000L
            } else {
                dirtyFlags = dirtyFlags or 0x80000L
            }
            doOfferVisibility = if (isPendingValue) View.VISIBLE else View.GONE
        }
        // Needed when the account changes alone. Then the 0x605 block did not run and
        // stateSumUAHGetValue would still be 0.0. Bit 0x1000000 (purchase price shown) or 0x2000
        // (price not hidden) makes this block read the real sum.
        if ((dirtyFlags and 0x1002000L) != 0L) {
            if (state != null) {
                stateSumUAH = state.sumUAH
            }
            updateRegistration(0, stateSumUAH)
            if (stateSumUAH != null) {
                stateSumUAHGetValue = stateSumUAH.get()
            }
            if ((dirtyFlags and 0x2000L) != 0L) {
                stateSumUAHIsZero = stateSumUAHGetValue == 0.0
                if ((dirtyFlags and 0x605L) != 0L) {
                    dirtyFlags = if (stateSumUAHIsZero) {
                        dirtyFlags or 0x4000000L
                    } else {
                        dirtyFlags or 0x2000000L
                    }
                }
            }
        }
        // Bit 0x800000 was set when purchase prices are hidden, so the retail sum is read here for
        // priceUAHValue.
        if ((dirtyFlags and 0x800000L) != 0L) {
            if (state != null) {
                stateSumRetail = state.sumRetail
            }
            updateRegistration(2, stateSumRetail)
            if (stateSumRetail != null) {
                stateSumRetailGetValue = stateSumRetail.get()
            }
        }
        var stateSumEURIsZero = false
        // This bit is the one the 0x630 step sets when purchase prices are shown, so sumEUR is
        // read and tested for zero only when the EUR row could be visible.
        if ((dirtyFlags and 0x80000000L) != 0L) {
            if (state != null) {
                stateSumEUR = state.sumEUR
            }
            updateRegistration(5, stateSumEUR)
            if (stateSumEUR != null) {
                stateEURGetValue = stateSumEUR.get()
            }
            stateSumEURIsZero = stateEURGetValue == 0.0
        }
        var stateSumUSDIsZero = false
        // This bit is the one the 0x690 step sets when purchase prices are shown, so the USD zero
        // test runs only when the USD row could be visible.
        if ((dirtyFlags and 0x200000000L) != 0L) {
            if (state != null) {
                stateSumUSD = state.sumUSD
            }
            updateRegistration(7, stateSumUSD)
            if (stateSumUSD != null) {
                stateSumUSDGetValue = stateSumUSD.get()
            }
            stateSumUSDIsZero = stateSumUSDGetValue == 0.0
        }
        var priceUAHVisibility = View.VISIBLE
        if ((dirtyFlags and 0x611L) != 0L) {
            // The UAH price row is GONE when purchase prices are hidden or sumUAH is exactly 0.0.
            // For example, shown prices with sumUAH 0.0 hide it, and with 12.5 show it.
            val isPriceUAHHidden = isPurchasePriceHidden || stateSumUAHIsZero
            if (isPriceUAHHidden) {
                dirtyFlags = dirtyFlags or 0x1000L
            } else {
                dirtyFlags = dirtyFlags or 0x800L
            }
            priceUAHVisibility = if (isPriceUAHHidden) View.GONE else View.VISIBLE
        }
        // Without purchase price visibility the UAH price shows the retail sum
        val priceUAHValue = if ((dirtyFlags and 0x615L) != 0L) {
            if (isUserPurchasePriceVisible) stateSumUAHGetValue else stateSumRetailGetValue
        } else {
            0.0
        }
        var eurVisibility = View.VISIBLE
        // A hidden purchase price counts as a zero EUR sum, so both the EUR price and its currency
        // label become GONE without reading sumEUR.
        if ((dirtyFlags and 0x630L) != 0L) {
            if (isPurchasePriceHidden) {
                stateSumEURIsZero = true
            }
            dirtyFlags = dirtyFlags or if (stateSumEURIsZero) 274877906944L else 137438953472L
            eurVisibility = if (stateSumEURIsZero) View.GONE else View.VISIBLE
        }
        var usdVisibility = View.VISIBLE
        // Same rule as EUR: hidden purchase prices or a USD sum of exactly 0.0 set both USD views
        // to GONE.
        if ((dirtyFlags and 0x690L) != 0L) {
            if (isPurchasePriceHidden) {
                stateSumUSDIsZero = true
            }
            if (stateSumUSDIsZero) {
                dirtyFlags = dirtyFlags or 0x10000L
            } else {
                dirtyFlags = dirtyFlags or 0x8000L
            }
            usdVisibility = if (stateSumUSDIsZero) View.GONE else View.VISIBLE
        }
        var stateSumRetailIsZero = false
        // Bit 0x2000000 means sumUAH was not zero. Only then does the retail sum decide the UAH
        // currency label.
        if ((dirtyFlags and 0x2000000L) != 0L) {
            if (state != null) {
                stateSumRetail = state.sumRetail
            }
            updateRegistration(2, stateSumRetail)
            if (stateSumRetail != null) {
                stateSumRetailGetValue = stateSumRetail.get()
            }
            stateSumRetailIsZero = stateSumRetailGetValue == 0.0
        }
        var currencyUAHVisibility = View.VISIBLE
        // The UAH currency label is GONE if either sum is zero. For example, sumUAH 0.0 hides it,
        // sumUAH 5.0 with retail 0.0 hides it, and 5.0 with 3.0 shows it.
        if ((dirtyFlags and 0x605L) != 0L) {
            if (stateSumUAHIsZero) {
                stateSumRetailIsZero = true
            }
            dirtyFlags = dirtyFlags or if (stateSumRetailIsZero) 1073741824L else 536870912L
            currencyUAHVisibility = if (stateSumRetailIsZero) View.GONE else View.VISIBLE
        }
        if ((dirtyFlags and 0x440L) != 0L) {
            buttonDoOffer.visibility = doOfferVisibility
        }
        // 0x610 (full, state or account) sets the labels and all four total views to one shared
        // visibility, VISIBLE or GONE.
        if ((dirtyFlags and 0x610L) != 0L) {
            TextViewBindingAdapter.setText(labelForPay, labelForPayText)
            labelTotal.visibility = purchasePriceVisibility
            labelTotalBn.visibility = purchasePriceVisibility
            TextViewBindingAdapter.setText(labelTotalRetail, labelTotalRetailText)
            textPriceTotalBnCurrency.visibility = purchasePriceVisibility
            textPriceTotalBnUAH.visibility = purchasePriceVisibility
            textPriceTotalCurrency.visibility = purchasePriceVisibility
            textPriceTotalUAH.visibility = purchasePriceVisibility
        }
        if ((dirtyFlags and 0x500L) != 0L) {
            searchProgressBarParent.visibility = searchProgressVisibility
        }
        // Runs only on a full rebind. goneOldPrice is applied once to every PriceView, and the
        // totals always show the UAH currency name.
        if ((dirtyFlags and 0x400L) != 0L) {
            TextViewBindingAdapter.setText(textCurrencyEUR, currencyNameEUR)
            TextViewBindingAdapter.setText(textCurrencyUAH, currencyNameUAH)
            TextViewBindingAdapter.setText(textCurrencyUSD, currencyNameUSD)
            textPriceEUR.goneOldPrice()
            TextViewBindingAdapter.setText(textPriceTotalBnCurrency, currencyNameUAH)
            textPriceTotalBnUAH.goneOldPrice()
            TextViewBindingAdapter.setText(textPriceTotalCurrency, currencyNameUAH)
            textPriceTotalRetail.goneOldPrice()
            TextViewBindingAdapter.setText(textPriceTotalRetailCurrency, currencyNameUAH)
            textPriceTotalUAH.goneOldPrice()
            textPriceUAH.goneOldPrice()
            textPriceUSD.goneOldPrice()
        }
        if ((dirtyFlags and 0x630L) != 0L) {
            textCurrencyEUR.visibility = eurVisibility
            textPriceEUR.visibility = eurVisibility
        }
        if ((dirtyFlags and 0x605L) != 0L) {
            textCurrencyUAH.visibility = currencyUAHVisibility
        }
        if ((dirtyFlags and 0x690L) != 0L) {
            textCurrencyUSD.visibility = usdVisibility
            textPriceUSD.visibility = usdVisibility
        }
        if ((dirtyFlags and 0x620L) != 0L) {
            // The EUR sum is passed through the same formatting call as the UAH sums.
            textPriceEUR.formatWholesalePriceUAH(stateEURGetValue)
        }
        if ((dirtyFlags and 0x608L) != 0L) {
            textPriceTotalBnUAH.formatWholesalePriceUAH(stateSumTotalBnUAHGetValue)
        }
        if ((dirtyFlags and 0x604L) != 0L) {
            // Building the BigDecimal from the double's string keeps the short decimal, so 0.1
            // becomes exactly 0.1 and not the longer binary expansion.
            val retailPrice = BigDecimal(stateSumRetailGetValue.toString())
            textPriceTotalRetail.setText(retailPrice.formatRetailPrice(true))
        }
        if ((dirtyFlags and 0x602L) != 0L) {
            textPriceTotalUAH.formatWholesalePriceUAH(stateSumTotalUAHGetValue)
        }
        if ((dirtyFlags and 0x611L) != 0L) {
            textPriceUAH.visibility = priceUAHVisibility
        }
        // The shown value follows the account flag, so it is rewritten whenever the flag or either
        // source sum changes (mask 0x615).
        if ((dirtyFlags and 0x615L) != 0L) {
            textPriceUAH.formatWholesalePriceUAH(priceUAHValue)
        }
        if ((dirtyFlags and 0x680L) != 0L) {
            textPriceUSD.formatWholesalePriceUAH(stateSumUSDGetValue)
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        /**
         * Slots 19 to 23 hold views that carry ids but no expressions. buttonFormOrder at 23 is
         * also passed to the superclass as a Button, so these slot numbers must match the casts in
         * the constructor.
         */
        init {
            sViewsWithIds.put(R.id.searchProgressBar, 19)
            sViewsWithIds.put(R.id.divider1, 20)
            sViewsWithIds.put(R.id.divider2, 21)
            sViewsWithIds.put(R.id.barrier, 22)
            sViewsWithIds.put(R.id.buttonFormOrder, 23)
        }
    }
}
