/*
 * Binds the phone field of a LoginWithPhoneState to the login screen's edit text in both
 * directions. setState, a change on the observed phone field, and invalidateAll raise bits 2, 1
 * and 4 in mDirtyFlags and request a rebind. executeBindings clears those bits, re-registers on
 * the current phone field, applies the phone input mask and copies the value into the view. Typing
 * goes back to the phone field through the inverse listener, which raises bit 1 again.
 */
package ua.com.evnotia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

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

public final class ActivityPhoneLoginBindingImpl extends ActivityPhoneLoginBinding {

    // Writes the edited text back into the state's phone field
    public InverseBindingListener inputEmailEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(inputEmailEditText);

            // Reads mState when the text changes, so input typed with no state or with a null
            // phone field is not stored.
            LoginWithPhoneState state = mState;

            if (state != null) {
                ObservableField<String> phoneField = state.phone;
                if (phoneField != null) {
                    phoneField.set(textString);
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
        sViewsWithIds.put(R.id.buttonLogin, 6);
    }

    public long mDirtyFlags;

    public ActivityPhoneLoginBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 7 slots cover indices 0 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ActivityPhoneLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot to the type its field expects; a view of a different kind in one of
        // these slots throws ClassCastException here.
        super(bindingComponent, root, (Button) bindings[6], (TextInputLayout) bindings[1], (EditText) bindings[2], (ConstraintLayout) bindings[0], (Toolbar) bindings[4]);

        // Marks every bit dirty until invalidateAll below narrows the flags to 4.
        this.mDirtyFlags = -1L;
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
            // Taking and zeroing the flags under one lock keeps any bit raised during the pass for
            // the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        LoginWithPhoneState state = this.mState;
        // Mask 7 joins bits 1, 2 and 4, so a phone change, a new state or a full refresh all
        // reload the text.
        long dirtyText = dirtyFlags & 7L;

        // Declared outside the block so that the mask call further down uses the same field that
        // was just registered.
        ObservableField<String> phone = null;

        if (dirtyText != 0L) {
            if (state != null) {
                phone = state.phone;
            }

            // Observer slot 0 follows the current phone field; a null field unregisters it.
            updateRegistration(0, phone);

            if (phone != null) {
                text = phone.get();
            }
        }

        // Runs only on a full refresh, so the error hook and the text watcher are attached once
        // per invalidateAll and not on each value change.
        if ((dirtyFlags & 4L) != 0L) {
            BindingAdaptersKt.hideErrorsOnInputChange(this.inputEmail);
            TextViewBindingAdapter.setTextWatcher(this.inputEmailEditText, null, null, null, this.inputEmailEditTextandroidTextAttrChanged);
        }

        if (dirtyText != 0L) {
            // The mask helper gets the phone field itself, not just its text, and runs before the
            // text is set; it is called again on every reload, with null when there is no state.
            BindingAdaptersKt.phoneInputMask(this.inputEmailEditText, phone);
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
            // Assignment rather than OR is enough, since 4 passes both masks in executeBindings.
            this.mDirtyFlags = 4L;
        }

        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed slot; id 0 is what ObservableField.set reports, so only that
        // id marks bit 1.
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
        // 81 is the id that setVariable maps to setState.
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    public final boolean setVariable(int index, @Nullable Object value) {
        boolean bool;

        // Returns false for every other id, so the caller knows the variable is not part of this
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
