/*
 * Binds a Certificate to a card item, showing its image through setImageUrl and its name as text.
 * The setter records a change as bit 1 in mDirtyFlags and asks for a rebind. invalidateAll uses
 * bit 2 instead. executeBindings later takes the bits and pushes values into the views whenever
 * either bit is in mask 3.
 */
package ua.com.evnotia.databinding

import android.util.SparseIntArray
import android.view.View

import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

import com.syvivex.b2b.ui.setImageUrl

import ua.com.evnotia.demo.R

class ItemCertificateBindingImpl private constructor(root: androidx.databinding.DataBindingComponent?, bindingComponent: android.view.View, os: Array<out Any?>) : ua.com.evnotia.databinding.ItemCertificateBinding(root, bindingComponent, os[1] as android.widget.ImageView?, os[5] as android.widget.TextView?, os[4] as android.widget.TextView?, os[2] as android.widget.TextView?) {
    @JvmField
    var mDirtyFlags: Long = -1

    /**
     * mapBindings fills a six-slot array. The ids in sViewsWithIds go to slots 3 to 5, while slots
     * 0 to 2 hold the root card, the image and the name text, as cast above.
     */
    constructor(bindingComponent: View, root: DataBindingComponent?) : this(root, bindingComponent, ViewDataBinding.mapBindings(root, bindingComponent, 6, null, sViewsWithIds))

    init {
        imageDelivery.setTag(null)
        (os[0] as CardView).setTag(null)
        textPatternName.setTag(null)
        setRootTag(bindingComponent)
        // Replaces the -1 start value with bit 2 alone, so the first pass writes both views even
        // if no certificate has been set.
        invalidateAll()
    }

    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        // Flags are swapped out under the lock, so a setter running during binding sets fresh bits
        // and gets its own pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var certificateImage: String? = null
        val mCertificate = this.mCertificate
        var certificateName: String? = null
        if (dirtyFlags and 3L != 0L && mCertificate != null) {
            // read certificate.image
            certificateImage = mCertificate.image
            // read certificate.name
            certificateName = mCertificate.name
        }
        // With a null certificate both values stay null, and null is what setImageUrl and setText
        // receive.
        if (dirtyFlags and 3L != 0L) {
            this.imageDelivery.setImageUrl(certificateImage)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textPatternName, certificateName)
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
            mDirtyFlags = 2L
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Any other id returns false, telling the caller this binding does not hold that variable.
        if (8 == variableId) {
            setCertificate(variable as com.syvivex.b2b.data.model.Certificate?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setCertificate(certificate: com.syvivex.b2b.data.model.Certificate?) {
        this.mCertificate = certificate
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        notifyPropertyChanged(8)
        super.requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // No observable fields are tracked, so changes to a Certificate only show after
        // setCertificate or invalidateAll.
        return false
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray?
        init {
            sViewsWithIds = SparseIntArray()
            sViewsWithIds!!.put(R.id.divider, 3)
            sViewsWithIds.put(R.id.shareButton, 4)
            sViewsWithIds.put(R.id.openButton, 5)
        }
    }
}
