/*
 * Connects the views of the price layout to the fields of ItemCustomPriceBinding and runs the
 * usual dirty-flag cycle. There are no variables or expressions, so nothing is ever written to the
 * views. The constructor finds the views, invalidateAll sets the single flag, and executeBindings
 * only clears it.
 */
package ua.com.evnotia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ua.com.evnotia.demo.R;

public final class ItemCustomPriceBindingImpl extends ItemCustomPriceBinding {

    /**
     * Slots 1 to 8 are located by resource ID; slot 0, the root layout, is not in the table.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.parentOldPrice, 1);
        sViewsWithIds.put(R.id.textPriceMain, 2);
        sViewsWithIds.put(R.id.textDote, 3);
        sViewsWithIds.put(R.id.textPriceAdditional, 4);
        sViewsWithIds.put(R.id.parentSalePrice, 5);
        sViewsWithIds.put(R.id.textPriceMainSale, 6);
        sViewsWithIds.put(R.id.textDoteSale, 7);
        sViewsWithIds.put(R.id.textPriceAdditionalSale, 8);
    }

    public ItemCustomPriceBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private ItemCustomPriceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's order, not slot order: slot 3 goes to textDote,
        // slot 7 to textDoteSale, slot 2 to textPriceMain and slot 6 to textPriceMainSale.
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        // Only the root's tag is cleared, because every other view is reached by ID.
        this.parent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Flag 0 (0x1) is the only flag here, so setting it is enough to make hasPendingBindings true
     * until the next pass.
     */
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


    /**
     * With nothing to bind, a pass only clears the flags, after which hasPendingBindings reports
     * false.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
