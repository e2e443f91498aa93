/*
 * Binds the catalog download dialog's title to a progress value. setVariable routes id 71 to
 * setProgress, which registers the ObservableInt in observable slot 0, marks bit 0 dirty and
 * schedules a rebind. Later changes to that observable arrive through onFieldChange and set the
 * same bit. executeBindings takes and clears the flags under the lock; if bit 0 or the full-rebind
 * bit 1 is set, it rebuilds the title text from a string resource and the current progress.
 */
package ua.com.evnotia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ua.com.evnotia.demo.R;

public final class DialogCatalogDownloadBindingImpl extends DialogCatalogDownloadBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 1, the title, is not keyed by id here, so mapBindings must find it by its binding
        // tag; that is why its tag is cleared in the constructor. Slots run to 7, giving the array
        // length of 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 2);
        sViewsWithIds.put(R.id.guidelineText, 3);
        sViewsWithIds.put(R.id.progressBar, 4);
        sViewsWithIds.put(R.id.labelText, 5);
        sViewsWithIds.put(R.id.downloadCatalogText, 6);
        sViewsWithIds.put(R.id.processCatalogText, 7);
    }

    public DialogCatalogDownloadBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private DialogCatalogDownloadBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[6]
            , (TextView) bindings[1]
            , (TextView) bindings[7]
        );
        // Clears the tag used to find the title, then the root's tag, before setRootTag claims the
        // root.
        this.labelTitle.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit, so the first executeBindings writes the title even
                // if no progress was ever set.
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

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, telling the caller the variable is not in this layout.
        if (71 == variableId) {
            setProgress((ObservableInt) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setProgress(@Nullable ObservableInt Progress) {
        // Registration comes before the field is assigned so that observable slot 0 watches the
        // new object; its changes then reach onFieldChange with localFieldId 0.
        updateRegistration(0, Progress);
        this.mProgress = Progress;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners on this binding that variable 71 changed; the following
        // requestRebind applies the new value.
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Only slot 0 exists, so every other
        // id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeProgress(((ObservableInt) object), fieldId);
        }
        return false;
    }
    private boolean onChangeProgress(ObservableInt Progress, int fieldId) {
        // Only fieldId 0 marks progress dirty; any other field id is ignored and returns false, so
        // no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and resets the flags under the lock, so changes that arrive during the
            // view update set fresh bits and lead to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String JavaLangStringMboundView1AndroidStringLabelCatalogUpdateAndAndroidDatabindingObservableAndroidProgressInvoke = null;
        ObservableInt progress = mProgress;
        int androidDatabindingObservableAndroidProgressInvoke = 0;

        // 0x3 covers both the progress bit and the full-rebind bit, so either one recomputes the
        // text.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null progress leaves the value at 0, so the title ends in " 0%". For example,
                // progress 45 yields the label text, a space, then "45%".
                if (progress != null) {
                    androidDatabindingObservableAndroidProgressInvoke = progress.get();
                }

                // "<label> <progress>%"
                JavaLangStringMboundView1AndroidStringLabelCatalogUpdateAndAndroidDatabindingObservableAndroidProgressInvoke = this.labelTitle.getResources().getString(R.string.label_catalog_update) + " " + androidDatabindingObservableAndroidProgressInvoke + "%";
        }
        // Uses the same mask as above, so the text is written only when it was just computed.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.labelTitle, JavaLangStringMboundView1AndroidStringLabelCatalogUpdateAndAndroidDatabindingObservableAndroidProgressInvoke);
        }
    }

    // bit 0 (0x1L): progress changed, bit 1 (0x2L): full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
