/*
 * Binds the update changes dialog. setText and setIsProgress store their values, set a dirty bit
 * and schedule a rebind; executeBindings later copies the bits, updates only the views those bits
 * cover, and clears them. Dirty bits are 0x1 for the progress flag, 0x2 for the text and 0x4 for a
 * full refresh. Changes inside the registered ObservableBoolean arrive through onFieldChange,
 * which sets the same 0x1 bit, so toggling the flag hides or shows the scroll view without calling
 * the setter again.
 */
package ua.com.evnotia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ua.com.evnotia.demo.R;

public final class DialogUpdateChangesBindingImpl extends DialogUpdateChangesBinding {

    /**
     * Only the apply button is mapped by id, at slot 4; slots 0 to 3 are not in this map, and the
     * constructor clears the tags of the views placed there.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.buttonApply, 4);
    }

    /**
     * All ones until the constructor's invalidateAll sets it to 0x4.
     */
    public long mDirtyFlags = -1L;

    public DialogUpdateChangesBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private DialogUpdateChangesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (Button) bindings[4], (TextView) bindings[3], (TextView) bindings[1], (FrameLayout) bindings[0], (ScrollView) bindings[2]);

        this.labelText.setTag(null);
        this.labelTitle.setTag(null);
        this.parent.setTag(null);
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x4 alone is the full-refresh bit; the masks 0x5 and 0x6 in executeBindings both
            // include it, so every view is rebound on the next pass.
            this.mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {

        boolean variableSet = true;
        // Id 51 routes to setIsProgress and id 85 to setText, the same ids each setter passes to
        // notifyPropertyChanged; a value of the wrong type throws ClassCastException at the cast,
        // and any other id returns false.
        if (51 == variableId) {
            setIsProgress((ObservableBoolean) variable);
        } else if (85 == variableId) {

            setText((String) variable);
        } else {

            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public final void setIsProgress(@Nullable ObservableBoolean IsProgress) {
        // The flag is registered at local slot 0 before it is stored, so later changes inside the
        // object reach onFieldChange case 0; passing null drops the listener on the previous
        // object.
        updateRegistration(0, IsProgress);
        this.mIsProgress = IsProgress;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    public final void setText(@Nullable String Text) {
        this.mText = Text;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeWIsProgress((ObservableBoolean) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeWIsProgress(ObservableBoolean WIsProgress, int fieldId) {
        // Only field id 0 marks the flag dirty and returns true; other field ids are ignored and
        // trigger no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and reset under the lock, so a setter that runs during this pass
            // sets fresh bits for the next rebind instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableBoolean IsProgress = mIsProgress;
        String Text = mText;
        // 0 is View.VISIBLE, so the scroll view shows unless the flag reads true.
        int scrollViewVISIBLEScrollViewGONE = 0;

        // Bit 0x1 or 0x4 recomputes visibility; a null flag reads as false, which leaves the
        // scroll view visible.
        if ((dirtyFlags & 0x5L) != 0) {
            // read isProgress.get()
            boolean androidxDatabindingViewDataBindingSafeUnboxWIsProgress = IsProgress != null ? IsProgress.get() : false;
            if ((dirtyFlags & 0x5L) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxWIsProgress) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            // the scroll view is hidden while in progress
            if (androidxDatabindingViewDataBindingSafeUnboxWIsProgress) {
                scrollViewVISIBLEScrollViewGONE = View.GONE;
            }
        }
        // The text is rebound when setText ran (0x2) or on a full refresh (0x4); a null text is
        // handed to the adapter as it is.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.labelText, Text);
        }
        // The title changes only on a full refresh, because its inputs are a string resource and a
        // fixed suffix joined by a dash.
        if ((dirtyFlags & 0x4L) != 0) {
            TextViewBindingAdapter.setText(this.labelTitle,
                    this.labelTitle.getResources().getString(R.string.dialog_update_changes_title) + " \u2014 3.3.99");
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.scrollView.setVisibility(scrollViewVISIBLEScrollViewGONE);
        }
    }
}
