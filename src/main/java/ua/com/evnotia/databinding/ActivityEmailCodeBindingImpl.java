/*
 * Keeps the email code screen's edit text and the code value in LoginWithCodeState in sync in both
 * directions. setState stores the state and sets a dirty bit. executeBindings then reads
 * state.code, watches it as observed field 0 and writes its value into the edit text. Text the
 * user types flows back through inputEmailEditTextandroidTextAttrChanged into state.code, and a
 * change to that field arrives through onFieldChange and marks the binding dirty again. Dirty
 * bits: 0x1 means the code field changed, 0x2 means the state was replaced, and 0x4 means a full
 * invalidation.
 */
package ua.com.evnotia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.syvivex.b2b.ui.viewstate.LoginWithCodeState;

public final class ActivityEmailCodeBindingImpl extends ActivityEmailCodeBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views listed here are found by id. The root, the input layout and the edit text, in
        // slots 0 to 2, are not listed, so they are reached through their layout tags, which the
        // constructor then clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ua.com.evnotia.demo.R.id.appBarLayout, 3);
        sViewsWithIds.put(ua.com.evnotia.demo.R.id.toolbar, 4);
        sViewsWithIds.put(ua.com.evnotia.demo.R.id.label_top, 5);
        sViewsWithIds.put(ua.com.evnotia.demo.R.id.description, 6);
        sViewsWithIds.put(ua.com.evnotia.demo.R.id.timeToSmsContainer, 7);
        sViewsWithIds.put(ua.com.evnotia.demo.R.id.timeValue, 8);
        sViewsWithIds.put(ua.com.evnotia.demo.R.id.sendSmsText, 9);
        sViewsWithIds.put(ua.com.evnotia.demo.R.id.buttonLogin, 10);
        sViewsWithIds.put(ua.com.evnotia.demo.R.id.changeNumberContainer, 11);
        sViewsWithIds.put(ua.com.evnotia.demo.R.id.changeNumberText, 12);
        sViewsWithIds.put(ua.com.evnotia.demo.R.id.changeNumberValue, 13);
    }

    // Writes text typed into the code field back to state.code
    public InverseBindingListener inputEmailEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(inputEmailEditText);
            LoginWithCodeState state = mState;
            // With no state, or with a state whose code is null, the typed text is dropped and
            // nothing is stored.
            if (state != null) {
                ObservableField<String> code = state.code;
                if (code != null) {
                    code.set(text);
                }
            }
        }
    };

    /**
     * Starts at -1, with all bits set, but the constructor's invalidateAll replaces it with 0x4
     * before any pass runs.
     */
    public long mDirtyFlags = -1;

    public ActivityEmailCodeBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private ActivityEmailCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.Button) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        this.inputEmail.setTag(null);
        this.inputEmailEditText.setTag(null);
        this.parent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4, not 0x1 or 0x2, makes executeBindings install the error-hiding
                // hook and the text watcher, so those are set up once per full invalidation.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 81 is the id of the "state" variable
        if (81 == variableId) {
            // An argument that is not a LoginWithCodeState makes this cast throw
            // ClassCastException.
            setState((com.syvivex.b2b.ui.viewstate.LoginWithCodeState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(@Nullable com.syvivex.b2b.ui.viewstate.LoginWithCodeState State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells listeners on this binding that property 81 changed, then schedules a rebind.
        // Because bit 0x2 was set first, that pass reads state.code again.
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is whichever ObservableField executeBindings last registered, which is the
        // current state's code.
        switch (localFieldId) {
            case 0 :
                return onChangeStateCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStateCode(androidx.databinding.ObservableField<java.lang.String> StateCode, int fieldId) {
        // 0 is the "all properties" field id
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
        // Copying and clearing the flags under the lock means a change that arrives during the
        // pass sets fresh bits and triggers another pass, so it is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.syvivex.b2b.ui.viewstate.LoginWithCodeState state = mState;
        java.lang.String stateCodeGet = null;
        androidx.databinding.ObservableField<java.lang.String> stateCode = null;

        // Mask 0x7 covers all three bits. After setState the flags are 0x2, so this block runs and
        // reads the code again, while the 0x4 block below is skipped.
        if ((dirtyFlags & 0x7L) != 0) {

                if (state != null) {
                    // read state.code
                    stateCode = state.code;
                }
                // Moves the observation in slot 0 to the current code field, or drops it when
                // stateCode is null, so the old field of a replaced state no longer triggers
                // rebinds.
                updateRegistration(0, stateCode);

                if (stateCode != null) {
                    // read state.code.get()
                    stateCodeGet = stateCode.get();
                }
        }
        // Both hooks are installed only on a full invalidation, such as the first pass after
        // construction.
        if ((dirtyFlags & 0x4L) != 0) {

            com.syvivex.b2b.ui.BindingAdaptersKt.hideErrorsOnInputChange(this.inputEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputEmailEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputEmailEditTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null state or a null code leaves stateCodeGet null. The adapter skips the write
            // when the text already matches, so text that came back from the watcher does not
            // rewrite the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputEmailEditText, stateCodeGet);
        }
    }
}
