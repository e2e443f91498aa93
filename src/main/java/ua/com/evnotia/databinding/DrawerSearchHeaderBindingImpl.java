/*
 * Sets up the view bindings for the drawer search header, which has no bound variables or
 * observables. The constructor maps the layout's views once. It hands the root ConstraintLayout
 * and the brand-name TextView to the superclass and schedules a first rebind. After that, the
 * dirty-flag methods only track whether a rebind is pending, and executeBindings has nothing to
 * apply except clearing the flags.
 */
package ua.com.evnotia.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import ua.com.evnotia.demo.R;

public final class DrawerSearchHeaderBindingImpl extends DrawerSearchHeaderBinding  {

    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 stays for the root
     * layout, so ids start at 1 and the array is sized 17 for sixteen ids plus the root.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewStatusBarStub, 1);
        sViewsWithIds.put(R.id.viewToolbarStub, 2);
        sViewsWithIds.put(R.id.viewBackground, 3);
        sViewsWithIds.put(R.id.imageFilter, 4);
        sViewsWithIds.put(R.id.textTitle, 5);
        sViewsWithIds.put(R.id.textBrandName, 6);
        sViewsWithIds.put(R.id.material_drawer_account_header_background, 7);
        sViewsWithIds.put(R.id.material_drawer_statusbar_guideline, 8);
        sViewsWithIds.put(R.id.material_drawer_account_header_current, 9);
        sViewsWithIds.put(R.id.material_drawer_account_header_small_first, 10);
        sViewsWithIds.put(R.id.material_drawer_account_header_small_second, 11);
        sViewsWithIds.put(R.id.material_drawer_account_header_small_third, 12);
        sViewsWithIds.put(R.id.material_drawer_text_guideline, 13);
        sViewsWithIds.put(R.id.material_drawer_account_header_name, 14);
        sViewsWithIds.put(R.id.material_drawer_account_header_email, 15);
        sViewsWithIds.put(R.id.material_drawer_account_header_text_switcher, 16);
    }

    public DrawerSearchHeaderBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }
    private DrawerSearchHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6 holds the view mapped from R.id.textBrandName, passed on as the superclass
        // TextView.
        super(bindingComponent, root
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[6]
            );
        materialDrawerAccountHeader.setTag(null);
        setRootTag(root);
        // The all-ones field initializer has already run after the superclass constructor;
        // invalidateAll narrows the flags to the single invalidate-all bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
