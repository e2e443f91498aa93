/*
 * Binds a SearchResult, an image root path and a quantity to a composition card. Each setter sets
 * its own bit in mDirtyFlags: 1 for the search result, 2 for the path and 4 for the quantity.
 * invalidateAll sets bit 8. executeBindings masks these bits so that each view is written only
 * when an input it reads changed. Thumbnail, code, name, SD code and quantity text are filled this
 * way, and the clipboard hookups on the code texts run only on a full refresh.
 */
package ua.com.evnotia.databinding

import android.view.View

import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.syvivex.b2b.ui.setMediumImage

import ua.com.evnotia.demo.R

import com.syvivex.b2b.util.getVendorCodeLine

class ItemCompositionItemBindingImpl private constructor(root: androidx.databinding.DataBindingComponent?, bindingComponent: android.view.View, os: Array<out Any?>) : ua.com.evnotia.databinding.ItemCompositionItemBinding(root, bindingComponent, os[0] as androidx.cardview.widget.CardView?, os[1] as android.widget.ImageView?, os[2] as android.widget.TextView?, os[4] as android.widget.TextView?, os[5] as android.widget.TextView?, os[3] as android.widget.TextView?) {
    @JvmField
    var mDirtyFlags: Long = -1

    /**
     * Null viewsWithIds means all six slots are bound views located by mapBindings.
     */
    constructor(bindingComponent: View, root: DataBindingComponent?) : this(root, bindingComponent, ViewDataBinding.mapBindings(root, bindingComponent, 6, null, null))

    init {
        cardView.setTag(null)
        imageThumbnail.setTag(null)
        textCode.setTag(null)
        textName.setTag(null)
        textQuantityInComposition.setTag(null)
        textSDCode.setTag(null)
        setRootTag(bindingComponent)
        invalidateAll()
    }

    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var quantity = 0
        val mSearchResult = this.mSearchResult
        val mImageRootPath = this.mImageRootPath
        val mQuantity = this.mQuantity
        var searchResultVendorCode: Long = 0
        var searchResultVendorCodeLine: String? = null
        var searchResultSdCode: String? = null
        var searchResultName: String? = null
        // Mask 0xb is bits 1, 2 and 8. The vendor code is read even when only the path changed,
        // because the thumbnail needs both.
        if (dirtyFlags and 0xbL != 0L) {
            if (mSearchResult != null) {
                // read searchResult.vendorCode
                searchResultVendorCode = mSearchResult.vendorCode
            }
            // Mask 0x9 (result or full refresh) guards the text values. With a null result,
            // vendorCode stays 0 and getVendorCodeLine(0) is what gets shown.
            if (dirtyFlags and 0x9L != 0L) {

                // read getVendorCodeLine(searchResult.vendorCode)
                searchResultVendorCodeLine = getVendorCodeLine(searchResultVendorCode)
            }
            if (dirtyFlags and 0x9L != 0L) {
                if (mSearchResult != null) {
                    // read searchResult.name
                    searchResultName = mSearchResult.name
                    // read searchResult.sdCode
                    searchResultSdCode = mSearchResult.sdCode
                }
            }
        }
        if (dirtyFlags and 0xcL != 0L) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(quantity)
            quantity = androidx.databinding.ViewDataBinding.safeUnbox(mQuantity)
        }
        // A null image root path skips this call, so the thumbnail keeps whatever it showed
        // before.
        if (dirtyFlags and 0xbL != 0L && mImageRootPath != null) {
            this.imageThumbnail.setMediumImage(searchResultVendorCode, mImageRootPath)
        }
        if (dirtyFlags and 0x9L != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textCode, searchResultVendorCodeLine)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textName, searchResultName)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textSDCode, searchResultSdCode)
        }
        // Only bit 8 enters here, so these calls run after construction or invalidateAll and never
        // on a plain data change.
        if (dirtyFlags and 0x8L != 0L) {
            ClipboardCopier.copyToClipboard(this.textCode, R.string.toast_code_copied, java.lang.StringBuilder(""), this.textCode)
            ClipboardCopier.copyToClipboard(this.textSDCode, R.string.toast_sdcode_copied, java.lang.StringBuilder(""), this.textSDCode)
        }
        if (dirtyFlags and 0xcL != 0L) {
            val textQuantityInComposition = this.textQuantityInComposition
            // For example, quantity 3 shows "3x", while 0, negatives or null (unboxed to 0) show
            // an empty string.
            if (quantity <= 0) {
                textQuantityInComposition.setText("")
            } else {
                textQuantityInComposition.setText("${quantity}x")
            }
        }
    }
    @Synchronized
    override fun hasPendingBindings(): Boolean {
        return if (mDirtyFlags != 0L) {
            true
        } else {
            false
        }
    }
    override fun invalidateAll() {
        synchronized(this) {
            // Bit 8 alone satisfies every mask (0xb, 0x9, 0xc, 0x8), so a full refresh rewrites
            // every view.
            mDirtyFlags = 8L
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Ids 77, 24 and 73 map to the search result, the image root path and the quantity. Any
        // other id returns false.
        when (variableId) {
            77 -> {
                setSearchResult(variable as com.syvivex.b2b.data.model.SearchResult?)
            }
            24 -> {
                setImageRootPath(variable as String?)
            }
            73 -> {
                setQuantity(variable as Int?)
            }
            else -> {
                return false
            }
        }
        return true
    }

    override fun setSearchResult(searchResult: com.syvivex.b2b.data.model.SearchResult?) {
        this.mSearchResult = searchResult
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        notifyPropertyChanged(77)
        super.requestRebind()
    }

    override fun setImageRootPath(imageRootPath: String?) {
        this.mImageRootPath = imageRootPath
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2L
        }
        notifyPropertyChanged(24)
        super.requestRebind()
    }

    /**
     * The quantity setter touches only bit 4, so the next pass redraws only the quantity text.
     */
    override fun setQuantity(quantity: Int?) {
        this.mQuantity = quantity
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4L
        }
        notifyPropertyChanged(73)
        super.requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }
}
