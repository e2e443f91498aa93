package ua.com.evnotia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import ua.com.evnotia.demo.R;

/**
 * Binds the certificates list. The only variable toggles the "no certificates" group.
 */
public final class ActivityCertificatesListBindingImpl extends ActivityCertificatesListBinding {

    @Nullable
    public final static SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root and slot 1 is the group. Slots 2 to 6 are found by id, which is why
        // mapBindings is given 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.imageEmpty, 5);
        sViewsWithIds.put(R.id.labelEmptyCertificates, 6);
    }
    /**
     * All bits start set until the constructor's invalidateAll narrows them to 0x2.
     */
    public  long mDirtyFlags = -1L;

    @NonNull
    public final ConstraintLayout mboundView0;


    public ActivityCertificatesListBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ActivityCertificatesListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (androidx.constraintlayout.widget.Group) bindings[1], (androidx.recyclerview.widget.RecyclerView) bindings[4], (androidx.appcompat.widget.Toolbar) bindings[3]
    );
        this.groupNoCertificates.setTag(null);
        this.mboundView0 = (ConstraintLayout)bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

/**
 * Invalidates any pending data-bound expressions and requests a new rebind to refresh UI. 
 */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 is the full-invalidate bit. It falls inside the 0x3 mask, so the group
            // visibility and background are re-applied.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

/**
 * @return true if any pending data-bound expressions to be processed. 
 */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

/**
 * Binds data with specified name to the specified variable. Requires variable name and data, 
 * the generated binding class is used internally to bind the data to the layout file.
 * @return true if variable is set successfully or false if a variable with the given 
 * name doesn't exist.
 * @param variableId variable id in BR file identifying
 * @param variable variable to be set
 */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 20, which maps to hasCertificates, is accepted. Any other id returns
        // false.
        if (20 == variableId) {
            setHasCertificates((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setHasCertificates(@Nullable Boolean HasCertificates) {
        // No listener is registered because a Boolean cannot notify. Each change needs a new
        // setter call.
        this.mHasCertificates = HasCertificates;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a concurrent setter marks a new pass
        // instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int hasCertificatesGroupNoCertificatesVisibility = 0;
        java.lang.Boolean hasCertificates = mHasCertificates;
        boolean hasCertificatesUnboxed = false;
        int mboundView0BackgroundColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // read safeUnbox(hasCertificates)
            hasCertificatesUnboxed = ViewDataBinding.safeUnbox(hasCertificates);
            if((dirtyFlags & 0x3L) != 0) {
                if(hasCertificatesUnboxed) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }

            // the "no certificates" group is shown only while there are none
            hasCertificatesGroupNoCertificatesVisibility = ((hasCertificatesUnboxed) ? (View.GONE) : (View.VISIBLE));
            // The background resolves to transparent whatever the flag is.
            mboundView0BackgroundColor = ViewDataBinding.getColorFromResource(mboundView0, android.R.color.transparent);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            this.groupNoCertificates.setVisibility(hasCertificatesGroupNoCertificatesVisibility);
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(mboundView0BackgroundColor));
        }
    }
}
