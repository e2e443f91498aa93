/*
 * Implements the notifications binding: it locates the root, label and list, and its only binding
 * work is setting the label text from a string resource. No variables or observables are tracked,
 * so only invalidateAll, first called from the constructor, can schedule that work.
 */
package ua.com.evnotia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import ua.com.evnotia.demo.R;

public final class FragmentNotificationsBindingImpl extends FragmentNotificationsBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    public long mDirtyFlags;

    public FragmentNotificationsBindingImpl(@NonNull View rootView, @Nullable DataBindingComponent bindingComponent) {
        // Three slots: 0 the root layout, 1 the label, 2 the list, which carries no binding tag
        // and is found through sViewsWithIds.
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 3, sIncludes, sViewsWithIds));
    }

    private FragmentNotificationsBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view
                , (TextView) bindings[1]
                , (RecyclerView) bindings[2]
        );
        // Replaced at once by invalidateAll's single bit.
        this.mDirtyFlags = -1L;
        this.labelEmpty.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No registration slots exist, so no field change ever triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x1L) != 0) {

            TextViewBindingAdapter.setText(this.labelEmpty, this.labelEmpty.getResources().getString(R.string.label_empty_notifications));
        }
    }

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
