/*
 * Binds a FormViewState to the phone form's views. setState and observable-field changes each set
 * bits in mDirtyFlags and request a rebind. executeBindings then snapshots and clears those bits,
 * re-reads only the state fields whose bits are set, and pushes the values to the title text, root
 * highlight, root enabled state and error icon visibility. The error icon is shown only when the
 * form has errors and is also enabled.
 */
package ua.com.evnotia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.syvivex.b2b.ui.BindingAdaptersKt;
import com.syvivex.b2b.ui.view.forms.FormHighlightType;
import com.syvivex.b2b.ui.view.forms.FormViewState;

import ua.com.evnotia.demo.R;

public final class FormPhoneBindingImpl extends FormPhoneBinding {

    /**
     * Maps view ids that have no binding expression to their slots in the bindings array, so
     * mapBindings can still find the edit text and clear button.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.editText, 3);
        sViewsWithIds.put(R.id.clearText, 4);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public FormPhoneBindingImpl(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Five slots: root layout 0, title 1, error icon 2, edit text 3, clear button 4.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
    }
    private FormPhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match the parent constructor's parameters: clear button 4, edit text
        // 3, error icon 2, title 1.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[4]
            , (com.syvivex.b2b.ui.view.SingleListenerEditText) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags that mapBindings used to locate the bound views, then marks the binding
        // itself on the root.
        this.imageError.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only flag 0x20 is set here, but every field mask in executeBindings (0x31, 0x32,
                // 0x3c, 0x38) includes it, so a full invalidation re-reads and rebinds all four
                // values.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any dirty bit, including a field-change bit, is still
            // unconsumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 81 is the only variable this binding accepts; any other id leaves the binding
        // untouched and returns false.
        if (81 == variableId) {
            setState((FormViewState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setState(@Nullable FormViewState State) {
        this.mState = State;
        synchronized(this) {
            // Bit 0x10 marks that the state object itself was replaced; every field mask includes
            // it, so all four fields are re-read and their listeners are moved to the new state's
            // fields.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 title, 1
        // formHighlight, 2 hasErrors, 3 isEnabled.
        switch (localFieldId) {
            case 0 :
                return onChangeStateTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeStateFormHighlight((ObservableField<FormHighlightType>) object, fieldId);
            case 2 :
                return onChangeStateHasErrors((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeStateIsEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStateTitle(androidx.databinding.ObservableField<java.lang.String> StateTitle, int fieldId) {
        // Only fieldId 0 marks the title dirty and returns true; any other field id is ignored and
        // no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateFormHighlight(ObservableField<FormHighlightType> StateFormHighlight, int fieldId) {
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
        synchronized(this) {
            // Flags are copied and cleared under the lock, so changes that arrive while binding
            // runs set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stateTitleGet = null;
        ObservableField<String> stateTitle = null;
        FormViewState state = mState;
        FormHighlightType stateFormHighlightGet = null;
        int stateErrorVisibility = 0;
        ObservableBoolean stateIsEnabled = null;
        boolean stateHasErrorsGet = false;
        ObservableBoolean stateHasErrors = null;
        boolean stateIsEnabledGet = false;
        ObservableField<FormHighlightType> stateFormHighlight = null;

        // 0x3f covers bits 0 to 5, meaning any field, the state object or a full invalidation
        // changed.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                if (state != null) {
                    // read state.title
                    stateTitle = state.title;
                }
                // Re-points listener slot 0 at the current title field, or drops it when the state
                // or its title is null, so an old state's title stops triggering rebinds.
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
                // Records which branch the error test took; bit 0x200 makes the block below fetch
                // isEnabled when it was not already read.
                if(stateHasErrorsGet) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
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
        // state.isEnabled is only needed for the error icon when there are errors
        if ((dirtyFlags & 0x200L) != 0) {
                // Example: only hasErrors changes to true (0x4). Mask 0x38 is not hit, so
                // isEnabled was not read above; bit 0x200 reads it here so showError is computed
                // from the real enabled value rather than the false default.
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
        // showError is hasErrors AND isEnabled, with both defaulting to false when the state or a
        // field is null.
        if ((dirtyFlags & 0x3cL) != 0) {
                // read state.hasErrors ? state.isEnabled : false
                boolean showError = stateHasErrorsGet ? stateIsEnabledGet : false;
                if(showError) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
                // Example: hasErrors true and isEnabled false give GONE; both true give VISIBLE.
                stateErrorVisibility = showError ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x3cL) != 0) {
            // Runs when hasErrors, isEnabled, the state or everything changed, since either input
            // can flip visibility.
            this.imageError.setVisibility(stateErrorVisibility);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // The highlight is applied to the root layout; a null state or field passes null to
            // the adapter.
            BindingAdaptersKt.formHighlight(this.mboundView0, stateFormHighlightGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // The enabled flag is also applied to the root layout, and is false when the state or
            // field is null.
            BindingAdaptersKt.isEnabled(this.mboundView0, stateIsEnabledGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // The title receives null when the state or its title field is null.
            TextViewBindingAdapter.setText(this.textTitle, stateTitleGet);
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
        flag 5 (0x20L): null
        flag 6 (0x40L): (state.hasErrors ? state.isEnabled : false) ? View.VISIBLE : View.GONE
        flag 7 (0x80L): (state.hasErrors ? state.isEnabled : false) ? View.VISIBLE : View.GONE
        flag 8 (0x100L): state.hasErrors ? state.isEnabled : false
        flag 9 (0x200L): state.hasErrors ? state.isEnabled : false
    flag mapping end*/
}
