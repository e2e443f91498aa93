/*
 * Two-way binding for one layout. mapBindings fills a 10-slot view array from the root, and the
 * constructor takes the four views out of it. executeBindings pushes mText into the comment field,
 * while a watcher copies edits back into mText. Dirty bits in mDirtyFlags, guarded by
 * synchronizing on this, decide what each pass refreshes: 0x1 means a changed text value and 0x2 a
 * full refresh.
 */
package ua.com.evnotia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;

import ua.com.evnotia.demo.R;

public final class ActivityBookerRequestBindingImpl extends ActivityBookerRequestBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces that with 0x2 before
     * any binding pass.
     */
    public long mDirtyFlags = -1L;
    
    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.introText, 2);
        ActivityBookerRequestBindingImpl.sViewsWithIds.put(R.id.descriptionText, 3);
        ActivityBookerRequestBindingImpl.sViewsWithIds.put(R.id.periodTextView, 4);
        ActivityBookerRequestBindingImpl.sViewsWithIds.put(R.id.startDate, 5);
        ActivityBookerRequestBindingImpl.sViewsWithIds.put(R.id.toTextView, 6);
        ActivityBookerRequestBindingImpl.sViewsWithIds.put(R.id.endDate, 7);
        ActivityBookerRequestBindingImpl.sViewsWithIds.put(R.id.commentLayout, 8);
        ActivityBookerRequestBindingImpl.sViewsWithIds.put(R.id.buttonNext, 9);
    }
    
    public ActivityBookerRequestBindingImpl(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 10, null, ActivityBookerRequestBindingImpl.sViewsWithIds));
    }
    
    private ActivityBookerRequestBindingImpl(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        super(dataBindingComponent, view, (Button)array[9], (TextInputEditText)array[1], (TextView)array[7], (TextView)array[5]);
        super.commentEditText.setTag(null);
        ((ConstraintLayout)array[0]).setTag(null);
        this.setRootTag(view);
        // The listener field below is already set at this point, because Java runs instance
        // initializers right after the super constructor returns.
        this.invalidateAll();
    }
    
    public final void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change marked during the pass
            // sets a fresh bit for a later pass instead of being lost.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final ObservableField<String> mText = super.mText;
        String get = null;
        // Mask 0x3 covers both a new text value (0x1) and a full refresh (0x2). After setText
        // alone, only the text is pushed. After invalidateAll, the watcher is installed as well.
        if ((0x3L & mDirtyFlags) != 0x0L && mText != null) {
            get = mText.get();
        }
        if ((0x3L & mDirtyFlags) != 0x0L) {
            TextViewBindingAdapter.setText(super.commentEditText, get);
        }
        if ((mDirtyFlags & 0x2L) != 0x0L) {
            TextViewBindingAdapter.setTextWatcher(super.commentEditText, null, null, null, this.commentEditTextandroidTextAttrChanged);
        }
    }
    
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0x0L;
        }
    }
    
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }
    
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        // Only local field 0, the registered mText, with change id 0 marks the text dirty.
        // Returning true asks the base class for a rebind.
        if (n != 0) {
            return false;
        }
        final ObservableField observableField = (ObservableField)o;
        if (n2 != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        return true;
    }
    
    @Override
    public final void setText(@Nullable final ObservableField<String> mText) {
        // Registration moves change tracking from the previous field to the new one, so later set
        // calls on it reach onFieldChange.
        this.updateRegistration(0, mText);
        super.mText = mText;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(85);
        super.requestRebind();
    }
    
    public final boolean setVariable(final int n, @Nullable final Object o) {
        if (85 == n) {
            this.setText((ObservableField<String>)o);
            return true;
        }
        return false;
    }
    
    public InverseBindingListener commentEditTextandroidTextAttrChanged = new InverseBindingListener() {
        public void onChange() {
            // Writes the edited text back into mText when a field is set; with none bound, edits
            // stay only in the view.
            final String textString = TextViewBindingAdapter.getTextString(ActivityBookerRequestBindingImpl.super.commentEditText);
            final ObservableField<String> mText = ActivityBookerRequestBindingImpl.super.mText;
            if (mText != null) {
                mText.set(textString);
            }
        }
    };
}
