/*
 * Binds a FormViewState to a dropdown form row: a ConstraintLayout root, a title TextView, an
 * error ImageView and a Spinner. setState or setVariable stores the state and sets a dirty bit.
 * The state's four observables report their changes through onFieldChange, one bit each.
 * executeBindings takes all the bits under the lock and updates only the affected views; the
 * spinner receives no value from the state. Every access to mDirtyFlags holds the instance lock,
 * so concurrent changes are gathered into the next pass.
 */
package ua.com.evnotia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ua.com.evnotia.demo.R;

public final class FormDropdownBindingImpl extends FormDropdownBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The spinner and divider have ids but no binding expression, so they are looked up by id
        // into slots 3 and 4. The root, title and error image take slots 0, 1 and 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.spinner, 3);
        sViewsWithIds.put(R.id.divider, 4);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FormDropdownBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // mapBindings fills a 5-slot array from the layout; the private constructor casts the
        // slots it needs into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private FormDropdownBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[2]
            , (android.widget.Spinner) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Tags on bound views are cleared before setRootTag marks the root with this binding.
        this.imageError.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textTitle.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the views show state values, or defaults when no state
        // is set, right away.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwrites all flags with bit 0x20, which every mask below includes, so the next
                // pass updates every bound view.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Pending means any bit is set; executeBindings zeroes the field when it takes the
            // bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 81 is handled, and its value is cast to FormViewState, so a value of another
        // type throws. Any other id returns false and changes nothing.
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
            // Bit 0x10 is included in every mask, so swapping the state rereads all four
            // observables and moves the listener registrations to the new state's fields. The bit
            // is set before the rebind request so that pass sees it.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateRegistration calls in executeBindings: 0 title, 1 formHighlight, 2
        // hasErrors, 3 isEnabled. true schedules a rebind; an unknown slot gives false.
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
        // Only field id 0 sets bit 0x1; other ids return false and cause no rebind. The next three
        // handlers do the same with bits 0x2, 0x4 and 0x8.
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
        // Copying and zeroing under the lock lets a change that arrives during this pass set a new
        // bit, which triggers a further pass rather than being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults for a null state or a null observable: no title, a null highlight, and false
        // for both booleans, which gives a hidden error icon.
        java.lang.String stateTitleGet = null;
        boolean stateHasErrorsGet = false;
        androidx.databinding.ObservableBoolean stateIsEnabled = null;
        com.syvivex.b2b.ui.view.forms.FormHighlightType stateFormHighlightGet = null;
        androidx.databinding.ObservableField<java.lang.String> stateTitle = null;
        androidx.databinding.ObservableField<com.syvivex.b2b.ui.view.forms.FormHighlightType> stateFormHighlight = null;
        boolean stateIsEnabledGet = false;
        com.syvivex.b2b.ui.view.forms.FormViewState state = mState;
        androidx.databinding.ObservableBoolean stateHasErrors = null;

        // 0x3f is the union of the six input bits; each group below tests its own subset.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Title group 0x31 is the title bit plus the state and invalidate-all bits. A change
            // to formHighlight alone (0x2) skips it.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (state != null) {
                        // read state.title
                        stateTitle = state.title;
                    }
                    // Registering slot 0 on the current title observable, or on null, routes
                    // future title changes to onFieldChange case 0.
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
            // The icon depends on both hasErrors and isEnabled, so mask 0x3c catches a change to
            // either one.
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
                            // Bit 0x200, meaning hasErrors is true, forces isEnabled to be read
                            // below even if the 0x38 group did not run.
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
        // Example: flags 0x4 with hasErrors now true. The 0x38 group was skipped, leaving
        // stateIsEnabledGet false, so this block reads the current isEnabled value. With hasErrors
        // false it is skipped, since the result is false anyway.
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


        // The icon shows only when both hasErrors and isEnabled are true. For example, true and
        // false gives GONE, and a null state gives GONE.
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
        // The project adapters formHighlight and isEnabled style the root layout, each only when
        // its own group is dirty.
        if ((dirtyFlags & 0x32L) != 0) {

            com.syvivex.b2b.ui.BindingAdaptersKt.formHighlight(this.mboundView0, stateFormHighlightGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            com.syvivex.b2b.ui.BindingAdaptersKt.isEnabled(this.mboundView0, stateIsEnabledGet);
        }
        // The title text is updated only when group 0x31 is dirty; a null title is passed as null.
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
