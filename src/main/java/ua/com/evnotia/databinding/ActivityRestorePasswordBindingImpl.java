/*
 * Binds the restore-password screen's email field two ways to the email ObservableField of a
 * RestorePasswordViewState. setState and onChangeStateEmail record changes as bits in mDirtyFlags
 * (0x1 email field changed, 0x2 state replaced, 0x4 full pass), and a rebind is requested after a
 * setState call. executeBindings then takes and clears those bits, re-registers the current email
 * field and copies its value into the EditText. On a full pass it also installs the error-hiding
 * hook on the input layout and a text watcher that feeds mboundView2androidTextAttrChanged, which
 * writes typed text back into state.email.
 */
package ua.com.evnotia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public final class ActivityRestorePasswordBindingImpl extends ActivityRestorePasswordBinding {

    /**
     * Maps view ids to fixed slots 3 to 6 of the bindings array; slots 0 to 2 hold the root
     * layout, the input layout and the edit text, which are located by their binding tags instead.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ua.com.evnotia.demo.R.id.appBarLayout, 3);
        sViewsWithIds.put(ua.com.evnotia.demo.R.id.toolbar, 4);
        sViewsWithIds.put(ua.com.evnotia.demo.R.id.labelHint, 5);
        sViewsWithIds.put(ua.com.evnotia.demo.R.id.buttonReset, 6);
    }
    // views
    @NonNull
    public final android.widget.EditText mboundView2;

    public ActivityRestorePasswordBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent)
    {
        // The 7 is the bindings array size, one slot for each index 0 to 6 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ActivityRestorePasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings)
    {
            super(bindingComponent, root
            ,(android.widget.Button) bindings[6]
            ,(com.google.android.material.textfield.TextInputLayout) bindings[1]
            ,(androidx.appcompat.widget.Toolbar) bindings[4]
            );
        // Clears the tags that were used to find these views, now that they are held in fields.
        this.inputEmail.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: 0x4 is included in both masks checked by
                // executeBindings, so it alone forces a full pass.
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
        if (81 == variableId) {
            setState((com.syvivex.b2b.ui.viewstate.RestorePasswordViewState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the state; its email field is registered for change callbacks later, inside
     * executeBindings.
     */
    public void setState(@Nullable com.syvivex.b2b.ui.viewstate.RestorePasswordViewState State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStateEmail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStateEmail(androidx.databinding.ObservableField<java.lang.String> StateEmail, int fieldId) {
        // Field id 0 is the library's whole-object id, which ObservableField reports when its
        // value is set; other ids are ignored.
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
        synchronized(this) {
            // Read and cleared under the lock so a bit set by a setter or callback in between is
            // not lost but kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stateEmailGet = null;
        com.syvivex.b2b.ui.viewstate.RestorePasswordViewState state = mState;
        androidx.databinding.ObservableField<java.lang.String> stateEmail = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (state != null) {
                    // read state.email
                    stateEmail = state.email;
                }
                // Moves the change listener in slot 0 to the current email field, or drops it when
                // the state or its field is null; after setState(newState), the old state's field
                // no longer marks this binding dirty.
                updateRegistration(0, stateEmail);


                if (stateEmail != null) {
                    // read state.email.get()
                    stateEmailGet = stateEmail.get();
                }
        }
        // 0x4 is set only by invalidateAll, so the watcher and error hook are attached once per
        // invalidation rather than on every text change.
        if ((dirtyFlags & 0x4L) != 0) {
            com.syvivex.b2b.ui.BindingAdaptersKt.hideErrorsOnInputChange(this.inputEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, null, null, null, mboundView2androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With a null state or field this clears the text; the library's setText leaves the
            // view alone when the text is unchanged, so a value just written back by the listener
            // does not reset the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, stateEmailGet);
        }
    }
    /**
     * Runs on each edit: copies the EditText text into state.email, which fires onChangeStateEmail
     * and sets bit 0x1; when state or its email field is null, the edit is stored nowhere.
     */
    public androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of state.email.get()
            //         is state.email.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // state
            com.syvivex.b2b.ui.viewstate.RestorePasswordViewState state = mState;
            // state.email
            androidx.databinding.ObservableField<java.lang.String> stateEmail = null;
            // state != null
            boolean stateJavaLangObjectNull = false;
            // state.email != null
            boolean stateEmailJavaLangObjectNull = false;



            stateJavaLangObjectNull = (state) != (null);
            if (stateJavaLangObjectNull) {


                stateEmail = state.email;

                stateEmailJavaLangObjectNull = (stateEmail) != (null);
                if (stateEmailJavaLangObjectNull) {




                    stateEmail.set(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state.email
        flag 1 (0x2L): state
        flag 2 (0x4L): null
    flag mapping end*/
}
