/*
 * Ties the commercial offer screen's views to an isProgress ObservableBoolean and an included head
 * layout. The constructor maps views into six slots, links the included binding and invalidates
 * everything. setIsProgress and the change callbacks set bits in mDirtyFlags and request a rebind.
 * executeBindings clears those bits and runs the included binding without writing any view of this
 * layout itself.
 */
package ua.com.evnotia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ActivityCommercialOfferBindingImpl extends ActivityCommercialOfferBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are six slots. Slot 0 contains item_commercial_offer_head, whose binding goes to
        // slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"item_commercial_offer_head"},
            new int[] {1},
            new int[] {ua.com.evnotia.demo.R.layout.item_commercial_offer_head});
        // Views looked up by id take slots 2 to 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ua.com.evnotia.demo.R.id.appBarLayout, 2);
        sViewsWithIds.put(ua.com.evnotia.demo.R.id.toolbar, 3);
        sViewsWithIds.put(ua.com.evnotia.demo.R.id.contentContainer, 4);
        sViewsWithIds.put(ua.com.evnotia.demo.R.id.recyclerView, 5);
    }

    public ActivityCommercialOfferBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityCommercialOfferBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the MotionLayout root. Slots 2 (appBarLayout) and 4 (contentContainer) are
        // mapped but not kept in fields.
        super(bindingComponent, root
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[0]
            , (ua.com.evnotia.databinding.ItemCommercialOfferHeadBinding) bindings[1]
            , (com.ernestoyaquello.dragdropswiperecyclerview.DragDropSwipeRecyclerView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        this.parent.setTag(null);
        setContainedBinding(this.pricesCard);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks invalidate-all, and the included binding is invalidated separately
                // on the next line.
                mDirtyFlags = 0x4L;
        }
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
        // Pending work in the included head also counts as pending here.
        if (pricesCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 51 is accepted; any other id returns false and changes nothing.
        if (51 == variableId) {
            setIsProgress((androidx.databinding.ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setIsProgress(@Nullable androidx.databinding.ObservableBoolean IsProgress) {
        // Listens to the new observable as local field 0 and drops any listener on the previous
        // value.
        updateRegistration(0, IsProgress);
        this.mIsProgress = IsProgress;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        pricesCard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Here local field 0 is isProgress and local field 1 is the included head, the reverse of
        // the cart screen's numbering.
        switch (localFieldId) {
        case 0 :
            return onChangeIsProgress((androidx.databinding.ObservableBoolean) object, fieldId);
        case 1 :
            return onChangePricesCard((ua.com.evnotia.databinding.ItemCommercialOfferHeadBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePricesCard(ua.com.evnotia.databinding.ItemCommercialOfferHeadBinding PricesCard, int fieldId) {
        // Only field id 0 marks bit 0x2 and returns true; any other field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsProgress(androidx.databinding.ObservableBoolean IsProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // No view here reads the flags, so this pass only resets them before handing off to the
        // included binding.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(pricesCard);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
