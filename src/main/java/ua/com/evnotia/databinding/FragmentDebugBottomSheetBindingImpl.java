/*
 * Binds the debug bottom sheet layout without keeping any view references. mapBindings fills a
 * seven-slot array, with the root CoordinatorLayout at slot 0 and six mapped ids after it. Only
 * the root is used, and only to clear its tag. With no variables, the dirty-flag methods just
 * track whether invalidateAll has been called since the last executeBindings.
 */
package ua.com.evnotia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;

import ua.com.evnotia.demo.R;

public final class FragmentDebugBottomSheetBindingImpl extends FragmentDebugBottomSheetBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 6 are mapped so mapBindings can find these views; no field keeps them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottomSheet, 1);
        sViewsWithIds.put(R.id.peak, 2);
        sViewsWithIds.put(R.id.body, 3);
        sViewsWithIds.put(R.id.consoleField, 4);
        sViewsWithIds.put(R.id.consoleEditText, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
    }

    public FragmentDebugBottomSheetBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private FragmentDebugBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        // Slot 0 is the root; its tag is cleared just above, before setRootTag stores this binding
        // on root.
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
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll call then leaves just 0x1 until
     * executeBindings zeroes it.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
