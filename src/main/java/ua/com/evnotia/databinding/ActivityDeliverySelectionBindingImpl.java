/*
 * Maps the delivery selection layout into four slots and fills the toolbar and list fields from
 * those slots. The layout has no variables and no observed fields, so a rebind only resets
 * mDirtyFlags. invalidateAll sets bit 0x1, hasPendingBindings reports that bit, and
 * executeBindings sets the flags back to zero without touching any view.
 */
package ua.com.evnotia.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ActivityDeliverySelectionBindingImpl extends ActivityDeliverySelectionBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root. The app bar, toolbar and list take slots 1 to 3, and the constructor
        // reads slots 3 and 2 for the list and toolbar fields.
        sViewsWithIds.put(ua.com.evnotia.demo.R.id.appBarLayout, 1);
        sViewsWithIds.put(ua.com.evnotia.demo.R.id.toolbar, 2);
        sViewsWithIds.put(ua.com.evnotia.demo.R.id.recyclerView, 3);
    }

    public long mDirtyFlags = -1;

    public ActivityDeliverySelectionBindingImpl(@NonNull android.view.View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ActivityDeliverySelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Once the root's layout tag has been cleared on the line above, setRootTag stores this
        // binding on the root view so it can be looked up from that view.
        setRootTag(root);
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
}
