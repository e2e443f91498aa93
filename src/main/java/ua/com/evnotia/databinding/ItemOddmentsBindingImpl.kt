/*
 * Binds the oddments header row: a refresh button that swaps with a progress bar while oddments
 * refresh, and a supply date label and text shown only when there is a supply. All three inputs
 * are observables registered in slots 0 to 2, so setter calls and later value changes set the same
 * dirty bits: 1 refreshing, 2 has supply, 4 supply date and 8 full rebind. executeBindings takes
 * and clears those bits under the lock and updates only the matching views. Each mask pairs one
 * input bit with the full-rebind bit.
 */
package ua.com.evnotia.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableLong
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import ua.com.evnotia.demo.R

class ItemOddmentsBindingImpl : ItemOddmentsBinding {

    @JvmField
    var mDirtyFlags = -1L

    /**
     * Maps 9 views. labelOddments, both dividers and the recycler view come from sViewsWithIds at
     * slots 5 to 8, and only the recycler view is passed to the superclass.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds)
    )

    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(
        bindingComponent,
        root,
        bindings[3] as ImageView,
        bindings[1] as TextView,
        bindings[8] as RecyclerView,
        bindings[4] as ProgressBar,
        bindings[2] as TextView
    ) {
        // Clears the mapping tags, tags the root and forces the first full bind.
        buttonRefreshOddments.tag = null
        labelSupplyDate.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        refreshOddmentsProgressBar.tag = null
        textSupplyDate.tag = null
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Setting bit 8 alone is enough for a full pass, because every mask in executeBindings
     * includes it.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 8L
        }
        requestRebind()
    }

    /**
     * localFieldId matches the slot each setter passes to updateRegistration; an unknown slot
     * reports no change.
     */
    public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeIsOddmentsRefreshProgress(obj as ObservableBoolean?, fieldId)
            }
            1 -> {
                return onChangeIsHasSupply(obj as ObservableBoolean?, fieldId)
            }
            2 -> {
                return onChangeSupplyDate(obj as ObservableLong?, fieldId)
            }
        }
        return false
    }

    /**
     * Only fieldId 0, which means the whole observable changed, marks the value dirty.
     */
    private fun onChangeIsOddmentsRefreshProgress(IsOddmentsRefreshProgress: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
            }
            return true
        }
        return false
    }

    private fun onChangeIsHasSupply(IsHasSupply: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2L
            }
            return true
        }
        return false
    }

    private fun onChangeSupplyDate(SupplyDate: ObservableLong?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 4L
            }
            return true
        }
        return false
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Binding works on a snapshot of the bits taken and cleared in one locked step, so changes
     * made during the pass are kept for the next one.
     */
    public override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val IsOddmentsRefreshProgress = mIsOddmentsRefreshProgress
        val IsHasSupply = mIsHasSupply
        val SupplyDate = mSupplyDate

        var buttonVisibility = 0
        var progressVisibility = 0
        var labelVisibility = 0
        var textVisibility = 0
        if (dirtyFlags and 0x9L != 0L) {
            // A null flag counts as not refreshing. While refreshing, the button is invisible (4)
            // so it keeps its space, and the progress bar is visible. Otherwise the button shows
            // and the progress bar is gone (8).
            val refreshing = if (IsOddmentsRefreshProgress != null) IsOddmentsRefreshProgress.get() else false
            if (dirtyFlags and 0x9L != 0L) {
                dirtyFlags = if (refreshing) { dirtyFlags or 0x80L or 512L } else { dirtyFlags or 0x40L or 256L }
            }
            buttonVisibility = if (refreshing) 4 else 0
            progressVisibility = if (refreshing) 0 else 8
        }
        if (dirtyFlags and 0xaL != 0L) {
            // Without a supply the label is gone (8) but the date text is only invisible (4), so
            // the text still takes up layout space. A null flag counts as no supply.
            val hasSupply = if (IsHasSupply != null) IsHasSupply.get() else false
            if (dirtyFlags and 0xaL != 0L) {
                dirtyFlags = if (hasSupply) { dirtyFlags or 0x20L or 2048L } else { dirtyFlags or 0x10L or 1024L }
            }
            labelVisibility = if (hasSupply) 0 else 8
            textVisibility = if (hasSupply) 0 else 4
        }
        // A null observable gives 0, which formats as the epoch date in the default time zone.
        val supplyDate = if (dirtyFlags and 0xcL != 0L && SupplyDate != null) SupplyDate.get() else 0L
        if (dirtyFlags and 0x9L != 0L) {
            buttonRefreshOddments.visibility = buttonVisibility
            refreshOddmentsProgressBar.visibility = progressVisibility
        }
        if (dirtyFlags and 0xaL != 0L) {
            labelSupplyDate.visibility = labelVisibility
            textSupplyDate.visibility = textVisibility
        }
        // For example, a supply date of 86400 seconds becomes 86400000 ms, one day after the
        // epoch, and shows as 02-01-1970 in a UTC time zone.
        if (dirtyFlags and 0xcL != 0L) {
            // Supply date is stored in seconds
            textSupplyDate.text = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(Date(1000L * supplyDate))
        }
    }

    /**
     * Registering before storing makes later flag changes arrive through onFieldChange slot 0. The
     * property id here is the one setVariable maps to this setter.
     */
    override fun setIsOddmentsRefreshProgress(IsOddmentsRefreshProgress: ObservableBoolean?) {
        updateRegistration(0, IsOddmentsRefreshProgress)
        mIsOddmentsRefreshProgress = IsOddmentsRefreshProgress
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        notifyPropertyChanged(47)
        super.requestRebind()
    }

    override fun setIsHasSupply(IsHasSupply: ObservableBoolean?) {
        updateRegistration(1, IsHasSupply)
        mIsHasSupply = IsHasSupply
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2L
        }
        notifyPropertyChanged(42)
        super.requestRebind()
    }

    override fun setSupplyDate(SupplyDate: ObservableLong?) {
        updateRegistration(2, SupplyDate)
        mSupplyDate = SupplyDate
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4L
        }
        notifyPropertyChanged(84)
        super.requestRebind()
    }

    /**
     * Dispatches each variable id to the setter that notifies the same id, and returns false for
     * ids this layout does not bind.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (47 == variableId) {
            setIsOddmentsRefreshProgress(variable as ObservableBoolean?)
        } else if (42 == variableId) {
            setIsHasSupply(variable as ObservableBoolean?)
        } else if (84 == variableId) {
            setSupplyDate(variable as ObservableLong?)
        } else {
            return false
        }
        return true
    }

    /**
     * Lists views that have ids but no binding expression; they are mapped to array slots after
     * the bound views.
     */
    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.labelOddments, 5)
            sViewsWithIds.put(R.id.dividerLeft, 6)
            sViewsWithIds.put(R.id.dividerRight, 7)
            sViewsWithIds.put(R.id.recyclerView, 8)
        }
    }
}
