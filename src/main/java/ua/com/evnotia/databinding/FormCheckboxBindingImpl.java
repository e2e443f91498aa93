/*
 * Keeps a checkbox form field's title text and its root layout's enabled and highlight look in
 * step with a FormViewState. setState and the observable listeners set dirty bits and request a
 * rebind, and executeBindings reads and applies only what those bits select. The checkbox view
 * itself receives no bound value. The bit layout differs from the autocomplete field: the slots
 * are 0 title, 1 isEnabled and 2 formHighlight, with 0x8 for the state and 0x10 for
 * invalidate-all.
 */
package ua.com.evnotia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ua.com.evnotia.demo.R;

public final class FormCheckboxBindingImpl extends FormCheckboxBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The checkbox and the divider are located by id into slots 2 and 3; slots 0 and 1 hold
        // the root layout and the title.
        sViewsWithIds.put(R.id.checkBox, 2);
        sViewsWithIds.put(R.id.divider, 3);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FormCheckboxBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private FormCheckboxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textTitle.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the all-ones initializer with 0x10, which every mask in
        // executeBindings includes, so the first pass applies everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        this.mState = State;
        synchronized(this) {
            // 0x8 marks a new state object and is in every field mask, so all three observables
            // are re-read and re-registered from it on the next pass.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slots match the updateRegistration calls: 0 title, 1 isEnabled, 2 formHighlight. A
        // true result makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeStateTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeStateIsEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeStateFormHighlight((androidx.databinding.ObservableField<com.syvivex.b2b.ui.view.forms.FormHighlightType>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStateTitle(androidx.databinding.ObservableField<java.lang.String> StateTitle, int fieldId) {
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
    private boolean onChangeStateIsEnabled(androidx.databinding.ObservableBoolean StateIsEnabled, int fieldId) {
        // Only fieldId 0, a change to the whole ObservableBoolean, sets the isEnabled bit 0x2.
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
    private boolean onChangeStateFormHighlight(androidx.databinding.ObservableField<com.syvivex.b2b.ui.view.forms.FormHighlightType> StateFormHighlight, int fieldId) {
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

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step, so a change made during the pass
        // sets fresh bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stateTitle = null;
        com.syvivex.b2b.ui.view.forms.FormViewState state = mState;
        androidx.databinding.ObservableBoolean stateIsEnabled = null;
        com.syvivex.b2b.ui.view.forms.FormHighlightType stateFormHighlightGet = null;
        androidx.databinding.ObservableField<java.lang.String> stateTitle1 = null;
        androidx.databinding.ObservableField<com.syvivex.b2b.ui.view.forms.FormHighlightType> stateFormHighlight = null;
        boolean stateIsEnabledGet = false;

        // Each mask pairs a field bit with 0x8 and 0x10: 0x19 for title, 0x1a for isEnabled and
        // 0x1c for formHighlight. For example, a change to isEnabled alone sets 0x2, enters only
        // the 0x1a block and calls only the isEnabled adapter.
        if ((dirtyFlags & 0x1fL) != 0) {


                if ((dirtyFlags & 0x19L) != 0) {

                        if (state != null) {
                            // read state.title
                            stateTitle1 = state.title;
                        }
                        // A null state leaves the observable null, so slot 0 ends up with no
                        // listener and the title is set to null.
                        updateRegistration(0, stateTitle1);


                        if (stateTitle1 != null) {
                            // read state.title.get()
                            stateTitle = stateTitle1.get();
                        }
                }
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (state != null) {
                            // read state.isEnabled
                            stateIsEnabled = state.isEnabled;
                        }
                        updateRegistration(1, stateIsEnabled);


                        if (stateIsEnabled != null) {
                            // read state.isEnabled.get()
                            stateIsEnabledGet = stateIsEnabled.get();
                        }
                }
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (state != null) {
                            // read state.formHighlight
                            stateFormHighlight = state.formHighlight;
                        }
                        updateRegistration(2, stateFormHighlight);


                        if (stateFormHighlight != null) {
                            // read state.formHighlight.get()
                            stateFormHighlightGet = stateFormHighlight.get();
                        }
                }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            com.syvivex.b2b.ui.BindingAdaptersKt.formHighlight(this.mboundView0, stateFormHighlightGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // The enabled look goes to the root layout and is false when the state or its
            // isEnabled observable is missing.
            com.syvivex.b2b.ui.BindingAdaptersKt.isEnabled(this.mboundView0, stateIsEnabledGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTitle, stateTitle);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state.title
        flag 1 (0x2L): state.isEnabled
        flag 2 (0x4L): state.formHighlight
        flag 3 (0x8L): state
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
