/*
 * Binds a product screen layout to its inputs: a ProductViewState, several ObservableBoolean
 * progress and flag values, a defect flag, an image root path and a supply date. Each setter
 * stores its input, registers any observable under a local id, ORs a matching bit into mDirtyFlags
 * and requests a rebind; onFieldChange sets the same bit when a registered observable later
 * changes. executeBindings takes and clears those bits under the lock, derives visibilities, texts
 * and a drawable from the inputs the bits mark, then writes only the view groups whose masks
 * match. Three included bindings (photo, oddments, prices list) receive forwarded values, the
 * lifecycle owner and invalidation, and run their own bindings after the parent's writes.
 */
package ua.com.evnotia.databinding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableLong
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.ImageViewBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.chip.ChipGroup
import com.syvivex.b2b.data.model.Product
import com.syvivex.b2b.data.model.UserAccount
import com.syvivex.b2b.ui.copyToClipboard
import com.syvivex.b2b.ui.doubleRounded
import com.syvivex.b2b.ui.setFadeVisible
import com.syvivex.b2b.ui.view.price.PriceHorizontalView
import com.syvivex.b2b.ui.viewstate.ProductViewState

import ua.com.evnotia.demo.R

import com.syvivex.b2b.util.getVendorCodeLine

/**
 * Receives the 37-slot array filled by mapBindings and casts fixed slots into the base class's
 * view fields, so each slot number here must match the indices given in sIncludes and
 * sViewsWithIds; a slot of the wrong type throws ClassCastException, while a null slot passes as
 * null.
 */
class FragmentProductBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : FragmentProductBinding(
    bindingComponent,
    root,
    bindings[31] as ConstraintLayout?,
    bindings[33] as ConstraintLayout?,
    bindings[30] as ConstraintLayout?,
    bindings[1] as RelativeLayout?,
    bindings[21] as ImageView?,
    bindings[19] as ImageView?,
    bindings[20] as ImageView?,
    bindings[10] as TextView?,
    bindings[7] as TextView?,
    bindings[16] as TextView?,
    bindings[9] as TextView?,
    bindings[11] as TextView?,
    bindings[14] as TextView?,
    bindings[12] as TextView?,
    bindings[18] as TextView?,
    bindings[26] as ItemOddmentsBinding?,
    bindings[27] as ItemPricesListBinding?,
    bindings[25] as ItemProductPhotoBinding?,
    bindings[35] as ChipGroup?,
    bindings[0] as MotionLayout?,
    bindings[6] as LinearLayout?,
    bindings[23] as RecyclerView?,
    bindings[24] as RecyclerView?,
    bindings[29] as NestedScrollView?,
    bindings[8] as TextView?,
    bindings[5] as TextView?,
    bindings[17] as PriceHorizontalView?,
    bindings[22] as TextView?,
    bindings[34] as TextView?,
    bindings[3] as TextView?,
    bindings[2] as TextView?,
    bindings[15] as TextView?,
    bindings[13] as TextView?
) {
    /**
     * Bits 0 to 17 follow the local observable ids, and 0x40000, 0x80000, 0x100000 and 0x200000
     * are set by setIsDefective, setState, setImageRootPath and invalidateAll. Higher bits are
     * ORed in during executeBindings to record branch outcomes that later steps of the same pass
     * test. The initial -1 (all bits set) holds only until init calls invalidateAll.
     */
    @JvmField
    var mDirtyFlags: Long = -1L

    /**
     * Second dirty word. invalidateAll clears it, and executeBindings ORs in 1L or 2L depending on
     * saleProduct, testing 2L to decide whether to re-read the account.
     */
    @JvmField
    var mDirtyFlags_1: Long = -1L

    /**
     * mapBindings walks the root view and fills 37 slots, using sIncludes for the included layouts
     * and sViewsWithIds for views that have ids but no expressions.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds)
    )

    /**
     * Clears the tags on the bound views once they have been mapped, registers the three included
     * bindings as children, tags the root with this binding and schedules the first pass.
     */
    init {
        codeContainer.tag = null
        imageView.tag = null
        imageViewLike.tag = null
        imageViewLikeDisabled.tag = null
        labelCategoriesId.tag = null
        labelNormalProduct.tag = null
        labelPrice.tag = null
        labelProperties.tag = null
        labelSale.tag = null
        labelSaleRetail.tag = null
        labelSaleWholesale.tag = null
        labelUAH.tag = null
        setContainedBinding(layoutOddments)
        setContainedBinding(layoutPricesList)
        setContainedBinding(layoutProductPhoto)
        (bindings[4] as LinearLayout).tag = null
        parent.tag = null
        productInfoContainer.tag = null
        recyclerViewAdditionalInfo.tag = null
        recyclerViewPricePolicy.tag = null
        textComplementaryInfo.tag = null
        textName.tag = null
        textPrice.tag = null
        textQuantityInCart.tag = null
        textSdCode.tag = null
        textVendorCode.tag = null
        valueSaleRetail.tag = null
        valueSaleWholesale.tag = null
        setRootTag(root)
        // Must come last in init: it sets the first-pass bit 0x200000, which every mask tested in
        // executeBindings contains, so the first pass writes every view group.
        invalidateAll()
    }

    /**
     * Each child gets the same owner as the parent, so observables inside the included layouts
     * follow the fragment's lifecycle.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        layoutProductPhoto.lifecycleOwner = lifecycleOwner
        layoutOddments.lifecycleOwner = lifecycleOwner
        layoutPricesList.lifecycleOwner = lifecycleOwner
    }

    /**
     * Marks every binding dirty and requests a rebind.
     */
    override fun invalidateAll() {
        // A single bit is enough because every mask in executeBindings includes 0x200000. The bit
        // is set under the same lock that executeBindings uses to take and clear the flags.
        synchronized(this) {
            mDirtyFlags = 0x200000L
            mDirtyFlags_1 = 0L
        }
        layoutProductPhoto.invalidateAll()
        layoutOddments.invalidateAll()
        layoutPricesList.invalidateAll()
        requestRebind()
    }

    /**
     * Checks this binding's two words under the lock and then each child in turn, returning true
     * at the first one with pending work.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L || mDirtyFlags_1 != 0L) {
                return true
            }
        }
        if (layoutProductPhoto.hasPendingBindings()) {
            return true
        }
        if (layoutOddments.hasPendingBindings()) {
            return true
        }
        return layoutPricesList.hasPendingBindings()
    }

    /**
     * localFieldId is the id passed to updateRegistration. For example, setIsFavorite registers
     * its observable as 8, so a later change maps to 0x100, the same bit that setIsFavorite sets.
     * Ids above 17 return false before fieldId is checked.
     */
    public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        // each local field owns one dirty bit
        val flag = when (localFieldId) {
            0 -> 0x1L
            1 -> 0x2L
            2 -> 0x4L
            3 -> 0x8L
            4 -> 0x10L
            5 -> 0x20L
            6 -> 0x40L
            7 -> 0x80L
            8 -> 0x100L
            9 -> 0x200L
            10 -> 0x400L
            11 -> 0x800L
            12 -> 0x1000L
            13 -> 0x2000L
            14 -> 0x4000L
            15 -> 0x8000L
            16 -> 0x10000L
            17 -> 0x20000L
            else -> return false
        }
        // Only whole-value notifications (field id 0, as ObservableBoolean, ObservableLong and
        // ObservableField send on set) mark the bit. Any other field id returns false, and no
        // rebind follows.
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or flag
        }
        return true
    }

    /**
     * The root path is a plain String with no registration, so only this setter can change it. Its
     * bit 0x100000 is tested by the mask 0x300000 before the path is forwarded to the photo
     * binding.
     */
    override fun setImageRootPath(imageRootPath: String?) {
        mImageRootPath = imageRootPath
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x100000L
        }
        notifyPropertyChanged(24)
        super.requestRebind()
    }

    /**
     * Registering under local id 13 makes later changes to this ObservableBoolean reach
     * onFieldChange and set the same 0x2000 bit. Passing 26 to notifyPropertyChanged matches the
     * id that setVariable maps to this setter.
     */
    override fun setIsAccountProgress(isAccountProgress: ObservableBoolean?) {
        updateRegistration(13, isAccountProgress)
        mIsAccountProgress = isAccountProgress
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2000L
        }
        notifyPropertyChanged(26)
        super.requestRebind()
    }

    override fun setIsAdditionalInfoProgress(isAdditionalInfoProgress: ObservableBoolean?) {
        mIsAdditionalInfoProgress = isAdditionalInfoProgress
    }

    /**
     * A plain Boolean with no registration. executeBindings unboxes it with safeUnbox, so null
     * counts as not defective.
     */
    override fun setIsDefective(isDefective: Boolean?) {
        mIsDefective = isDefective
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x40000L
        }
        notifyPropertyChanged(32)
        super.requestRebind()
    }

    /**
     * Local id 8 and bit 0x100 line up (1 shl 8), so setting a new ObservableBoolean and flipping
     * the current one both trigger the like-icon update.
     */
    override fun setIsFavorite(isFavorite: ObservableBoolean?) {
        updateRegistration(8, isFavorite)
        mIsFavorite = isFavorite
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x100L
        }
        notifyPropertyChanged(35)
        super.requestRebind()
    }

    override fun setIsHasSupply(isHasSupply: ObservableBoolean?) {
        updateRegistration(15, isHasSupply)
        mIsHasSupply = isHasSupply
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8000L
        }
        notifyPropertyChanged(42)
        super.requestRebind()
    }

    override fun setIsOddmentsRefreshProgress(isOddmentsRefreshProgress: ObservableBoolean?) {
        updateRegistration(7, isOddmentsRefreshProgress)
        mIsOddmentsRefreshProgress = isOddmentsRefreshProgress
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x80L
        }
        notifyPropertyChanged(47)
        super.requestRebind()
    }

    override fun setIsPricePolicyProgress(isPricePolicyProgress: ObservableBoolean?) {
        updateRegistration(12, isPricePolicyProgress)
        mIsPricePolicyProgress = isPricePolicyProgress
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1000L
        }
        notifyPropertyChanged(49)
        super.requestRebind()
    }

    override fun setIsProductProgress(isProductProgress: ObservableBoolean?) {
        updateRegistration(1, isProductProgress)
        mIsProductProgress = isProductProgress
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(50)
        super.requestRebind()
    }

    /**
     * The state object is not registered itself. executeBindings registers its observable members
     * (local ids 2, 3, 5, 9, 10, 11 and 14), so replacing the state sets 0x80000, and the next
     * pass moves those registrations onto the new state's fields.
     */
    override fun setState(state: ProductViewState?) {
        mState = state
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x80000L
        }
        notifyPropertyChanged(81)
        super.requestRebind()
    }

    /**
     * Local id 17 gives bit 0x20000. The value is passed on unchanged to the oddments binding, and
     * the only use here is to decide when to forward it.
     */
    override fun setSupplyDate(supplyDate: ObservableLong?) {
        updateRegistration(17, supplyDate)
        mSupplyDate = supplyDate
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20000L
        }
        notifyPropertyChanged(84)
        super.requestRebind()
    }

    /**
     * Dispatches by variable id. These are the same ids that the setters pass to
     * notifyPropertyChanged. An unknown id returns false, which tells the caller the layout has no
     * such variable.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            50 -> setIsProductProgress(variable as ObservableBoolean?)
            47 -> setIsOddmentsRefreshProgress(variable as ObservableBoolean?)
            35 -> setIsFavorite(variable as ObservableBoolean?)
            32 -> setIsDefective(variable as Boolean?)
            81 -> setState(variable as ProductViewState?)
            49 -> setIsPricePolicyProgress(variable as ObservableBoolean?)
            24 -> setImageRootPath(variable as String?)
            26 -> setIsAccountProgress(variable as ObservableBoolean?)
            42 -> setIsHasSupply(variable as ObservableBoolean?)
            27 -> mIsAdditionalInfoProgress = variable as ObservableBoolean?
            84 -> setSupplyDate(variable as ObservableLong?)
            else -> return false
        }
        return true
    }

    /**
     * Takes and clears both dirty words under the lock, so any change that arrives during the pass
     * sets fresh bits and schedules another pass. Values are then computed in stages, with later
     * stages gated by the branch bits that earlier stages OR in. Views are written last.
     */
    public override fun executeBindings() {
        var dirtyFlags = 0L
        var dirtyFlags1 = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
            dirtyFlags1 = mDirtyFlags_1
            mDirtyFlags_1 = 0L
        }
        // Copies the mutable fields into locals once, so every step of this pass reads the same
        // inputs even if a setter runs concurrently.
        val isProductProgress = mIsProductProgress
        val isOddmentsRefreshProgress = mIsOddmentsRefreshProgress
        val isFavorite = mIsFavorite
        val isDefective = mIsDefective
        val state = mState
        val isPricePolicyProgress = mIsPricePolicyProgress
        val imageRootPath = mImageRootPath
        val isAccountProgress = mIsAccountProgress
        val isHasSupply = mIsHasSupply
        val supplyDate = mSupplyDate

        // The mask 0x200002 combines the first-pass bit with the isProductProgress bit (0x2). A
        // null observable counts as no progress, so the result is true. When the mask is clear,
        // the false default is never written, because the view writes at the end use the same
        // mask.
        val notProductProgress = if ((dirtyFlags and 0x200002L) != 0L) {
            !(isProductProgress?.get() ?: false)
        } else {
            false
        }
        if ((dirtyFlags and 0x200080L) != 0L && isOddmentsRefreshProgress != null) {
            isOddmentsRefreshProgress.get()
        }

        // Visibility 0 is View.VISIBLE and 8 is View.GONE. For example, favorite true gives like 0
        // and disabled 8. A null observable counts as not favorite, which shows the disabled icon.
        val favoriteFlag = dirtyFlags and 0x200100L
        var likeVisibility = 0
        var likeDisabledVisibility = 0
        if (favoriteFlag != 0L) {
            val favorite = isFavorite?.get() ?: false
            if (favoriteFlag != 0L) {
                dirtyFlags = if (favorite) {
                    dirtyFlags or 0x20000000000L or 562949953421312L
                } else {
                    dirtyFlags or 0x10000000000L or 281474976710656L
                }
            }
            likeVisibility = if (favorite) 0 else 8
            likeDisabledVisibility = if (favorite) 8 else 0
        }

        var notDefective = false
        var normalProductVisibility = 0
        // The normal-product label is shown only for a defective product. The bit 0x800000 records
        // notDefective, and the purchase-price step later tests it through the mask 0x8800000.
        if ((dirtyFlags and 0x2c0020L) != 0L) {
            val defective = ViewDataBinding.safeUnbox(isDefective)
            if ((dirtyFlags and 0x240000L) != 0L) {
                dirtyFlags = dirtyFlags or (if (defective) 144115188075855872L else 72057594037927936L)
            }
            notDefective = !defective
            if ((dirtyFlags and 0x2c0020L) != 0L) {
                dirtyFlags = dirtyFlags or (if (notDefective) 0x800000L else 0x400000L)
            }
            normalProductVisibility = if ((dirtyFlags and 0x240000L) != 0L) {
                if (defective) 0 else 8
            } else {
                0
            }
        }

        // These defaults reach the views whenever a source is null, for example a null state or a
        // null product, because each write below uses them unchanged.
        var cartQuantity = 0.0
        var hasManagerPermissions = false
        var userPurchasePriceVisible = false
        var account: UserAccount? = null
        var accountField: ObservableField<UserAccount>? = null
        var vendorCode = 0L
        var tradeCategoryId: Int? = null
        var product: Product? = null
        var complementaryInfoVisibility = 0
        var saleProduct = false
        var oddmentsVisibility = 0
        var pricePolicyVisibility = 0
        var cartDrawable: Drawable? = null
        var name: String? = null
        var sdCode: String? = null
        var vendorCodeLine: String? = null
        var labelSaleVisibility = 0
        var quantityInCartVisibility = 0
        var categoriesIdVisibility = 0
        var complementaryInfo: String? = null
        // Each sub-block reads one observable from the state and registers it under its local id,
        // so changes to it come back through onFieldChange. A null state yields null fields, and
        // the defaults above apply.
        if ((dirtyFlags and 0x2c4e2cL) != 0L) {
            if ((dirtyFlags and 0x2c082cL) != 0L) {
                // When saleProduct is true this ORs in 2^55, which later gates the
                // isZeroRetailSale read, and 2L into the second word, which gates an account
                // re-read. Non-sale products hide labelSale (8).
                val saleProductField = state?.isSaleProduct
                updateRegistration(2, saleProductField)
                saleProduct = ViewDataBinding.safeUnbox(saleProductField?.get())
                if ((dirtyFlags and 0x280004L) != 0L) {
                    dirtyFlags = dirtyFlags or (if (saleProduct) 8796093022208L else 4398046511104L)
                }
                if ((dirtyFlags and 0x2c000cL) != 0L) {
                    dirtyFlags = dirtyFlags or (if (saleProduct) 36028797018963968L else 18014398509481984L)
                }
                if ((dirtyFlags and 0x280824L) != 0L) {
                    dirtyFlags1 = dirtyFlags1 or (if (saleProduct) 2L else 1L)
                }
                labelSaleVisibility = if ((dirtyFlags and 0x280004L) != 0L && !saleProduct) 8 else 0
            }
            // A null account leaves all three permissions false, which hides the categories label,
            // the oddments layout and the price-policy list. For example, viewOddments true gives
            // oddmentsVisibility 0.
            val accountFlag = dirtyFlags and 0x280020L
            if (accountFlag != 0L) {
                accountField = state?.account
                updateRegistration(5, accountField)
                account = accountField?.get()
                var viewOddments = false
                if (account != null) {
                    hasManagerPermissions = account.hasManagerPermissions
                    viewOddments = account.viewOddments
                    userPurchasePriceVisible = account.userPurchasePriceVisible
                }
                if (accountFlag != 0L) {
                    dirtyFlags = dirtyFlags or
                        (if (hasManagerPermissions) 576460752303423488L else 288230376151711744L)
                }
                if ((dirtyFlags and 0x280020L) != 0L) {
                    dirtyFlags = dirtyFlags or (if (viewOddments) 2251799813685248L else 1125899906842624L)
                }
                if ((dirtyFlags and 0x280020L) != 0L) {
                    dirtyFlags = dirtyFlags or (if (userPurchasePriceVisible) 0x2000000000L else 0x1000000000L)
                }
                categoriesIdVisibility = if (hasManagerPermissions) 0 else 8
                oddmentsVisibility = if (viewOddments) 0 else 8
                pricePolicyVisibility = if (userPurchasePriceVisible) 0 else 8
            }
            // The comparison is exact against 0.0. A null field also gives 0.0, which hides the
            // quantity text and shows the add-to-cart icon, while a quantity such as 2.5 shows the
            // text and the cart icon.
            val cartFlag = dirtyFlags and 0x280200L
            if (cartFlag != 0L) {
                val cartQuantityField = state?.cartQuantity
                updateRegistration(9, cartQuantityField)
                cartQuantity = cartQuantityField?.get() ?: 0.0
                val cartEmpty = cartQuantity == 0.0
                if (cartFlag != 0L) {
                    dirtyFlags = if (cartEmpty) {
                        dirtyFlags or 0x200000000L or 549755813888L
                    } else {
                        dirtyFlags or 0x100000000L or 274877906944L
                    }
                }
                quantityInCartVisibility = if (cartEmpty) 8 else 0
                cartDrawable = AppCompatResources.getDrawable(
                    imageView.context,
                    if (cartEmpty) R.drawable.ic_add_shopping_cart_28px else R.drawable.ic_shopping_cart_28px
                )
            }
            // With a null product, vendorCode stays 0 and is still passed to getVendorCodeLine,
            // while name and sdCode stay null.
            if ((dirtyFlags and 0x280400L) != 0L) {
                val productField = state?.product
                updateRegistration(10, productField)
                product = productField?.get()
                if (product != null) {
                    tradeCategoryId = product.tradeCategoryId
                    vendorCode = product.vendorCode
                    name = product.name
                    sdCode = product.sdCode
                }
                vendorCodeLine = getVendorCodeLine(vendorCode)
            }
            // Only null hides the complementary text. Any non-null value keeps
            // textComplementaryInfo visible.
            val complementaryInfoFlag = dirtyFlags and 0x284000L
            if (complementaryInfoFlag != 0L) {
                val complementaryInfoField = state?.complementaryInfo
                updateRegistration(14, complementaryInfoField)
                complementaryInfo = complementaryInfoField?.get()
                val noComplementaryInfo = complementaryInfo == null
                if (complementaryInfoFlag != 0L) {
                    dirtyFlags = dirtyFlags or
                        (if (noComplementaryInfo) 140737488355328L else 70368744177664L)
                }
                complementaryInfoVisibility = if (noComplementaryInfo) 8 else 0
            }
        }

        // Depends only on the first-pass bit and the price-policy bit 0x1000. A null observable
        // counts as not in progress, so the containers fade in.
        val notPricePolicyProgress = if ((dirtyFlags and 0x201000L) != 0L) {
            !(isPricePolicyProgress?.get() ?: false)
        } else {
            false
        }

        // When there is no account progress this ORs in 0x20000000 (536870912), the bit that gates
        // the isCompositionProduct read below.
        val accountProgressFlag = dirtyFlags and 0x282020L
        var notAccountProgress = false
        if (accountProgressFlag != 0L) {
            notAccountProgress = !(isAccountProgress?.get() ?: false)
            if (accountProgressFlag != 0L) {
                dirtyFlags = dirtyFlags or (if (notAccountProgress) 536870912L else 268435456L)
            }
        }
        if ((dirtyFlags and 0x208000L) != 0L && isHasSupply != null) {
            isHasSupply.get()
        }
        if ((dirtyFlags and 0x220000L) != 0L && supplyDate != null) {
            supplyDate.get()
        }

        var notCompositionProduct = false
        var notZeroRetailSale = false
        // The second stage runs only when an earlier branch bit asks for it: 2^55 or 2L from
        // saleProduct, or 0x20000000 from notAccountProgress. isZeroRetailSale is therefore read
        // and registered (local id 3) only for sale products.
        if ((dirtyFlags and 0x80000020000000L) != 0L || (dirtyFlags1 and 2L) != 0L) {
            if ((dirtyFlags and 0x80000000000000L) != 0L) {
                val zeroRetailSaleField = state?.isZeroRetailSale
                updateRegistration(3, zeroRetailSaleField)
                notZeroRetailSale = !ViewDataBinding.safeUnbox(zeroRetailSaleField?.get())
            }
            if ((dirtyFlags1 and 2L) != 0L) {
                if (state != null) {
                    accountField = state.account
                }
                updateRegistration(5, accountField)
                if (accountField != null) {
                    account = accountField.get()
                }
                if (account != null) {
                    userPurchasePriceVisible = account.userPurchasePriceVisible
                }
                if ((dirtyFlags and 0x280020L) != 0L) {
                    dirtyFlags = dirtyFlags or (if (userPurchasePriceVisible) 0x2000000000L else 0x1000000000L)
                }
            }
            if ((dirtyFlags and 0x20000000L) != 0L) {
                // isCompositionProduct is read without any registration here. A null state gives
                // true (not a composition product).
                notCompositionProduct = !(state?.isCompositionProduct ?: false)
            }
        }

        // notCompositionProduct is forced to false while account progress is running. When it
        // stays true, Long.MIN_VALUE is ORed in, which triggers the account re-read at the
        // Long.MIN_VALUE check further down.
        val pricesListFlag = dirtyFlags and 0x282020L
        if (pricesListFlag != 0L) {
            if (!notAccountProgress) {
                notCompositionProduct = false
            }
            if (pricesListFlag != 0L) {
                dirtyFlags = dirtyFlags or
                    (if (notCompositionProduct) Long.MIN_VALUE else 4611686018427387904L)
            }
        } else {
            notCompositionProduct = false
        }

        // A non-sale product can never show the retail sale. A true result ORs in 2^53, which
        // makes notDefective be re-derived in the next step.
        val retailSaleFlag = dirtyFlags and 0x2c000cL
        if (retailSaleFlag != 0L) {
            if (!saleProduct) {
                notZeroRetailSale = false
            }
            if (retailSaleFlag != 0L) {
                dirtyFlags = dirtyFlags or
                    (if (notZeroRetailSale) 9007199254740992L else 4503599627370496L)
            }
        } else {
            notZeroRetailSale = false
        }

        // Wholesale sale requires both saleProduct and userPurchasePriceVisible. A true result ORs
        // in 2^61, which triggers the isZeroWholesaleSale read (local id 11).
        val wholesaleSaleFlag = dirtyFlags and 0x280824L
        var wholesaleSaleAllowed = false
        if (wholesaleSaleFlag != 0L) {
            wholesaleSaleAllowed = if (saleProduct) userPurchasePriceVisible else false
            if (wholesaleSaleFlag != 0L) {
                dirtyFlags = dirtyFlags or
                    (if (wholesaleSaleAllowed) 2305843009213693952L else 1152921504606846976L)
            }
        }

        // Covers passes where only the sale bits (0x4 or 0x8) were dirty, so the defect block at
        // the 0x2c0020 mask was skipped but the retail visibility still needs notDefective.
        if ((dirtyFlags and 0x20000000000000L) != 0L) {
            val defective = ViewDataBinding.safeUnbox(isDefective)
            if ((dirtyFlags and 0x240000L) != 0L) {
                dirtyFlags = dirtyFlags or (if (defective) 144115188075855872L else 72057594037927936L)
            }
            notDefective = !defective
            if ((dirtyFlags and 0x2c0020L) != 0L) {
                dirtyFlags = dirtyFlags or (if (notDefective) 0x800000L else 0x400000L)
            }
        }

        var notZeroWholesaleSale = false
        // This mask is Long.MIN_VALUE (notCompositionProduct) combined with 2^61
        // (wholesaleSaleAllowed), the two branch bits set in the steps above.
        if ((dirtyFlags and 0xa000000000000000uL.toLong()) != 0L) {
            if ((dirtyFlags and Long.MIN_VALUE) != 0L) {
                if (state != null) {
                    accountField = state.account
                }
                updateRegistration(5, accountField)
                if (accountField != null) {
                    account = accountField.get()
                }
                if (account != null) {
                    userPurchasePriceVisible = account.userPurchasePriceVisible
                }
                if ((dirtyFlags and 0x280020L) != 0L) {
                    dirtyFlags = dirtyFlags or (if (userPurchasePriceVisible) 0x2000000000L else 0x1000000000L)
                }
            }
            if ((dirtyFlags and 0x2000000000000000L) != 0L) {
                val zeroWholesaleSaleField = state?.isZeroWholesaleSale
                updateRegistration(11, zeroWholesaleSaleField)
                notZeroWholesaleSale = !ViewDataBinding.safeUnbox(zeroWholesaleSaleField?.get())
            }
        }

        // For example, sale product true, zero retail sale false and defective false give
        // showRetailSale true and visibility 0. Any other combination gives 8 for both the label
        // and the value.
        val retailSaleVisibilityFlag = dirtyFlags and 0x2c000cL
        var retailSaleVisibility = 0
        if (retailSaleVisibilityFlag != 0L) {
            val showRetailSale = if (notZeroRetailSale) notDefective else false
            if (retailSaleVisibilityFlag != 0L) {
                dirtyFlags = dirtyFlags or (if (showRetailSale) 35184372088832L else 17592186044416L)
            }
            retailSaleVisibility = if (!showRetailSale) 8 else 0
        }

        // Shown only when wholesale sale is allowed and isZeroWholesaleSale is false. For example,
        // userPurchasePriceVisible false forces the visibility to 8 even for a sale product.
        val wholesaleSaleVisibilityFlag = dirtyFlags and 0x280824L
        var wholesaleSaleVisibility = 0
        if (wholesaleSaleVisibilityFlag != 0L) {
            if (!wholesaleSaleAllowed) {
                notZeroWholesaleSale = false
            }
            if (wholesaleSaleVisibilityFlag != 0L) {
                dirtyFlags = dirtyFlags or (if (notZeroWholesaleSale) 2147483648L else 1073741824L)
            }
            wholesaleSaleVisibility = if (!notZeroWholesaleSale) 8 else 0
        }

        // pricesListAllowed is true only when account progress is off, the product is not a
        // composition product and userPurchasePriceVisible is true. A true result ORs in
        // 0x8000000, which makes hasManagerPermissions be re-read below.
        val pricesListAllowedFlag = dirtyFlags and 0x282020L
        var pricesListAllowed = false
        if (pricesListAllowedFlag != 0L) {
            pricesListAllowed = if (notCompositionProduct) userPurchasePriceVisible else false
            if (pricesListAllowedFlag != 0L) {
                dirtyFlags = dirtyFlags or (if (pricesListAllowed) 134217728L else 67108864L)
            }
        }

        // The mask 0x8800000 combines 0x8000000 (pricesListAllowed) with 0x800000 (notDefective
        // from the defect block). Each inner part re-reads only the account property its own bit
        // needs.
        var purchasePriceHidden = false
        if ((dirtyFlags and 0x8800000L) != 0L) {
            val field = if (state != null) state.account else accountField
            updateRegistration(5, field)
            if (field != null) {
                account = field.get()
            }
            if ((dirtyFlags and 0x8000000L) != 0L) {
                if (account != null) {
                    hasManagerPermissions = account.hasManagerPermissions
                }
                if ((dirtyFlags and 0x280020L) != 0L) {
                    dirtyFlags = dirtyFlags or
                        (if (hasManagerPermissions) 576460752303423488L else 288230376151711744L)
                }
            }
            if ((dirtyFlags and 0x800000L) != 0L) {
                if (account != null) {
                    userPurchasePriceVisible = account.userPurchasePriceVisible
                }
                if ((dirtyFlags and 0x280020L) != 0L) {
                    dirtyFlags = dirtyFlags or (if (userPurchasePriceVisible) 0x2000000000L else 0x1000000000L)
                }
                purchasePriceHidden = !userPurchasePriceVisible
            }
        }

        // The price labels are shown (0) only when purchasePriceHidden is true, which happens for
        // a product that is not defective and whose account has userPurchasePriceVisible false. A
        // defective product forces the flag to false and the visibility to 8.
        val priceFlag = dirtyFlags and 0x2c0020L
        var priceVisibility = 0
        if (priceFlag != 0L) {
            if (!notDefective) {
                purchasePriceHidden = false
            }
            if (priceFlag != 0L) {
                dirtyFlags = dirtyFlags or (if (purchasePriceHidden) 34359738368L else 17179869184L)
            }
            priceVisibility = if (!purchasePriceHidden) 8 else 0
        }

        // The prices-list layout needs pricesListAllowed and hasManagerPermissions together. For
        // example, a manager whose account has userPurchasePriceVisible false still gets
        // visibility 8.
        val pricesListVisibilityFlag = dirtyFlags and 0x282020L
        var pricesListVisibility = 0
        if (pricesListVisibilityFlag != 0L) {
            if (!pricesListAllowed) {
                hasManagerPermissions = false
            }
            if (pricesListVisibilityFlag != 0L) {
                dirtyFlags = dirtyFlags or (if (hasManagerPermissions) 33554432L else 16777216L)
            }
            pricesListVisibility = if (!hasManagerPermissions) 8 else 0
        }

        // Each write block tests the same mask as the values it writes, so defaults that were not
        // computed in this pass never reach a view.
        if ((dirtyFlags and 0x200002L) != 0L) {
            codeContainer.setFadeVisible(notProductProgress)
            layoutProductPhoto.setIsProductProgress(isProductProgress)
            textName.setFadeVisible(notProductProgress)
        }
        if ((dirtyFlags and 0x280200L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(imageView, cartDrawable)
            textQuantityInCart.visibility = quantityInCartVisibility
            textQuantityInCart.doubleRounded(cartQuantity)
        }
        if ((dirtyFlags and 0x200100L) != 0L) {
            imageViewLike.visibility = likeVisibility
            imageViewLikeDisabled.visibility = likeDisabledVisibility
        }
        if ((dirtyFlags and 0x280020L) != 0L) {
            labelCategoriesId.visibility = categoriesIdVisibility
            layoutOddments.root.visibility = oddmentsVisibility
            recyclerViewPricePolicy.visibility = pricePolicyVisibility
        }
        // This block runs after the account block, so when both masks match, the categories-label
        // visibility written here (read directly from state.account) replaces the one written just
        // above. A null or zero category id clears the text and hides the label.
        if ((dirtyFlags and 0x280400L) != 0L) {
            // the category id is shown with a dot between its digits
            val categoryIdText = StringBuilder()
            if (tradeCategoryId != null && tradeCategoryId != 0) {
                val startText = labelCategoriesId.context.getString(R.string.product_category_id_start_text)
                val digits = StringBuilder()
                val idText = tradeCategoryId.toString()
                // Puts a dot between consecutive characters but not after the last one. For
                // example, 407 becomes "4.0.7" and a single digit 5 stays "5".
                for ((index, digit) in idText.withIndex()) {
                    digits.append(digit)
                    if (index < idText.lastIndex) {
                        digits.append('.')
                    }
                }
                categoryIdText.append(startText)
                categoryIdText.append(" ")
                categoryIdText.append(digits.toString())
                labelCategoriesId.visibility =
                    if (state?.account?.get()?.hasManagerPermissions == true) 0 else 8
            } else {
                labelCategoriesId.visibility = 8
            }
            labelCategoriesId.text = categoryIdText.toString()

            // Each set flag adds a "[!] " line, with newlines only between entries. For example,
            // grate and glass give "[!] <grate>\n[!] <glass>". A null product leaves the text
            // empty.
            val propertiesText = StringBuilder()
            if (product != null) {
                val grateText = labelProperties.context.getString(R.string.label_grate)
                val fragileText = labelProperties.context.getString(R.string.label_fragile)
                val glassText = labelProperties.context.getString(R.string.label_glass)
                if (product.grate) {
                    propertiesText.append("[!] ")
                    propertiesText.append(grateText)
                }
                if (product.fragile) {
                    if (propertiesText.isNotEmpty()) {
                        propertiesText.append("\n")
                    }
                    propertiesText.append("[!] ")
                    propertiesText.append(fragileText)
                }
                if (product.glass) {
                    if (propertiesText.isNotEmpty()) {
                        propertiesText.append("\n")
                    }
                    propertiesText.append("[!] ")
                    propertiesText.append(glassText)
                }
            }
            labelProperties.text = propertiesText.toString()
            // The photo binding receives 0 when the product is null, because vendorCode keeps its
            // default.
            layoutProductPhoto.setVendorCode(vendorCode)
            TextViewBindingAdapter.setText(textName, name)
            TextViewBindingAdapter.setText(textSdCode, sdCode)
            TextViewBindingAdapter.setText(textVendorCode, vendorCodeLine)
        }
        if ((dirtyFlags and 0x240000L) != 0L) {
            labelNormalProduct.visibility = normalProductVisibility
        }
        if ((dirtyFlags and 0x2c0020L) != 0L) {
            labelPrice.visibility = priceVisibility
            labelUAH.visibility = priceVisibility
            textPrice.visibility = priceVisibility
        }
        if ((dirtyFlags and 0x280004L) != 0L) {
            labelSale.visibility = labelSaleVisibility
        }
        if ((dirtyFlags and 0x2c000cL) != 0L) {
            labelSaleRetail.visibility = retailSaleVisibility
            valueSaleRetail.visibility = retailSaleVisibility
        }
        if ((dirtyFlags and 0x280824L) != 0L) {
            labelSaleWholesale.visibility = wholesaleSaleVisibility
            valueSaleWholesale.visibility = wholesaleSaleVisibility
        }
        if ((dirtyFlags and 0x208000L) != 0L) {
            layoutOddments.setIsHasSupply(isHasSupply)
        }
        if ((dirtyFlags and 0x200080L) != 0L) {
            layoutOddments.setIsOddmentsRefreshProgress(isOddmentsRefreshProgress)
        }
        if ((dirtyFlags and 0x220000L) != 0L) {
            layoutOddments.setSupplyDate(supplyDate)
        }
        if ((dirtyFlags and 0x282020L) != 0L) {
            layoutPricesList.root.visibility = pricesListVisibility
        }
        // The mask 0x300000 is the image root path bit 0x100000 plus the first-pass bit, so the
        // path reaches the photo binding only after setImageRootPath or invalidateAll.
        if ((dirtyFlags and 0x300000L) != 0L) {
            layoutProductPhoto.setImageRootPath(imageRootPath)
        }
        if ((dirtyFlags and 0x201000L) != 0L) {
            productInfoContainer.setFadeVisible(notPricePolicyProgress)
            recyclerViewAdditionalInfo.setFadeVisible(notPricePolicyProgress)
        }
        if ((dirtyFlags and 0x284000L) != 0L) {
            TextViewBindingAdapter.setText(textComplementaryInfo, complementaryInfo)
            textComplementaryInfo.visibility = complementaryInfoVisibility
        }
        // The bit 0x200000 alone means this runs only on passes that follow invalidateAll, not on
        // ordinary input changes. The two messages are resolved from resources at that point.
        if ((dirtyFlags and 0x200000L) != 0L) {
            textSdCode.copyToClipboard("" + textSdCode.resources.getString(R.string.toast_sdcode_copied))
            textVendorCode.copyToClipboard("" + textVendorCode.resources.getString(R.string.toast_code_copied))
        }
        // The children run after the parent has forwarded its values, so their views update in the
        // same pass.
        ViewDataBinding.executeBindingsOn(layoutProductPhoto)
        ViewDataBinding.executeBindingsOn(layoutOddments)
        ViewDataBinding.executeBindingsOn(layoutPricesList)
    }

    /**
     * The layout description is shared by every instance and is read by mapBindings in the public
     * constructor.
     */
    companion object {
        private val sIncludes = ViewDataBinding.IncludedLayouts(37)
        private val sViewsWithIds = SparseIntArray()

        init {
            // Index 0 (the root) includes item_product_photo into slot 25. Index 4, the
            // LinearLayout, includes item_oddments and item_prices_list into slots 26 and 27.
            sIncludes.setIncludes(
                0, arrayOf("item_product_photo"), intArrayOf(25),
                intArrayOf(R.layout.item_product_photo)
            )
            sIncludes.setIncludes(
                4, arrayOf("item_oddments", "item_prices_list"), intArrayOf(26, 27),
                intArrayOf(R.layout.item_oddments, R.layout.item_prices_list)
            )
            // Views that have ids but no binding expressions get slots 28 to 36, which makes the
            // total of 37 passed to mapBindings.
            sViewsWithIds.put(R.id.divider, 28)
            sViewsWithIds.put(R.id.scrollView, 29)
            sViewsWithIds.put(R.id.buttonFavoriteShare, 30)
            sViewsWithIds.put(R.id.buttonAddShare, 31)
            sViewsWithIds.put(R.id.imageViewShare, 32)
            sViewsWithIds.put(R.id.buttonAddToCart, 33)
            sViewsWithIds.put(R.id.textSale, 34)
            sViewsWithIds.put(R.id.markersContainer, 35)
            sViewsWithIds.put(R.id.viewBottomPadding, 36)
        }
    }
}
