/*
 * Builds the binding for the drawer product header, whose root ConstraintLayout is the only view
 * kept. mapBindings walks the tree with fifteen id-to-slot entries. The constructor takes slot 0,
 * clears its tag, attaches the binding to the root and marks it dirty. Without variables, the
 * later rebind only resets the dirty flag.
 */
package ua.com.evnotia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import ua.com.evnotia.demo.R;

public final class DrawerProductHeaderBindingImpl extends DrawerProductHeaderBinding {

    /**
     * Slots 1 to 15 are assigned in order to the header's ids; each index must stay below the
     * array size of 16 given in the public constructor.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Every bit is set until invalidateAll lowers the value to 1; either way, hasPendingBindings
     * reports pending work until executeBindings runs.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.viewStatusBarStub, 1);
        sViewsWithIds.put(R.id.viewToolbarStub, 2);
        sViewsWithIds.put(R.id.viewBackground, 3);
        sViewsWithIds.put(R.id.imageFilter, 4);
        sViewsWithIds.put(R.id.textTitle, 5);
        sViewsWithIds.put(R.id.material_drawer_account_header_background, 6);
        sViewsWithIds.put(R.id.material_drawer_statusbar_guideline, 7);
        sViewsWithIds.put(R.id.material_drawer_account_header_current, 8);
        sViewsWithIds.put(R.id.material_drawer_account_header_small_first, 9);
        sViewsWithIds.put(R.id.material_drawer_account_header_small_second, 10);
        sViewsWithIds.put(R.id.material_drawer_account_header_small_third, 11);
        sViewsWithIds.put(R.id.material_drawer_text_guideline, 12);
        sViewsWithIds.put(R.id.material_drawer_account_header_name, 13);
        sViewsWithIds.put(R.id.material_drawer_account_header_email, 14);
        sViewsWithIds.put(R.id.material_drawer_account_header_text_switcher, 15);
    }

    public DrawerProductHeaderBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 16 is slot 0 for the root plus the fifteen mapped ids, so adding an id means raising
        // this count as well.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private DrawerProductHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent,
                root,
        (ConstraintLayout) bindings[0]);
        this.materialDrawerAccountHeader.setTag(null);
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
        // Returns true for every id and keeps nothing.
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
