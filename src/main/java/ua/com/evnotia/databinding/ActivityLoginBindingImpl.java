/*
 * Binds an email field and a password field to the two observable strings of a login view state,
 * in both directions. setState sets bit 0x4, and a change in either observable sets its own bit
 * through onFieldChange; each path requests a rebind. executeBindings takes and clears the bits
 * under synchronized(this), then re-reads and pushes only the strings whose masks are hit, so a
 * password edit does not rewrite the email. The text listeners attached on the first pass copy
 * each edit back into the matching observable, which marks that field dirty again.
 */
package ua.com.evnotia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import ua.com.evnotia.demo.R;

public final class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    /**
     * Slots 5 to 8 hold views found by id. Slots 0 to 4 hold the root, the two input layouts and
     * the two edit texts.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.label_top, 7);
        sViewsWithIds.put(R.id.buttonLogin, 8);
    }
    // Inverse Binding Event Handlers
    public InverseBindingListener inputEmailEditTextandroidTextAttrChanged = new InverseBindingListener() {
        // Once attached by setTextWatcher, copies each edit into state.email. The edit is dropped
        // while the state or its email field is null.
        @Override
        public void onChange() {
            // Inverse of state.email.get()
            //         is state.email.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputEmailEditText);
            // localize variables for thread safety
            // state
            com.syvivex.b2b.ui.viewstate.LoginViewState state = mState;
            // state != null
            boolean stateJavaLangObjectNull = false;
            // state.email != null
            boolean stateEmailJavaLangObjectNull = false;
            // state.email
            androidx.databinding.ObservableField<java.lang.String> stateEmail = null;



            stateJavaLangObjectNull = (state) != (null);
            if (stateJavaLangObjectNull) {


                stateEmail = state.email;

                stateEmailJavaLangObjectNull = (stateEmail) != (null);
                if (stateEmailJavaLangObjectNull) {




                    // This set notifies the observer in slot 0, so onChangeStateEmail marks bit
                    // 0x1 and a rebind follows.
                    stateEmail.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    public InverseBindingListener inputPasswordEditTextandroidTextAttrChanged = new InverseBindingListener() {
        // Mirrors the email listener for state.password. Setting the value reaches
        // onChangeStatePassword through slot 1 and marks bit 0x2.
        @Override
        public void onChange() {
            // Inverse of state.password.get()
            //         is state.password.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputPasswordEditText);
            // localize variables for thread safety
            // state.password != null
            boolean statePasswordJavaLangObjectNull = false;
            // state
            com.syvivex.b2b.ui.viewstate.LoginViewState state = mState;
            // state.password
            androidx.databinding.ObservableField<java.lang.String> statePassword = null;
            // state != null
            boolean stateJavaLangObjectNull = false;



            stateJavaLangObjectNull = (state) != (null);
            if (stateJavaLangObjectNull) {


                statePassword = state.password;

                statePasswordJavaLangObjectNull = (statePassword) != (null);
                if (statePasswordJavaLangObjectNull) {




                    statePassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityLoginBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Nine slots: 0 is the root, 1 and 2 the email layout and text, 3 and 4 the password
        // layout and text, and 5 to 8 come from sViewsWithIds. Slots 5 and 7 are located but not
        // kept.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.Button) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            );
        // Clears the tags that were used to locate the tagged views, now that fields hold them.
        this.inputEmail.setTag(null);
        this.inputEmailEditText.setTag(null);
        this.inputPassword.setTag(null);
        this.inputPasswordEditText.setTag(null);
        this.parent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 lies in every mask executeBindings tests (0xf, 0xd, 0xe, 0x8), so this
                // bit alone reruns all reads, registrations, listener setup and text writes.
                mDirtyFlags = 0x8L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 81 is handled, the same id setState notifies. Other ids return false.
        if (81 == variableId) {
            setState((com.syvivex.b2b.ui.viewstate.LoginViewState) variable);
        }
        else {
            variableSet = false;
                }
        return variableSet;
    }

    public void setState(@Nullable com.syvivex.b2b.ui.viewstate.LoginViewState State) {
        this.mState = State;
        synchronized(this) {
            // Bit 0x4 lies in both 0xd and 0xe, so a new state re-registers and reloads both
            // strings but skips the 0x8 listener setup.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the email observable and slot 1 the password observable, as registered by
        // updateRegistration in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeStateEmail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeStatePassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStateEmail(androidx.databinding.ObservableField<java.lang.String> StateEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatePassword(androidx.databinding.ObservableField<java.lang.String> StatePassword, int fieldId) {
        // Only field id 0 marks bit 0x2. Other ids report no change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset happen under the lock, so bits set by another thread during this
        // pass survive into the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // localize variables for thread safety
        // state.email.get()
        java.lang.String stateEmailGet = null;
        // state
        com.syvivex.b2b.ui.viewstate.LoginViewState state = mState;
        // state.password
        androidx.databinding.ObservableField<java.lang.String> statePassword = null;
        // state.email
        androidx.databinding.ObservableField<java.lang.String> stateEmail = null;
        // state.password.get()
        java.lang.String statePasswordGet = null;


        // 0xf covers all four bits, so any dirty state enters the read block.
        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd holds the email, state and initial bits. Example: a password-only change
                // gives flags 0x2, and 0x2 & 0xd is 0, so the email is neither re-read nor
                // re-registered. Meanwhile 0x2 & 0xe is 0x2, so the password path runs.
                if ((dirtyFlags & 0xdL) != 0) {

                        // read state.email
                        stateEmail = (state != null) ? state.email : null;
                        // Moves slot 0's observer to the current state's email field, or to null
                        // when there is no state.
                        updateRegistration(0, stateEmail);
                        // read state.email.get()
                        stateEmailGet = (stateEmail != null) ? stateEmail.get() : null;
                }
                if ((dirtyFlags & 0xeL) != 0) {

                        // read state.password
                        statePassword = (state != null) ? state.password : null;
                        // Moves slot 1's observer to the current password field, or to null when
                        // there is no state.
                        updateRegistration(1, statePassword);
                        // read state.password.get()
                        statePasswordGet = (statePassword != null) ? statePassword.get() : null;
                }
        }
        // The listeners and the error-hiding adapter are attached only on the initial bit, never
        // when the state or its fields change.
        if ((dirtyFlags & 0x8L) != 0) {

            com.syvivex.b2b.ui.BindingAdaptersKt.hideErrorsOnInputChange(this.inputEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputEmailEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputEmailEditTextandroidTextAttrChanged);
            com.syvivex.b2b.ui.BindingAdaptersKt.hideErrorsOnInputChange(this.inputPassword);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputPasswordEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputPasswordEditTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Passes null when the state or its email field is missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputEmailEditText, stateEmailGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Uses the same mask as the password read above, so statePasswordGet here is always
            // the value just read.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputPasswordEditText, statePasswordGet);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state.email
        flag 1 (0x2L): state.password
        flag 2 (0x4L): state
        flag 3 (0x8L): null
    flag mapping end*/
}
