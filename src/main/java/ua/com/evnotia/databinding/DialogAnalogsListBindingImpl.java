/*
 * Builds the analogs list dialog binding from a 5-slot array that mapBindings fills by the ids
 * below, with the root in slot 0. Slots 1, 3, 0 and 4 become the close button, title text, parent
 * and recycler view. Because the parent is slot 0 itself, its tag is cleared through the field. No
 * variables exist, so the dirty flags only mark a pending first pass, set by invalidateAll and
 * cleared by executeBindings.
 */
package ua.com.evnotia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ua.com.evnotia.demo.R;

public final class DialogAnalogsListBindingImpl extends DialogAnalogsListBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.buttonClose, 1);
        // Slot 2 is keyed by the title id. It fills a slot but is never passed to the superclass.
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.titleText, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }

    public DialogAnalogsListBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Length 5 covers slots 0 through 4; changing the id table means changing this count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private DialogAnalogsListBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Arguments follow this superclass's root-first, component-last order.
        super(root
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (RecyclerView) bindings[4]
            , bindingComponent
        );
        // parent is the root view here, so clearing its tag before setRootTag frees the tag for
        // this binding.
        this.parent.setTag(null);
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
        // Returns true for any id without storing a value.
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

    /**
     * All bits stay set until the constructor's invalidateAll narrows the value to 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
