package ua.com.evnotia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binds the delivery form. It only maps views; there are no expressions to evaluate.
 */
public final class ActivityDeliveryFormBindingImpl extends ActivityDeliveryFormBinding {

    @Nullable
    public final static SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root and slots 1 to 5 are found by id, so mapBindings is given 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ua.com.evnotia.demo.R.id.appBarLayout, 1);
        sViewsWithIds.put(ua.com.evnotia.demo.R.id.toolbar, 2);
        sViewsWithIds.put(ua.com.evnotia.demo.R.id.spinner, 3);
        sViewsWithIds.put(ua.com.evnotia.demo.R.id.recyclerView, 4);
        sViewsWithIds.put(ua.com.evnotia.demo.R.id.buttonNext, 5);
    }
    public  long mDirtyFlags = -1L;

    public ActivityDeliveryFormBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ActivityDeliveryFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (android.widget.Button) bindings[5], (androidx.recyclerview.widget.RecyclerView) bindings[4], (android.widget.Spinner) bindings[3], (androidx.appcompat.widget.Toolbar) bindings[2]
    );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

/**
 * Invalidates any pending data-bound expressions and requests a new rebind to refresh UI. 
 */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 is the only flag, and it is set just to mark a pending pass.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

/**
 * @return true if any pending data-bound expressions to be processed. 
 */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

/**
 * Binds data with specified name to the specified variable. Requires variable name and data, 
 * the generated binding class is used internally to bind the data to the layout file.
 * @return true if variable is set successfully or false if a variable with the given 
 * name doesn't exist.
 * @param variableId variable id in BR file identifying
 * @param variable variable to be set
 */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // There is nothing to bind. Clearing the flags lets hasPendingBindings report false
        // afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
