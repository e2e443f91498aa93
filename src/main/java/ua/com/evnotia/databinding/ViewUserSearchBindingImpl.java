/*
 * Creates the user search binding from its root view. mapBindings walks the view tree into 12
 * slots: slot 0 is the root CardView and slots 1 to 11 are the ids listed in sViewsWithIds. Only
 * three of those slots become fields. The dirty flag follows the same cycle as the other bindings:
 * invalidateAll sets it, hasPendingBindings reads it and executeBindings resets it, binding
 * nothing else.
 */
package ua.com.evnotia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ua.com.evnotia.demo.R;

public final class ViewUserSearchBindingImpl extends ViewUserSearchBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Labels, dividers and scroll views also get slots here; slots 5, 10 and 11 are the ones
        // passed to the base constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.labelLast, 1);
        sViewsWithIds.put(R.id.divider3, 2);
        sViewsWithIds.put(R.id.divider4, 3);
        sViewsWithIds.put(R.id.scrollViewLast, 4);
        sViewsWithIds.put(R.id.containerLast, 5);
        sViewsWithIds.put(R.id.labelPopular, 6);
        sViewsWithIds.put(R.id.divider5, 7);
        sViewsWithIds.put(R.id.divider6, 8);
        sViewsWithIds.put(R.id.scrollViewPopular, 9);
        sViewsWithIds.put(R.id.containerPopular, 10);
        sViewsWithIds.put(R.id.buttonClose, 11);
    }

    public long mDirtyFlags = -1L;

    public ViewUserSearchBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    // Receives the mapped views so they can be handed to the base binding.
    private ViewUserSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base order: slot 11 holds buttonClose, slot 5 containerLast and slot 10
        // containerPopular.
        super(bindingComponent, root, (ImageView) bindings[11], (LinearLayout) bindings[5],
                (LinearLayout) bindings[10]);
        ((CardView) bindings[0]).setTag(null);
        // The root CardView has just had its tag cleared; setRootTag then records this binding on
        // the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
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
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable field is tracked, so field changes never mark the
        // binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
