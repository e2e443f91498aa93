/*
 * Binds one saved cart pattern card: its name, its description, a pluralised product count and the
 * last update time, all taken from a single pattern value. The pattern is not observable, so only
 * setPattern (bit 1) or a full rebind (bit 2) marks the card dirty. executeBindings then rewrites
 * all four texts together.
 */
package ua.com.evnotia.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter

import com.syvivex.b2b.data.model.CartPatternWithCount

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import ua.com.evnotia.demo.R

class ItemPatternBindingImpl : ItemPatternBinding {

    @JvmField
    var mDirtyFlags = -1L

    /**
     * Maps 6 views. updateDatePrefix takes slot 5 from sViewsWithIds and is not passed to the
     * superclass.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds)
    )

    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(
        bindingComponent,
        root,
        bindings[4] as TextView,
        bindings[3] as TextView,
        bindings[1] as TextView,
        bindings[2] as TextView
    ) {
        description.tag = null
        (bindings[0] as CardView).tag = null
        textCount.tag = null
        textPatternName.tag = null
        updateDate.tag = null
        setRootTag(root)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L
        }
        requestRebind()
    }

    /**
     * Nothing is registered for observation, so no field change is ever reported.
     */
    public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * The bits are taken and cleared in one locked step, and if either bit is set all texts are
     * rebound.
     */
    public override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val Pattern = mPattern
        var descriptionText: String? = null
        var nameText: String? = null
        var count = 0
        var updateAtInMillis = 0L
        // A null pattern leaves name and description null, the count at 0 and the time at 0. The
        // card then shows empty texts, the plural form for zero and the epoch time.
        if (dirtyFlags and 0x3L != 0L && Pattern != null) {
            updateAtInMillis = Pattern.updateAtInMillis
            count = Pattern.count
            descriptionText = Pattern.description
            nameText = Pattern.name
        }
        if (dirtyFlags and 0x3L != 0L) {
            TextViewBindingAdapter.setText(description, descriptionText)
            val productCount: Int? = count
            // getQuantityString picks the plural form for the count and formats the count into it.
            // For example, a count of 3 selects the form for 3 and inserts 3.
            textCount.text = textCount.context.resources.getQuantityString(
                R.plurals.plural_product_count,
                productCount ?: 0,
                productCount ?: 0
            )
            TextViewBindingAdapter.setText(textPatternName, nameText)
            val updateAt: Long? = updateAtInMillis
            if (updateAt == null) {
                updateDate.text = "--.--.-- -:-"
            } else {
                // The time is in milliseconds, so 0 formats as 01.01.70 00:00 in a UTC time zone.
                updateDate.text = SimpleDateFormat("dd.MM.yy HH:mm", Locale.getDefault()).format(Date(updateAt))
            }
        }
    }

    override fun setPattern(Pattern: CartPatternWithCount?) {
        mPattern = Pattern
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        notifyPropertyChanged(66)
        super.requestRebind()
    }

    /**
     * Accepts only variable id 66, the id setPattern notifies; any other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (66 != variableId) {
            return false
        }
        setPattern(variable as CartPatternWithCount?)
        return true
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        /**
         * Registers a view that has an id but no binding expression, mapped to slot 5 after the
         * bound views.
         */
        init {
            sViewsWithIds.put(R.id.updateDatePrefix, 5)
        }
    }
}
