/*
 * Shows a UserFile's name, size text and type in three text views. setFile stores the file, sets
 * dirty bit 0x1 and requests a rebind, while invalidateAll sets 0x2. executeBindings clears the
 * flags and, when either bit is set, writes all three strings. No observable is registered, so
 * edits to the file object itself appear only after setFile or invalidateAll is called again.
 */
package ua.com.evnotia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import ua.com.evnotia.demo.R;

public final class ItemProjectFormFileBindingImpl extends ItemProjectFormFileBinding  {

    /**
     * Only imageExpand is found by id, at slot 4; it has no bound expression.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageExpand, 4);
    }

    public ItemProjectFormFileBindingImpl(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // 5 slots: the root at 0, the three text views at 1 to 3 and imageExpand at 4.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
    }
    private ItemProjectFormFileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        ((CardView) bindings[0]).setTag(null);
        this.textFileName.setTag(null);
        this.textFileSize.setTag(null);
        this.textFileType.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside mask 0x3, so the first pass fills all three texts even before a
                // file is set.
                mDirtyFlags = 0x2L;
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

    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (18 == variableId) {
            setFile((com.syvivex.b2b.data.model.UserFile) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public final void setFile(@Nullable com.syvivex.b2b.data.model.UserFile File) {

        this.mFile = File;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, since no observable was registered and there is no field to react
        // to.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.syvivex.b2b.data.model.UserFile file = mFile;
        java.lang.String filesTypeStringValueOfFileTypeGetType = null;
        java.lang.String fileSizeInText = null;
        java.lang.String fileNameGetName = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null file all three strings stay null and are passed to setText as null.
                if (file != null) {
                    // read file.name
                    fileNameGetName = file.getName();
                    // read file.type
                    filesTypeStringValueOfFileTypeGetType = file.getType();
                    // read file.sizeInText()
                    fileSizeInText = file.sizeInText();
                }
        }
        // The three texts are always set together, because one bit covers the whole file.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textFileName, fileNameGetName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textFileSize, fileSizeInText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textFileType, filesTypeStringValueOfFileTypeGetType);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
