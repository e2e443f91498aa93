/*
 * Keeps the pending order items layout in step with one ObservableBoolean, hasItems: true hides
 * the empty-cart group and tints the root, and false or null shows the group over a transparent
 * root. Replacing the observable goes through setHasItems, which listens to it at slot 0 and sets
 * dirty bit 0x1. Value changes inside the observable come back through onFieldChange and set that
 * bit too. Each requested rebind runs executeBindings, which takes and clears the bits under the
 * same lock and writes both views together.
 */
package ua.com.evnotia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import ua.com.evnotia.demo.R;

public final class ActivityPendingOrderItemsBindingImpl extends ActivityPendingOrderItemsBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids fill slots 2 to 6; slots 0 and 1, the root ConstraintLayout and the group, are not
        // listed here, so mapBindings finds them separately.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.imageEmptyCart, 5);
        sViewsWithIds.put(R.id.labelEmptyCart, 6);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityPendingOrderItemsBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The array holds seven slots; the private constructor casts slots 1, 4 and 3 to the
        // group, the RecyclerView and the toolbar, and does not keep slots 2, 5 and 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ActivityPendingOrderItemsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.Group) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        this.groupNoProducts.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so that the first rebind finds groupNoProducts and mboundView0 already set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value with bit 0x2 alone, which executeBindings
                // treats as a full rebind.
                mDirtyFlags = 0x2L;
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
        // 21 is the id of the hasItems variable
        if (21 == variableId) {
            setHasItems((androidx.databinding.ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setHasItems(@Nullable androidx.databinding.ObservableBoolean HasItems) {
        // Points the slot 0 listener at the new observable, so its later set() calls reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, HasItems);
        this.mHasItems = HasItems;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // field id 0 means that the whole observable changed
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    // Returning true reports that the binding needs a rebind; any other slot or
                    // field id leaves the bits alone and returns false.
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and zeroing under the lock keeps any bits that a change sets during the
            // view writes, so the next pass still handles them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean HasItems = mHasItems;
        // With HasItems null these defaults are kept, which gives the same result as an observable
        // holding false.
        boolean hasItemsGet = false;
        int hasItemsViewGONEViewVISIBLE = 0;
        int hasItemsViewBackgroundColorBackgroundLightDarkViewBackgroundColorAndroidColorTransparent = 0;

        // Either bit 0x1 or bit 0x2 matches mask 0x3, and either one leads to both views being
        // recomputed and written.
        if ((dirtyFlags & 0x3L) != 0) {



                if (HasItems != null) {
                    // read hasItems.get()
                    hasItemsGet = HasItems.get();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(hasItemsGet) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }
                // read hasItems.get() ? View.GONE : View.VISIBLE
                hasItemsViewGONEViewVISIBLE = ((hasItemsGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read hasItems.get() ? @color/background_light_dark : @android:color/transparent
                hasItemsViewBackgroundColorBackgroundLightDarkViewBackgroundColorAndroidColorTransparent = ((hasItemsGet) ? (getColorFromResource(mboundView0, R.color.background_light_dark)) : (getColorFromResource(mboundView0, android.R.color.transparent)));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: hasItems false makes groupNoProducts VISIBLE and gives the root a
            // transparent ColorDrawable; true makes it GONE over background_light_dark.
            this.groupNoProducts.setVisibility(hasItemsViewGONEViewVISIBLE);
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(hasItemsViewBackgroundColorBackgroundLightDarkViewBackgroundColorAndroidColorTransparent));
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
    /* flag mapping
        flag 0 (0x1L): hasItems
        flag 1 (0x2L): null
        flag 2 (0x4L): hasItems.get() ? View.GONE : View.VISIBLE
        flag 3 (0x8L): hasItems.get() ? View.GONE : View.VISIBLE
        flag 4 (0x10L): hasItems.get() ? @color/background_light_dark : @android:color/transparent
        flag 5 (0x20L): hasItems.get() ? @color/background_light_dark : @android:color/transparent
    flag mapping end*/
}
