/*
 * Binds a column-count dialog, where an ObservableInt column count decides which of two radio
 * buttons is checked. Setters and observable callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes those bits and updates the radio buttons when either
 * relevant bit is set. Bit 1 marks a change to the count or its value, and bit 2 marks a full
 * invalidation.
 */
package ua.com.evnotia.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import ua.com.evnotia.demo.R

class DialogColumnCountBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : DialogColumnCountBinding(
    bindingComponent,
    root,
    bindings[6] as Button,
    bindings[0] as FrameLayout,
    bindings[5] as RadioGroup,
    bindings[2] as RadioButton,
    bindings[1] as RadioButton
) {
    @JvmField
    var mDirtyFlags: Long = -1L

    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds)
    )

    init {
        val labelText = bindings[4] as TextView
        val labelTitle = bindings[3] as TextView
        parent.setTag(null)
        radioThreeColumn.setTag(null)
        radioTwoColumn.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    public override fun executeBindings() {
        // The bits are copied and cleared under the lock, so a change that arrives during this
        // pass sets a new bit for the next pass instead of being lost.
        val dirtyFlags: Long = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val mColumnsCount = this.mColumnsCount
        val columnsDirty = dirtyFlags and 3L
        val columnsCount: Int = if (columnsDirty != 0L && mColumnsCount != null) {
            mColumnsCount.get()
        } else {
            0
        }
        // For example, a count of 3 checks the three-column button and unchecks the two-column
        // one, while a null count reads as 0 and unchecks both.
        if (columnsDirty != 0L) {
            // Each radio button is checked when the bound column count matches it
            val radioThreeColumn: CompoundButton = this.radioThreeColumn
            radioThreeColumn.isChecked = columnsCount == 3
            val radioTwoColumn: CompoundButton = this.radioTwoColumn
            radioTwoColumn.isChecked = columnsCount == 2
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L
        }
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        // Only local field 0, registered for the count in setColumnsCount, is observed, and
        // fieldId 0 stands for any change to it.
        if (localFieldId != 0) {
            return false
        }
        observable as ObservableInt
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
            }
            return true
        }
        return false
    }

    override fun setColumnsCount(columnsCount: ObservableInt?) {
        // Moves the change listener to the new observable, so later set calls on it reach
        // onFieldChange.
        updateRegistration(0, columnsCount)
        mColumnsCount = columnsCount
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        notifyPropertyChanged(10)
        super.requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (10 == variableId) {
            setColumnsCount(variable as ObservableInt?)
            return true
        }
        return false
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.labelTitle, 3)
            sViewsWithIds.put(R.id.labelText, 4)
            sViewsWithIds.put(R.id.radioGroup, 5)
            sViewsWithIds.put(R.id.buttonApply, 6)
        }
    }
}
