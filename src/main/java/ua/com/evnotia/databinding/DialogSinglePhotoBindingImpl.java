/*
 * Builds the single photo dialog binding from an inflated view tree. Ids of the photo view,
 * progress bar and close button map to slots 1 to 3, and the root container lands in slot 0. The
 * constructor passes these views to the base class in its parameter order. With no variables, the
 * dirty flag is the only state, and executeBindings only clears it.
 */
package ua.com.evnotia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.github.chrisbanes.photoview.PhotoView;

import ua.com.evnotia.demo.R;

public final class DialogSinglePhotoBindingImpl extends DialogSinglePhotoBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits stay set until the constructor's invalidateAll narrows the value to 1; any nonzero
     * value makes hasPendingBindings return true.
     */
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.photoView, 1);
        sViewsWithIds.put(R.id.progressBar, 2);
        sViewsWithIds.put(R.id.buttonClose, 3);
    }

    public DialogSinglePhotoBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private DialogSinglePhotoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: the close button is slot 3 but the first view
        // argument, so any change to sViewsWithIds must be matched here.
        super(bindingComponent, root, (ImageView) bindings[3], (ConstraintLayout) bindings[0], (PhotoView) bindings[1], (ProgressBar) bindings[2]);
        this.parent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports success for any variable id without storing anything.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
