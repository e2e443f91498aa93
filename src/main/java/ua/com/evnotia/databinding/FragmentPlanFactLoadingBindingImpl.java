/*
 * Concrete binding for the loading layout. mapBindings is asked for one slot and given no id
 * table, so only the root view is found and handed to the superclass as parent. Dirty-flag
 * handling matches a binding with no expressions: invalidateAll sets bit 0x1 and requests a
 * rebind, hasPendingBindings reports a non-zero flag, and executeBindings only resets it.
 */
package ua.com.evnotia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public final class FragmentPlanFactLoadingBindingImpl extends FragmentPlanFactLoadingBinding {

    public FragmentPlanFactLoadingBindingImpl(@NonNull android.view.View bindingComponent, @Nullable DataBindingComponent root) {
        this(root, bindingComponent, androidx.databinding.ViewDataBinding.mapBindings(root, bindingComponent, 1, null, null));
    }
    private FragmentPlanFactLoadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // The root is the same view as parent, so its tag is cleared through that field before
        // setRootTag stores the binding on it.
        this.parent.setTag(null);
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
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
