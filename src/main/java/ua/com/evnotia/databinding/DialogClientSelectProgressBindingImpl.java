/*
 * Sets up the client-selection progress dialog binding. mapBindings collects the root and five
 * id-bearing views into a 6-slot array, but only the root is used, to clear its tag before
 * setRootTag. No variables or observables exist, so the dirty flags only mark a pending first pass
 * that executeBindings clears.
 */
package ua.com.evnotia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ua.com.evnotia.demo.R;

public final class DialogClientSelectProgressBindingImpl extends DialogClientSelectProgressBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 1);
        sViewsWithIds.put(R.id.guidelineText, 2);
        sViewsWithIds.put(R.id.progressBar, 3);
        sViewsWithIds.put(R.id.labelTitle, 4);
        sViewsWithIds.put(R.id.labelText, 5);
    }

    public DialogClientSelectProgressBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Six slots hold the root plus slots 1 to 5 from the id table; none beyond slot 0 is
        // stored.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private DialogClientSelectProgressBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root only after its tag is cleared, then schedules the
        // initial pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Every id is reported as set without storing anything.
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // There are no views to update; clearing the flag lets hasPendingBindings report
            // false.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set, then invalidateAll in the constructor narrows it to 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
