/*
 * Binds an add-to-cart screen's views to two view-state objects: a cart state with observable
 * prices, costs, aliquot limits and input error, and a product state with observable account,
 * currency, product and extra info. Setters and observable callbacks only set bits in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits, reads only the values
 * whose bits are dirty, moves listeners onto the current observable fields, and writes text,
 * visibility and colours to the views. Bit 16384 from invalidateAll forces every step, including
 * one-time setup of the quantity input. The companion's id table must be filled before the public
 * constructor maps the layout.
 */
package ua.com.evnotia.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableDouble
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textfield.TextInputLayout
import com.syvivex.b2b.data.enums.AddToCartMultiplier
import com.syvivex.b2b.data.model.UserAccount
import com.syvivex.b2b.extensions.getString
import com.syvivex.b2b.extensions.setTextColorRes
import com.syvivex.b2b.ui.doubleRounded
import com.syvivex.b2b.ui.fastButtonText
import com.syvivex.b2b.ui.formatRetailPrice
import com.syvivex.b2b.ui.formatWholesalePrice
import com.syvivex.b2b.ui.formatWholesalePriceUAH
import com.syvivex.b2b.ui.hideErrorsOnInputChange
import com.syvivex.b2b.ui.viewstate.AddToCartViewState
import com.syvivex.b2b.ui.viewstate.ProductViewState
import com.syvivex.b2b.util.TextBundle

import java.math.BigDecimal

import ua.com.evnotia.demo.R

class ActivityAddToCartBindingImpl : ActivityAddToCartBinding {
    /**
     * Bit layout: 1 cart costUAH, 2 state account, 4 cart nearestAliquotTop, 8 cart inputError, 16
     * state currency, 32 state product, 64 cart nearestAliquotBottom, 128 cart price, 256 cart
     * retailPriceUAH, 512 cart priceUAH, 1024 state complementaryInfo, 2048 cart cost, 4096 cart
     * variable replaced, 8192 state variable replaced, 16384 everything. It starts at -1 (all
     * bits) until the constructor's invalidateAll sets it to 16384. Every read and write holds the
     * lock on this.
     */
    @JvmField
    var mDirtyFlags: Long = -1

    /**
     * Locates all 49 views into one array. Slots 0 to 26 are the views touched by bindings (0 is
     * the root ConstraintLayout), and sViewsWithIds adds slots 27 to 48 by view id.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 49, null, sViewsWithIds))

    /**
     * Hands the mapped views to the superclass by slot index, so each index must match the type it
     * is cast to here; a view that moves to another slot fails with a ClassCastException. The body
     * then clears the tags of the bound views, attaches this binding to the root and schedules the
     * first full bind.
     */
    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(bindingComponent, root, bindings[47] as Button, bindings[9] as TextView, bindings[45] as EditText, bindings[24] as TextView, bindings[23] as TextView, bindings[25] as TextView, bindings[26] as TextView, bindings[12] as Group, bindings[6] as Group, bindings[11] as Group, bindings[20] as TextInputLayout, bindings[17] as TextView, bindings[40] as RecyclerView, bindings[18] as TextView, bindings[4] as TextView, bindings[16] as TextView, bindings[10] as TextView, bindings[15] as TextView, bindings[3] as TextView, bindings[21] as TextView, bindings[22] as TextView, bindings[5] as TextView, bindings[8] as TextView, bindings[14] as TextView, bindings[7] as TextView, bindings[13] as TextView, bindings[29] as TextView, bindings[2] as TextView, bindings[19] as TextView, bindings[1] as TextView, bindings[28] as Toolbar) {
        buttonPriceSettings.setTag(null)
        fastMinus1xCount.setTag(null)
        fastMinus5xCount.setTag(null)
        fastPlus1xCount.setTag(null)
        fastPlus5xCount.setTag(null)
        groupOddments.setTag(null)
        groupPrice.setTag(null)
        groupPriceOpened.setTag(null)
        inputQuantity.setTag(null)
        labelUnit.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        textCoefficient.setTag(null)
        textComplementaryInfo.setTag(null)
        textCurrencyWholesaleEntered.setTag(null)
        textCurrencyWholesaleInCurrency.setTag(null)
        textCurrencyWholesaleInCurrencyEntered.setTag(null)
        textName.setTag(null)
        textNearestAliquotBottom.setTag(null)
        textNearestAliquotTop.setTag(null)
        textPrice.setTag(null)
        textPriceWholesale.setTag(null)
        textPriceWholesaleEntered.setTag(null)
        textPriceWholesaleInCurrency.setTag(null)
        textPriceWholesaleInCurrencyEntered.setTag(null)
        textSdCode.setTag(null)
        textUnit.setTag(null)
        textVendorCode.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    /**
     * True while any dirty bit remains, including bits set by callbacks after executeBindings took
     * its snapshot.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) { return if (mDirtyFlags != 0L) true else false }
    }

    public override fun invalidateAll() {
        // 16384 is contained in every mask in executeBindings, so the next pass recomputes and
        // rewrites every view. It overwrites the other bits rather than adding to them, which is
        // harmless because a full pass covers them.
        synchronized(this) { mDirtyFlags = 16384 }
        requestRebind()
    }

    /**
     * localFieldId is the slot passed to updateRegistration in executeBindings: 0, 2, 3, 6 to 9
     * and 11 are cart fields, and 1, 4, 5 and 10 are state fields. A handler returns true only
     * when it set a dirty bit, which makes the base class schedule a rebind. Unknown slots return
     * false.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeCartCostUAH(`object` as ObservableDouble?, fieldId)
            1 -> return onChangeStateAccount(`object` as ObservableField<*>?, fieldId)
            2 -> return onChangeCartNearestAliquotTop(`object` as ObservableDouble?, fieldId)
            3 -> return onChangeCartInputError(`object` as ObservableField<*>?, fieldId)
            4 -> return onChangeStateCurrency(`object` as ObservableField<*>?, fieldId)
            5 -> return onChangeStateProduct(`object` as ObservableField<*>?, fieldId)
            6 -> return onChangeCartNearestAliquotBottom(`object` as ObservableDouble?, fieldId)
            7 -> return onChangeCartPrice(`object` as ObservableDouble?, fieldId)
            8 -> return onChangeCartRetailPriceUAH(`object` as ObservableDouble?, fieldId)
            9 -> return onChangeCartPriceUAH(`object` as ObservableDouble?, fieldId)
            10 -> return onChangeStateComplementaryInfo(`object` as ObservableField<*>?, fieldId)
            11 -> return onChangeCartCost(`object` as ObservableDouble?, fieldId)
        }
        return false
    }

    private fun onChangeCartCostUAH(Cart: ObservableDouble?, fieldId: Int): Boolean {
        // Only property id 0, the id ObservableDouble and ObservableField report for a change of
        // their whole value, sets bit 1. Other ids are ignored. Each handler below follows the
        // same pattern with its own bit.
        if (fieldId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 1 }
            return true
        }
        return false
    }

    private fun onChangeStateAccount(State: ObservableField<*>?, fieldId: Int): Boolean {
        // Bit 2 feeds two masks: 0x6002 for the group visibilities and 0x7002 for the price
        // settings button.
        if (fieldId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 2 }
            return true
        }
        return false
    }

    private fun onChangeCartNearestAliquotTop(Cart: ObservableDouble?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 4 }
            return true
        }
        return false
    }

    private fun onChangeCartInputError(Cart: ObservableField<*>?, fieldId: Int): Boolean {
        // Bit 8 drives the 0x5008 steps: the quantity hint and error and the colours of both
        // entered-price texts.
        if (fieldId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 8 }
            return true
        }
        return false
    }

    private fun onChangeStateCurrency(State: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 16 }
            return true
        }
        return false
    }

    private fun onChangeStateProduct(State: ObservableField<*>?, fieldId: Int): Boolean {
        // Bit 32 (product) is part of 0x6020, which rewrites name, codes, coefficient texts and
        // all four fast buttons.
        if (fieldId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 32 }
            return true
        }
        return false
    }

    private fun onChangeCartNearestAliquotBottom(Cart: ObservableDouble?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 64 }
            return true
        }
        return false
    }

    private fun onChangeCartPrice(Cart: ObservableDouble?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 128 }
            return true
        }
        return false
    }

    private fun onChangeCartRetailPriceUAH(Cart: ObservableDouble?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 256 }
            return true
        }
        return false
    }

    private fun onChangeCartPriceUAH(Cart: ObservableDouble?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 512 }
            return true
        }
        return false
    }

    private fun onChangeStateComplementaryInfo(State: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 1024 }
            return true
        }
        return false
    }

    private fun onChangeCartCost(Cart: ObservableDouble?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 2048 }
            return true
        }
        return false
    }

    override fun setCart(Cart: AddToCartViewState?) {
        // Replacing the cart sets bit 4096, which every cart mask (0x5...) and the 0x7... masks
        // include. All cart values are then re-read and their listeners moved to the new cart's
        // fields; a null cart makes them fall back to 0.0 or null. Id 7 is the same id setVariable
        // accepts for the cart.
        this.mCart = Cart
        synchronized(this) { mDirtyFlags = mDirtyFlags or 4096 }
        notifyPropertyChanged(7)
        super.requestRebind()
    }

    override fun setState(State: ProductViewState?) {
        // Bit 8192 is in every state mask (0x6... and 0x7...), so all state-driven views and the
        // fast-button texts are refreshed. Id 81 matches setVariable.
        this.mState = State
        synchronized(this) { mDirtyFlags = mDirtyFlags or 8192 }
        notifyPropertyChanged(81)
        super.requestRebind()
    }

    /**
     * Dispatches by variable id. A value of the wrong type for 7 or 81 throws on the cast. Any
     * other id returns false without touching the flags.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (7 == variableId) {
            setCart(variable as AddToCartViewState?)
        } else if (81 == variableId) {
            setState(variable as ProductViewState?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    public override fun executeBindings() {
        // Takes and clears the flags under the lock, so a change arriving while views are written
        // sets a fresh bit and causes another pass instead of being lost. Bits above 16384 that
        // are OR'ed into this local copy later only carry derived choices between steps and are
        // never stored back.
        var dirtyFlags: Long = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0
            flags
        }
        // Reads the variables once, so a setter called during this pass only affects the next
        // pass.
        val cart = mCart
        val state = mState
        // 0 equals View.VISIBLE, so the top aliquot stays visible unless its value turns out to be
        // 0.0.
        var nearestAliquotTopVisibility = 0
        val cartPrice: Double
        val basicUnitName: String?
        val cartCostUAH: Double
        val cartCost: Double
        val cartPriceUAH: Double
        val cartRetailPriceUAH: Double
        val cartNearestAliquotTop: Double
        var productCoefficient: Double
        val nearestAliquotBottomVisibility: Int
        val cartNearestAliquotBottom: Double
        val inputError: TextBundle?
        if ((dirtyFlags and 0x5bcdL) != 0L) {
            if ((dirtyFlags and 0x5001L) != 0L) {
                val costUAHField = cart?.costUAH
                // Moves slot 0's listener to the current cart's costUAH field, or drops it when
                // the cart or field is null, so later changes arrive in onFieldChange as slot 0.
                updateRegistration(0, costUAHField)
                cartCostUAH = costUAHField?.get() ?: 0.0
            } else {
                cartCostUAH = 0.0
            }
            // Example: nearestAliquotTop changes to 0.0. Slot 2 sets bit 4, 4 AND 0x5004 is
            // non-zero, the value is re-read and the view gets View.GONE. No other cart mask
            // contains bit 4, so only textNearestAliquotTop is rewritten.
            val nearestAliquotTopFlags = dirtyFlags and 0x5004L
            if (nearestAliquotTopFlags != 0L) {
                val nearestAliquotTopField = cart?.nearestAliquotTop
                updateRegistration(2, nearestAliquotTopField)
                cartNearestAliquotTop = nearestAliquotTopField?.get() ?: 0.0
                // This is an exact comparison. Only exactly 0.0, which is also what a null cart or
                // field yields, hides the view. Any other value, negative ones included, shows it.
                val nearestAliquotTopIsZero = cartNearestAliquotTop == 0.0
                if (nearestAliquotTopFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (nearestAliquotTopIsZero) 0x100000L else 0x80000L)
                }
                if (nearestAliquotTopIsZero) {
                    nearestAliquotTopVisibility = View.GONE
                }
            } else {
                cartNearestAliquotTop = 0.0
            }
            if ((dirtyFlags and 0x5008L) != 0L) {
                val inputErrorField = cart?.inputError
                updateRegistration(3, inputErrorField)
                inputError = inputErrorField?.get()
            } else {
                inputError = null
            }
            val nearestAliquotBottomFlags = dirtyFlags and 0x5040L
            if (nearestAliquotBottomFlags != 0L) {
                val nearestAliquotBottomField = cart?.nearestAliquotBottom
                updateRegistration(6, nearestAliquotBottomField)
                cartNearestAliquotBottom = nearestAliquotBottomField?.get() ?: 0.0
                val nearestAliquotBottomIsZero = cartNearestAliquotBottom == 0.0
                if (nearestAliquotBottomFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (nearestAliquotBottomIsZero) 0x10000000L else 0x8000000L)
                }
                nearestAliquotBottomVisibility = if (nearestAliquotBottomIsZero) View.GONE else View.VISIBLE
            } else {
                cartNearestAliquotBottom = 0.0
                nearestAliquotBottomVisibility = 0
            }
            if ((dirtyFlags and 0x5080L) != 0L) {
                val priceField = cart?.price
                updateRegistration(7, priceField)
                cartPrice = priceField?.get() ?: 0.0
            } else {
                cartPrice = 0.0
            }
            // basicUnitName comes from a plain property of cart.product, not an observable. It is
            // refreshed only when the cart is replaced or all bits are invalidated.
            if ((dirtyFlags and 0x5000L) != 0L) {
                basicUnitName = cart?.product?.basicUnitName
            } else {
                basicUnitName = null
            }
            if ((dirtyFlags and 0x5100L) != 0L) {
                val retailPriceUAHField = cart?.retailPriceUAH
                updateRegistration(8, retailPriceUAHField)
                cartRetailPriceUAH = retailPriceUAHField?.get() ?: 0.0
            } else {
                cartRetailPriceUAH = 0.0
            }
            if ((dirtyFlags and 0x5200L) != 0L) {
                val priceUAHField = cart?.priceUAH
                updateRegistration(9, priceUAHField)
                cartPriceUAH = priceUAHField?.get() ?: 0.0
            } else {
                cartPriceUAH = 0.0
            }
            if ((dirtyFlags and 0x5800L) != 0L) {
                val costField = cart?.cost
                updateRegistration(11, costField)
                cartCost = costField?.get() ?: 0.0
            } else {
                cartCost = 0.0
            }
            // Because 0x7432 contains 0x6020, the state block below always assigns the real
            // coefficient whenever the 0x6020 step that writes it runs, so this 0.0 does not reach
            // the fast buttons.
            productCoefficient = 0.0
        } else {
            inputError = null
            cartRetailPriceUAH = 0.0
            cartPriceUAH = 0.0
            cartNearestAliquotBottom = 0.0
            cartCost = 0.0
            cartPrice = 0.0
            cartCostUAH = 0.0
            productCoefficient = 0.0
            basicUnitName = null
            nearestAliquotBottomVisibility = 0
            nearestAliquotTopVisibility = 0
            cartNearestAliquotTop = 0.0
        }
        val plusOne: BigDecimal?
        val minusOne: BigDecimal?
        val plusFive: BigDecimal?
        val minusFive: BigDecimal?
        if ((dirtyFlags and 0x6020L) != 0L) {
            // These are loaded under the same 0x6020 mask that later uses them, so the nulls of
            // the else branch never reach the non-null assertions on the fast buttons.
            plusOne = AddToCartMultiplier.PLUS_ONE.value
            minusOne = AddToCartMultiplier.MINUS_ONE.value
            plusFive = AddToCartMultiplier.PLUS_FIVE.value
            minusFive = AddToCartMultiplier.MINUS_FIVE.value
        } else {
            plusOne = null
            minusOne = null
            plusFive = null
            minusFive = null
        }
        val stateAccount: UserAccount?
        val complementaryInfo: String?
        val productSdCode: String?
        val oddmentsVisibility: Int
        val complementaryInfoVisibility: Int
        val productVendorCode: String?
        val productName: String?
        val coefficientVisibility: Int
        val priceGroupVisibility: Int
        val sdCodeVisibility: Int
        val userPurchasePriceVisible: Boolean
        val priceOpenedVisibility: Int
        val currencyName: String?
        if ((dirtyFlags and 0x7432L) != 0L) {
            // Account values are needed under 0x7002, which includes cart changes, for the manager
            // and price-settings chain. The group visibilities are only recomputed under 0x6002.
            if ((dirtyFlags and 0x7002L) != 0L) {
                val accountField = state?.account
                updateRegistration(1, accountField)
                stateAccount = accountField?.get()
                val oddmentsFlags = dirtyFlags and 0x6002L
                if (oddmentsFlags != 0L) {
                    val viewOddments = stateAccount?.viewOddments ?: false
                    if (oddmentsFlags != 0L) {
                        dirtyFlags = dirtyFlags or (if (viewOddments) 0x400000000L else 0x200000000L)
                    }
                    // The oddments group shows only when an account exists and its viewOddments is
                    // true.
                    oddmentsVisibility = if (!viewOddments) View.GONE else View.VISIBLE
                } else {
                    oddmentsVisibility = 0
                }
                userPurchasePriceVisible = stateAccount?.userPurchasePriceVisible ?: false
                if ((dirtyFlags and 0x6002L) != 0L) {
                    dirtyFlags = dirtyFlags or (if (userPurchasePriceVisible) 0x4000000L else 0x2000000L)
                }
                // Bit 0x40000000 records that purchase prices are visible. It is read back when
                // deciding hasManagerPermissions below.
                if ((dirtyFlags and 0x7002L) != 0L) {
                    if (userPurchasePriceVisible) {
                        dirtyFlags = dirtyFlags or 0x40000000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x20000000L
                    }
                }
                val priceFlags = dirtyFlags and 0x6002L
                if (priceFlags != 0L) {
                    // Exactly one of the two price groups is visible. Opened prices show when the
                    // user may see purchase prices, and the plain price group shows otherwise; a
                    // null account counts as not visible.
                    priceOpenedVisibility = if (userPurchasePriceVisible) View.VISIBLE else View.GONE
                    val purchasePriceHidden = !userPurchasePriceVisible
                    if (priceFlags != 0L) {
                        dirtyFlags = dirtyFlags or (if (purchasePriceHidden) 0x1000000000L else 0x800000000L)
                    }
                    priceGroupVisibility = if (purchasePriceHidden) View.VISIBLE else View.GONE
                } else {
                    priceGroupVisibility = 0
                    priceOpenedVisibility = 0
                }
            } else {
                stateAccount = null
                oddmentsVisibility = 0
                userPurchasePriceVisible = false
                priceGroupVisibility = 0
                priceOpenedVisibility = 0
            }
            if ((dirtyFlags and 0x6010L) != 0L) {
                val currencyField = state?.currency
                updateRegistration(4, currencyField)
                // Only the currency name is kept, so slot 4 affects only the two currency labels.
                currencyName = currencyField?.get()?.currencyName
            } else {
                currencyName = null
            }
            val productFlags = dirtyFlags and 0x6020L
            if (productFlags != 0L) {
                val productField = state?.product
                updateRegistration(5, productField)
                val product = productField?.get()
                val vendorCode: Long
                // A null product leaves name and SD code empty, shows vendor code "0" and uses
                // coefficient 0.0.
                if (product != null) {
                    vendorCode = product.vendorCode
                    productName = product.name
                    productSdCode = product.sdCode
                    productCoefficient = product.coefficient
                } else {
                    productSdCode = null
                    productName = null
                    vendorCode = 0
                    productCoefficient = 0.0
                }
                productVendorCode = vendorCode.toString()
                val sdCodeMissing = productSdCode == null
                // A coefficient of exactly 1.0 hides labelUnit, textCoefficient and textUnit with
                // View.GONE. Any other value, including 0.0 from a missing product, shows them. A
                // null SD code makes textSdCode INVISIBLE, which keeps its space in the layout.
                val coefficientIsOne = productCoefficient == 1.0
                if (productFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (sdCodeMissing) 0x1000000L else 0x800000L)
                }
                if ((dirtyFlags and 0x6020L) != 0L) {
                    dirtyFlags = dirtyFlags or (if (coefficientIsOne) 0x10000L else 0x8000L)
                }
                sdCodeVisibility = if (sdCodeMissing) View.INVISIBLE else View.VISIBLE
                coefficientVisibility = if (coefficientIsOne) View.GONE else View.VISIBLE
            } else {
                productSdCode = null
                productName = null
                sdCodeVisibility = 0
                productVendorCode = null
                coefficientVisibility = 0
            }
            val complementaryInfoFlags = dirtyFlags and 0x6400L
            if (complementaryInfoFlags != 0L) {
                val complementaryInfoField = state?.complementaryInfo
                updateRegistration(10, complementaryInfoField)
                complementaryInfo = complementaryInfoField?.get()
                // A null value removes the text view with View.GONE; any non-null string shows it.
                val complementaryInfoMissing = complementaryInfo == null
                if (complementaryInfoFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (complementaryInfoMissing) 0x100000000L else 0x80000000L)
                }
                complementaryInfoVisibility = if (complementaryInfoMissing) View.GONE else View.VISIBLE
            } else {
                complementaryInfo = null
                complementaryInfoVisibility = 0
            }
        } else {
            coefficientVisibility = 0
            priceOpenedVisibility = 0
            currencyName = null
            complementaryInfoVisibility = 0
            stateAccount = null
            productSdCode = null
            oddmentsVisibility = 0
            productName = null
            productVendorCode = null
            userPurchasePriceVisible = false
            priceGroupVisibility = 0
            sdCodeVisibility = 0
            complementaryInfo = null
            productCoefficient = 0.0
        }
        // Reads the account's manager flag only when bit 0x40000000 was set above, meaning
        // purchase prices are visible. Otherwise the flag stays false.
        var hasManagerPermissions = if ((dirtyFlags and 0x40000000L) != 0L && stateAccount != null) {
            stateAccount.hasManagerPermissions
        } else {
            false
        }
        // The net rule is: hasManagerPermissions = userPurchasePriceVisible AND
        // account.hasManagerPermissions. Bit 0x40000 then records that result for the cart check.
        val managerFlags = dirtyFlags and 0x7002L
        if (managerFlags != 0L) {
            if (!userPurchasePriceVisible) {
                hasManagerPermissions = false
            }
            if (managerFlags != 0L) {
                if (hasManagerPermissions) {
                    dirtyFlags = dirtyFlags or 0x40000L
                } else {
                    dirtyFlags = dirtyFlags or 0x20000L
                }
            }
        } else {
            hasManagerPermissions = false
        }
        // Example: purchase prices visible, manager permissions true and cart.isProduct false give
        // cartIsProduct false, so the price settings button becomes INVISIBLE. All three must be
        // true for VISIBLE, and a null cart counts as false.
        var cartIsProduct = if ((dirtyFlags and 0x40000L) != 0L && cart != null) cart.isProduct else false
        val priceSettingsFlags = dirtyFlags and 0x7002L
        val priceSettingsVisibility: Int
        if (priceSettingsFlags != 0L) {
            if (!hasManagerPermissions) {
                cartIsProduct = false
            }
            if (priceSettingsFlags != 0L) {
                dirtyFlags = dirtyFlags or (if (cartIsProduct) 0x400000L else 0x200000L)
            }
            priceSettingsVisibility = if (!cartIsProduct) View.INVISIBLE else View.VISIBLE
        } else {
            priceSettingsVisibility = 0
        }
        // Uses 0x7002 because the button depends on both the account and the cart.
        if ((dirtyFlags and 0x7002L) != 0L) {
            buttonPriceSettings.visibility = priceSettingsVisibility
        }
        // Runs on a product change, a new state or a full bind. Each fast button gets the product
        // coefficient together with its AddToCartMultiplier value.
        if ((dirtyFlags and 0x6020L) != 0L) {
            fastMinus1xCount.fastButtonText(productCoefficient, minusOne!!)
            fastMinus5xCount.fastButtonText(productCoefficient, minusFive!!)
            fastPlus1xCount.fastButtonText(productCoefficient, plusOne!!)
            fastPlus5xCount.fastButtonText(productCoefficient, plusFive!!)
            labelUnit.visibility = coefficientVisibility
            textCoefficient.visibility = coefficientVisibility
            textCoefficient.doubleRounded(productCoefficient)
            TextViewBindingAdapter.setText(textName, productName)
            TextViewBindingAdapter.setText(textSdCode, productSdCode)
            textSdCode.visibility = sdCodeVisibility
            textUnit.visibility = coefficientVisibility
            TextViewBindingAdapter.setText(textVendorCode, productVendorCode)
        }
        // Group visibilities follow account changes, and the four entered-price texts share the
        // opened group's visibility.
        if ((dirtyFlags and 0x6002L) != 0L) {
            groupOddments.visibility = oddmentsVisibility
            groupPrice.visibility = priceGroupVisibility
            groupPriceOpened.visibility = priceOpenedVisibility
            textCurrencyWholesaleEntered.visibility = priceOpenedVisibility
            textCurrencyWholesaleInCurrencyEntered.visibility = priceOpenedVisibility
            textPriceWholesaleEntered.visibility = priceOpenedVisibility
            textPriceWholesaleInCurrencyEntered.visibility = priceOpenedVisibility
        }
        // Bit 16384 is set only by invalidateAll, so this setup runs on the first bind and after
        // each invalidateAll, never on ordinary value changes.
        if ((dirtyFlags and 0x4000L) != 0L) {
            inputQuantity.hideErrorsOnInputChange()
            ClipboardCopier.copyToClipboard(textSdCode, R.string.toast_sdcode_copied, StringBuilder(""), textSdCode)
            ClipboardCopier.copyToClipboard(textVendorCode, R.string.toast_code_copied, StringBuilder(""), textVendorCode)
        }
        // A null error restores the quantity hint and clears the error. Otherwise the resolved
        // TextBundle text becomes both hint and error, and both entered-price texts switch to the
        // error colour.
        if ((dirtyFlags and 0x5008L) != 0L) {
            val inputQuantity = this.inputQuantity
            if (inputError == null) {
                inputQuantity.setHint(inputQuantity.context.getString(R.string.hint_quantity))
                inputQuantity.setError(null)
            } else {
                inputQuantity.setHint(inputQuantity.context.getString(inputError))
                inputQuantity.setError(inputQuantity.context.getString(inputError))
                // The second child is hidden only when the layout holds exactly two children; with
                // any other count nothing is hidden.
                if (inputQuantity.childCount == 2) {
                    inputQuantity.getChildAt(1).visibility = View.GONE
                }
            }
            if (inputError == null) {
                textPriceWholesaleEntered.setTextColorRes(R.color.text_add_to_card)
            } else {
                textPriceWholesaleEntered.setTextColorRes(R.color.text_error)
            }
            if (inputError == null) {
                textPriceWholesaleInCurrencyEntered.setTextColorRes(R.color.text_add_to_card)
            } else {
                textPriceWholesaleInCurrencyEntered.setTextColorRes(R.color.text_error)
            }
        }
        if ((dirtyFlags and 0x6400L) != 0L) {
            TextViewBindingAdapter.setText(textComplementaryInfo, complementaryInfo)
            textComplementaryInfo.visibility = complementaryInfoVisibility
        }
        if ((dirtyFlags and 0x6010L) != 0L) {
            TextViewBindingAdapter.setText(textCurrencyWholesaleInCurrency, currencyName)
            TextViewBindingAdapter.setText(textCurrencyWholesaleInCurrencyEntered, currencyName)
        }
        if ((dirtyFlags and 0x5040L) != 0L) {
            textNearestAliquotBottom.visibility = nearestAliquotBottomVisibility
            textNearestAliquotBottom.doubleRounded(cartNearestAliquotBottom)
        }
        if ((dirtyFlags and 0x5004L) != 0L) {
            textNearestAliquotTop.visibility = nearestAliquotTopVisibility
            textNearestAliquotTop.doubleRounded(cartNearestAliquotTop)
        }
        // Each price text is rewritten only for its own field bit, a new cart or a full bind. For
        // example, a change to cart.cost (bit 2048) reaches only
        // textPriceWholesaleInCurrencyEntered, through 0x5800.
        if ((dirtyFlags and 0x5100L) != 0L) {
            textPrice.formatRetailPrice(cartRetailPriceUAH)
        }
        if ((dirtyFlags and 0x5200L) != 0L) {
            textPriceWholesale.formatWholesalePriceUAH(cartPriceUAH)
        }
        if ((dirtyFlags and 0x5001L) != 0L) {
            textPriceWholesaleEntered.formatWholesalePriceUAH(cartCostUAH)
        }
        if ((dirtyFlags and 0x5080L) != 0L) {
            textPriceWholesaleInCurrency.formatWholesalePrice(cartPrice)
        }
        if ((dirtyFlags and 0x5800L) != 0L) {
            textPriceWholesaleInCurrencyEntered.formatWholesalePrice(cartCost)
        }
        if ((dirtyFlags and 0x5000L) != 0L) {
            TextViewBindingAdapter.setText(textUnit, basicUnitName)
        }
    }

    companion object {
        /**
         * Maps ids of views with no binding expression to array slots 27 to 48 for mapBindings.
         * The private constructor passes only some of these slots on to the superclass.
         */
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.appBarLayout, 27)
            sViewsWithIds.put(R.id.toolbar, 28)
            sViewsWithIds.put(R.id.textSale, 29)
            sViewsWithIds.put(R.id.labelPrice, 30)
            sViewsWithIds.put(R.id.labelUAH, 31)
            sViewsWithIds.put(R.id.labelPriceOpened, 32)
            sViewsWithIds.put(R.id.divider1, 33)
            sViewsWithIds.put(R.id.divider2, 34)
            sViewsWithIds.put(R.id.guideline, 35)
            sViewsWithIds.put(R.id.textCurrencyWholesale, 36)
            sViewsWithIds.put(R.id.labelOddments, 37)
            sViewsWithIds.put(R.id.divider3, 38)
            sViewsWithIds.put(R.id.divider4, 39)
            sViewsWithIds.put(R.id.recyclerView, 40)
            sViewsWithIds.put(R.id.labelPriceEntered, 41)
            sViewsWithIds.put(R.id.divider5, 42)
            sViewsWithIds.put(R.id.divider6, 43)
            sViewsWithIds.put(R.id.guidelineEntered, 44)
            sViewsWithIds.put(R.id.editQuantity, 45)
            sViewsWithIds.put(R.id.fastButtonsContainer, 46)
            sViewsWithIds.put(R.id.buttonAddToCart, 47)
            sViewsWithIds.put(R.id.bottomInfoFragment, 48)
        }
    }

}
