/*
 * Fills the web view screen binding: mapBindings walks the root and places the progress bar and
 * web view into a 3-slot array by id, with slot 0 as the root. The private constructor passes
 * slots 1 and 2 to the superclass. With no variables bound, the dirty flags only record whether
 * the first pass has run.
 */
package ua.com.evnotia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ua.com.evnotia.demo.R;

public final class ActivityWebViewBindingImpl extends ActivityWebViewBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progressBar, 1);
        sViewsWithIds.put(R.id.webView, 2);
    }

    public ActivityWebViewBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Array length 3 is one past the largest slot, 2; adding an id to the table means raising
        // this count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ActivityWebViewBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root
            , (ProgressBar) bindings[1]
            , (WebView) bindings[2]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Clears the root's tag first, then stores this binding there. invalidateAll comes last so
        // the rebind sees assigned fields.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Any variable id is reported as set, though nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Only clears the flag, since there are no expressions to apply to the views.
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
