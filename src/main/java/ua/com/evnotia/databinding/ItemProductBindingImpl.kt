/*
 * Binds one product row to its views, driven by a single bit mask of pending changes. Each setter
 * stores its value, sets its own bit and asks for a rebind. The observable callbacks in
 * onFieldChange set bits in the same way. executeBindings later takes and clears the mask under
 * the lock, derives visibilities, texts and a drawable from the stored values, and writes only the
 * views whose inputs changed. The constructor takes its views from a 47-slot array filled by
 * mapBindings and then calls invalidateAll, so the first pass binds everything.
 */
package ua.com.evnotia.databinding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableDouble
import androidx.databinding.adapters.ImageViewBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import com.syvivex.b2b.data.enums.Currency
import com.syvivex.b2b.data.model.SearchResult
import com.syvivex.b2b.data.model.UserAccount
import com.syvivex.b2b.data.model.isComposition
import com.syvivex.b2b.data.model.isDefectiveProduct
import com.syvivex.b2b.data.model.isHasPlanFact
import com.syvivex.b2b.data.preference.Warehouses
import com.syvivex.b2b.ui.copyToClipboard
import com.syvivex.b2b.ui.doubleRounded
import com.syvivex.b2b.ui.oddmentNames
import com.syvivex.b2b.ui.oddmentValues
import com.syvivex.b2b.ui.view.price.PriceHorizontalView
import com.syvivex.b2b.ui.view.price.PriceView
import ua.com.evnotia.demo.R

/**
 * Each cast takes a fixed slot of the array built by mapBindings, in the order the superclass
 * constructor declares its views. A slot index that does not match the view type fails with a
 * ClassCastException during construction.
 */
class ItemProductBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    os: Array<Any?>,
) : ItemProductBinding(
    bindingComponent, root,
    os[33] as FrameLayout,
    os[34] as ImageView,
    os[18] as ImageView,
    os[31] as ImageView,
    os[0] as CardView,
    os[46] as View,
    os[3] as ImageView,
    os[4] as ImageView,
    os[32] as Group,
    os[17] as Group,
    os[28] as View,
    os[2] as ImageView,
    os[5] as TextView,
    os[8] as TextView,
    os[6] as TextView,
    os[29] as EditText,
    os[45] as LinearLayout,
    os[44] as ProgressBar,
    os[9] as ImageView,
    os[7] as ConstraintLayout,
    os[24] as PriceView,
    os[10] as TextView,
    os[25] as TextView,
    os[27] as TextView,
    os[23] as TextView,
    os[21] as TextView,
    os[36] as TextView,
    os[37] as TextView,
    os[14] as TextView,
    os[35] as TextView,
    os[40] as PriceHorizontalView,
    os[26] as PriceView,
    os[20] as PriceView,
    os[22] as PriceView,
    os[19] as TextView,
    os[12] as TextView,
    os[16] as TextView,
    os[15] as TextView,
    os[30] as TextView,
    os[1] as View
) {
    /**
     * All access is under synchronized(this). Low bits mark inputs: 0x1 blocked flag, 0x2 selected
     * warehouses, 0x4 quantity, 0x8 account, 0x10 warehouses, 0x20 result, 0x40 full rebind.
     * Higher bits are set only inside executeBindings, on its local copy, to record which side of
     * each condition was taken. The init block's invalidateAll replaces the starting value of -1
     * with 0x40.
     */
    @JvmField
    var mDirtyFlags: Long = -1L
    /**
     * Slots 11 and 13 have no field in the superclass, so they are kept here; executeBindings uses
     * both as placeholder views.
     */
    @JvmField
    val mboundView11: TextView
    @JvmField
    val mboundView13: TextView
    /**
     * sViewsWithIds lets mapBindings place views found by resource id into slots 37 to 46; the
     * other slots are filled from the root.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, root,
        mapBindings(bindingComponent, root, 47, null, sViewsWithIds))
    /**
     * Every bound view's tag is reset to null once the views are mapped, and setRootTag ties the
     * root to this binding. invalidateAll comes last, after mboundView11 and mboundView13 are
     * assigned, because the rebind it requests reads those fields.
     */
    init {
        this.blockBackground.tag = null
        this.blockImage.tag = null
        this.buttonAddToCartOpened.tag = null
        this.buttonRefreshOddments.tag = null
        this.cardView.tag = null
        this.compositionIconOpened.tag = null
        this.defectiveIcon.tag = null
        this.groupOddments.tag = null
        this.groupPrice.tag = null
        this.guideline.tag = null
        this.imageThumbnailContainer.tag = null
        this.labelDefective.tag = null
        this.labelSale.tag = null
        this.labelTop.tag = null
        this.labelWarehouse.tag = null
        this.mboundView11 = (os[11] as TextView).also { it.tag = null }
        this.mboundView13 = (os[13] as TextView).also { it.tag = null }
        this.saleIcon.tag = null
        this.saleLayout.tag = null
        this.textBnPrice.tag = null
        this.textCode.tag = null
        this.textCurrencyBnPrice.tag = null
        this.textCurrencyPriceUAHIR.tag = null
        this.textCurrencyWholesale.tag = null
        this.textCurrencyWholesaleInCurrency.tag = null
        this.textFactValue.tag = null
        this.textNamePlaceholder.tag = null
        this.textPlanFactLabel.tag = null
        this.textPriceRetailUAHOpened.tag = null
        this.textPriceWholesale.tag = null
        this.textPriceWholesaleUAH.tag = null
        this.textQuantityInCartOpened.tag = null
        this.textSDCode.tag = null
        this.textSale.tag = null
        this.textView2.tag = null
        this.textWarehouse.tag = null
        this.viewOtherBrand.tag = null
        setRootTag(root)
        invalidateAll()
    }
    /**
     * Returns true until executeBindings swaps the mask to zero, including when only a bit that no
     * section reads is set.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }
    /**
     * Assigns rather than ORs. Every top-level section in executeBindings tests a mask containing
     * 0x40, so this one bit is enough to rebind every view.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x40L
        }
        requestRebind()
    }
    /**
     * The local id is the slot under which updateRegistration registered the observable. Each
     * handler returns true only when it set a bit, and any other id returns false.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> onChangeIsBlocked(`object` as ObservableBoolean?, fieldId)
            1 -> onChangeSelectedWarehouses(`object` as ObservableArrayList<Long>?, fieldId)
            2 -> onChangeQuantity(`object` as ObservableDouble?, fieldId)
            else -> false
        }
    }
    /**
     * Only fieldId 0 marks the mask, here with 0x1; any other property id is ignored and returns
     * false. The two handlers below follow the same rule with 0x2 and 0x4.
     */
    private fun onChangeIsBlocked(
        ResultIsBlocked: ObservableBoolean?,
        fieldId: Int,
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }
    private fun onChangeSelectedWarehouses(selectedWarehouse: ObservableArrayList<Long>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }
    private fun onChangeQuantity(Quantity: ObservableDouble?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }
    /**
     * Stores the value only: it sets no dirty bit and requests no rebind. The composition state
     * used in executeBindings is read from the result instead.
     */
    override fun setIsComposition(IsComposition: ObservableBoolean?) {
        mIsComposition = IsComposition
    }
    /**
     * Bit 0x8 feeds the permission section. The id given to notifyPropertyChanged is the same one
     * setVariable maps to this setter.
     */
    override fun setAccount(Account: UserAccount?) {
        mAccount = Account
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(1)
        super.requestRebind()
    }
    /**
     * updateRegistration(1, …) moves the change listener to the new list, so later edits to it
     * reach onFieldChange with local id 1 and set bit 0x2.
     */
    override fun setSelectedWarehouses(SelectedWarehouses: ObservableArrayList<Long>?) {
        updateRegistration(1, SelectedWarehouses)
        mSelectedWarehouses = SelectedWarehouses
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(79)
        super.requestRebind()
    }
    /**
     * Bit 0x10 is read only by the oddment label section, mask 0x70.
     */
    override fun setWarehouses(Warehouses: Warehouses?) {
        mWarehouses = Warehouses
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(91)
        super.requestRebind()
    }
    /**
     * Registered under local id 2, so a later change to the value sets 0x4 through
     * onChangeQuantity.
     */
    override fun setQuantity(Quantity: ObservableDouble?) {
        updateRegistration(2, Quantity)
        mQuantity = Quantity
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(73)
        super.requestRebind()
    }
    /**
     * Bit 0x20 is part of nearly every mask, so a new result recomputes most of the row.
     */
    override fun setResult(Result: SearchResult?) {
        mResult = Result
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        notifyPropertyChanged(75)
        super.requestRebind()
    }
    /**
     * Maps numeric variable ids to the typed setters and returns false for an unknown id. A value
     * of the wrong type throws on the cast.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        return when {
            29 == variableId -> {
                setIsComposition(variable as ObservableBoolean?)
                true
            }
            1 == variableId -> {
                setAccount(variable as UserAccount?)
                true
            }
            79 == variableId -> {
                setSelectedWarehouses(variable as ObservableArrayList<Long>?)
                true
            }
            91 == variableId -> {
                setWarehouses(variable as Warehouses?)
                true
            }
            73 == variableId -> {
                setQuantity(variable as ObservableDouble?)
                true
            }
            75 == variableId -> {
                setResult(variable as SearchResult?)
                true
            }
            else -> false
        }
    }
    /**
     * The mask is copied and zeroed under the lock, and each field is read once into a local. A
     * setter running during this pass marks bits for the next pass instead of being lost. Mask
     * shorthand used below: 0x68 is account, result or full; 0x60 is result or full; 0x44 is
     * quantity or full; 0x48 is account or full.
     */
    public override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val account: UserAccount? = mAccount
        val selectedWarehouses: ObservableArrayList<Long>? = mSelectedWarehouses
        val warehouses: Warehouses? = mWarehouses
        val quantity: ObservableDouble? = mQuantity
        val result: SearchResult? = mResult

        // Account permissions
        var viewOddments = false
        // Visibility numbers follow the Android View constants: 0 VISIBLE, 4 INVISIBLE, 8 GONE.
        var userPurchasePriceVisible = false
        var viewBnPrice = false
        var groupOddmentsVisibility = 0
        if ((dirtyFlags and 0x68L) != 0L) {
            // With a null account every permission stays false, so oddments, purchase prices and
            // cashless prices are all hidden.
            if (account != null) {
                viewOddments = account.viewOddments
                userPurchasePriceVisible = account.userPurchasePriceVisible
                viewBnPrice = account.viewBnPrice
            }
            if ((dirtyFlags and 0x48L) != 0L) {
                // These ORs mark the taken side of each condition on the local mask. Later guards
                // read some of those bits, for example 0x1000 for a top product and 0x40000000 for
                // a product that is not defective.
                dirtyFlags = dirtyFlags or (if (viewOddments) 1048576L else 524288L)
            }
            if ((dirtyFlags and 0x68L) != 0L) {
                dirtyFlags = dirtyFlags or (if (viewOddments) 16777216L else 8388608L)
            }
            if ((dirtyFlags and 0x68L) != 0L) {
                dirtyFlags = if (userPurchasePriceVisible) {
                    dirtyFlags or 0x400L or 274877906944L
                } else {
                    dirtyFlags or 0x200L or 137438953472L
                }
            }
            if ((dirtyFlags and 0x68L) != 0L) {
                dirtyFlags = dirtyFlags or (if (viewBnPrice) 17592186044416L else 8796093022208L)
            }
            if ((dirtyFlags and 0x48L) != 0L && !viewOddments) {
                groupOddmentsVisibility = 8
            }
        }

        // Quantity in cart
        var quantityValue = 0.0
        var quantityVisibility = 0
        var cartDrawable: Drawable? = null
        // A null quantity counts as 0.0. For 0.0 the cart button shows the add icon and the count
        // is GONE. For 2.5 the full-cart icon shows and the count is VISIBLE. A negative value
        // shows the full-cart icon but keeps the count GONE.
        if ((dirtyFlags and 0x44L) != 0L) {
            quantityValue = quantity?.get() ?: 0.0
            val emptyCart = quantityValue == 0.0
            val inCart = quantityValue > 0.0
            if ((dirtyFlags and 0x44L) != 0L) {
                dirtyFlags = dirtyFlags or (if (emptyCart) 72057594037927936L else 36028797018963968L)
            }
            if ((dirtyFlags and 0x44L) != 0L) {
                dirtyFlags = dirtyFlags or (if (inCart) 4194304L else 2097152L)
            }
            cartDrawable = AppCompatResources.getDrawable(
                buttonAddToCartOpened.context,
                if (emptyCart) R.drawable.ic_add_shopping_cart_28px else R.drawable.ic_shopping_cart_28px
            )
            quantityVisibility = if (inCart) 0 else 8
        }

        // Search result
        var composition = false
        var top = false
        var isDefective = false
        var notDefective = false
        var addToCartVisibility = 0
        var oddments: Map<Long, Double>? = null
        var currencyName: String? = null
        var saleVisibility = 0
        var blockedVisibility = 0
        var placeholderVisibility = 0
        var resultIsNull = false
        var defectiveIconVisibility = 0
        var clientOnlyVisibility = 0
        var labelDefectiveVisibility = 0
        var resultVisibility = 0
        var planFactVisibility = 0
        // 0x7a covers every input this section reads: selected warehouses, warehouses, account,
        // result and the full bit.
        if ((dirtyFlags and 0x7aL) != 0L) {
            if ((dirtyFlags and 0x60L) != 0L) {
                var isBlocked = false
                var clientOnly = false
                var currency: Currency? = null
                var isSale = false
                // With a null result every flag stays false and the currency stays null, so the
                // row falls back to placeholder state.
                if (result != null) {
                    isBlocked = result.isBlocked
                    clientOnly = result.clientOnly
                    currency = result.currency
                    isSale = result.isSale
                }
                if ((dirtyFlags and 0x60L) != 0L) {
                    dirtyFlags = if (isBlocked) {
                        dirtyFlags or 0x100L or 262144L
                    } else {
                        dirtyFlags or 0x80L or 131072L
                    }
                }
                if ((dirtyFlags and 0x60L) != 0L) {
                    dirtyFlags = dirtyFlags or (if (clientOnly) 4503599627370496L else 2251799813685248L)
                }
                if ((dirtyFlags and 0x60L) != 0L) {
                    dirtyFlags = dirtyFlags or (if (isSale) 281474976710656L else 140737488355328L)
                }
                resultIsNull = result == null
                // Both extension calls run even when result is null, so they take a nullable
                // receiver.
                val hasPlanFact = result.isHasPlanFact()
                composition = result.isComposition()
                if ((dirtyFlags and 0x414101000060L) != 0L) {
                    dirtyFlags = dirtyFlags or (if (resultIsNull) 0x10000L else 0x8000L)
                }
                if ((dirtyFlags and 0x60L) != 0L) {
                    dirtyFlags = if (resultIsNull) {
                        dirtyFlags or 0x10000000L or 0x4000000000000L
                    } else {
                        dirtyFlags or 0x8000000L or 0x2000000000000L
                    }
                }
                if ((dirtyFlags and 0x60L) != 0L) {
                    dirtyFlags = dirtyFlags or (if (hasPlanFact) 18014398509481984L else 9007199254740992L)
                }
                if ((dirtyFlags and 0x60L) != 0L) {
                    dirtyFlags = dirtyFlags or (if (composition) 67108864L else 33554432L)
                }
                // Blocked shows the block overlay and removes the add-to-cart button, which is
                // GONE rather than INVISIBLE. Sale and client-only markers are only made INVISIBLE
                // when off.
                blockedVisibility = if (isBlocked) 0 else 4
                addToCartVisibility = if (isBlocked) 8 else 0
                clientOnlyVisibility = if (clientOnly) 0 else 4
                saleVisibility = if (isSale) 0 else 4
                // These two are opposites. A null result shows the placeholders (4 versus 0) and
                // hides the code, thumbnail and brand views.
                resultVisibility = if (resultIsNull) 4 else 0
                placeholderVisibility = if (resultIsNull) 0 else 4
                planFactVisibility = if (hasPlanFact) 0 else 8
                currencyName = currency?.currencyName
            }
            if ((dirtyFlags and 0x68L) != 0L) {
                top = result?.isTop ?: false
                if ((dirtyFlags and 0x68L) != 0L) {
                    dirtyFlags = dirtyFlags or (if (top) 0x1000L else 0x800L)
                }
            }
            // This runs whenever 0x7a matched, outside the 0x60 guard. The icon and label below,
            // though, are only worked out under 0x60.
            isDefective = result.isDefectiveProduct()
            if ((dirtyFlags and 0x60L) != 0L) {
                dirtyFlags = if (isDefective) {
                    dirtyFlags or 0x1000000000L or 4398046511104L
                } else {
                    dirtyFlags or 0x800000000L or 2199023255552L
                }
            }
            if ((dirtyFlags and 0x60L) != 0L) {
                defectiveIconVisibility = if (isDefective) 0 else 8
                labelDefectiveVisibility = if (isDefective) 0 else 4
            }
            if ((dirtyFlags and 0x68L) != 0L) {
                // Any mask matching 0x60 also matches 0x68, so notDefective is always set before
                // the composition section below reads it.
                notDefective = !isDefective
                if ((dirtyFlags and 0x68L) != 0L) {
                    dirtyFlags = dirtyFlags or (if (notDefective) 0x40000000L else 0x20000000L)
                }
            }
            if ((dirtyFlags and 0x72L) != 0L) {
                // Oddments are read under 0x72, covering result, selected warehouses or a full
                // pass, which matches the value-label section at the end.
                oddments = result?.oddments
            }
        }

        var retailOpenedVisible = false
        var bnPriceVisible = false
        if ((dirtyFlags and 0x68L) != 0L) {
            // The retail price shows only with purchase-price permission on a product that is not
            // defective. The cashless price needs both viewBnPrice and purchase-price permission.
            // Example: viewBnPrice true with purchase prices off gives false.
            retailOpenedVisible = if (userPurchasePriceVisible) notDefective else false
            bnPriceVisible = if (viewBnPrice) userPurchasePriceVisible else false
            if ((dirtyFlags and 0x68L) != 0L) {
                dirtyFlags = dirtyFlags or (if (retailOpenedVisible) 4294967296L else 2147483648L)
            }
            if ((dirtyFlags and 0x68L) != 0L) {
                dirtyFlags = dirtyFlags or (if (bnPriceVisible) 70368744177664L else 35184372088832L)
            }
        }

        var compositionIconVisibility = 0
        if ((dirtyFlags and 0x60L) != 0L) {
            // The composition icon needs a composition product that is not defective. A defective
            // composition product gets GONE.
            val showComposition = if (composition) notDefective else false
            if ((dirtyFlags and 0x60L) != 0L) {
                dirtyFlags = dirtyFlags or (if (showComposition) 288230376151711744L else 144115188075855872L)
            }
            compositionIconVisibility = if (showComposition) 0 else 8
        }

        // Bits 0x1000000000 (defective) and 0x4000000000 (purchase prices visible) both lead here,
        // and resultVisibility is re-derived from the result.
        if ((dirtyFlags and 0x4001000000L) != 0L) {
            resultIsNull = result == null
            if ((dirtyFlags and 0x414101000060L) != 0L) {
                dirtyFlags = dirtyFlags or (if (resultIsNull) 0x10000L else 0x8000L)
            }
            if ((dirtyFlags and 0x60L) != 0L) {
                dirtyFlags = if (resultIsNull) {
                    dirtyFlags or 0x10000000L or 0x4000000000000L
                } else {
                    dirtyFlags or 0x8000000L or 0x2000000000000L
                }
            }
            resultVisibility = if (resultIsNull) 4 else 0
        }

        // The price group starts true only when the not-defective bit is set and purchase prices
        // are hidden. The manager flag is read only when the top-product bit 0x1000 is set.
        var priceGroupVisible = if ((dirtyFlags and 0x40000000L) != 0L) !userPurchasePriceVisible else false
        var hasManagerPermissions = if ((dirtyFlags and 0x1000L) != 0L && account != null) {
            account.hasManagerPermissions
        } else {
            false
        }

        var labelTopVisibility = 0
        var refreshOddmentsVisibility = 0
        var wholesaleVisibility = 0
        // The top label shows only for a top product whose account has manager permissions;
        // otherwise it is INVISIBLE. Example: top true and manager false gives 4.
        if ((dirtyFlags and 0x68L) != 0L) {
            if (!top) {
                hasManagerPermissions = false
            }
            // When permitted, these views take resultVisibility, which is INVISIBLE for a null
            // result. When not permitted they are GONE.
            refreshOddmentsVisibility = if (viewOddments) resultVisibility else 8
            if (!notDefective) {
                priceGroupVisible = false
            }
            wholesaleVisibility = if (userPurchasePriceVisible) resultVisibility else 8
            if ((dirtyFlags and 0x68L) != 0L) {
                dirtyFlags = dirtyFlags or (if (hasManagerPermissions) 16384L else 8192L)
            }
            if ((dirtyFlags and 0x68L) != 0L) {
                dirtyFlags = dirtyFlags or (if (priceGroupVisible) 1099511627776L else 549755813888L)
            }
            labelTopVisibility = if (hasManagerPermissions) 0 else 4
        } else {
            priceGroupVisible = false
        }

        // 0x410100000000 combines the true bits for cashless, price-group and retail visibility,
        // so resultVisibility is fresh before those three use it.
        if ((dirtyFlags and 0x410100000000L) != 0L) {
            resultIsNull = result == null
            if ((dirtyFlags and 0x414101000060L) != 0L) {
                dirtyFlags = dirtyFlags or (if (resultIsNull) 0x10000L else 0x8000L)
            }
            if ((dirtyFlags and 0x60L) != 0L) {
                dirtyFlags = if (resultIsNull) {
                    dirtyFlags or 0x10000000L or 0x4000000000000L
                } else {
                    dirtyFlags or 0x8000000L or 0x2000000000000L
                }
            }
            resultVisibility = if (resultIsNull) 4 else 0
        }

        var retailOpenedVisibility = 0
        var priceGroupVisibility = 0
        var bnPriceVisibility = 0
        if ((dirtyFlags and 0x68L) != 0L) {
            // Example: retail allowed but result null gives 4. Retail not allowed gives 8 whatever
            // the result is.
            retailOpenedVisibility = if (retailOpenedVisible) resultVisibility else 8
            priceGroupVisibility = if (priceGroupVisible) resultVisibility else 8
            bnPriceVisibility = if (bnPriceVisible) resultVisibility else 8
        }

        // The sdCode check runs only when the non-null-result bit 0x8000000 is set, so emptySdCode
        // is false otherwise.
        val emptySdCode = (dirtyFlags and 0x8000000L) != 0L && result?.sdCode == null
        var sdCodeVisibility = 0
        if ((dirtyFlags and 0x60L) != 0L) {
            // A null result always hides the SD code. A non-null result hides it (4) only when its
            // sdCode is null.
            var hideSdCode = true
            if (!resultIsNull) {
                hideSdCode = emptySdCode
            }
            if ((dirtyFlags and 0x60L) != 0L) {
                dirtyFlags = dirtyFlags or (if (hideSdCode) 17179869184L else 8589934592L)
            }
            sdCodeVisibility = if (hideSdCode) 4 else 0
        }

        // Every view written here depends only on the result, so the same 0x60 guard that computed
        // the values gates the writes.
        if ((dirtyFlags and 0x60L) != 0L) {
            blockBackground.visibility = blockedVisibility
            blockImage.visibility = blockedVisibility
            buttonAddToCartOpened.visibility = addToCartVisibility
            compositionIconOpened.visibility = compositionIconVisibility
            defectiveIcon.visibility = defectiveIconVisibility
            imageThumbnailContainer.visibility = resultVisibility
            labelDefective.visibility = labelDefectiveVisibility
            labelSale.visibility = saleVisibility
            mboundView11.visibility = placeholderVisibility
            mboundView13.visibility = placeholderVisibility
            saleIcon.visibility = saleVisibility
            saleLayout.visibility = saleVisibility
            textCode.visibility = resultVisibility
            // The currency name may be null, either from a null result or from a null currency,
            // and it goes to the adapter unchanged.
            TextViewBindingAdapter.setText(textCurrencyWholesaleInCurrency, currencyName)
            textFactValue.visibility = planFactVisibility
            textNamePlaceholder.visibility = placeholderVisibility
            textPlanFactLabel.visibility = planFactVisibility
            textSDCode.visibility = sdCodeVisibility
            textSale.visibility = clientOnlyVisibility
            textView2.visibility = placeholderVisibility
            viewOtherBrand.visibility = resultVisibility
        }
        // The drawable, the count visibility and the rounded quantity are written together, all
        // from the same quantity snapshot.
        if ((dirtyFlags and 0x44L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(buttonAddToCartOpened, cartDrawable)
            textQuantityInCartOpened.visibility = quantityVisibility
            textQuantityInCartOpened.doubleRounded(quantityValue)
        }
        // These writes depend on account permissions combined with result state, hence the 0x68
        // guard.
        if ((dirtyFlags and 0x68L) != 0L) {
            buttonRefreshOddments.visibility = refreshOddmentsVisibility
            groupPrice.visibility = priceGroupVisibility
            guideline.visibility = wholesaleVisibility
            labelTop.visibility = labelTopVisibility
            textBnPrice.visibility = bnPriceVisibility
            textCurrencyBnPrice.visibility = bnPriceVisibility
            textCurrencyPriceUAHIR.visibility = retailOpenedVisibility
            textCurrencyWholesale.visibility = wholesaleVisibility
            textCurrencyWholesaleInCurrency.visibility = wholesaleVisibility
            textPriceRetailUAHOpened.visibility = retailOpenedVisibility
            textPriceWholesale.visibility = wholesaleVisibility
            textPriceWholesaleUAH.visibility = wholesaleVisibility
        }
        if ((dirtyFlags and 0x48L) != 0L) {
            groupOddments.visibility = groupOddmentsVisibility
        }
        // warehouses must be set before any pass where result, warehouses or the full bit is
        // pending, including the first one; otherwise the !! throws.
        if ((dirtyFlags and 0x70L) != 0L) {
            labelWarehouse.oddmentNames(warehouses!!, oddments)
        }
        // The copy handlers are attached only on a full pass, so updates to individual inputs do
        // not attach them again.
        if ((dirtyFlags and 0x40L) != 0L) {
            textCode.copyToClipboard("" + textCode.resources.getString(R.string.toast_code_copied))
            textSDCode.copyToClipboard("" + textSDCode.resources.getString(R.string.toast_sdcode_copied))
        }
        // Both warehouses and selectedWarehouses must be non-null whenever this runs, including
        // the first full pass, or the !! throws.
        if ((dirtyFlags and 0x72L) != 0L) {
            textWarehouse.oddmentValues(warehouses!!, oddments, selectedWarehouses!!)
        }
    }
    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray?
        init {
            // Maps resource ids to array slots 37 to 46. Slots 40 and 44 to 46 are also passed to
            // the superclass constructor above.
            sViewsWithIds = SparseIntArray().apply {
                put(R.id.textName, 37)
                put(R.id.barrier, 38)
                put(R.id.labelPrice, 39)
                put(R.id.textPriceRetailUAH, 40)
                put(R.id.labelUAH, 41)
                put(R.id.barrierPrice, 42)
                put(R.id.barrierPriceOpened, 43)
                put(R.id.refreshOddmentsProgressBar, 44)
                put(R.id.markersContainer, 45)
                put(R.id.clickArea, 46)
            }
        }
    }
}
