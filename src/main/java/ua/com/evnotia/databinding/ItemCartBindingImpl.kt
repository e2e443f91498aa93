/*
 * Binds the views of one cart item card to nine inputs: a CartProduct, a UserAccount, an image
 * root path, complementary text and five nullable flags. Each setter stores its value, sets one
 * bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits
 * under the object lock and updates only the views whose inputs changed. invalidateAll sets a bit
 * that every branch checks, so the first pass after construction refreshes every view. Some views
 * combine inputs: the top label reads the product and the account, and the not-enough-oddments
 * label reads the product and the product-policies flag.
 */
package ua.com.evnotia.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.syvivex.b2b.data.model.CartProduct
import com.syvivex.b2b.data.model.Product
import com.syvivex.b2b.data.model.UserAccount
import com.syvivex.b2b.data.model.productImageUrl
import com.syvivex.b2b.extensions.asRoundedString
import com.syvivex.b2b.ui.setImageUrl
import ua.com.evnotia.demo.R
import java.math.BigDecimal

/**
 * The bindings array is indexed by view slot, and the base constructor gets the views in its own
 * parameter order, not slot order. Slots 16 to 19 are filled by mapBindings but are not passed on
 * here.
 */
class ItemCartBindingImpl private constructor(
    root: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : ItemCartBinding(root, view, bindings[14] as FrameLayout,
    bindings[15] as ImageView,
    bindings[0] as CardView,
    bindings[2] as ImageView,
    bindings[3] as ImageView,
    bindings[1] as ImageView,
    bindings[5] as TextView,
    bindings[10] as TextView,
    bindings[13] as TextView,
    bindings[12] as TextView,
    bindings[4] as TextView,
    bindings[6] as TextView,
    bindings[7] as TextView,
    bindings[9] as TextView,
    bindings[8] as TextView,
    bindings[20] as TextView,
    bindings[11] as TextView,
    bindings[21] as TextView,
    bindings[22] as ImageView
) {
    /**
     * One bit per input: 0x1 isBlocked, 0x2 product, 0x4 complementaryInfo, 0x8 isComposition,
     * 0x10 isDefective, 0x20 isSale, 0x40 imageRootPath, 0x80 hasProductPolicies, 0x100 account,
     * and 0x200 for a full refresh. Starting at -1 sets every bit.
     */
    @JvmField
    var mDirtyFlags: Long = -1

    /**
     * Asks mapBindings for 23 slots; sViewsWithIds gives the slots of views found by id, and the
     * remaining views fill slots 0 to 15.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 23, null, sViewsWithIds)
    )

    /**
     * Runs after the base constructor has received the views, so the binding properties are
     * already set here.
     */
    init {
        // Clears the tags that were used to locate these views while mapping, so the tags are free
        // again once the views are in the array.
        blockBackground.setTag(null)
        blockImage.setTag(null)
        cardView.setTag(null)
        compositionIconOpened.setTag(null)
        defectiveIcon.setTag(null)
        imageThumbnail.setTag(null)
        labelDefective.setTag(null)
        labelPrice.setTag(null)
        labelProductNotAvailable.setTag(null)
        labelProductNotEnoughOddments.setTag(null)
        labelSale.setTag(null)
        labelTop.setTag(null)
        textCode.setTag(null)
        textComplementaryInfo.setTag(null)
        textName.setTag(null)
        textQuantity.setTag(null)
        setRootTag(view)
        // Sets the full-refresh bit, so the first executeBindings fills every bound view.
        invalidateAll()
    }

    /**
     * Routes a variable id to its typed setter. A value of the wrong type makes the cast throw,
     * and an unknown id returns false so the caller knows this binding did not accept it.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (28 == variableId) {
            setIsBlocked(variable as Boolean?)
        } else if (70 == variableId) {
            setProduct(variable as CartProduct?)
        } else if (12 == variableId) {
            setComplementaryInfo(variable as String?)
        } else if (29 == variableId) {
            setIsComposition(variable as Boolean?)
        } else if (32 == variableId) {
            setIsDefective(variable as Boolean?)
        } else if (52 == variableId) {
            setIsSale(variable as Boolean?)
        } else if (24 == variableId) {
            setImageRootPath(variable as String?)
        } else if (23 == variableId) {
            setHasProductPolicies(variable as Boolean?)
        } else if (1 == variableId) {
            setAccount(variable as UserAccount?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Every setter follows the same three steps: store the field, set its own dirty bit under the
     * lock, then notify with the id that setVariable routes on and request a rebind.
     */
    override fun setIsBlocked(IsBlocked: Boolean?) {
        mIsBlocked = IsBlocked
        // The lock matches the one executeBindings takes to read and clear the flags, so a bit set
        // during a binding pass is kept for the next pass.
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(28)
        super.requestRebind()
    }

    override fun setProduct(Product: CartProduct?) {
        mProduct = Product
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(70)
        super.requestRebind()
    }

    override fun setComplementaryInfo(ComplementaryInfo: String?) {
        mComplementaryInfo = ComplementaryInfo
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(12)
        super.requestRebind()
    }

    override fun setIsComposition(IsComposition: Boolean?) {
        mIsComposition = IsComposition
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(29)
        super.requestRebind()
    }

    override fun setIsDefective(IsDefective: Boolean?) {
        mIsDefective = IsDefective
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(32)
        super.requestRebind()
    }

    override fun setIsSale(IsSale: Boolean?) {
        mIsSale = IsSale
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        notifyPropertyChanged(52)
        super.requestRebind()
    }

    override fun setImageRootPath(ImageRootPath: String?) {
        mImageRootPath = ImageRootPath
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x40L
        }
        notifyPropertyChanged(24)
        super.requestRebind()
    }

    override fun setHasProductPolicies(HasProductPolicies: Boolean?) {
        mHasProductPolicies = HasProductPolicies
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x80L
        }
        notifyPropertyChanged(23)
        super.requestRebind()
    }

    override fun setAccount(Account: UserAccount?) {
        mAccount = Account
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x100L
        }
        notifyPropertyChanged(1)
        super.requestRebind()
    }

    public override fun executeBindings() {
        // Takes a snapshot of the flags and clears them in one locked step. Inputs are also copied
        // to locals, so a setter called during this pass only affects the next pass.
        var dirtyFlags: Long = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0
            flags
        }
        val isBlocked = mIsBlocked
        val product = mProduct
        val complementaryInfo = mComplementaryInfo
        val isComposition = mIsComposition
        val isDefective = mIsDefective
        val isSale = mIsSale
        val imageRootPath = mImageRootPath
        val hasProductPolicies = mHasProductPolicies
        val account = mAccount

        // Visibility values are the View constants: 0 VISIBLE, 4 INVISIBLE, 8 GONE. A null
        // isBlocked unboxes to false, so the overlay becomes INVISIBLE.
        var blockVisibility = 0
        if ((dirtyFlags and 0x201L) != 0L) {
            val blocked = ViewDataBinding.safeUnbox(isBlocked)
            dirtyFlags = dirtyFlags or (if (blocked) 0x8000L else 0x4000L)
            blockVisibility = if (blocked) 0 else 4
        }

        var priceLabel: String? = null
        var available = false
        var productNotAvailableVisibility = 0
        var oddmentsEnough = false
        var top = false
        var name: String? = null
        var vendorCode = 0L
        var vendorCodeText: String? = null
        var quantity: BigDecimal? = null
        // 0x3c2 covers product, image root path, policies, account and the full-refresh bit, that
        // is, every input the product-derived values below depend on.
        if ((dirtyFlags and 0x3c2L) != 0L) {
            if ((dirtyFlags and 0x202L) != 0L) {
                // With a null product, name and quantity stay null and available stays false. The
                // not-available label then shows.
                if (product != null) {
                    name = product.name
                    quantity = product.quantity
                    available = product.available
                }
                dirtyFlags = dirtyFlags or (if (available) 0x2000L else 0x1000L)
                productNotAvailableVisibility = if (available) 8 else 0
            }
            // The vendor code is read again when only the image root path changes, because the
            // thumbnail URL is built from it. The text form is rebuilt only when the product
            // changes.
            if ((dirtyFlags and 0x242L) != 0L) {
                if (product != null) {
                    vendorCode = product.vendorCode
                }
                if ((dirtyFlags and 0x202L) != 0L) {
                    vendorCodeText = vendorCode.toString()
                }
            }
            // Bits from 0x400 upward record which way each test went. Later steps read some of
            // them, for example 0x10000000 for not enough oddments and 0x2000000 for a top
            // product.
            if ((dirtyFlags and 0x282L) != 0L) {
                if (product != null) {
                    oddmentsEnough = product.isOddmentsEnough()
                }
                dirtyFlags = dirtyFlags or (if (oddmentsEnough) 0x20000000L else 0x10000000L)
            }
            if ((dirtyFlags and 0x302L) != 0L) {
                if (product != null) {
                    top = product.isTop()
                }
                dirtyFlags = dirtyFlags or (if (top) 0x2000000L else 0x1000000L)
            }
        }

        var complementaryInfoVisibility = 0
        if ((dirtyFlags and 0x204L) != 0L) {
            // Only null hides the complementary text. An empty string leaves it VISIBLE.
            val noComplementaryInfo = complementaryInfo == null
            dirtyFlags = dirtyFlags or (if (noComplementaryInfo) 0x8000000L else 0x4000000L)
            complementaryInfoVisibility = if (noComplementaryInfo) 8 else 0
        }

        var compositionVisibility = 0
        if ((dirtyFlags and 0x208L) != 0L) {
            val composition = ViewDataBinding.safeUnbox(isComposition)
            dirtyFlags = dirtyFlags or (if (composition) 0x800000L else 0x400000L)
            compositionVisibility = if (composition) 0 else 8
        }

        var defectiveIconVisibility = 0
        var labelDefectiveVisibility = 0
        // One flag drives two views: the icon collapses to GONE when the product is not defective,
        // while the label stays in the layout as INVISIBLE.
        if ((dirtyFlags and 0x210L) != 0L) {
            val defective = ViewDataBinding.safeUnbox(isDefective)
            dirtyFlags = if (defective) {
                dirtyFlags or 0x200000L or 0x200000000L
            } else {
                dirtyFlags or 0x100000L or 0x100000000L
            }
            defectiveIconVisibility = if (defective) 0 else 8
            labelDefectiveVisibility = if (defective) 0 else 4
        }

        var saleVisibility = 0
        if ((dirtyFlags and 0x220L) != 0L) {
            val sale = ViewDataBinding.safeUnbox(isSale)
            dirtyFlags = dirtyFlags or (if (sale) 0x80000000L else 0x40000000L)
            saleVisibility = if (sale) 0 else 4
        }

        if ((dirtyFlags and 0x300L) != 0L) {
            // A null account counts as false, so the label falls back to the retail-short text.
            val userPurchasePriceVisible = if (account != null) account.userPurchasePriceVisible else false
            dirtyFlags = dirtyFlags or (if (userPurchasePriceVisible) 0x80000L else 0x40000L)
            priceLabel = labelPrice.resources.getString(
                if (userPurchasePriceVisible) R.string.label_price else R.string.label_price_retail_short
            )
        }

        // The account permission is read only if the top branch above found a top product. In
        // every other case it stays false.
        var hasManagerPermissions =
            if ((dirtyFlags and 0x2000000L) != 0L && account != null) account.hasManagerPermissions else false

        // true when the product has enough oddments or is not available at all
        var oddmentsEnoughOrUnavailable = false
        // This runs only when the product lacks enough oddments. In that case the product counts
        // as covered here only if it is unavailable.
        if ((dirtyFlags and 0x10000000L) != 0L) {
            if (product != null) {
                available = product.available
            }
            if ((dirtyFlags and 0x202L) != 0L) {
                dirtyFlags = dirtyFlags or (if (available) 0x2000L else 0x1000L)
            }
            oddmentsEnoughOrUnavailable = !available
        }

        var topVisibility = 0
        // The top label is VISIBLE only when the product is top and the account has manager
        // permissions. Example: a top product with a non-manager account gives INVISIBLE.
        if ((dirtyFlags and 0x302L) != 0L) {
            if (!top) {
                hasManagerPermissions = false
            }
            dirtyFlags = dirtyFlags or (if (hasManagerPermissions) 0x20000L else 0x10000L)
            topVisibility = if (hasManagerPermissions) 0 else 4
        }

        // If the product has enough oddments, it counts as covered whatever its availability. When
        // the product has no dirty bit here, the value is reset so stale state is not reused.
        if ((dirtyFlags and 0x282L) != 0L) {
            if (oddmentsEnough) {
                oddmentsEnoughOrUnavailable = true
            }
            dirtyFlags = dirtyFlags or (if (oddmentsEnoughOrUnavailable) 0x800000000L else 0x400000000L)
        } else {
            oddmentsEnoughOrUnavailable = false
        }

        // The policies flag matters only when the product is neither stocked enough nor
        // unavailable, which is bit 0x400000000. A null flag unboxes to false, so the product
        // counts as having no policies.
        val noProductPolicies =
            if ((dirtyFlags and 0x400000000L) != 0L) !ViewDataBinding.safeUnbox(hasProductPolicies) else false

        var notEnoughOddmentsVisibility = 0
        if ((dirtyFlags and 0x282L) != 0L) {
            // Example: an available product with too few oddments and hasProductPolicies true
            // gives false, so the label is VISIBLE (0). With policies false or null, the label is
            // GONE (8).
            val hideNotEnoughOddments = if (oddmentsEnoughOrUnavailable) true else noProductPolicies
            dirtyFlags = dirtyFlags or (if (hideNotEnoughOddments) 0x800L else 0x400L)
            notEnoughOddmentsVisibility = if (hideNotEnoughOddments) 8 else 0
        }

        if ((dirtyFlags and 0x201L) != 0L) {
            this.blockBackground.setVisibility(blockVisibility)
            this.blockImage.setVisibility(blockVisibility)
        }
        if ((dirtyFlags and 0x208L) != 0L) {
            this.compositionIconOpened.setVisibility(compositionVisibility)
        }
        if ((dirtyFlags and 0x210L) != 0L) {
            this.defectiveIcon.setVisibility(defectiveIconVisibility)
            this.labelDefective.setVisibility(labelDefectiveVisibility)
        }
        // A null root path clears the image. Otherwise the URL uses the vendor code, which is 0
        // when the product is null, at SMALL quality.
        if ((dirtyFlags and 0x242L) != 0L) {
            if (imageRootPath != null) {
                this.imageThumbnail.setImageUrl(
                    productImageUrl(vendorCode, imageRootPath, Product.ImageQuality.SMALL)
                )
            } else {
                this.imageThumbnail.setImageDrawable(null)
            }
        }
        if ((dirtyFlags and 0x300L) != 0L) {
            TextViewBindingAdapter.setText(this.labelPrice, priceLabel)
        }
        if ((dirtyFlags and 0x202L) != 0L) {
            this.labelProductNotAvailable.setVisibility(productNotAvailableVisibility)
            TextViewBindingAdapter.setText(this.textCode, vendorCodeText)
            TextViewBindingAdapter.setText(this.textName, name)
            this.textQuantity.setText(quantity?.toDouble()?.asRoundedString())
        }
        if ((dirtyFlags and 0x282L) != 0L) {
            this.labelProductNotEnoughOddments.setVisibility(notEnoughOddmentsVisibility)
        }
        if ((dirtyFlags and 0x220L) != 0L) {
            this.labelSale.setVisibility(saleVisibility)
        }
        if ((dirtyFlags and 0x302L) != 0L) {
            this.labelTop.setVisibility(topVisibility)
        }
        // No setter sets 0x200, so the copy handler is attached only on construction and after
        // invalidateAll, not on each product change.
        if ((dirtyFlags and 0x200L) != 0L) {
            // binds the "code copied" message to the product code view
            val textCode = this.textCode
            val builder = StringBuilder().append("")
            ClipboardCopier.copyToClipboard(
                this.textCode,
                R.string.toast_code_copied,
                builder,
                textCode
            )
        }
        if ((dirtyFlags and 0x204L) != 0L) {
            TextViewBindingAdapter.setText(this.textComplementaryInfo, complementaryInfo)
            this.textComplementaryInfo.setVisibility(complementaryInfoVisibility)
        }
    }

    /**
     * Any set bit, including the full-refresh bit, counts as a pending binding.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    /**
     * Replaces the flags rather than OR-ing into them. This is safe because 0x200 alone satisfies
     * every mask checked in executeBindings.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x200L
        }
        requestRebind()
    }

    /**
     * No observable fields are tracked, so a change inside an input object does not trigger a
     * rebind. Only the setters do.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    companion object {
        /**
         * Maps view ids to fixed slots 16 to 22 in the bindings array. Only slots 20 to 22 (price,
         * sum and options views) reach the base binding.
         */
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.barrier, 16)
            sViewsWithIds.put(R.id.divider, 17)
            sViewsWithIds.put(R.id.labelQuantity, 18)
            sViewsWithIds.put(R.id.labelSum, 19)
            sViewsWithIds.put(R.id.textPrice, 20)
            sViewsWithIds.put(R.id.textSum, 21)
            sViewsWithIds.put(R.id.textViewOptions, 22)
        }
    }
}
