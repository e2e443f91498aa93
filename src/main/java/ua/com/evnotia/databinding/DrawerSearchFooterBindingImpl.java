/*
 * Maps the drawer search footer's two buttons into slots, passes them to the base class, and keeps
 * only a dirty flag that invalidateAll sets and executeBindings clears. The root ConstraintLayout
 * from slot 0 is not stored as a field; the constructor clears its tag and attaches the binding to
 * the root.
 */
package ua.com.evnotia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import ua.com.evnotia.demo.R;

public final class DrawerSearchFooterBindingImpl extends DrawerSearchFooterBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.buttonReset, 1);
        sViewsWithIds.put(R.id.buttonApply, 2);
    }

    public DrawerSearchFooterBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 3 covers the root at slot 0 and the buttons at slots 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private DrawerSearchFooterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, apply then reset, so slot 2 goes first
        // and slot 1 second; swapping them would give each field the other button.
        super(bindingComponent,
                root,
                (Button) bindings[2],
                (Button) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
