/*
 * Locates the catalog screen's views by id and hands them to the parent as typed fields. With no
 * variables to bind, the dirty-flag methods only track one bit that executeBindings clears without
 * touching any view.
 */
package ua.com.evnotia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ua.com.evnotia.demo.R;

public final class FragmentCatalogBindingImpl extends FragmentCatalogBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 (tab container), 5 (checkbox container) and 10 (arrow icon) are located but not
        // passed on as fields.
        sViewsWithIds.put(R.id.tabContainer, 1);
        sViewsWithIds.put(R.id.tabLayout, 2);
        sViewsWithIds.put(R.id.clientNameContainer, 3);
        sViewsWithIds.put(R.id.textClientName, 4);
        sViewsWithIds.put(R.id.checkBoxContainer, 5);
        sViewsWithIds.put(R.id.checkBoxShowAllBrands, 6);
        sViewsWithIds.put(R.id.sliderView, 7);
        sViewsWithIds.put(R.id.hideCardView, 8);
        sViewsWithIds.put(R.id.hideTextButton, 9);
        sViewsWithIds.put(R.id.ic_arrow, 10);
        sViewsWithIds.put(R.id.pager, 11);
    }

    public FragmentCatalogBindingImpl(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Twelve slots: the motion layout root in 0 and eleven id-mapped views in 1 to 11.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 12, null, sViewsWithIds));
    }
    private FragmentCatalogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Cast order must match the parent constructor: checkbox 6, client row 3, hide panel 8,
        // hide text 9, root 0, pager 11, slider 7, tabs 2, client name 4.
        super(bindingComponent, root
            , (android.widget.CheckBox) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[0]
            , (androidx.viewpager.widget.ViewPager) bindings[11]
            , (com.opensooq.pluto.PlutoView) bindings[7]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Only the root carries a binding tag, since the other views are found by id.
        this.motionParent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The single bit only keeps hasPendingBindings true until executeBindings runs.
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
            // Any variable id is reported as set, but nothing is stored.
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clears the pending bit; there are no view updates to perform.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
