/*
 * Binds a FormViewState to a form row made of a ConstraintLayout root, a title TextView, an error
 * ImageView and an edit text. setState or setVariable stores the state and sets one dirty bit.
 * Each of the state's four observables reports its own changes through onFieldChange, which sets
 * one bit per observable. executeBindings later takes all the bits at once and refreshes only the
 * views whose inputs changed: the title text, the root's highlight and enabled look, and the error
 * icon's visibility. mDirtyFlags is only read or written under the instance lock, so changes from
 * other threads join the next pass.
 */
package ua.com.evnotia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ua.com.evnotia.demo.R;

public final class FormDateBindingImpl extends FormDateBinding  {

    /**
     * Lists views that have an id but no binding expression, with their slot in the bindings
     * array; the edit text is found by id and stored at slot 3.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.editText, 3);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FormDateBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // mapBindings walks the layout into a 4-slot array: root at 0, title at 1, error image at
        // 2 and edit text at 3. The private constructor casts each slot into its typed field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private FormDateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.syvivex.b2b.ui.view.SingleListenerEditText) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Bound views have their tags cleared before setRootTag gives the root the binding's own
        // tag.
        this.imageError.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textTitle.setTag(null);
        setRootTag(root);
        // Queues the first full bind, so the views show the state's values, or the defaults when
        // no state is set, on the first pass.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing into them. Bit 0x20 is in every mask below
                // (0x31, 0x32, 0x38, 0x3c), so the next pass rewrites every view.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. executeBindings resets the field to 0, so this
            // returns false only after a pass has taken the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 81 is accepted, and its value must be a FormViewState or null, or the
        // cast throws ClassCastException. Any other id leaves the binding untouched and returns
        // false.
        if (81 == variableId) {
            setState((com.syvivex.b2b.ui.view.forms.FormViewState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setState(@Nullable com.syvivex.b2b.ui.view.forms.FormViewState State) {
        this.mState = State;
        synchronized(this) {
            // The bit is set before requestRebind so the scheduled pass sees it. Bit 0x10 is in
            // every mask, so a new state refreshes all four inputs and re-registers listeners on
            // the new state's observables.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number that executeBindings passes to updateRegistration: 0
        // title, 1 formHighlight, 2 hasErrors, 3 isEnabled. Returning true asks for a rebind; an
        // unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeStateTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeStateFormHighlight((androidx.databinding.ObservableField<com.syvivex.b2b.ui.view.forms.FormHighlightType>) object, fieldId);
            case 2 :
                return onChangeStateHasErrors((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeStateIsEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStateTitle(androidx.databinding.ObservableField<java.lang.String> StateTitle, int fieldId) {
        // Only a notification with field id 0 sets the title bit 0x1; any other id returns false
        // and schedules nothing. The three handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateFormHighlight(androidx.databinding.ObservableField<com.syvivex.b2b.ui.view.forms.FormHighlightType> StateFormHighlight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateHasErrors(androidx.databinding.ObservableBoolean StateHasErrors, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateIsEnabled(androidx.databinding.ObservableBoolean StateIsEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Taking the bits and clearing them under the lock means a change that arrives while views
        // are being updated sets a fresh bit for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These are the values used when the state or one of its observables is null: no title
        // text, a null highlight, and false for hasErrors and isEnabled, which hides the error
        // icon.
        java.lang.String stateTitleGet = null;
        boolean stateHasErrorsGet = false;
        androidx.databinding.ObservableBoolean stateIsEnabled = null;
        com.syvivex.b2b.ui.view.forms.FormHighlightType stateFormHighlightGet = null;
        androidx.databinding.ObservableField<java.lang.String> stateTitle = null;
        androidx.databinding.ObservableField<com.syvivex.b2b.ui.view.forms.FormHighlightType> stateFormHighlight = null;
        boolean stateIsEnabledGet = false;
        com.syvivex.b2b.ui.view.forms.FormViewState state = mState;
        androidx.databinding.ObservableBoolean stateHasErrors = null;

        // Mask 0x3f covers the six input bits: the four observables, the state and invalidate all.
        // Each group below then checks only the bits that feed it.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is title, state and invalidate all. For example, after only isEnabled changes
            // (0x8) this group is skipped and the title is not touched.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (state != null) {
                        // read state.title
                        stateTitle = state.title;
                    }
                    // Registers slot 0 on the current observable, or on null when there is no
                    // state, so that later title changes come back as onFieldChange case 0.
                    updateRegistration(0, stateTitle);


                    if (stateTitle != null) {
                        // read state.title.get()
                        stateTitleGet = stateTitle.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (state != null) {
                        // read state.formHighlight
                        stateFormHighlight = state.formHighlight;
                    }
                    updateRegistration(1, stateFormHighlight);


                    if (stateFormHighlight != null) {
                        // read state.formHighlight.get()
                        stateFormHighlightGet = stateFormHighlight.get();
                    }
            }
            // Both hasErrors and isEnabled feed the icon visibility, so either bit 0x4 or 0x8
            // brings the pass here, as do the state and invalidate-all bits.
            if ((dirtyFlags & 0x3cL) != 0) {

                    if (state != null) {
                        // read state.hasErrors
                        stateHasErrors = state.hasErrors;
                    }
                    updateRegistration(2, stateHasErrors);


                    if (stateHasErrors != null) {
                        // read state.hasErrors.get()
                        stateHasErrorsGet = stateHasErrors.get();
                    }
                if((dirtyFlags & 0x3cL) != 0) {
                    if(stateHasErrorsGet) {
                            // Bit 0x200 records that hasErrors is true, which makes the block
                            // below read isEnabled even when isEnabled's own group was skipped.
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (state != null) {
                        // read state.isEnabled
                        stateIsEnabled = state.isEnabled;
                    }
                    updateRegistration(3, stateIsEnabled);


                    if (stateIsEnabled != null) {
                        // read state.isEnabled.get()
                        stateIsEnabledGet = stateIsEnabled.get();
                    }
            }
        }
        // Worked case: only hasErrors turns true, so the flags are 0x4. The isEnabled group (0x38)
        // was skipped and stateIsEnabledGet is still false. Bit 0x200 forces a fresh read here, so
        // the icon follows the real isEnabled value. When hasErrors is false the read is skipped,
        // because the expression below then ignores isEnabled.
        if ((dirtyFlags & 0x200L) != 0) {

                if (state != null) {
                    // read state.isEnabled
                    stateIsEnabled = state.isEnabled;
                }
            updateRegistration(3, stateIsEnabled);


                if (stateIsEnabled != null) {
                    // read state.isEnabled.get()
                    stateIsEnabledGet = stateIsEnabled.get();
                }
        }
        boolean stateHasErrorsStateIsEnabledBooleanFalse = false;
        int stateHasErrorsImageErrorAndroidViewViewVISIBLEAndroidViewViewGONE = 0;


        // The icon is VISIBLE only when hasErrors and isEnabled are both true. hasErrors true with
        // isEnabled false gives GONE, and so does a null state.
        if ((dirtyFlags & 0x3cL) != 0) {

                // read (state.hasErrors.get()) ? (state.isEnabled.get()) : (false)
                stateHasErrorsStateIsEnabledBooleanFalse = ((stateHasErrorsGet) ? (stateIsEnabledGet) : (false));
            if((dirtyFlags & 0x3cL) != 0) {
                if(stateHasErrorsStateIsEnabledBooleanFalse) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read (state.hasErrors.get()) ? (state.isEnabled.get()) : (false) ? View.VISIBLE : View.GONE
                stateHasErrorsImageErrorAndroidViewViewVISIBLEAndroidViewViewGONE = ((stateHasErrorsStateIsEnabledBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3cL) != 0) {

            this.imageError.setVisibility(stateHasErrorsImageErrorAndroidViewViewVISIBLEAndroidViewViewGONE);
        }
        // formHighlight and isEnabled are project binding adapters applied to the root layout;
        // each runs only when its own input group is dirty.
        if ((dirtyFlags & 0x32L) != 0) {

            com.syvivex.b2b.ui.BindingAdaptersKt.formHighlight(this.mboundView0, stateFormHighlightGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            com.syvivex.b2b.ui.BindingAdaptersKt.isEnabled(this.mboundView0, stateIsEnabledGet);
        }
        // Runs when the title group (0x31) is dirty; a null title is passed through as null.
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTitle, stateTitleGet);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state.title
        flag 1 (0x2L): state.formHighlight
        flag 2 (0x4L): state.hasErrors
        flag 3 (0x8L): state.isEnabled
        flag 4 (0x10L): state
        flag 5 (0x20L): invalidate all
        flag 6 (0x40L): state.hasErrors && state.isEnabled is false
        flag 7 (0x80L): state.hasErrors && state.isEnabled is true
        flag 8 (0x100L): state.hasErrors is false
        flag 9 (0x200L): state.hasErrors is true
    flag mapping end*/
}
