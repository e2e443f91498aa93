/*
 * Binds a Client to a card item: code and description go to two text views, and arrearType picks
 * the background colour of a marker view. setClient marks bit 1 in mDirtyFlags, invalidateAll
 * marks bit 2, and executeBindings takes and clears those bits under the lock, then redraws all
 * three views when either bit is set. The other mapped views (arrears container, label, expand
 * image, list) get fields here but no bound values.
 */
package ua.com.evnotia.databinding

import android.graphics.drawable.ColorDrawable
import android.util.SparseIntArray
import android.view.View

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

import ua.com.evnotia.demo.R

class ItemClientBindingImpl private constructor(root: androidx.databinding.DataBindingComponent?, bindingComponent: android.view.View, os: Array<out Any?>) : ua.com.evnotia.databinding.ItemClientBinding(root, bindingComponent, os[4] as androidx.constraintlayout.widget.ConstraintLayout?, os[6] as android.widget.ImageView?, os[5] as android.widget.TextView?, os[7] as androidx.recyclerview.widget.RecyclerView?, os[2] as android.widget.TextView?, os[3] as android.widget.TextView?, os[1] as android.view.View?) {
    @JvmField
    var mDirtyFlags: Long = -1

    /**
     * mapBindings fills eight slots. Slots 4 to 7 come from the ids in sViewsWithIds, and slots 0
     * to 3 are the root card, marker view, code text and description text.
     */
    constructor(bindingComponent: View, root: DataBindingComponent?) : this(root, bindingComponent, ViewDataBinding.mapBindings(root, bindingComponent, 8, null, sViewsWithIds))

    init {
        (os[0] as CardView).setTag(null)
        textClientCode.setTag(null)
        textClientDescription.setTag(null)
        viewOtherBrand.setTag(null)
        setRootTag(bindingComponent)
        // Sets mDirtyFlags to bit 2 alone, so the first pass clears or fills every bound view even
        // before setClient.
        invalidateAll()
    }

    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            // Because the flags are cleared inside the lock, a setClient arriving mid-pass sets
            // bit 1 again and triggers a fresh pass.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var clientDescription: String? = null
        val mClient = this.mClient
        var clientArrearType: Int? = null
        var clientCode: String? = null
        // A null client leaves all three values null, which blanks both texts and, through the
        // else branch, removes the marker background.
        if (dirtyFlags and 3L != 0L && mClient != null) {
            // read client.description
            clientDescription = mClient.description
            // read client.arrearType
            clientArrearType = mClient.arrearType
            // read client.code
            clientCode = mClient.code
        }
        if (dirtyFlags and 3L != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textClientCode, clientCode)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textClientDescription, clientDescription)
            val viewOtherBrand = this.viewOtherBrand
            // the marker color shows the client's arrears level; other values clear it
            val color: Int = when (clientArrearType) {
                1 -> ContextCompat.getColor(viewOtherBrand.context, R.color.client_green)
                2 -> ContextCompat.getColor(viewOtherBrand.context, R.color.client_yellow)
                3 -> ContextCompat.getColor(viewOtherBrand.context, R.color.client_red)
                else -> {
                    viewOtherBrand.setBackground(null)
                    // This return leaves executeBindings itself, so any binding added after this
                    // block would be skipped whenever arrearType has no colour.
                    return
                }
            }
            viewOtherBrand.setBackground(ColorDrawable(color))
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
        // Only id 9 is handled, and the client is cast without a check, so a value of another type
        // throws here.
        if (9 == variableId) {
            setClient(variable as com.syvivex.b2b.data.model.Client?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setClient(client: com.syvivex.b2b.data.model.Client?) {
        this.mClient = client
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        notifyPropertyChanged(9)
        super.requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Nothing is observed, so a changed Client shows only after setClient or invalidateAll.
        return false
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray?
        init {
            sViewsWithIds = SparseIntArray()
            sViewsWithIds!!.put(R.id.arrearsContainer, 4)
            sViewsWithIds.put(R.id.labelList, 5)
            sViewsWithIds.put(R.id.imageExpand, 6)
            sViewsWithIds.put(R.id.recyclerView, 7)
        }
    }
}
