/*
 * Binds a reserved product into an order card that shows the vendor code line, name, SD code, a
 * quantity badge and a thumbnail. The setters mark bit 0x1 for the product and 0x2 for the image
 * root path, and invalidateAll sets 0x4. executeBindings copies and clears those bits under the
 * lock before it touches only the affected views. Unlike the delivery return card, it has no
 * comment or timestamp field, and its quantity is an Int.
 */
package ua.com.evnotia.databinding

import android.view.View

import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter

import com.syvivex.b2b.data.model.ReservedProduct
import com.syvivex.b2b.ui.setMediumImage

import ua.com.evnotia.demo.R

import com.syvivex.b2b.util.getVendorCodeLine

class ItemPendingOrderItemBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ItemPendingOrderItemBinding(
    bindingComponent, root,
    bindings[0] as androidx.cardview.widget.CardView,
    bindings[1] as android.widget.ImageView,
    bindings[2] as android.widget.TextView,
    bindings[4] as android.widget.TextView,
    bindings[5] as android.widget.TextView,
    bindings[3] as android.widget.TextView
) {

    @JvmField
    var mDirtyFlags: Long = -1

    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null)
    )

    init {
        cardView.tag = null
        imageThumbnail.tag = null
        textCode.tag = null
        textName.tag = null
        textQuantityInComposition.tag = null
        textSDCode.tag = null
        setRootTag(root)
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

    /**
     * Any id other than the two handled ones returns false and leaves all state unchanged.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            70 -> {
                setProduct(variable as ReservedProduct?)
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

    override fun setProduct(product: ReservedProduct?) {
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
        var productName: String? = null
        var productSdCode: String? = null
        var productQuantity: Int = 0
        synchronized(this) {
            // Taking the flags and zeroing them in one locked step keeps a concurrent setter's bit
            // for the next pass.
            localDirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val productVal = mProduct
        val imageRootPathVal = mImageRootPath
        // For example, after only setProduct the flags are 0x1, so both the text block (0x5) and
        // the image block (0x7) run.
        if (localDirtyFlags and 0x7L != 0L) {
            if (localDirtyFlags and 0x5L != 0L) {
                if (productVal != null) {
                    productName = productVal.name
                    productSdCode = productVal.sdCode
                    productQuantity = productVal.quantity
                }
            }
            // The vendor code is read for any dirty bit, so the image reload that a root-path
            // change triggers uses the current product; with a null product it stays 0.
            if (productVal != null) {
                productVendorCode = productVal.vendorCode
            }
            if (localDirtyFlags and 0x5L != 0L) {
                vendorCodeLine = getVendorCodeLine(productVendorCode)
            }
        }
        if (localDirtyFlags and 0x7L != 0L && imageRootPathVal != null) {
            imageThumbnail.setMediumImage(productVendorCode, imageRootPathVal)
        }
        if (localDirtyFlags and 0x5L != 0L) {
            TextViewBindingAdapter.setText(textCode, vendorCodeLine)
            TextViewBindingAdapter.setText(textName, productName)
            // Zero or a negative count hides the badge, and 3 becomes "3x"; a null product leaves
            // the quantity at 0, so the badge is cleared as well.
            if (productQuantity <= 0) {
                textQuantityInComposition.text = ""
            } else {
                textQuantityInComposition.text = "${productQuantity}x"
            }
            TextViewBindingAdapter.setText(textSDCode, productSdCode)
        }
        // This runs only on a full rebind, so a product update alone (0x1) does not set it up
        // again.
        if (localDirtyFlags and 0x4L != 0L) {
            ClipboardCopier.copyToClipboard(
                textCode, R.string.toast_code_copied, StringBuilder(""), textCode
            )
            ClipboardCopier.copyToClipboard(
                textSDCode, R.string.toast_sdcode_copied, StringBuilder(""), textSDCode
            )
        }
    }
}
