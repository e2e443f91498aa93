/*
 * Binds one reserved product from a delivery return into a card that shows product text, a
 * quantity badge and a thumbnail built from the vendor code and an image root path. Each setter
 * stores its value, ORs a bit into mDirtyFlags and requests a rebind. executeBindings then takes
 * and clears those bits and updates only the views whose inputs changed. Bit 0x1 marks the product
 * and 0x2 the image root path. Bit 0x4 marks a full rebind, which also sets up clipboard copying
 * on the two code fields and fills the timestamp label.
 */
package ua.com.evnotia.databinding

import android.util.SparseIntArray
import android.view.View

import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter

import com.syvivex.b2b.data.model.DeliveryReturnReservedProduct
import com.syvivex.b2b.ui.setMediumImage

import java.math.BigDecimal

import ua.com.evnotia.demo.R

import com.syvivex.b2b.util.getVendorCodeLine

/**
 * The bindings indices are not in ascending order, and each one must match the view the superclass
 * constructor expects in that position.
 */
class ItemPendingDeliveryReturnItemBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ItemPendingDeliveryReturnItemBinding(
    bindingComponent, root,
    bindings[0] as androidx.cardview.widget.CardView,
    bindings[1] as android.widget.ImageView,
    bindings[2] as android.widget.TextView,
    bindings[7] as android.widget.TextView,
    bindings[4] as android.widget.TextView,
    bindings[5] as android.widget.TextView,
    bindings[3] as android.widget.TextView,
    bindings[6] as android.widget.TextView
) {

    @JvmField
    var mDirtyFlags: Long = -1

    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds)
    )

    init {
        cardView.tag = null
        imageThumbnail.tag = null
        textCode.tag = null
        textComment.tag = null
        textName.tag = null
        textQuantityInComposition.tag = null
        textSDCode.tag = null
        textTimeStamp.tag = null
        setRootTag(root)
        // Forces the first pass to fill every view, including those that are bound only on a full
        // rebind.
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
        // An unknown id returns false, so the caller learns this layout has no such variable; a
        // value of the wrong type fails the cast.
        when (variableId) {
            70 -> {
                setProduct(variable as DeliveryReturnReservedProduct?)
            }
            24 -> {
                setImageRootPath(variable as String?)
            }
            else -> {
                return false
            }
        }
        return true
    }

    override fun setProduct(product: DeliveryReturnReservedProduct?) {
        mProduct = product
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(70)
        super.requestRebind()
    }

    override fun setImageRootPath(imageRootPath: String?) {
        mImageRootPath = imageRootPath
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(24)
        super.requestRebind()
    }

    public override fun executeBindings() {
        var localDirtyFlags = 0L
        var productVendorCode = 0L
        var vendorCodeLine: String? = null
        var productComment: String? = null
        var productName: String? = null
        var productQuantity: BigDecimal? = null
        var productSdCode: String? = null
        synchronized(this) {
            // Because the flags are copied and cleared under the lock, a setter that runs during
            // this pass sets its bit again and gets its own rebind instead of being lost.
            localDirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val productVal = mProduct
        val imageRootPathVal = mImageRootPath

        // 0x7 means any change, and 0x5 means a product change or a full rebind. For example,
        // calling only setImageRootPath gives 0x2, so the texts are skipped but the image is
        // reloaded.
        if (localDirtyFlags and 0x7L != 0L) {
            if (localDirtyFlags and 0x5L != 0L) {
                if (productVal != null) {
                    productComment = productVal.comment
                    productName = productVal.name
                    productQuantity = productVal.quantity
                    productSdCode = productVal.sdCode
                }
            }
            // This read sits outside the 0x5 check, so a change to the root path alone still loads
            // the current product's image; with no product the code stays 0.
            if (productVal != null) {
                productVendorCode = productVal.vendorCode
            }
            if (localDirtyFlags and 0x5L != 0L) {
                vendorCodeLine = getVendorCodeLine(productVendorCode)
            }
        }

        // The thumbnail is left untouched until an image root path has been set.
        if (localDirtyFlags and 0x7L != 0L && imageRootPathVal != null) {
            imageThumbnail.setMediumImage(productVendorCode, imageRootPathVal)
        }
        if (localDirtyFlags and 0x5L != 0L) {
            TextViewBindingAdapter.setText(textCode, vendorCodeLine)
            TextViewBindingAdapter.setText(textComment, productComment)
            TextViewBindingAdapter.setText(textName, productName)
            // The BigDecimal comparison ignores scale, so 0.00 also clears the text, and toInt
            // drops the fraction, so 2.7 is shown as 2x.
            if (productQuantity == null || productQuantity <= BigDecimal.ZERO) {
                textQuantityInComposition.text = ""
            } else {
                textQuantityInComposition.text = "${productQuantity.toInt()}x"
            }
            TextViewBindingAdapter.setText(textSDCode, productSdCode)
        }
        // These views depend on neither variable, so they are set up once per full rebind and not
        // on each product change.
        if (localDirtyFlags and 0x4L != 0L) {
            val appResId = R.string.toast_code_copied
            ClipboardCopier.copyToClipboard(textCode, appResId, StringBuilder(""), textCode)
            val appResId1 = R.string.toast_sdcode_copied
            ClipboardCopier.copyToClipboard(textSDCode, appResId1, StringBuilder(""), textSDCode)
            TextViewBindingAdapter.setText(
                textTimeStamp,
                textTimeStamp.resources.getString(R.string.activity_delivery_return_form_comment_field_hint) + ":"
            )
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        /**
         * These views have ids but no binding expressions; the numbers are their slots in the
         * array that mapBindings fills.
         */
        init {
            sViewsWithIds.put(R.id.barrier, 8)
            sViewsWithIds.put(R.id.divider, 9)
            sViewsWithIds.put(R.id.barrierBottom, 10)
            sViewsWithIds.put(R.id.dividerBottom, 11)
        }
    }
}
