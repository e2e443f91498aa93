/*
 * Finds a dialog's header card, root container and list by id and passes them to the base binding,
 * with no variables bound. The public constructor builds the slot array through mapBindings, and
 * the private one casts slots, tags the root and calls invalidateAll. mDirtyFlags is set to 1 by
 * invalidateAll before it requests a rebind, cleared by executeBindings, and read by
 * hasPendingBindings.
 */
package ua.com.evnotia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import ua.com.evnotia.demo.R;

public final class DialogDateRangeBindingImpl extends DialogDateRangeBinding {
    /**
     * Slots 1 to 4 come from these ids and slot 0 is the root container; labelTitle and
     * imageExpand are found into slots 2 and 3 but kept in no field.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head, 1);
        sViewsWithIds.put(R.id.labelTitle, 2);
        sViewsWithIds.put(R.id.imageExpand, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }

    public DialogDateRangeBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private DialogDateRangeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, (CardView) bindings[1], (ConstraintLayout) bindings[0], (RecyclerView) bindings[4], bindingComponent);
        // Every bit is set first, but invalidateAll replaces it with 1: hasPendingBindings is true
        // from construction until executeBindings sets 0.
        this.mDirtyFlags = -1;
        this.parent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
