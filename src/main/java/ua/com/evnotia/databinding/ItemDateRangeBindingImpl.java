/*
 * Shows the second string of a pair in the title view of a date-range row. setItem stores the
 * pair, sets bit 0x1 and requests a rebind. executeBindings takes and clears the bits, and when
 * bit 0x1 or the invalidate bit 0x2 is set, it writes item.getSecond() to labelTitle. The first
 * string of the pair is never shown.
 */
package ua.com.evnotia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import ua.com.evnotia.demo.R;

public final class ItemDateRangeBindingImpl extends ItemDateRangeBinding {

    /**
     * imageExpand and divider are found by ID in slots 2 and 3; slots 0 and 1 are the root and
     * labelTitle.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.imageExpand, 2);
        sViewsWithIds.put(R.id.divider, 3);
    }

    public ItemDateRangeBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ItemDateRangeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This base constructor takes the root first and the binding component last.
        super(root
            , (android.widget.TextView) bindings[1]
            , bindingComponent
            );
        this.labelTitle.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (59 == variableId) {
                setItem((kotlin.Pair<java.lang.String, java.lang.String>) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public final void setItem(@Nullable kotlin.Pair<java.lang.String, java.lang.String> Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stringValue = null;
        kotlin.Pair<java.lang.String, java.lang.String> item = mItem;

        // Mask 0x3 joins the item bit with the invalidate bit, so the title is recomputed on the
        // first pass and after each setItem.
        if ((dirtyFlags & 0x3L) != 0) {


                // With a null item, stringValue stays null and the title is set to null text.
                if (item != null) {
                    // read item.getSecond()
                    stringValue = item.getSecond();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelTitle, stringValue);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
