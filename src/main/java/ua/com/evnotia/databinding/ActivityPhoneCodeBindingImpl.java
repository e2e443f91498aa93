/*
 * Keeps the code-entry screen's edit text and the code field of a LoginWithPhoneState in step in
 * both directions. setState, a change on the observed code field, and invalidateAll each raise a
 * bit in mDirtyFlags and ask for a rebind. executeBindings then takes and clears those bits,
 * re-registers on the current code field and copies its value into the edit text. Typing flows
 * back through the inverse listener into the same field, which raises bit 1 again. Bit 1 marks a
 * code-field change, bit 2 a new state object and bit 4 a full refresh.
 */
package ua.com.evnotia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputLayout;
import com.syvivex.b2b.ui.BindingAdaptersKt;
import com.syvivex.b2b.ui.viewstate.LoginWithPhoneState;

import ua.com.evnotia.demo.R;

public final class ActivityPhoneCodeBindingImpl extends ActivityPhoneCodeBinding {

    // Writes the edited text back into the state's code field
    public InverseBindingListener inputEmailEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(inputEmailEditText);

            LoginWithPhoneState state = mState;

            if (state != null) {
                ObservableField<String> codeField = state.code;
                if (codeField != null) {
                    codeField.set(textString);
                }
            }
        }
    };

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.label_top, 5);
        sViewsWithIds.put(R.id.description, 6);
        sViewsWithIds.put(R.id.timeToSmsContainer, 7);
        sViewsWithIds.put(R.id.timeValue, 8);
        sViewsWithIds.put(R.id.sendSmsText, 9);
        sViewsWithIds.put(R.id.buttonLogin, 10);
        sViewsWithIds.put(R.id.changeNumberContainer, 11);
        sViewsWithIds.put(R.id.changeNumberText, 12);
        sViewsWithIds.put(R.id.changeNumberValue, 13);
    }

    /**
     * Bit set of pending work: 1 for the code field, 2 for the state, 4 for a full refresh; every
     * read and write is guarded by synchronized(this).
     */
    public long mDirtyFlags;

    public ActivityPhoneCodeBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 14 is the slot count, one past the highest slot used, 13.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private ActivityPhoneCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (Button) bindings[10], (TextView) bindings[13], (TextView) bindings[6], (TextInputLayout) bindings[1], (EditText) bindings[2], (ConstraintLayout) bindings[0], (TextView) bindings[9], (LinearLayout) bindings[7], (TextView) bindings[8], (Toolbar) bindings[4]);

        // Marks every bit dirty until invalidateAll below narrows the flags to 4.
        this.mDirtyFlags = -1L;
        // Clears the tags that mapBindings used to find these views.
        this.inputEmail.setTag(null);
        this.inputEmailEditText.setTag(null);
        this.parent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;

        String text = null;

        synchronized (this) {
            // Taking and zeroing the flags under one lock means a bit raised by another thread
            // after the reset stays set for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        LoginWithPhoneState mState = this.mState;

        // 7 is bits 1, 2 and 4 together, so a field change, a new state or a full refresh all
        // reload the text; for example, flags 2 gives 2 & 7 = 2, which is non-zero.
        long dirtyEditText = dirtyFlags & 7L;

        if (dirtyEditText != 0L) {
            ObservableField<String> codeField = null;

            if (mState != null) {
                codeField = mState.code;
            }

            // Moves observer slot 0 to the current code field and drops any previous one; a null
            // field just unregisters, and a new state is still caught through setState.
            updateRegistration(0, codeField);

            if (codeField != null) {
                text = codeField.get();
            }
        }

        // Only a full refresh installs the error-hiding hook and the text watcher, so they are
        // attached once per construction or invalidateAll rather than on every value change.
        if ((dirtyFlags & 4L) != 0L) {
            BindingAdaptersKt.hideErrorsOnInputChange(this.inputEmail);
            TextViewBindingAdapter.setTextWatcher(this.inputEmailEditText, null, null, null, this.inputEmailEditTextandroidTextAttrChanged);
        }

        if (dirtyEditText != 0L) {
            // A null text from a missing state or field is passed through as is;
            // TextViewBindingAdapter.setText leaves the view alone when the text already matches,
            // which stops the inverse listener's write-back from looping.
            TextViewBindingAdapter.setText(this.inputEmailEditText, text);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) return true;

            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 4 alone passes both masks in executeBindings
            // and so covers every other bit.
            this.mDirtyFlags = 4L;
        }

        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0, the code field, is the only observed slot; ObservableField.set reports with id
        // 0, so only that id marks bit 1.
        if (localFieldId != 0) {
            return false;
        }

        ObservableField<String> state = (ObservableField<String>)object;

        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }

        return false;
    }

    @Override
    public final void setState(@Nullable LoginWithPhoneState loginWithPhoneState) {
        this.mState = loginWithPhoneState;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        // 81 is the variable id that setVariable routes to setState; this tells property listeners
        // that the state changed.
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    public final boolean setVariable(int index, @Nullable Object value) {
        boolean bool;

        // Every other id returns false, telling the caller that the variable is not part of this
        // layout.
        if (81 == index) {
            setState((LoginWithPhoneState) value);
            bool = true;
        } else {
            bool = false;
        }

        return bool;
    }

}
