/*
 * Finds a dialog's views in its inflated layout and stores them in the base-class fields. The
 * layout has no variables or expressions, so a binding pass only clears the dirty flag.
 * mapBindings fills seven slots: slot 0 is the tagged root, slots 1 to 6 are found by id, and only
 * slots 0, 1, 5 and 6 become fields.
 */
package ua.com.evnotia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ua.com.evnotia.demo.R;

public final class DialogProductCodeBindingImpl extends DialogProductCodeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head, 1);
        sViewsWithIds.put(R.id.labelTitle, 2);
        sViewsWithIds.put(R.id.imageExpand, 3);
        sViewsWithIds.put(R.id.input, 4);
        sViewsWithIds.put(R.id.edit, 5);
        sViewsWithIds.put(R.id.button, 6);
    }

    public long mDirtyFlags = -1L;

    public DialogProductCodeBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The 7 must cover the highest slot in sViewsWithIds, which is 6, plus the root slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogProductCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[6]
            , (EditText) bindings[5]
            , (CardView) bindings[1]
            , (ConstraintLayout) bindings[0]
            );
        // Only the root carries a tag to clear, because every other slot is found by id.
        this.parent.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 and requests a pass whose only work is to clear it.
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
        // Reports pending work from construction until the first executeBindings clears the flag.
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
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so no field change asks for a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        // There are no values to apply; clearing the flags ends the pending state that
        // hasPendingBindings reports.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
