/*
 * Keeps an email text field and the email value of a login-code state object in step, in both
 * directions. A call to setState or setVariable, or a change in the observable email, sets a bit
 * in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits,
 * re-reads state.email and pushes its string into the EditText. In the other direction, the text
 * listener copies each edit back into state.email, and that write marks the email bit dirty again.
 * Every read and write of mDirtyFlags goes through synchronized(this).
 */
package ua.com.evnotia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import ua.com.evnotia.demo.R;

public final class ActivityEmailLoginBindingImpl extends ActivityEmailLoginBinding  {

    /**
     * Maps the layout ids of views that only need locating to their slots in the bindings array.
     * Slots 0 to 2 are not listed here; they hold the root, the input layout and the edit text,
     * which mapBindings finds by tag.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.label_top, 5);
        sViewsWithIds.put(R.id.buttonLogin, 6);
    }
    // listeners
    public InverseBindingListener inputEmailEditTextandroidTextAttrChanged = new InverseBindingListener() {
        // Runs after each text change once setTextWatcher has attached this listener. While the
        // state or its email field is null, the edit is dropped.
        @Override
        public void onChange() {
            // Inverse of state.email.get()
            //         is state.email.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputEmailEditText);
            // localize variables for thread safety
            // state
            com.syvivex.b2b.ui.viewstate.LoginWithCodeState state = mState;
            // state.email != null
            boolean stateEmailJavaLangObjectNull = false;
            // state.email
            androidx.databinding.ObservableField<java.lang.String> stateEmail = null;
            // state != null
            boolean stateJavaLangObjectNull = false;



            stateJavaLangObjectNull = (state) != (null);
            if (stateJavaLangObjectNull) {


                stateEmail = state.email;

                stateEmailJavaLangObjectNull = (stateEmail) != (null);
                if (stateEmailJavaLangObjectNull) {




                    // This set notifies the observer registered in slot 0, so onChangeStateEmail
                    // marks bit 0x1 and a rebind follows.
                    stateEmail.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityEmailLoginBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Seven slots: 0 is the root ConstraintLayout, 1 the TextInputLayout, 2 the EditText, and
        // 3 to 6 come from sViewsWithIds. Slots 3 and 5 are located but not passed to the base
        // class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ActivityEmailLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.Button) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        // Clears the tags that were used to locate these views, now that fields hold them.
        this.inputEmail.setTag(null);
        this.inputEmailEditText.setTag(null);
        this.parent.setTag(null);
        setRootTag(root);
        // Sets the initial bit 0x4, so the first executeBindings installs the listener and loads
        // the text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because bit 0x4 is inside every mask executeBindings
                // tests, so this one bit reruns the whole binding.
                mDirtyFlags = 0x4L;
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
        // Only variable id 81 is accepted, the same id setState notifies. Any other id leaves the
        // binding untouched and returns false.
        if (81 == variableId) {
            setState((com.syvivex.b2b.ui.viewstate.LoginWithCodeState) variable);
        }
        else {
            variableSet = false;
                }
        return variableSet;
    }

    public void setState(@Nullable com.syvivex.b2b.ui.viewstate.LoginWithCodeState State) {
        this.mState = State;
        synchronized(this) {
            // Bit 0x2 reaches only the 0x7 blocks, so a new state reloads the text without
            // reinstalling the listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is the slot that executeBindings registers the email ObservableField
        // under. No other slot exists in this binding.
        switch (localFieldId) {
            case 0 :
                return onChangeStateEmail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStateEmail(androidx.databinding.ObservableField<java.lang.String> StateEmail, int fieldId) {
        // Only field id 0 sets bit 0x1. Any other id returns false and schedules no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change arriving during this pass
        // sets fresh bits and is bound on the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // localize variables for thread safety
        // state.email.get()
        java.lang.String stateEmailGet = null;
        // state.email
        androidx.databinding.ObservableField<java.lang.String> stateEmail = null;
        // state
        com.syvivex.b2b.ui.viewstate.LoginWithCodeState state = mState;


        if ((dirtyFlags & 0x7L) != 0) {



                if (state != null) {
                    // read state.email
                    stateEmail = state.email;
                }
                // Re-registering on each pass moves slot 0's observer to whatever email field the
                // current state holds. With a null state, null is registered.
                updateRegistration(0, stateEmail);


                if ((stateEmail) != (null)) {
                    // read state.email.get()
                    stateEmailGet = stateEmail.get();
                }
        }
        // Runs only on the initial bit, so the text watcher and hideErrorsOnInputChange are
        // attached once per invalidateAll, not on each state change.
        if ((dirtyFlags & 0x4L) != 0) {

            com.syvivex.b2b.ui.BindingAdaptersKt.hideErrorsOnInputChange(this.inputEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputEmailEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputEmailEditTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: setState gives flags 0x2. Since 0x2 & 0x7 is nonzero and 0x2 & 0x4 is zero,
            // only this text update runs. A null state or null email passes null here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputEmailEditText, stateEmailGet);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state.email
        flag 1 (0x2L): state
        flag 2 (0x4L): null
    flag mapping end*/
}
