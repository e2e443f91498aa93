/*
 * Keeps the registration screen's views and a RegistrationViewState in step in both directions.
 * setState, changes to the state's ObservableFields (through onFieldChange) and invalidateAll each
 * raise bits in the shared mDirtyFlags mask and request a rebind. executeBindings then takes and
 * clears that mask and re-reads only the fields whose bits are set. It re-points the field
 * listeners at the current objects and pushes text, visibility and images into the views. In the
 * other direction, five InverseBindingListener fields copy typed text from the EditTexts back into
 * the matching state fields. Every read or write of the mask happens inside synchronized(this).
 */
package ua.com.evnotia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import ua.com.evnotia.demo.R;

/**
 * Extends ActivityRegistrationBinding. That superclass receives the views resolved here through
 * its constructor and supplies the mState and view fields that the code below reads.
 */
public final class ActivityRegistrationBindingImpl extends ActivityRegistrationBinding {

    /**
     * Maps layout view ids to slots 21 to 32 of the bindings array that mapBindings fills. The
     * constructor then casts from those slots, for example R.id.spinnerRegion ends up at index 26
     * and is passed on as the Spinner.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 21);
        sViewsWithIds.put(R.id.toolbar, 22);
        sViewsWithIds.put(R.id.scrollView, 23);
        sViewsWithIds.put(R.id.inputSurname, 24);
        sViewsWithIds.put(R.id.labelRegion, 25);
        sViewsWithIds.put(R.id.spinnerRegion, 26);
        sViewsWithIds.put(R.id.labelFop, 27);
        sViewsWithIds.put(R.id.divider1, 28);
        sViewsWithIds.put(R.id.labelFeePage1, 29);
        sViewsWithIds.put(R.id.divider2, 30);
        sViewsWithIds.put(R.id.labelFeePage2, 31);
        sViewsWithIds.put(R.id.buttonSubmit, 32);
    }
    /**
     * Pending-work mask. Bits 0x1 to 0x100 each stand for one state field: 0x1 name, 0x2
     * feePage2ImagePath, 0x4 fopImagePath, 0x8 phone, 0x10 surname, 0x20 patronymic, 0x40 site,
     * 0x80 email and 0x100 feePage1ImagePath. Bit 0x200 marks a newly set state object and 0x400 a
     * full rebind. The constructor overwrites the starting value with 0x400 through invalidateAll.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public InverseBindingListener editEmailandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of state.email.get()
            //         is state.email.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editEmail);
            // localize variables for thread safety
            // state
            com.syvivex.b2b.ui.viewstate.RegistrationViewState state = mState;
            // state != null
            boolean stateJavaLangObjectNull = (state) != (null);
            if (stateJavaLangObjectNull) {
                // state.email
                androidx.databinding.ObservableField<java.lang.String> stateEmail = state.email;
                // state.email != null
                boolean stateEmailJavaLangObjectNull = (stateEmail) != (null);
                if (stateEmailJavaLangObjectNull) {
                    stateEmail.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    @NonNull
    public InverseBindingListener editNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of state.name.get()
            //         is state.name.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editName);
            // localize variables for thread safety
            // state
            com.syvivex.b2b.ui.viewstate.RegistrationViewState state = mState;
            // state != null
            boolean stateJavaLangObjectNull = (state) != (null);
            if (stateJavaLangObjectNull) {
                // state.name
                androidx.databinding.ObservableField<java.lang.String> stateName = state.name;
                // state.name != null
                boolean stateNameJavaLangObjectNull = (stateName) != (null);
                if (stateNameJavaLangObjectNull) {
                    stateName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    @NonNull
    public InverseBindingListener editPatronymicandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of state.patronymic.get()
            //         is state.patronymic.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editPatronymic);
            // localize variables for thread safety
            // state
            com.syvivex.b2b.ui.viewstate.RegistrationViewState state = mState;
            // state != null
            boolean stateJavaLangObjectNull = (state) != (null);
            if (stateJavaLangObjectNull) {
                // state.patronymic
                androidx.databinding.ObservableField<java.lang.String> statePatronymic = state.patronymic;
                // state.patronymic != null
                boolean statePatronymicJavaLangObjectNull = (statePatronymic) != (null);
                if (statePatronymicJavaLangObjectNull) {
                    statePatronymic.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    @NonNull
    public InverseBindingListener editSiteandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of state.site.get()
            //         is state.site.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editSite);
            // localize variables for thread safety
            // state
            com.syvivex.b2b.ui.viewstate.RegistrationViewState state = mState;
            // state != null
            boolean stateJavaLangObjectNull = (state) != (null);
            if (stateJavaLangObjectNull) {
                // state.site
                androidx.databinding.ObservableField<java.lang.String> stateSite = state.site;
                // state.site != null
                boolean stateSiteJavaLangObjectNull = (stateSite) != (null);
                if (stateSiteJavaLangObjectNull) {
                    stateSite.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    @NonNull
    public InverseBindingListener editSurnameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of state.surname.get()
            //         is state.surname.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editSurname);
            // localize variables for thread safety
            // state
            com.syvivex.b2b.ui.viewstate.RegistrationViewState state = mState;
            // state != null
            boolean stateJavaLangObjectNull = (state) != (null);
            if (stateJavaLangObjectNull) {
                // state.surname
                androidx.databinding.ObservableField<java.lang.String> stateSurname = state.surname;
                // state.surname != null
                boolean stateSurnameJavaLangObjectNull = (stateSurname) != (null);
                if (stateSurnameJavaLangObjectNull) {
                    stateSurname.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings walks the root's view tree into an Object array of 33 slots (indices 0 to 32),
     * using sViewsWithIds to place id-located views. That array then feeds the private
     * constructor.
     */
    public ActivityRegistrationBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, null, sViewsWithIds));
    }
    private ActivityRegistrationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the superclass constructor's parameters exactly, because each
        // slot is cast to the type in its position. For example, slot 0 is the ConstraintLayout
        // stored as parent and slot 32 is the submit button.
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatButton) bindings[16]
            , (androidx.appcompat.widget.AppCompatButton) bindings[19]
            , (androidx.appcompat.widget.AppCompatButton) bindings[13]
            , (androidx.appcompat.widget.AppCompatButton) bindings[17]
            , (androidx.appcompat.widget.AppCompatButton) bindings[20]
            , (androidx.appcompat.widget.AppCompatButton) bindings[14]
            , (androidx.appcompat.widget.AppCompatButton) bindings[32]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ScrollView) bindings[23]
            , (android.widget.Spinner) bindings[26]
            , (androidx.appcompat.widget.Toolbar) bindings[22]
            );
        // Clears the tags these views carried in the layout now that mapBindings has already used
        // them to collect the views.
        this.buttonAddFeePage1.setTag(null);
        this.buttonAddFeePage2.setTag(null);
        this.buttonAddFop.setTag(null);
        this.buttonRemoveFeePage1.setTag(null);
        this.buttonRemoveFeePage2.setTag(null);
        this.buttonRemoveFop.setTag(null);
        this.editEmail.setTag(null);
        this.editName.setTag(null);
        this.editPatronymic.setTag(null);
        this.editPhone.setTag(null);
        this.editSite.setTag(null);
        this.editSurname.setTag(null);
        this.imageFeePage1.setTag(null);
        this.imageFeePage2.setTag(null);
        this.imageFop.setTag(null);
        this.inputEmail.setTag(null);
        this.inputName.setTag(null);
        this.inputPatronymic.setTag(null);
        this.inputPhone.setTag(null);
        this.inputSite.setTag(null);
        this.parent.setTag(null);
        // Attaches this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // Must come last, after every view field is assigned. The full-rebind bit it sets makes
        // the first executeBindings fill every view and install the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because 0x400 appears in every mask that executeBindings
                // tests (0x601 through 0x700 and 0x7ff). On its own it makes every branch run, so
                // any other pending bits add nothing.
                mDirtyFlags = 0x400L;
        }
        // Schedules a later executeBindings pass instead of updating the views here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the lock because setters and field callbacks may change the mask from other
        // threads.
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
        // 81 is the only variable id this layout accepts. A non-null value of another type makes
        // the cast throw ClassCastException. Returning false tells the caller the id does not
        // belong to this binding.
        if (81 == variableId) {
            setState((com.syvivex.b2b.ui.viewstate.RegistrationViewState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new state and raises 0x200, which appears in every per-field mask. The next pass
     * therefore re-reads all nine fields from the new object and moves every listener registration
     * onto them. It does not raise 0x400, so the text watchers are not installed again.
     */
    public void setState(@Nullable com.syvivex.b2b.ui.viewstate.RegistrationViewState State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // Tells anyone observing this binding that its bindable state property changed.
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    /**
     * Called when an observable registered through updateRegistration reports a change.
     * localFieldId is the slot used there: 0 name, 1 feePage2ImagePath, 2 fopImagePath, 3 phone, 4
     * surname, 5 patronymic, 6 site, 7 email, 8 feePage1ImagePath. A true result means a dirty bit
     * was raised and a rebind is needed. Unknown slots return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStateName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeStateFeePage2ImagePath((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeStateFopImagePath((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeStatePhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeStateSurname((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeStatePatronymic((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeStateSite((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeStateEmail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeStateFeePage1ImagePath((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * This handler and the eight after it act only on fieldId 0, the whole-value change an
     * ObservableField reports when its value is set. Each one ORs in its own bit, so changes that
     * pile up before a pass merge into one rebind. Any other fieldId is ignored and returns false.
     */
    private boolean onChangeStateName(androidx.databinding.ObservableField<java.lang.String> StateName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateFeePage2ImagePath(androidx.databinding.ObservableField<java.lang.String> StateFeePage2ImagePath, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateFopImagePath(androidx.databinding.ObservableField<java.lang.String> StateFopImagePath, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatePhone(androidx.databinding.ObservableField<java.lang.String> StatePhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateSurname(androidx.databinding.ObservableField<java.lang.String> StateSurname, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatePatronymic(androidx.databinding.ObservableField<java.lang.String> StatePatronymic, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateSite(androidx.databinding.ObservableField<java.lang.String> StateSite, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateEmail(androidx.databinding.ObservableField<java.lang.String> StateEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateFeePage1ImagePath(androidx.databinding.ObservableField<java.lang.String> StateFeePage1ImagePath, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies the mask and clears it in one locked step. A change arriving while this pass runs
        // therefore sets fresh bits and causes another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // If mState is null, every field and value below stays null. The text fields are then
        // given null text, and each image path counts as missing.
        com.syvivex.b2b.ui.viewstate.RegistrationViewState state = mState;
        androidx.databinding.ObservableField<java.lang.String> stateName = null;
        java.lang.String stateNameJavaLangString = null;
        androidx.databinding.ObservableField<java.lang.String> stateFeePage2ImagePath = null;
        java.lang.String stateFeePage2ImagePathJavaLangString = null;
        boolean androidxViewVisibilityStateFeePage2ImagePathImageFeePage2 = false;
        int androidxViewVisibilityStateFeePage2ImagePathImageFeePage2Int = 0;
        java.lang.String javaLangStringButtonAddFeePage2AndroidStringButtonEditPhoto = null;
        androidx.databinding.ObservableField<java.lang.String> stateFopImagePath = null;
        java.lang.String stateFopImagePathJavaLangString = null;
        boolean androidxViewVisibilityStateFopImagePathImageFop = false;
        int androidxViewVisibilityStateFopImagePathImageFopInt = 0;
        java.lang.String javaLangStringButtonAddFopAndroidStringButtonEditPhoto = null;
        androidx.databinding.ObservableField<java.lang.String> statePhone = null;
        androidx.databinding.ObservableField<java.lang.String> stateSurname = null;
        java.lang.String stateSurnameJavaLangString = null;
        androidx.databinding.ObservableField<java.lang.String> statePatronymic = null;
        java.lang.String statePatronymicJavaLangString = null;
        androidx.databinding.ObservableField<java.lang.String> stateSite = null;
        java.lang.String stateSiteJavaLangString = null;
        androidx.databinding.ObservableField<java.lang.String> stateEmail = null;
        java.lang.String stateEmailJavaLangString = null;
        androidx.databinding.ObservableField<java.lang.String> stateFeePage1ImagePath = null;
        java.lang.String stateFeePage1ImagePathJavaLangString = null;
        boolean androidxViewVisibilityStateFeePage1ImagePathImageFeePage1 = false;
        int androidxViewVisibilityStateFeePage1ImagePathImageFeePage1Int = 0;
        java.lang.String javaLangStringButtonAddFeePage1AndroidStringButtonEditPhoto = null;

        // 0x7ff covers every bit from 0x1 to 0x400. When none is set, all the reads are skipped,
        // and every later block is skipped too because each of their masks lies inside 0x7ff.
        if ((dirtyFlags & 0x7ffL) != 0) {

            // 0x601 is 0x400, 0x200 and 0x1, so name is re-read on a full rebind, on a new state
            // object, or when name itself changed. Each following block is built the same way
            // around its own field bit.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (state != null) {
                        // read state.name
                        stateName = state.name;
                    }
                    // Moves listener slot 0 onto the current name field, or clears it when that
                    // field is null. Changes to a replaced state's field then no longer mark this
                    // binding dirty.
                    updateRegistration(0, stateName);

                    if (stateName != null) {
                        // read state.name.get()
                        stateNameJavaLangString = stateName.get();
                    }
            }
            if ((dirtyFlags & 0x602L) != 0) {

                    if (state != null) {
                        // read state.feePage2ImagePath
                        stateFeePage2ImagePath = state.feePage2ImagePath;
                    }
                    updateRegistration(1, stateFeePage2ImagePath);

                    if (stateFeePage2ImagePath != null) {
                        // read state.feePage2ImagePath.get()
                        stateFeePage2ImagePathJavaLangString = stateFeePage2ImagePath.get();
                    }
                    // read state.feePage2ImagePath.get() == null
                    androidxViewVisibilityStateFeePage2ImagePathImageFeePage2 = (stateFeePage2ImagePathJavaLangString) == (null);
                if ((dirtyFlags & 0x602L) != 0) {
                    if(androidxViewVisibilityStateFeePage2ImagePathImageFeePage2) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if ((dirtyFlags & 0x602L) != 0) {
                    if(androidxViewVisibilityStateFeePage2ImagePathImageFeePage2) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }

                if((dirtyFlags & 0x602L) != 0) {
                    // read android.view.View.GONE : android.view.View.VISIBLE
                    androidxViewVisibilityStateFeePage2ImagePathImageFeePage2Int = ((androidxViewVisibilityStateFeePage2ImagePathImageFeePage2) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
            }
            if ((dirtyFlags & 0x604L) != 0) {

                    if (state != null) {
                        // read state.fopImagePath
                        stateFopImagePath = state.fopImagePath;
                    }
                    updateRegistration(2, stateFopImagePath);

                    if (stateFopImagePath != null) {
                        // read state.fopImagePath.get()
                        stateFopImagePathJavaLangString = stateFopImagePath.get();
                    }
                    // read state.fopImagePath.get() == null
                    androidxViewVisibilityStateFopImagePathImageFop = (stateFopImagePathJavaLangString) == (null);

                if((dirtyFlags & 0x604L) != 0) {
                    if(androidxViewVisibilityStateFopImagePathImageFop) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if((dirtyFlags & 0x604L) != 0) {
                    if(androidxViewVisibilityStateFopImagePathImageFop) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }

                if((dirtyFlags & 0x604L) != 0) {
                    // read android.view.View.GONE : android.view.View.VISIBLE
                    androidxViewVisibilityStateFopImagePathImageFopInt = ((androidxViewVisibilityStateFopImagePathImageFop) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
            }
            if ((dirtyFlags & 0x608L) != 0) {

                    if (state != null) {
                        // read state.phone
                        statePhone = state.phone;
                    }
                    // Only the field object matters for phone: executeBindings hands statePhone
                    // itself, not its text, to phoneInputMask.
                    updateRegistration(3, statePhone);

                    if (statePhone != null) {
                        // read state.phone.get()
                        statePhone.get();
                    }
            }
            if ((dirtyFlags & 0x610L) != 0) {

                    if (state != null) {
                        // read state.surname
                        stateSurname = state.surname;
                    }
                    updateRegistration(4, stateSurname);

                    if (stateSurname != null) {
                        // read state.surname.get()
                        stateSurnameJavaLangString = stateSurname.get();
                    }
            }
            if ((dirtyFlags & 0x620L) != 0) {

                    if (state != null) {
                        // read state.patronymic
                        statePatronymic = state.patronymic;
                    }
                    updateRegistration(5, statePatronymic);

                    if (statePatronymic != null) {
                        // read state.patronymic.get()
                        statePatronymicJavaLangString = statePatronymic.get();
                    }
            }
            if ((dirtyFlags & 0x640L) != 0) {

                    if (state != null) {
                        // read state.site
                        stateSite = state.site;
                    }
                    updateRegistration(6, stateSite);

                    if (stateSite != null) {
                        // read state.site.get()
                        stateSiteJavaLangString = stateSite.get();
                    }
            }
            if ((dirtyFlags & 0x680L) != 0) {

                    if (state != null) {
                        // read state.email
                        stateEmail = state.email;
                    }
                    updateRegistration(7, stateEmail);

                    if (stateEmail != null) {
                        // read state.email.get()
                        stateEmailJavaLangString = stateEmail.get();
                    }
            }
            if ((dirtyFlags & 0x700L) != 0) {

                    if (state != null) {
                        // read state.feePage1ImagePath
                        stateFeePage1ImagePath = state.feePage1ImagePath;
                    }
                    updateRegistration(8, stateFeePage1ImagePath);

                    if (stateFeePage1ImagePath != null) {
                        // read state.feePage1ImagePath.get()
                        stateFeePage1ImagePathJavaLangString = stateFeePage1ImagePath.get();
                    }
                    // read state.feePage1ImagePath.get() == null
                    androidxViewVisibilityStateFeePage1ImagePathImageFeePage1 = (stateFeePage1ImagePathJavaLangString) == (null);
                if ((dirtyFlags & 0x700L) != 0) {
                    if(androidxViewVisibilityStateFeePage1ImagePathImageFeePage1) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                if ((dirtyFlags & 0x700L) != 0) {
                    if(androidxViewVisibilityStateFeePage1ImagePathImageFeePage1) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }

                if((dirtyFlags & 0x700L) != 0) {
                    // read android.view.View.GONE : android.view.View.VISIBLE
                    androidxViewVisibilityStateFeePage1ImagePathImageFeePage1Int = ((androidxViewVisibilityStateFeePage1ImagePathImageFeePage1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
            }
        }
        // Computed outside the 0x7ff block but under the same mask as the reads above, so the null
        // check it relies on is already set. Example: with feePage1ImagePath null, the label is
        // button_add_photo, taken from buttonAddFeePage1's resources.
        if ((dirtyFlags & 0x700L) != 0) {

                // read (androidxViewVisibilityStateFeePage1ImagePathImageFeePage1) ? (@string/button_add_photo) : (@string/button_edit_photo)
                javaLangStringButtonAddFeePage1AndroidStringButtonEditPhoto = ((androidxViewVisibilityStateFeePage1ImagePathImageFeePage1) ? (buttonAddFeePage1.getResources().getString(R.string.button_add_photo)) : (buttonAddFeePage1.getResources().getString(R.string.button_edit_photo)));
        }
        if ((dirtyFlags & 0x602L) != 0) {

                // read (androidxViewVisibilityStateFeePage2ImagePathImageFeePage2) ? (@string/button_add_photo) : (@string/button_edit_photo)
                javaLangStringButtonAddFeePage2AndroidStringButtonEditPhoto = ((androidxViewVisibilityStateFeePage2ImagePathImageFeePage2) ? (buttonAddFeePage2.getResources().getString(R.string.button_add_photo)) : (buttonAddFeePage2.getResources().getString(R.string.button_edit_photo)));
        }
        if ((dirtyFlags & 0x604L) != 0) {

                // read (androidxViewVisibilityStateFopImagePathImageFop) ? (@string/button_add_photo) : (@string/button_edit_photo)
                javaLangStringButtonAddFopAndroidStringButtonEditPhoto = ((androidxViewVisibilityStateFopImagePathImageFop) ? (buttonAddFop.getResources().getString(R.string.button_add_photo)) : (buttonAddFop.getResources().getString(R.string.button_edit_photo)));
        }
        // The remove button and the image share one visibility value, so they always appear or
        // hide together. The image is then given the path, which may be null.
        if ((dirtyFlags & 0x700L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonAddFeePage1, javaLangStringButtonAddFeePage1AndroidStringButtonEditPhoto);
            this.buttonRemoveFeePage1.setVisibility(androidxViewVisibilityStateFeePage1ImagePathImageFeePage1Int);
            this.imageFeePage1.setVisibility(androidxViewVisibilityStateFeePage1ImagePathImageFeePage1Int);
            com.syvivex.b2b.ui.BindingAdaptersKt.setAvatarImageUrl(this.imageFeePage1, stateFeePage1ImagePathJavaLangString);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonAddFeePage2, javaLangStringButtonAddFeePage2AndroidStringButtonEditPhoto);
            this.buttonRemoveFeePage2.setVisibility(androidxViewVisibilityStateFeePage2ImagePathImageFeePage2Int);
            this.imageFeePage2.setVisibility(androidxViewVisibilityStateFeePage2ImagePathImageFeePage2Int);
            com.syvivex.b2b.ui.BindingAdaptersKt.setAvatarImageUrl(this.imageFeePage2, stateFeePage2ImagePathJavaLangString);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonAddFop, javaLangStringButtonAddFopAndroidStringButtonEditPhoto);
            this.buttonRemoveFop.setVisibility(androidxViewVisibilityStateFopImagePathImageFopInt);
            this.imageFop.setVisibility(androidxViewVisibilityStateFopImagePathImageFopInt);
            com.syvivex.b2b.ui.BindingAdaptersKt.setAvatarImageUrl(this.imageFop, stateFopImagePathJavaLangString);
        }
        // TextViewBindingAdapter.setText skips the write when the text has not changed. Echoing
        // back the value an inverse listener just stored therefore leaves the user's cursor alone.
        if ((dirtyFlags & 0x680L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editEmail, stateEmailJavaLangString);
        }
        // Runs only when 0x400 is set, which happens at construction or after invalidateAll, and
        // not after setState. The watchers feeding the five inverse listeners and the
        // hideErrorsOnInputChange setup are therefore applied once per full rebind. editPhone gets
        // no watcher here, and its field goes to phoneInputMask instead.
        if ((dirtyFlags & 0x400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editEmailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editPatronymic, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editPatronymicandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editSite, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editSiteandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editSurname, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editSurnameandroidTextAttrChanged);
            com.syvivex.b2b.ui.BindingAdaptersKt.hideErrorsOnInputChange(this.inputEmail);
            com.syvivex.b2b.ui.BindingAdaptersKt.hideErrorsOnInputChange(this.inputName);
            com.syvivex.b2b.ui.BindingAdaptersKt.hideErrorsOnInputChange(this.inputPatronymic);
            com.syvivex.b2b.ui.BindingAdaptersKt.hideErrorsOnInputChange(this.inputPhone);
            com.syvivex.b2b.ui.BindingAdaptersKt.hideErrorsOnInputChange(this.inputSite);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editSite, stateSiteJavaLangString);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editName, stateNameJavaLangString);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editSurname, stateSurnameJavaLangString);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editPatronymic, statePatronymicJavaLangString);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            // Passes the phone ObservableField itself, which is null when there is no state or the
            // state has no phone field.
            com.syvivex.b2b.ui.BindingAdaptersKt.phoneInputMask(this.editPhone, statePhone);
        }
    }
}
