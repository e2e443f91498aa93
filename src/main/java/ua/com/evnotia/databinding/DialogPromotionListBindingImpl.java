/*
 * Binds the promotion list dialog layout, which has no variables. The constructor maps the view
 * tree into slots, hands four of them to the base class, attaches the binding to the root and
 * marks everything dirty. The dirty flag is the only state: invalidateAll sets it and schedules a
 * rebind, executeBindings clears it, and hasPendingBindings reports whether it is set, each under
 * the instance lock.
 */
package ua.com.evnotia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import ua.com.evnotia.demo.R;

public final class DialogPromotionListBindingImpl extends DialogPromotionListBinding {

    /**
     * Maps view ids to slot indexes in the array that mapBindings fills; slot 0 holds the root, so
     * a new id needs an unused index below the count passed to mapBindings.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.buttonClose, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.titleText, 3);
        sViewsWithIds.put(R.id.contentContainer, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
    }

    public DialogPromotionListBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 6 is the array size, one more than the highest index in sViewsWithIds; a larger index
        // would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private DialogPromotionListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (ImageView) bindings[1]
                , (NestedScrollView) bindings[4]
                , (ConstraintLayout) bindings[0]
                , (RecyclerView) bindings[5]
        );
        this.parent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Field initializers run before the constructor body, so this all-ones value is replaced by 1
     * when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
