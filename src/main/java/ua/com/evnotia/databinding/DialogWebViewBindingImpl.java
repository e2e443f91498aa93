/*
 * Creates the web view dialog binding from an inflated tree and keeps only a dirty flag as state.
 * invalidateAll sets the flag and schedules a rebind, and executeBindings clears it without
 * touching any view. setVariable accepts any id while storing nothing.
 */
package ua.com.evnotia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import ua.com.evnotia.demo.R;

public final class DialogWebViewBindingImpl extends DialogWebViewBinding {
    /**
     * Ids map to slots 1 to 3 of a four-slot array; slot 0 holds the root container, which is
     * passed in as parentContainer.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.contentContainer, 1);
        sViewsWithIds.put(R.id.webView, 2);
        sViewsWithIds.put(R.id.buttonApply, 3);
    }

    public DialogWebViewBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private DialogWebViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The apply button comes from slot 3 and the web view from slot 2, matching the indexes
        // registered in sViewsWithIds.
        super(bindingComponent, root, (Button) bindings[3], (ConstraintLayout) bindings[0], (WebView) bindings[2]);

        this.parentContainer.setTag(null);
        setRootTag(root);
        // Runs last: setRootTag has already attached this binding to the root, and the full dirty
        // mark makes the first scheduled rebind run.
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
