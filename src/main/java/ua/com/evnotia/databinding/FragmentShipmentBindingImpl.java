/*
 * Shows either a loading message or the empty-history message in labelNoHistory, depending on an
 * ObservableBoolean progress flag. setIsProgress registers the observable in slot 0, so later set
 * calls on it reach onChangeIsProgress. Both paths mark bit 0x1, while invalidateAll marks bit
 * 0x2. executeBindings clears the flags under the lock and, when either bit was set, picks the
 * string from the label's own resources and applies it.
 */
package ua.com.evnotia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ua.com.evnotia.demo.R;

public final class FragmentShipmentBindingImpl extends FragmentShipmentBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 and 3 are found by id, slot 1 is the label and slot 0 is the root layout, giving
        // the 4 slots passed to mapBindings.
        sViewsWithIds.put(R.id.swipeRefresh, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }

    /**
     * Bit 0x1 means the progress flag was replaced or changed, and 0x2 means a full invalidation.
     * The value -1 keeps a rebind pending until the constructor's invalidateAll runs.
     */
    public long mDirtyFlags = -1L;

    public FragmentShipmentBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private FragmentShipmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            );
        this.labelNoHistory.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This replaces any pending bits with 0x2, which still falls within the 0x3 mask
                // tested in executeBindings.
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
        // 51 matches the id notified in setIsProgress; any other id returns false.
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
        // Registering before storing moves slot 0 from the previous observable to the new one.
        // Passing null just drops the old observer.
        updateRegistration(0, IsProgress);
        this.mIsProgress = IsProgress;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIsProgress((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIsProgress(androidx.databinding.ObservableBoolean IsProgress, int fieldId) {
        // fieldId 0 is what ObservableBoolean reports when its value is set. Returning true
        // schedules a rebind that rereads the flag.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The default is false, so with no observable bound the label shows the empty-history
        // string.
        boolean isProgressGet = false;
        java.lang.String labelNoHistoryJavaLangStringLabelEmptyHistoryLabelNoHistoryResourcesGetStringLabelShipmentFragmentLoadingMessage = null;
            androidx.databinding.ObservableBoolean isProgress = mIsProgress;
        if ((dirtyFlags & 0x3L) != 0) {



                // A null observable leaves isProgressGet false rather than failing.
                if (isProgress != null) {
                    // read isProgress.get()
                    isProgressGet = isProgress.get();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if (isProgressGet) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                        // loading message while in progress, otherwise the empty-history label
                        labelNoHistoryJavaLangStringLabelEmptyHistoryLabelNoHistoryResourcesGetStringLabelShipmentFragmentLoadingMessage = ((isProgressGet) ? (labelNoHistory.getResources().getString(R.string.label_shipment_fragment_loading_message)) : (labelNoHistory.getResources().getString(R.string.label_empty_history)));
        }
        // Example: isProgress.set(true) leads to label_shipment_fragment_loading_message. Setting
        // it to false, or binding no flag, leads to label_empty_history.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelNoHistory, labelNoHistoryJavaLangStringLabelEmptyHistoryLabelNoHistoryResourcesGetStringLabelShipmentFragmentLoadingMessage);
        }
    }
}
