/*
 * Binds one observable boolean to the product screen so that either a "no product found" label or
 * the tab layout with its view pager is shown, never both. A caller supplies the boolean through
 * setVariable or setItemExists, which registers a change listener and marks the binding dirty.
 * Changes to the boolean, and to the binding as a whole, set bits in mDirtyFlags under a lock.
 * executeBindings later takes those bits, reads the boolean and applies the two visibility values
 * to the three views.
 */
package ua.com.evnotia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import ua.com.evnotia.demo.R;

public final class ActivityProductBindingImpl extends ActivityProductBinding  {

    /**
     * Null because this layout includes no other binding layouts.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps the app bar and toolbar ids to slots 4 and 5 of the bindings array, so mapBindings
        // can find them by id; views that carry binding expressions are found by tag and fill
        // slots 1 to 3 instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
    }

    public ActivityProductBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings fills a six-slot array: slot 0 is the root ConstraintLayout, slots 1 to 3
        // are tagged views and slots 4 and 5 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityProductBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[3]
            , (TabLayout) bindings[1]
            , (Toolbar) bindings[5]
            , (ViewPager) bindings[2]
            );
        // The layout tags used to locate bound views are cleared once the views are resolved.
        this.labelNoProductFound.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.tabLayout.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass applies visibility even if no
        // variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 stands for a full rebind; assigning it replaces any earlier bits, and it
            // still passes the 0x3 test in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock that writers use, so a bit set on another thread
            // is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 60 is accepted; any other id returns false so the caller knows nothing
        // was set.
        if (60 == variableId) {
            setItemExists((androidx.databinding.ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemExists(@Nullable androidx.databinding.ObservableBoolean ItemExists) {
        // Registers the observable as local field 0, so its later changes come back through
        // onFieldChange with localFieldId 0; passing null drops the earlier listener.
        updateRegistration(0, ItemExists);
        this.mItemExists = ItemExists;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemExists((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemExists(androidx.databinding.ObservableBoolean ItemExists, int fieldId) {
        // Field id 0 means the whole observable changed, which is the only change this binding
        // reacts to.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the bits and clears them in one locked step, so a change made during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean itemExists = mItemExists;
        boolean androidxDatabindingViewDataBindingSafeUnboxItemExistsItemExist = false;
        int labelNoProductFoundAndroidVisibilityItemExistsGONEVISIBLE = 0;
        int tabLayoutAndroidVisibilityItemExistsVISIBLEGONE = 0;

        // Example: with no boolean set, itemExists is null and safeUnbox gives false, so the label
        // gets VISIBLE while the tab layout and pager get GONE; with get() true the result is
        // reversed.
        if ((dirtyFlags & 0x3L) != 0) {

                // read ItemExists.get()
                androidxDatabindingViewDataBindingSafeUnboxItemExistsItemExist = androidx.databinding.ViewDataBinding.safeUnbox(itemExists != null ? itemExists.get() : null);
            if((dirtyFlags & 0x3L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxItemExistsItemExist) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }

                // read ItemExists.get() ? View.GONE : View.VISIBLE
                labelNoProductFoundAndroidVisibilityItemExistsGONEVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxItemExistsItemExist) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read ItemExists.get() ? View.VISIBLE : View.GONE
                tabLayoutAndroidVisibilityItemExistsVISIBLEGONE = ((androidxDatabindingViewDataBindingSafeUnboxItemExistsItemExist) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.labelNoProductFound.setVisibility(labelNoProductFoundAndroidVisibilityItemExistsGONEVISIBLE);
            this.tabLayout.setVisibility(tabLayoutAndroidVisibilityItemExistsVISIBLEGONE);
            // The view pager reuses the tab layout's visibility value, so both always show or hide
            // together.
            this.viewPager.setVisibility(tabLayoutAndroidVisibilityItemExistsVISIBLEGONE);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ItemExists
        flag 1 (0x2L): null
        flag 2 (0x4L): ItemExists.get() ? View.GONE : View.VISIBLE
        flag 3 (0x8L): ItemExists.get() ? View.GONE : View.VISIBLE
        flag 4 (0x10L): ItemExists.get() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): ItemExists.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
