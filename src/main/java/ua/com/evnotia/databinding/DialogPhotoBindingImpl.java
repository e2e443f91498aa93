/*
 * Finds the photo dialog's views by id and passes five of them to the base binding; the layout
 * binds no variables. The public constructor fills a six-slot array through mapBindings, and the
 * private one casts the slots, tags the root and calls invalidateAll. mDirtyFlags becomes 1 there
 * with a rebind requested, drops to 0 in executeBindings, and drives hasPendingBindings.
 */
package ua.com.evnotia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.syvivex.b2b.ui.view.ViewPagerFixed;

import ua.com.evnotia.demo.R;

public final class DialogPhotoBindingImpl extends DialogPhotoBinding {
    /**
     * Slots 1 to 5 come from these ids and slot 0 is the root container; shareImage is found into
     * slot 3 but kept in no field.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewPager, 1);
        sViewsWithIds.put(R.id.shareImageButton, 2);
        sViewsWithIds.put(R.id.shareImage, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.buttonClose, 5);
    }

    public DialogPhotoBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The size 6 is one past the highest slot, 5 for buttonClose.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private DialogPhotoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 goes in as buttonClose, 0 parent, 4 recyclerView, 2 shareImageButton and 1
        // viewPager, in the base constructor's order.
        super(bindingComponent, root, (ImageView) bindings[5], (ConstraintLayout) bindings[0], (RecyclerView) bindings[4], (FrameLayout) bindings[2], (ViewPagerFixed) bindings[1]);
        this.mDirtyFlags = -1;
        this.parent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
