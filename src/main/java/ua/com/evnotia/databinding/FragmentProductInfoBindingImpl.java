/*
 * Concrete binding for the product-info layout. The id table places the four child views in slots
 * 1 to 4, the public constructor has mapBindings fill a five-entry array with the root at slot 0,
 * and the private one casts those slots into the superclass fields. With no variables or
 * expressions, the dirty flag only records that invalidateAll asked for a rebind, and
 * executeBindings resets it without touching any view.
 */
package ua.com.evnotia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ua.com.evnotia.demo.R;

public final class FragmentProductInfoBindingImpl extends FragmentProductInfoBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.webView, 1);
        sViewsWithIds.put(R.id.progressBar, 2);
        sViewsWithIds.put(R.id.textNoInfo, 3);
        sViewsWithIds.put(R.id.buttonRetry, 4);
    }

    public FragmentProductInfoBindingImpl(@NonNull android.view.View bindingComponent, @Nullable DataBindingComponent root) {
        this(root, bindingComponent, androidx.databinding.ViewDataBinding.mapBindings(root, bindingComponent, 5, null, sViewsWithIds));
    }
    private FragmentProductInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from id order: buttonRetry comes from slot 4 and webView from slot 1,
        // to match the superclass parameter order.
        super(bindingComponent, root
            , (android.widget.Button) bindings[4]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.webkit.WebView) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs after field initialization, replacing the all-ones starting flags with 0x1 and
        // scheduling a rebind.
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
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
