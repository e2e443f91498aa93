/*
 * Completes the arrear row binding. The id table places five views in slots 1 to 5 and the root
 * ConstraintLayout in slot 0, and the constructor passes four of them to the parent. Nothing is
 * bound from data, so the flag methods only report and clear a pending rebind.
 */
package ua.com.evnotia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syvivex.b2b.ui.view.price.PriceHorizontalView;

import ua.com.evnotia.demo.R;

public final class ItemArrearBindingImpl extends ItemArrearBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textPeriod, 1);
        sViewsWithIds.put(R.id.guideline, 2);
        sViewsWithIds.put(R.id.textPrice, 3);
        sViewsWithIds.put(R.id.textCurrency, 4);
        // The divider needs this entry to get a slot in the array even though no field keeps it.
        sViewsWithIds.put(R.id.divider, 5);
    }

    public ItemArrearBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ItemArrearBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (PriceHorizontalView) bindings[3]
            );
        // Divider and guideline are cast into locals and dropped, so they are reachable only
        // through the view tree, not through the binding.
        View divider = (View) bindings[5];
        Guideline guideline = (Guideline) bindings[2];
        // Clears the tag on the root container, which is the parent field taken from slot 0.
        parent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with the single bit 0x1; any nonzero value
                // makes hasPendingBindings return true until executeBindings zeroes it.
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

    public long mDirtyFlags = 0xffffffffffffffffL;
}
