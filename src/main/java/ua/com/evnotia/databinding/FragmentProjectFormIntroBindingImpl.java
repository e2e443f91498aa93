/*
 * Drives the intro button's fade from the isScrolling flag through the setFadeAlpha adapter.
 * setIsScrolling stores the value, marks bit 0x1 and requests a rebind, while invalidateAll marks
 * bit 0x2. executeBindings clears the flags under the lock and calls the adapter whenever either
 * bit was set.
 */
package ua.com.evnotia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import ua.com.evnotia.demo.R;

public final class FragmentProjectFormIntroBindingImpl extends FragmentProjectFormIntroBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 2 and 3 are found by id, while slot 0 is the parent layout and slot 1 the button,
        // giving the 4 slots passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 2);
        sViewsWithIds.put(ua.com.evnotia.demo.R.id.introText, 3);
    }

    /**
     * Bit 0x1 means isScrolling changed and 0x2 means a full invalidation. The value -1 keeps a
     * rebind pending until the constructor's invalidateAll replaces it.
     */
    public long mDirtyFlags = -1L;

    public FragmentProjectFormIntroBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private FragmentProjectFormIntroBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.Button) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ScrollView) bindings[2]
            );
        this.buttonToForm.setTag(null);
        this.parent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
        // 53 matches the id notified in setIsScrolling; any other id returns false.
        if (53 == variableId) {
            setIsScrolling((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setIsScrolling(@Nullable java.lang.Boolean IsScrolling) {
        this.mIsScrolling = IsScrolling;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered in any slot, so no field change is handled here.
        switch (localFieldId) {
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
        // The field is read after the flags are cleared. safeUnbox turns null into false, so an
        // unset flag is passed to setFadeAlpha as false.
        java.lang.Boolean isScrolling = mIsScrolling;
        if ((dirtyFlags & 0x3L) != 0) {

            com.syvivex.b2b.ui.BindingAdaptersKt.setFadeAlpha(this.buttonToForm, androidx.databinding.ViewDataBinding.safeUnbox(isScrolling));
        }
    }
}
