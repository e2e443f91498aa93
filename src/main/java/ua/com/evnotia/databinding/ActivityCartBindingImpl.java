/*
 * Binds the cart screen to one ObservableBoolean, hasItems, and hands binding work on to the
 * included prices card layout. The constructor maps the inflated views into slots, links the
 * included binding and calls invalidateAll, which marks everything dirty and schedules a rebind.
 * setHasItems and the field-change callbacks set bits in mDirtyFlags. executeBindings later copies
 * and clears those bits under the object lock, sets the empty-cart views, the parent background
 * and the prices card visibility from hasItems.get(), and then runs the included binding.
 */
package ua.com.evnotia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import ua.com.evnotia.demo.R;

public final class ActivityCartBindingImpl extends ActivityCartBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are eight binding slots. Slot 0, the root, contains one include, item_cart_layout,
        // whose binding is placed in slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"item_cart_layout"},
            new int[] {3},
            new int[] {ua.com.evnotia.demo.R.layout.item_cart_layout});
        // Views looked up by id take slots 4 to 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ua.com.evnotia.demo.R.id.appBarLayout, 4);
        sViewsWithIds.put(ua.com.evnotia.demo.R.id.toolbar, 5);
        sViewsWithIds.put(ua.com.evnotia.demo.R.id.contentContainer, 6);
        sViewsWithIds.put(ua.com.evnotia.demo.R.id.recyclerView, 7);
    }

    public ActivityCartBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0 is the MotionLayout root, slot 3 the included prices card binding and slot 6 the
     * content container. Slot 4, the appBarLayout, is mapped but not kept in a field.
     */
    private ActivityCartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[0]
            , (ua.com.evnotia.databinding.ItemCartLayoutBinding) bindings[3]
            , (com.ernestoyaquello.dragdropswiperecyclerview.DragDropSwipeRecyclerView) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            );
        this.imageEmptyCart.setTag(null);
        this.labelEmptyCart.setTag(null);
        this.parent.setTag(null);
        // Links the included binding to this one, so its rebind requests are handled through this
        // binding.
        setContainedBinding(this.pricesCard);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks invalidate-all. executeBindings tests the mask 0x6, so this bit
                // alone refreshes the hasItems-driven views even if hasItems never changed.
                mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated as well, because executeBindings only calls
        // executeBindingsOn for it and never writes its inner views directly.
        pricesCard.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included prices card also counts as pending here.
        if (pricesCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 21 is accepted. Any other id returns false and changes nothing, and a
        // value of the wrong type fails at the cast.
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
                // Listens to the new observable as local field 1 and drops the listener on the
                // previous value, so later set() calls reach onChangeHasItems through
                // onFieldChange.
                updateRegistration(1, HasItems);
        this.mHasItems = HasItems;
        synchronized(this) {
            // Bit 0x2 marks hasItems as dirty. Together with the invalidate-all bit 0x4 it forms
            // the 0x6 mask that executeBindings checks.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        pricesCard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included prices card and local field 1 is hasItems. Returning true
        // tells the base class that a rebind is needed.
        switch (localFieldId) {
        case 0 :
            return onChangePricesCard((ua.com.evnotia.databinding.ItemCartLayoutBinding) object, fieldId);
        case 1 :
            return onChangeHasItems((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangePricesCard(ua.com.evnotia.databinding.ItemCartLayoutBinding PricesCard, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true; any other field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHasItems(androidx.databinding.ObservableBoolean HasItems, int fieldId) {
        // ObservableBoolean reports its changes with field id 0, so a set() on hasItems lands here
        // and marks bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are being written sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean hasItems = mHasItems;
        int hasItemsEmptyCartVisibility = 0;
        int hasItemsPricesCardVisibility = 0;
        int hasItemsParentBackgroundColor = 0;
        boolean hasItemsGet = false;

        if ((dirtyFlags & 0x6L) != 0) {
            // read hasItems.get()
            if (hasItems != null) {
                hasItemsGet = hasItems.get();
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(hasItemsGet) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }

            // the empty-cart hint is shown only while the cart has no items
            hasItemsEmptyCartVisibility = ((hasItemsGet) ? (View.GONE) : (View.VISIBLE));
            // For example, hasItems true gives the background_light_dark color and VISIBLE for the
            // prices card. False gives transparent and GONE, the opposite of the empty-cart image
            // and label.
            hasItemsParentBackgroundColor = ViewDataBinding.getColorFromResource(parent, ((hasItemsGet) ? (R.color.background_light_dark) : (android.R.color.transparent)));
            hasItemsPricesCardVisibility = ((hasItemsGet) ? (View.VISIBLE) : (View.GONE));
        }

        if ((dirtyFlags & 0x6L) != 0) {
            this.imageEmptyCart.setVisibility(hasItemsEmptyCartVisibility);
            this.labelEmptyCart.setVisibility(hasItemsEmptyCartVisibility);
            // The color int is wrapped in a drawable because setBackground takes a Drawable.
            ViewBindingAdapter.setBackground(this.parent, Converters.convertColorToDrawable(hasItemsParentBackgroundColor));
            this.pricesCard.getRoot().setVisibility(hasItemsPricesCardVisibility);
        }
        // Runs the included prices card's bindings on every pass, after this layout's own views
        // are set.
        executeBindingsOn(pricesCard);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
