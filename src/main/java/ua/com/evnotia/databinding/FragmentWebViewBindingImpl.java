/*
 * Binds the web-view fragment layout to typed view fields. The id table places four views in slots
 * 1 to 4, with the root ConstraintLayout in slot 0, and the constructor hands them to the parent
 * class and asks for a first rebind. No variables or expressions are bound here. The dirty-flag
 * methods therefore only record whether a rebind is pending, and executeBindings just clears that
 * record.
 */
package ua.com.evnotia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ua.com.evnotia.demo.R;

public final class FragmentWebViewBindingImpl extends FragmentWebViewBinding  {

    /**
     * Maps each view id to its slot in the array that mapBindings fills; index 0 is not used here
     * because it holds the root container.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.webView, 1);
        sViewsWithIds.put(R.id.progressBar, 2);
        sViewsWithIds.put(R.id.textNoInfo, 3);
        sViewsWithIds.put(R.id.buttonRetry, 4);
    }

    public FragmentWebViewBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Five slots: the root at index 0 and the four mapped views at 1 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private FragmentWebViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (Button) bindings[4]
            , (ProgressBar) bindings[2]
            , (TextView) bindings[3]
            , (WebView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set every dirty bit, narrowing the flags to 0x1 and
        // scheduling the first rebind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // The lock keeps reads and writes of mDirtyFlags consistent between invalidateAll,
        // hasPendingBindings and executeBindings.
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
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
