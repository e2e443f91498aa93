/*
 * Maps the developer features layout into fifteen slots and hands the six feature text views and
 * the toolbar to the parent class. No variable or observed field is bound, so the dirty-flag
 * methods only track whether a pass is due: invalidateAll sets 0x1 and executeBindings clears it.
 */
package ua.com.evnotia.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ActivityDeveloperFeaturesBindingImpl extends ActivityDeveloperFeaturesBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // After the toolbar the slots alternate: each feature row takes an odd slot from 3 to 13,
        // and the divider after it takes the next even slot. For example, feature4 is in slot 9
        // and divider4 is in slot 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ua.com.evnotia.demo.R.id.appBarLayout, 1);
        sViewsWithIds.put(ua.com.evnotia.demo.R.id.toolbar, 2);
        sViewsWithIds.put(ua.com.evnotia.demo.R.id.feature1, 3);
        sViewsWithIds.put(ua.com.evnotia.demo.R.id.divider1, 4);
        sViewsWithIds.put(ua.com.evnotia.demo.R.id.feature2, 5);
        sViewsWithIds.put(ua.com.evnotia.demo.R.id.divider2, 6);
        sViewsWithIds.put(ua.com.evnotia.demo.R.id.feature3, 7);
        sViewsWithIds.put(ua.com.evnotia.demo.R.id.divider3, 8);
        sViewsWithIds.put(ua.com.evnotia.demo.R.id.feature4, 9);
        sViewsWithIds.put(ua.com.evnotia.demo.R.id.divider4, 10);
        sViewsWithIds.put(ua.com.evnotia.demo.R.id.feature5, 11);
        sViewsWithIds.put(ua.com.evnotia.demo.R.id.divider5, 12);
        sViewsWithIds.put(ua.com.evnotia.demo.R.id.feature6, 13);
        sViewsWithIds.put(ua.com.evnotia.demo.R.id.divider6, 14);
    }

    public long mDirtyFlags = -1;

    public ActivityDeveloperFeaturesBindingImpl(@NonNull android.view.View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The count 15 covers the root in slot 0 plus slots 1 to 14 from the table above.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }
    private ActivityDeveloperFeaturesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Only the odd feature slots and the toolbar's slot 2 are passed on. The divider slots and
        // the app bar are not passed.
        super(bindingComponent, root
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the first dirty bit so that a first pass is scheduled, even though that pass binds
        // nothing.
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
