/*
 * Binds a product photo cell: an ImageView is loaded from a URL built from a vendor code and an
 * image root path at HUGE quality. The root path and vendor code setters mark bits 0x2 and 0x4,
 * and invalidateAll sets 0x8. An ObservableBoolean at local field 0 marks 0x1 when it reports a
 * whole-object change. executeBindings reacts only to the mask 0xE, which covers the root path,
 * vendor code and full-rebind bits.
 */
package ua.com.evnotia.databinding

import android.util.SparseIntArray
import android.view.View

import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding

import com.syvivex.b2b.data.model.Product
import com.syvivex.b2b.data.model.productImageUrl
import com.syvivex.b2b.ui.setImageUrl

import ua.com.evnotia.demo.R

class ItemProductPhotoBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ItemProductPhotoBinding(
    bindingComponent, root,
    bindings[1] as android.widget.ImageView,
    bindings[2] as android.widget.TextView,
    bindings[0] as androidx.constraintlayout.widget.ConstraintLayout
) {
    @JvmField
    var mDirtyFlags: Long = -1

    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds)
    )

    init {
        imageProduct.tag = null
        productContainer.tag = null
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
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        // Only local field 0 is observed, and any other id reports no change.
        when (localFieldId) {
            0 -> return onChangeIsProductProgress(obj as ObservableBoolean?, fieldId)
        }
        return false
    }

    private fun onChangeIsProductProgress(isProductProgress: ObservableBoolean?, fieldId: Int): Boolean {
        // field id 0 stands for BR._all
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            // Returning true tells the framework that a rebind is needed.
            return true
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            24 -> {
                setImageRootPath(variable as String?)
            }
            88 -> {
                setVendorCode(variable as Long?)
            }
            50 -> {
                variable as ObservableBoolean?
            }
            else -> {
                return false
            }
        }
        return true
    }

    override fun setIsProductProgress(ViewBoolean: ObservableBoolean?) {
    }

    override fun setImageRootPath(imageRootPath: String?) {
        mImageRootPath = imageRootPath
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(24)
        super.requestRebind()
    }

    override fun setVendorCode(vendorCode: Long?) {
        mVendorCode = vendorCode
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(88)
        super.requestRebind()
    }

    public override fun executeBindings() {
        var localDirtyFlags = 0L
        var vendorCodeValue = 0L
        synchronized(this) {
            localDirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val imageRootPathVal = mImageRootPath
        val vendorCodeVal = mVendorCode
        if (localDirtyFlags and 0xEL != 0L) {
            // safeUnbox turns a null vendor code into 0, so the URL is built with 0 until
            // setVendorCode supplies a value.
            vendorCodeValue = ViewDataBinding.safeUnbox(vendorCodeVal)
        }
        // For example, after setVendorCode the flags are 0x4, and 0x4 and 0xE is nonzero; a lone
        // 0x1 matches neither check.
        if (localDirtyFlags and 0xEL != 0L && imageRootPathVal != null) {
            // Runs when the root path, vendor code or full-rebind bit is set. The image is only
            // loaded once the image root path is known.
            imageProduct.setImageUrl(
                productImageUrl(vendorCodeValue, imageRootPathVal, Product.ImageQuality.HUGE)
            )
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.labelPhotoCount, 2)
        }
    }
}
