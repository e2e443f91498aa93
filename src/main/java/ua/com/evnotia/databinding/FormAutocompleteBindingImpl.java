/*
 * Keeps an autocomplete form field in step with a FormViewState: the title text, the root layout's
 * highlight and enabled look, and the error icon's visibility. setState and the listeners on the
 * state's four observables only set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the lock and redoes only the work whose bits are set.
 * Each observable has its own registration slot from 0 to 3, which ties the updateRegistration
 * calls to the onFieldChange cases.
 */
package ua.com.evnotia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ua.com.evnotia.demo.R;

public final class FormAutocompleteBindingImpl extends FormAutocompleteBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the autocomplete view is found by id, into slot 3. Slots 0 to 2 hold the root
        // layout, the error icon and the title, which the constructor casts below.
        sViewsWithIds.put(R.id.autocomplete, 3);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FormAutocompleteBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private FormAutocompleteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.syvivex.b2b.ui.view.InstantAutoCompleteView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags left on the bound views after mapping.
        this.imageError.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings includes 0x20, so after invalidation the next pass
                // reads and applies every value.
                mDirtyFlags = 0x20L;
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
        // Id 81 is the only variable this layout accepts, and it is routed to setState. Any other
        // id returns false so that the caller can tell it was not consumed.
        boolean variableSet = true;
        if (81 == variableId) {
            setState((com.syvivex.b2b.ui.view.forms.FormViewState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(@Nullable com.syvivex.b2b.ui.view.forms.FormViewState State) {
        // A new state sets bit 0x10, which every field mask includes. The next pass therefore
        // re-reads each observable from the new object and moves all four registrations to it.
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 title, 1 formHighlight, 2
        // hasErrors, 3 isEnabled. A true result makes the base class schedule a rebind, and an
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
        // Only fieldId 0, a change to the whole observable, marks the title bit; other property
        // ids are ignored.
        switch (fieldId) {
            case 0:
                {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        return false;
    }
    private boolean onChangeStateFormHighlight(androidx.databinding.ObservableField<com.syvivex.b2b.ui.view.forms.FormHighlightType> StateFormHighlight, int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized(this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
        }
        return false;
    }
    private boolean onChangeStateHasErrors(androidx.databinding.ObservableBoolean StateHasErrors, int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized(this) {
                        mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
        }
        return false;
    }
    private boolean onChangeStateIsEnabled(androidx.databinding.ObservableBoolean StateIsEnabled, int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized(this) {
                        mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step means a change that arrives while
        // bindings run sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stateTitle = null;
        com.syvivex.b2b.ui.view.forms.FormViewState state = mState;
        androidx.databinding.ObservableBoolean stateHasErrors = null;
        boolean stateIsEnabled = false;
        androidx.databinding.ObservableField<java.lang.String> stateTitle1 = null;
        boolean stateHasErrorsGet = false;
        androidx.databinding.ObservableField<com.syvivex.b2b.ui.view.forms.FormHighlightType> stateFormHighlight = null;
        com.syvivex.b2b.ui.view.forms.FormHighlightType stateFormHighlightGet = null;
        androidx.databinding.ObservableBoolean stateIsEnabled1 = null;

        // the error icon is shown only while the state has errors and is enabled
        int stateHasErrorsAndIsEnabledVisibility = 0;

        // 0x3f covers bits 0 to 5: the four observables, the state itself and invalidate-all. Each
        // inner block checks its own field bit plus 0x10 and 0x20. With a null state every
        // observable stays null and the defaults apply: no title text, a null highlight and false
        // for both booleans.
        if ((dirtyFlags & 0x3fL) != 0) {


                if ((dirtyFlags & 0x31L) != 0) {

                        if (state != null) {
                            // read state.title
                            stateTitle1 = state.title;
                        }
                        // Keeps slot 0 bound to the title observable of the current state,
                        // switching the listener when a new state brings a different observable.
                        updateRegistration(0, stateTitle1);


                        if (stateTitle1 != null) {
                            // read state.title.get()
                            stateTitle = stateTitle1.get();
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
                // Changes to either hasErrors (0x4) or isEnabled (0x8) enter this block, because
                // the error icon depends on both values.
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
                    // Bit 0x200 records that hasErrors is true; the block below uses it to decide
                    // whether isEnabled must still be read.
                    if((dirtyFlags & 0x3cL) != 0) {
                        if(stateHasErrorsGet) {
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
                            stateIsEnabled1 = state.isEnabled;
                        }
                        updateRegistration(3, stateIsEnabled1);


                        if (stateIsEnabled1 != null) {
                            // read state.isEnabled.get()
                            stateIsEnabled = stateIsEnabled1.get();
                        }
                }
        }

        // Reads isEnabled when only hasErrors changed. For example, with dirty bits 0x4 and
        // hasErrors now true, the 0x38 block above was skipped and 0x200 is set, so this read
        // supplies the value the visibility test needs. When hasErrors is false, isEnabled is not
        // read, because the result is false anyway.
        if ((dirtyFlags & 0x200L) != 0) {

                if (state != null) {
                    // read state.isEnabled
                    stateIsEnabled1 = state.isEnabled;
                }
                updateRegistration(3, stateIsEnabled1);


                if (stateIsEnabled1 != null) {
                    // read state.isEnabled.get()
                    stateIsEnabled = stateIsEnabled1.get();
                }
        }
        if ((dirtyFlags & 0x3cL) != 0) {

                // Works like hasErrors && isEnabled. When hasErrors is false, stateIsEnabled may
                // still hold its false default, which does not change the result.
                boolean stateHasErrorsAndIsEnabled = stateHasErrorsGet ? stateIsEnabled : false;
                if ((dirtyFlags & 0x3cL) != 0) {
                    if(stateHasErrorsAndIsEnabled) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                stateHasErrorsAndIsEnabledVisibility = ((stateHasErrorsAndIsEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3cL) != 0) {
            this.imageError.setVisibility(stateHasErrorsAndIsEnabledVisibility);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // The highlight and enabled look go to the root layout, not to the autocomplete view.
            // A null highlight is passed through when the state or its observable is missing.
            com.syvivex.b2b.ui.BindingAdaptersKt.formHighlight(this.mboundView0, stateFormHighlightGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            com.syvivex.b2b.ui.BindingAdaptersKt.isEnabled(this.mboundView0, stateIsEnabled);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // A null title, from a missing state or an empty observable, is passed to setText as
            // null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTitle, stateTitle);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state.title
        flag 1 (0x2L): state.formHighlight
        flag 2 (0x4L): state.hasErrors
        flag 3 (0x8L): state.isEnabled
        flag 4 (0x10L): state
        flag 5 (0x20L): invalidate all
        flag 6 (0x40L): state.hasErrors.get() && state.isEnabled.get() is false
        flag 7 (0x80L): state.hasErrors.get() && state.isEnabled.get() is true
        flag 8 (0x100L): state.hasErrors.get() is false
        flag 9 (0x200L): state.hasErrors.get() is true
    flag mapping end*/
}
