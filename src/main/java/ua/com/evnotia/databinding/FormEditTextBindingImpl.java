/*
 * Binds a FormViewState to a text-entry form row: a ConstraintLayout root, a title TextView, an
 * error ImageView and an edit text. Setting the state marks one dirty bit, and changes inside its
 * four observables arrive through onFieldChange, each setting its own bit. executeBindings takes
 * all the bits at once and refreshes only the title text, the root's highlight and enabled look,
 * and the error icon, as needed. The edit text receives no value from the state. All access to
 * mDirtyFlags holds the instance lock.
 */
package ua.com.evnotia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ua.com.evnotia.demo.R;

public final class FormEditTextBindingImpl extends FormEditTextBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The edit text has an id but no binding expression, so it is looked up by id into slot 3
        // of the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.editText, 3);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FormEditTextBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The 4-slot array holds the root at 0, the title at 1, the error image at 2 and the edit
        // text at 3, which the private constructor casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private FormEditTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.syvivex.b2b.ui.view.SingleListenerEditText) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Bound views lose their tags before setRootTag attaches this binding to the root.
        this.imageError.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textTitle.setTag(null);
        setRootTag(root);
        // Starts with a full bind, so the views reflect the state, or the defaults when no state
        // is set, on the first pass.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x20, replacing other bits. Every mask below contains 0x20, so all
                // views are rewritten.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set; it turns false once executeBindings has taken and zeroed
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only variable id 81, cast to FormViewState, so a value of another type throws.
        // Any other id returns false.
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
            // The state bit 0x10 belongs to every mask, so a new state refreshes all views and
            // re-registers on its observables. The bit is set before requestRebind so the pass
            // picks it up.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the slot used in updateRegistration: 0 title, 1 formHighlight, 2
        // hasErrors, 3 isEnabled. Any other slot returns false.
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
        // Only field id 0 marks bit 0x1 and returns true. The same pattern sets 0x2, 0x4 and 0x8
        // in the following handlers.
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
        // Taking and clearing the bits under the lock means a change arriving mid-pass sets a new
        // bit and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fallbacks for a null state or observable: null title, null highlight, false booleans,
        // and therefore a hidden icon.
        java.lang.String stateTitleGet = null;
        boolean stateHasErrorsGet = false;
        androidx.databinding.ObservableBoolean stateIsEnabled = null;
        com.syvivex.b2b.ui.view.forms.FormHighlightType stateFormHighlightGet = null;
        androidx.databinding.ObservableField<java.lang.String> stateTitle = null;
        androidx.databinding.ObservableField<com.syvivex.b2b.ui.view.forms.FormHighlightType> stateFormHighlight = null;
        boolean stateIsEnabledGet = false;
        com.syvivex.b2b.ui.view.forms.FormViewState state = mState;
        androidx.databinding.ObservableBoolean stateHasErrors = null;

        // Enters when any of the six input bits (four observables, state, invalidate all) is set.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Group 0x31 needs the title, state or invalidate-all bit. A change to hasErrors alone
            // (0x4) leaves the title alone.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (state != null) {
                        // read state.title
                        stateTitle = state.title;
                    }
                    // Slot 0 now listens to the current title observable, or to null when there is
                    // no state.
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
            // hasErrors and isEnabled both feed the icon, so mask 0x3c matches a change to either.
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
                            // Bit 0x200 marks hasErrors as true, so isEnabled is fetched below
                            // even when group 0x38 was skipped.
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
        // With flags 0x4 and hasErrors true, group 0x38 did not run and stateIsEnabledGet is still
        // false; this block reads the real value. When hasErrors is false the read is not needed,
        // because the result is false.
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


        // VISIBLE only when hasErrors and isEnabled are both true. hasErrors true with isEnabled
        // false gives GONE, as does a null state.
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
        // The project adapters formHighlight and isEnabled apply to the root layout, each gated by
        // its own group mask.
        if ((dirtyFlags & 0x32L) != 0) {

            com.syvivex.b2b.ui.BindingAdaptersKt.formHighlight(this.mboundView0, stateFormHighlightGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            com.syvivex.b2b.ui.BindingAdaptersKt.isEnabled(this.mboundView0, stateIsEnabledGet);
        }
        // Title text changes only when bits in 0x31 are set; a null title is passed through
        // unchanged.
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
