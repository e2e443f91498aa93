/*
 * Builds the PIN code binding from an inflated root view. mapBindings fills a 10-slot array: slot
 * 0 holds the root ConstraintLayout and slots 1 to 9 come from sViewsWithIds. The private
 * constructor casts those slots and reorders them into the base constructor. After setup,
 * invalidateAll marks the binding dirty and requests a rebind, and executeBindings only clears the
 * flag under the instance lock.
 */
package ua.com.evnotia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ua.com.evnotia.demo.R;

public final class ViewMonoPinCodeBindingImpl extends ViewMonoPinCodeBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The slots here set the array size: the highest slot is 9, so mapBindings is given 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_one_bg, 1);
        sViewsWithIds.put(R.id.view_two_bg, 2);
        sViewsWithIds.put(R.id.view_three_bg, 3);
        sViewsWithIds.put(R.id.view_four_bg, 4);
        sViewsWithIds.put(R.id.view_symbol_one, 5);
        sViewsWithIds.put(R.id.view_symbol_two, 6);
        sViewsWithIds.put(R.id.view_symbol_three, 7);
        sViewsWithIds.put(R.id.view_symbol_four, 8);
        sViewsWithIds.put(R.id.tv_message, 9);
    }

    public long mDirtyFlags = -1L;

    public ViewMonoPinCodeBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    // Receives the mapped views so they can be handed to the base binding.
    private ViewMonoPinCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base parameter order, not slot order. view_four_bg sits in slot 4
        // but is the third argument, after tvMessage from slot 9 and the container from slot 0.
        super(bindingComponent, root, (TextView) bindings[9], (ConstraintLayout) bindings[0],
                (View) bindings[4], (View) bindings[1], (View) bindings[8], (View) bindings[5],
                (View) bindings[7], (View) bindings[6], (View) bindings[3], (View) bindings[2]);
        this.viewContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
