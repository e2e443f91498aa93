/*
 * Locates the views of an inflated dialog layout by id and hands the close image, root container
 * and list to the base binding; the layout binds no variables. The public constructor fills a view
 * array through mapBindings and sViewsWithIds, and the private one casts its slots, tags the root
 * and calls invalidateAll. mDirtyFlags is the only state: invalidateAll sets it to 1 and requests
 * a rebind, executeBindings puts it back to 0, and hasPendingBindings reports whether it is
 * non-zero.
 */
package ua.com.evnotia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import ua.com.evnotia.demo.R;

public final class DialogCompositionListBindingImpl extends DialogCompositionListBinding {
    /**
     * Maps each view id to its slot in the bindings array; slot 0, which no id here maps to, holds
     * the root container cast below.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.buttonClose, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.titleText, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }

    public DialogCompositionListBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The size 5 is one past the highest slot in sViewsWithIds; title and titleText are found
        // into slots 2 and 3 but kept in no field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private DialogCompositionListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, (ImageView) bindings[1], (ConstraintLayout) bindings[0], (RecyclerView) bindings[4], bindingComponent);
        // -1 sets every bit, and invalidateAll below at once narrows it to 1, so a new binding
        // always reports pending work until executeBindings runs.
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
