/*
 * Finds a dialog's header card, title text, root container and list by id and passes them to the
 * base binding; no variables are bound. The public constructor fills the slot array through
 * mapBindings, and the private one casts slots, tags the root and calls invalidateAll. That call
 * sets mDirtyFlags to 1 and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reports whether it is non-zero.
 */
package ua.com.evnotia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import ua.com.evnotia.demo.R;

public final class DialogLastCategoriesBindingImpl extends DialogLastCategoriesBinding {
    /**
     * Slots 1 to 4 come from these ids, sharing its id set with the date range dialog, and slot 0
     * is the root container; imageExpand in slot 3 is found but kept in no field.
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

    public DialogLastCategoriesBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private DialogLastCategoriesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 goes in as labelTitle and slot 1 as head, matching the base constructor's
        // argument order rather than slot order.
        super(root, (TextView) bindings[2], (CardView) bindings[1], (ConstraintLayout) bindings[0], (RecyclerView) bindings[4], bindingComponent);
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
