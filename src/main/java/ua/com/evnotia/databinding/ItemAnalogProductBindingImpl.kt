/*
 * Binds one analog-product list item: it takes a search result, warehouse data, a user account, an
 * image root path and a defect flag, and applies them to the item's views. Each setter stores its
 * value, ORs a bit into mDirtyFlags and requests a rebind. executeBindings then takes those flags,
 * clears them, and recomputes and writes only the view properties whose inputs changed. The bits
 * are 1 for selected warehouses, 4 for the defect flag, 8 for warehouses, 16 for the result, 32
 * for the image root path, 64 for the account and 128 for a full refresh from invalidateAll. The
 * selected-warehouse list and the defect flag are also observed through updateRegistration, so
 * changes inside them arrive through onFieldChange.
 */
package ua.com.evnotia.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Group
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter

import com.syvivex.b2b.data.enums.Currency
import com.syvivex.b2b.data.model.Product
import com.syvivex.b2b.data.model.productImageUrl
import com.syvivex.b2b.data.model.SearchResult
import com.syvivex.b2b.data.model.isDefectiveProduct
import com.syvivex.b2b.data.model.UserAccount
import com.syvivex.b2b.data.preference.Warehouses
import com.syvivex.b2b.ui.setImageUrl
import com.syvivex.b2b.ui.oddmentNames
import com.syvivex.b2b.ui.oddmentValues

import ua.com.evnotia.demo.R

import com.syvivex.b2b.util.getVendorCodeLine

/**
 * Every input must pass through mDirtyFlags, because executeBindings touches a view only when one
 * of that view's mask bits is set.
 */
class ItemAnalogProductBindingImpl : ItemAnalogProductBinding {
    // Bit flags of the variables that changed since the last binding pass
    var mDirtyFlags = -1L

    /**
     * Walks the layout from the View argument to collect 28 views, using sViewsWithIds for the
     * views it finds by id, and hands the array to the private constructor.
     */
    constructor(bindingComponent: View, root: DataBindingComponent?) : this(root, bindingComponent,
        ViewDataBinding.mapBindings(root, bindingComponent, 28, null, sViewsWithIds)) {
    }

    /**
     * Takes views out of the mapped array by slot index, casts each one to its widget type and
     * passes them to the superclass in the order the superclass expects.
     */
    private constructor(root: DataBindingComponent?, bindingComponent: View, os: Array<Any?>) : super(
        root,
        bindingComponent,
        os.get(19) as FrameLayout?,
        os.get(20) as ImageView?,
        os.get(0) as CardView?,
        os.get(27) as TextView?,
        os.get(2) as ImageView?,
        os.get(18) as Group?,
        os.get(6) as Group?,
        os.get(15) as View?,
        os.get(1) as ImageView?,
        os.get(16) as TextView?,
        os.get(11) as TextView?,
        os.get(3) as TextView?,
        os.get(12) as TextView?,
        os.get(14) as TextView?,
        os.get(10) as TextView?,
        os.get(8) as TextView?,
        os.get(5) as TextView?,
        os.get(23) as TextView?,
        os.get(13) as TextView?,
        os.get(7) as TextView?,
        os.get(9) as TextView?,
        os.get(4) as TextView?,
        os.get(17) as TextView?
    ) {
        // Clears the tag the layout used to locate each view while mapping.
        blockBackground.setTag(null)
        blockImage.setTag(null)
        cardView.setTag(null)
        defectiveIcon.setTag(null)
        groupOddments.setTag(null)
        groupPrice.setTag(null)
        guideline.setTag(null)
        imageThumbnail.setTag(null)
        labelWarehouse.setTag(null)
        textBnPrice.setTag(null)
        textCode.setTag(null)
        textCurrencyBnPrice.setTag(null)
        textCurrencyPriceUAHIR.setTag(null)
        textCurrencyWholesale.setTag(null)
        textCurrencyWholesaleInCurrency.setTag(null)
        textName.setTag(null)
        textPriceRetailUAHOpened.setTag(null)
        textPriceWholesale.setTag(null)
        textPriceWholesaleUAH.setTag(null)
        textSDCode.setTag(null)
        textWarehouse.setTag(null)
        // Marks the root as owned by this binding. invalidateAll then sets flag 128, so the first
        // pass fills every view.
        setRootTag(bindingComponent)
        invalidateAll()
    }


    /**
     * Example: after setAccount alone the flags are 0x40. The result block (mask 0xb9) is skipped,
     * and only the account-driven visibilities under masks 0xc0, 0xd0 and 0xc4 are rewritten. The
     * text fields keep their current values.
     */
    public override fun executeBindings() {
        // The flags are read and zeroed under the lock. A setter that runs during this pass
        // therefore sets its bit for the next pass instead of being lost.
        var dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        // These local copies keep each input fixed for the whole pass, even if a setter replaces
        // the field in the meantime.
        val mSelectedWarehouses = this.mSelectedWarehouses
        val mWarehouses = this.mWarehouses
        val mIsDefective = this.mIsDefective
        val mResult = this.mResult
        val mImageRootPath = this.mImageRootPath
        val mAccount = this.mAccount
        // Stays null unless a change to the result or the warehouses forces the oddments to be
        // read. A null result also leaves it null.
        var mResultOddments: Map<Long, Double>? = null
        val vendorCodeLine: String?
        val mResultVendorCode: Long
        val currencyName: String?
        val defectiveVisibility: Int
        val mResultSdCode: String?
        val mResultName: String?
        val blockedVisibility: Int
        // 0xb9 covers full refresh, image root path, result, warehouses and selected warehouses,
        // which are the inputs that read from the result.
        if (dirtyFlags and 0xb9L != 0L) {
            // The vendor code feeds both the code text and the image URL. It is read when the
            // result, the image root path or a full refresh is pending (0xb0). A null result gives
            // 0.
            if (dirtyFlags and 0xb0L != 0L) {
                if (mResult != null) {
                    mResultVendorCode = mResult.vendorCode
                } else {
                    mResultVendorCode = 0L
                }
                // The formatted code line is built only when the code text will be written, that
                // is, when 0x90 is set.
                if (dirtyFlags and 0x90L != 0L) {
                    vendorCodeLine = getVendorCodeLine(mResultVendorCode)
                } else {
                    vendorCodeLine = null
                }
            } else {
                mResultVendorCode = 0L
                vendorCodeLine = null
            }
            // A null result gives a null currency, SD code and name and counts as not blocked. The
            // block overlay then becomes INVISIBLE and the texts are cleared.
            if (dirtyFlags and 0x90L != 0L) {
                val mResultIsBlocked: Boolean
                val currency: Currency?
                if (mResult != null) {
                    mResultIsBlocked = mResult.isBlocked
                    currency = mResult.currency
                    mResultSdCode = mResult.sdCode
                    mResultName = mResult.name
                } else {
                    currency = null
                    mResultSdCode = null
                    mResultName = null
                    mResultIsBlocked = false
                }
                dirtyFlags = dirtyFlags or (if (mResultIsBlocked) 512L else 256L)
                blockedVisibility = if (mResultIsBlocked) View.VISIBLE else View.INVISIBLE
                currencyName = currency?.currencyName
            } else {
                currencyName = null
                mResultSdCode = null
                mResultName = null
                blockedVisibility = 0
            }
            // The oddments feed both the warehouse label and the warehouse values, so they are
            // read when the result, the warehouses or the selected warehouses change.
            if (dirtyFlags and 0x99L != 0L) {
                if (mResult != null) {
                    mResultOddments = mResult.oddments
                }
                val defectiveProduct = mResult.isDefectiveProduct()
                if (dirtyFlags and 0x90L != 0L) {
                    dirtyFlags = dirtyFlags or (if (defectiveProduct) 0x2000000L else 0x1000000L)
                }
                // The defect icon is GONE for a non-defective product. This value is written only
                // under 0x90, so the VISIBLE fallback for other flags never reaches the view.
                defectiveVisibility =
                    if (dirtyFlags and 0x90L != 0L && !defectiveProduct) View.GONE else View.VISIBLE
            } else {
                defectiveVisibility = 0
            }
        } else {
            // None of the result-related inputs changed, so these defaults are skipped by the
            // write-out blocks below.
            mResultVendorCode = 0L
            vendorCodeLine = null
            mResultName = null
            currencyName = null
            mResultSdCode = null
            blockedVisibility = 0
            defectiveVisibility = 0
        }

        val mAccountViewBnPrice: Boolean
        val mAccountUserPurchasePriceVisible: Boolean
        val purchasePriceHidden: Boolean
        val oddmentsVisibility: Int
        val wholesaleVisibility: Int
        // 0xd4 covers account, result, defect flag and full refresh, which are all the inputs of
        // the price visibilities.
        if (dirtyFlags and 0xd4L != 0L) {
            // The viewOddments and viewBnPrice permissions are read only on an account change or a
            // full refresh. A null account hides both.
            if (dirtyFlags and 0xc0L != 0L) {
                val mAccountViewOddments: Boolean
                if (mAccount != null) {
                    mAccountViewOddments = mAccount.viewOddments
                    mAccountViewBnPrice = mAccount.viewBnPrice
                } else {
                    mAccountViewOddments = false
                    mAccountViewBnPrice = false
                }
                dirtyFlags = dirtyFlags or (if (mAccountViewOddments) 32768L else 16384L)
                if (dirtyFlags and 0xc0L != 0L) {
                    dirtyFlags = dirtyFlags or (if (mAccountViewBnPrice) 8192L else 4096L)
                }
                oddmentsVisibility = if (mAccountViewOddments) View.VISIBLE else View.GONE
            } else {
                oddmentsVisibility = 0
                mAccountViewBnPrice = false
            }
            // userPurchasePriceVisible is read for any 0xd4 input, because the retail and
            // price-group decisions below need it even when only the result or the defect flag
            // changed.
            if (mAccount != null) {
                mAccountUserPurchasePriceVisible = mAccount.userPurchasePriceVisible
            } else {
                mAccountUserPurchasePriceVisible = false
            }
            // Bit 0x800 records that purchase prices are visible. The productNotDefective block
            // tests this bit to decide whether the product's defect state must be checked.
            if (dirtyFlags and 0xd0L != 0L) {
                dirtyFlags = dirtyFlags or (if (mAccountUserPurchasePriceVisible) 0x800L else 0x400L)
            }
            if (dirtyFlags and 0xc0L != 0L) {
                dirtyFlags = dirtyFlags or (if (mAccountUserPurchasePriceVisible) 2097152L else 1048576L)
            }
            // Bit 0x80000 records that purchase prices are hidden. Only in that case is the
            // ObservableBoolean defect flag consulted for the price group.
            if (dirtyFlags and 0xc4L != 0L) {
                purchasePriceHidden = !mAccountUserPurchasePriceVisible
                dirtyFlags = dirtyFlags or (if (purchasePriceHidden) 0x80000L else 0x40000L)
            } else {
                purchasePriceHidden = false
            }
            if (dirtyFlags and 0xc0L != 0L) {
                wholesaleVisibility = if (mAccountUserPurchasePriceVisible) View.VISIBLE else View.GONE
            } else {
                wholesaleVisibility = 0
            }
        } else {
            mAccountUserPurchasePriceVisible = false
            mAccountViewBnPrice = false
            purchasePriceHidden = false
            oddmentsVisibility = 0
            wholesaleVisibility = 0
        }

        val bnPriceVisibility: Int
        if (dirtyFlags and 0xc0L != 0L) {
            // The bn-price fields show only when the account allows both viewBnPrice and purchase
            // prices. For example, true and false gives GONE.
            val bnPriceShown = mAccountViewBnPrice && mAccountUserPurchasePriceVisible
            dirtyFlags = dirtyFlags or (if (bnPriceShown) 134217728L else 67108864L)
            bnPriceVisibility = if (bnPriceShown) View.VISIBLE else View.GONE
        } else {
            bnPriceVisibility = 0
        }

        var notDefective: Boolean
        // A null defect flag counts as not defective, so notDefective becomes true.
        if (dirtyFlags and 0x80000L != 0L) {
            notDefective = !(mIsDefective?.get() ?: false)
        } else {
            notDefective = false
        }

        var productNotDefective: Boolean
        // Reached only when purchase prices are visible. A product that is not defective then
        // leaves productNotDefective true.
        if (dirtyFlags and 0x800L != 0L) {
            val defectiveProduct = mResult.isDefectiveProduct()
            if (dirtyFlags and 0x90L != 0L) {
                dirtyFlags = dirtyFlags or (if (defectiveProduct) 0x2000000L else 0x1000000L)
            }
            productNotDefective = !defectiveProduct
        } else {
            productNotDefective = false
        }

        val retailOpenedVisibility: Int
        // The opened retail price is VISIBLE only when purchase prices are visible and the product
        // is not defective. Visible prices on a defective product give GONE.
        if (dirtyFlags and 0xd0L != 0L) {
            if (!mAccountUserPurchasePriceVisible) {
                productNotDefective = false
            }
            dirtyFlags = dirtyFlags or (if (productNotDefective) 8388608L else 4194304L)
            retailOpenedVisibility = if (productNotDefective) View.VISIBLE else View.GONE
        } else {
            retailOpenedVisibility = 0
        }

        val priceVisibility: Int
        // groupPrice is the opposite case. It is VISIBLE only when purchase prices are hidden and
        // the defect flag is false or null, so for one account it cannot show together with the
        // opened retail price.
        if (dirtyFlags and 0xc4L != 0L) {
            if (!purchasePriceHidden) {
                notDefective = false
            }
            dirtyFlags = dirtyFlags or (if (notDefective) 131072L else 65536L)
            priceVisibility = if (notDefective) View.VISIBLE else View.GONE
        } else {
            priceVisibility = 0
        }

        // Writes the result-driven views: the block overlay, the defect icon, both codes, the
        // currency name and the product name.
        if (dirtyFlags and 0x90L != 0L) {
            blockBackground.setVisibility(blockedVisibility)
            blockImage.setVisibility(blockedVisibility)
            defectiveIcon.setVisibility(defectiveVisibility)
            TextViewBindingAdapter.setText(textCode, vendorCodeLine)
            TextViewBindingAdapter.setText(textCurrencyWholesaleInCurrency, currencyName)
            TextViewBindingAdapter.setText(textName, mResultName)
            TextViewBindingAdapter.setText(textSDCode, mResultSdCode)
        }
        // The guideline and the wholesale fields follow userPurchasePriceVisible, and the oddment
        // group follows viewOddments.
        if (dirtyFlags and 0xc0L != 0L) {
            groupOddments.setVisibility(oddmentsVisibility)
            guideline.setVisibility(wholesaleVisibility)
            textBnPrice.setVisibility(bnPriceVisibility)
            textCurrencyBnPrice.setVisibility(bnPriceVisibility)
            textCurrencyWholesale.setVisibility(wholesaleVisibility)
            textCurrencyWholesaleInCurrency.setVisibility(wholesaleVisibility)
            textPriceWholesale.setVisibility(wholesaleVisibility)
            textPriceWholesaleUAH.setVisibility(wholesaleVisibility)
        }
        if (dirtyFlags and 0xc4L != 0L) {
            groupPrice.setVisibility(priceVisibility)
        }
        // While the image root path is null the thumbnail is not touched, so it keeps whatever
        // image it already shows.
        if (dirtyFlags and 0xb0L != 0L && mImageRootPath != null) {
            imageThumbnail.setImageUrl(
                productImageUrl(mResultVendorCode, mImageRootPath, Product.ImageQuality.SMALL))
        }
        // Warehouse names depend on the warehouse list and the result's oddments, not on the
        // selection.
        if (dirtyFlags and 0x98L != 0L) {
            labelWarehouse.oddmentNames(mWarehouses, mResultOddments)
        }
        // Flag 128 comes from invalidateAll, so the copy handlers on the two code fields are
        // installed on a full refresh rather than on every result change.
        if (dirtyFlags and 0x80L != 0L) {
            // Messages shown when the codes are copied
            val codeBuilder = StringBuilder("")
            ClipboardCopier.copyToClipboard(textCode, R.string.toast_code_copied,
                codeBuilder, textCode)
            val sdCodeBuilder = StringBuilder("")
            ClipboardCopier.copyToClipboard(textSDCode, R.string.toast_sdcode_copied,
                sdCodeBuilder, textSDCode)
        }
        if (dirtyFlags and 0xd0L != 0L) {
            textCurrencyPriceUAHIR.setVisibility(retailOpenedVisibility)
            textPriceRetailUAHOpened.setVisibility(retailOpenedVisibility)
        }
        // The values also depend on the selected warehouses. A change in that list alone refreshes
        // only this field.
        if (dirtyFlags and 0x99L != 0L) {
            textWarehouse.oddmentValues(mWarehouses, mResultOddments, mSelectedWarehouses)
        }
    }

    /**
     * Returns true while any bit is set.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else {
                false
            }
        }
    }

    /**
     * Replaces the flags with 128 instead of ORing it in. Every mask in executeBindings includes
     * 128, so the next pass recomputes and writes every view.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 128
        }
        requestRebind()
    }

    /**
     * localFieldId is the slot given to updateRegistration: slot 0 is the selected warehouses and
     * slot 2 is the defect flag. Only field id 0 counts as a change, and the method returns true
     * to report it.
     */
    public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 1
                    }
                    return true
                }
                return false
            }
            1 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 2
                    }
                    return true
                }
                return false
            }
            2 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 4
                    }
                    return true
                }
                return false
            }
        }
        return false
    }

    /**
     * Setters share one pattern: store the value, OR in the variable's bit, notify the same
     * property id that setVariable uses, and request a rebind.
     */
    override fun setAccount(Account: UserAccount?) {
        mAccount = Account
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 64
        }
        notifyPropertyChanged(1)
        super.requestRebind()
    }

    override fun setImageRootPath(ImageRootPath: String?) {
        mImageRootPath = ImageRootPath
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 32
        }
        notifyPropertyChanged(24)
        super.requestRebind()
    }

    /**
     * Only stores the value. It sets no dirty bit and requests no rebind.
     */
    override fun setIsComposition(IsComposition: ObservableBoolean?) {
        mIsComposition = IsComposition
    }

    /**
     * Registering in slot 2 makes later changes to this ObservableBoolean reach onFieldChange,
     * which marks bit 4.
     */
    override fun setIsDefective(IsDefective: ObservableBoolean?) {
        updateRegistration(2, IsDefective)
        mIsDefective = IsDefective
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4
        }
        notifyPropertyChanged(32)
        super.requestRebind()
    }

    override fun setResult(Result: SearchResult?) {
        mResult = Result
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 16
        }
        notifyPropertyChanged(75)
        super.requestRebind()
    }

    /**
     * Registered in slot 0, so changes to this list reach onFieldChange and set bit 1.
     */
    override fun setSelectedWarehouses(SelectedWarehouses: ObservableArrayList<Long>?) {
        updateRegistration(0, SelectedWarehouses)
        mSelectedWarehouses = SelectedWarehouses
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1
        }
        notifyPropertyChanged(79)
        super.requestRebind()
    }

    /**
     * Dispatches by variable id to the matching setter. An unknown id returns false, so the caller
     * can tell this binding has no such variable. Id 29 is assigned directly, with the same effect
     * as setIsComposition.
     */
    @Suppress("UNCHECKED_CAST")
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (79 == variableId) {
            setSelectedWarehouses(variable as ObservableArrayList<Long>?)
        } else if (29 == variableId) {
            mIsComposition = variable as ObservableBoolean?
        } else if (91 == variableId) {
            setWarehouses(variable as Warehouses?)
        } else if (32 == variableId) {
            setIsDefective(variable as ObservableBoolean?)
        } else if (75 == variableId) {
            setResult(variable as SearchResult?)
        } else if (24 == variableId) {
            setImageRootPath(variable as String?)
        } else if (1 == variableId) {
            setAccount(variable as UserAccount?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setWarehouses(Warehouses: Warehouses?) {
        mWarehouses = Warehouses
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 8
        }
        notifyPropertyChanged(91)
        super.requestRebind()
    }

    /**
     * Maps the layout ids of views reached by id to array slots 21 through 27 for mapBindings. The
     * constructor takes slot 27 from these.
     */
    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.barrier, 21)
            sViewsWithIds.put(R.id.labelPrice, 22)
            sViewsWithIds.put(R.id.textPriceRetailUAH, 23)
            sViewsWithIds.put(R.id.labelUAH, 24)
            sViewsWithIds.put(R.id.barrierPrice, 25)
            sViewsWithIds.put(R.id.barrierPriceOpened, 26)
            sViewsWithIds.put(R.id.counter, 27)
        }
    }
}
