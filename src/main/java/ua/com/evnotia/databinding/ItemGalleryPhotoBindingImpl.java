/*
 * Binds the gallery thumbnail row. Four views are located, but only the image and the selector are
 * exposed. The single flag here is 0x2 rather than 0x1. setVariable accepts only id 87, and the
 * value it is given is cast and then dropped. executeBindings just clears the flags.
 */
package ua.com.evnotia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ua.com.evnotia.demo.R;

/**
 * An implementation of ItemGalleryPhotoBinding that knows  which values are bound to each property id.
 */
public final class ItemGalleryPhotoBindingImpl extends ItemGalleryPhotoBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // imageCard is located by id but not passed to the base, so no field refers to it.
        sViewsWithIds.put(R.id.imageCard, 1);
        sViewsWithIds.put(R.id.imagePerson, 2);
        sViewsWithIds.put(R.id.selector, 3);
    }

    public ItemGalleryPhotoBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Four slots: the root ConstraintLayout at 0, then imageCard, imagePerson and selector at
        // 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ItemGalleryPhotoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[3]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only flag used is bit 1 (0x2); this value is nonzero, so hasPendingBindings
                // reports true until a pass runs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (87 == variableId) {
            // accepted but not bound to any view
            java.lang.String variableValue = (java.lang.String) variable;
        }
        else {
            // Every id other than 87 is refused with false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        // Nothing is bound to data, so the pass only resets the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): null
    flag mapping end*/
}
