/*
 * Binds a layout whose only view is the root frame container; it has no variables and no observed
 * fields, so each pass just clears the dirty flag.
 */
package ua.com.evnotia.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ActivityPinCodeMonoBindingImpl extends ActivityPinCodeMonoBinding {

    public long mDirtyFlags;

    public ActivityPinCodeMonoBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // With one slot and no id map, mapBindings finds only the root, at index 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private ActivityPinCodeMonoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (FrameLayout) bindings[0]);
        // Replaced by 1 in invalidateAll right below.
        this.mDirtyFlags = -1L;
        this.flContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // No variables are bound; only the dirty flags are cleared
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) return true;

            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // hasPendingBindings reports this bit as pending until the next executeBindings clears
            // it.
            this.mDirtyFlags = 1L;
        }

        requestRebind();
    }

    /**
     * Nothing is registered, so no field change marks this binding dirty.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returns true for any index, and the value is ignored.
     */
    @Override
    public final boolean setVariable(int index, @Nullable Object value) {
        return true;
    }
}
