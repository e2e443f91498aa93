/*
 * Binds a project form's contact step, with name, email, phone, city and place text fields, to a
 * ProjectFormViewState, and copies user edits back into that state's ObservableField<String>
 * properties. A call to setState or a change to an observed field only sets bits in mDirtyFlags
 * and requests a rebind. executeBindings later takes and clears those bits and refreshes only the
 * views whose mask matches. Name, email, city and place flow back through InverseBindingListeners
 * attached on the setup pass. With masking on, the phone field instead gets a
 * MaskedTextChangedListener that writes its formatted text into state; with masking off, it is
 * only written from state.
 */
package ua.com.evnotia.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.TextView

import androidx.annotation.NonNull
import androidx.annotation.Nullable
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.library.baseAdapters.BR

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.redmadrobot.inputmask.MaskedTextChangedListener
import com.syvivex.b2b.ui.hideErrorsOnInputChange
import com.syvivex.b2b.ui.hideHelpOnInputChange
import com.syvivex.b2b.ui.viewstate.ProjectFormViewState

import ua.com.evnotia.demo.R

/**
 * The view array comes from mapBindings with 13 slots, and views at fixed indices go to the base
 * binding: slot 0 is the root ConstraintLayout, and slots 11 and 12 come from sViewsWithIds.
 */
class FragmentProjectFormUserDataBindingImpl private constructor(root: DataBindingComponent?, bindingComponent: View, os: Array<Any?>) : FragmentProjectFormUserDataBinding(root, bindingComponent, os[12] as Button?, os[8] as AppCompatAutoCompleteTextView?, os[6] as TextInputEditText?, os[2] as TextInputEditText?, os[4] as TextInputEditText?, os[10] as TextInputEditText?, os[7] as TextInputLayout?, os[5] as TextInputLayout?, os[1] as TextInputLayout?, os[3] as TextInputLayout?, os[9] as TextInputLayout?, os[11] as TextView?)  {
    /**
     * Dirty bits: 0x1 name, 0x2 email, 0x4 phone, 0x8 city and 0x10 place (observed fields), 0x20
     * the state variable, and 0x40 the full setup. The -1 start value is overwritten by
     * invalidateAll in init, so the first pass sees only 0x40, which every field mask includes.
     */
    var mDirtyFlags: Long = -1L
    /**
     * Runs on each text change in editCity and stores the text into the city field of whatever
     * state is current at that moment. With no state or a null city field, the edit is dropped.
     */
    val editCityandroidTextAttrChanged = object: InverseBindingListener {
        override fun onChange() {
            val `tmp_editCity_androidText` = TextViewBindingAdapter.getTextString(editCity)
            val roomDelegateGet = mState;
            if (roomDelegateGet != null) {
                val city = roomDelegateGet.city;
                if (city != null) {
                    city.set(`tmp_editCity_androidText`)
                }
            }
        }
    }
    /**
     * Same write-back as editCity, from editEmail into the current state's email field.
     */
    val editEmailandroidTextAttrChanged = object: InverseBindingListener {
        override fun onChange() {
            val `tmp_editEmail_androidText` = TextViewBindingAdapter.getTextString(editEmail)
            val roomDelegateGet = mState;
            if (roomDelegateGet != null) {
                val email = roomDelegateGet.email;
                if (email != null) {
                    email.set(`tmp_editEmail_androidText`)
                }
            }
        }
    }
    /**
     * Same write-back, from editName into the current state's name field.
     */
    val editNameandroidTextAttrChanged = object: InverseBindingListener {
        override fun onChange() {
            val `tmp_editName_androidText` = TextViewBindingAdapter.getTextString(editName)
            val roomDelegateGet = mState;
            if (roomDelegateGet != null) {
                val name = roomDelegateGet.name;
                if (name != null) {
                    name.set(`tmp_editName_androidText`)
                }
            }
        }
    }
    /**
     * Same write-back, from editPlace into the current state's place field.
     */
    val editPlaceandroidTextAttrChanged = object: InverseBindingListener {
        override fun onChange() {
            val `tmp_editPlace_androidText` = TextViewBindingAdapter.getTextString(editPlace)
            val roomDelegateGet = mState;
            if (roomDelegateGet != null) {
                val place = roomDelegateGet.place;
                if (place != null) {
                    place.set(`tmp_editPlace_androidText`)
                }
            }
        }
    }

    /**
     * editPhone's tag doubles as the mask-installed marker in executeBindings, so clearing it here
     * lets the first phone pass attach the listener.
     */
    init {
        this.editCity.setTag(null)
        this.editEmail.setTag(null)
        this.editName.setTag(null)
        this.editPhone.setTag(null)
        this.editPlace.setTag(null)
        this.inputCity.setTag(null)
        this.inputEmail.setTag(null)
        this.inputName.setTag(null)
        this.inputPhone.setTag(null)
        this.inputPlace.setTag(null)
        (os[0] as ConstraintLayout).setTag(null)
        setRootTag(bindingComponent)
        // Leaves only 0x40 pending and schedules the first executeBindings, which reads every
        // field because every mask includes 0x40.
        invalidateAll()
    }

    /**
     * Public entry point: maps the layout's views into the 13-slot array and passes it to the
     * primary constructor.
     */
    constructor(@NonNull bindingComponent: View, @Nullable root: DataBindingComponent?) : this(root,bindingComponent,ViewDataBinding.mapBindings(root, bindingComponent, 13, null, sViewsWithIds))

    /**
     * Overwrites any pending bits with 0x40, which suffices because every field mask and the setup
     * block test 0x40. The next pass also reattaches the watchers and rebuilds the city adapter.
     */
    override fun invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L
        }
        requestRebind();
    }

    /**
     * True while any dirty bit from setState, a field change or invalidateAll is still unconsumed
     * by executeBindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false;
    }

    /**
     * Only variable id 81, the state, is accepted; any other id returns false. A value of another
     * type fails the cast.
     */
    override fun setVariable(variableId: Int, @Nullable variable: Any?) : Boolean  {
        var variableSet = true;
        if (81 == variableId) {
            setState(variable as ProjectFormViewState?)
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the state at once but only flags 0x20 and schedules a rebind, so views change on the
     * next executeBindings, not within this call. Since every field mask holds 0x20, that pass
     * rereads and re-registers all five fields of the new state.
     */
    override fun setState(@Nullable State: ProjectFormViewState?) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration in executeBindings: 0 name, 1 email, 2
     * phone, 3 city, 4 place. Unknown slots return false.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) : Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeStateName((`object`) as ObservableField<String>?, fieldId)
            }
            1 -> {
                return onChangeStateEmail((`object`) as ObservableField<String>?, fieldId)
            }
            2 -> {
                return onChangeStatePhone((`object`) as ObservableField<String>?, fieldId)
            }
            3 -> {
                return onChangeStateCity((`object`) as ObservableField<String>?, fieldId)
            }
            4 -> {
                return onChangeStatePlace((`object`) as ObservableField<String>?, fieldId)
            }
        }
        return false;
    }
    /**
     * Marks only the name bit on a whole-object change (BR._all) and returns true so a rebind
     * follows; any other field id is ignored. The four handlers below do the same with their own
     * bits.
     */
    private fun onChangeStateName(StateName: ObservableField<String>?, fieldId: Int) : Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false;
    }
    private fun onChangeStateEmail(StateEmail: ObservableField<String>?, fieldId: Int) : Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false;
    }
    private fun onChangeStatePhone(StatePhone: ObservableField<String>?, fieldId: Int) : Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
        }
        return false;
    }
    private fun onChangeStateCity(StateCity: ObservableField<String>?, fieldId: Int) : Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
                }
                return true
            }
        }
        return false;
    }
    private fun onChangeStatePlace(StatePlace: ObservableField<String>?, fieldId: Int) : Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10L
                }
                return true
            }
        }
        return false;
    }

    /**
     * Each field is reread only when its mask matches. For example, a name change alone (0x1) hits
     * only 0x61, so only editName gets setText; the other values stay null, but the same masks
     * skip their setText blocks.
     */
    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change arriving during this pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var stateName: ObservableField<String>? = null
        val roomDelegateGet = mState;
        var stateEmail: ObservableField<String>? = null
        var statePlace: ObservableField<String>? = null
        var stateCity: ObservableField<String>? = null
        val stateName_get: String?
        val statePhone_get: String?
        val stateEmail_get: String?
        var statePlace_get: String? = null
        val stateCity_get: String?
        var DisabledPhoneInputMaskListener_enablePhoneMask = false
        var statePhone: ObservableField<String>? = null

        // 0x7f covers every bit; with none set there is nothing to read.
        if ((dirtyFlags and 0x7fL) != 0L) {

                if ((dirtyFlags and 0x61L) != 0L) {
                        stateName = roomDelegateGet?.name;

                    // Ties slot 0 to the name field of the state current now, so its later changes
                    // come back through onFieldChange with local id 0.
                    updateRegistration(0, stateName)


                    stateName_get = stateName?.get();

                } else
                {
                    stateName_get = null;
                }
                if ((dirtyFlags and 0x62L) != 0L) {
                        stateEmail = roomDelegateGet?.email;

                    updateRegistration(1, stateEmail)


                    stateEmail_get = stateEmail?.get();

                } else
                {
                    stateEmail_get = null;
                }
                if ((dirtyFlags and 0x64L) != 0L) {
                        statePhone = roomDelegateGet?.phone;

                        // The mask choice is read only when the phone mask matches. Otherwise it
                        // stays false, but the same mask skips the phone block below, so that
                        // value is never used.
                        DisabledPhoneInputMaskListener_enablePhoneMask = roomDelegateGet?.isEnablePhoneMask ?: false;

                    updateRegistration(2, statePhone)


                    statePhone_get = statePhone?.get();

                } else
                {
                    statePhone_get = null;
                }
                if ((dirtyFlags and 0x68L) != 0L) {
                        stateCity = roomDelegateGet?.city;

                    updateRegistration(3, stateCity)


                    stateCity_get = stateCity?.get();

                } else
                {
                    stateCity_get = null;
                }
                if ((dirtyFlags and 0x70L) != 0L) {
                        statePlace = roomDelegateGet?.place;

                    updateRegistration(4, statePlace)


                    statePlace_get = statePlace?.get();

                } else
                {
                    statePlace_get = null;
                }
        } else {
            statePhone_get = null
            stateCity_get = null
            statePlace_get = null
            stateName_get = null
            stateEmail_get = null
        }
        if ((dirtyFlags and 0x68L) != 0L) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editCity, stateCity_get);
        }
        // Setup block, run on the first pass and after invalidateAll.
        if ((dirtyFlags and 0x40L) != 0L) {

                // Attaches the write-back listeners; editPhone gets none here, its edits reach
                // state only through the mask listener.
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editCity, null, null, null, editCityandroidTextAttrChanged);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editEmail, null, null, null, editEmailandroidTextAttrChanged);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editName, null, null, null, editNameandroidTextAttrChanged);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editPlace, null, null, null, editPlaceandroidTextAttrChanged);

                this.inputCity.hideErrorsOnInputChange();


            val textInputLayout = this.inputCity;

            // City suggestions for the dropdown of the city input
            val array = textInputLayout.getContext().getResources().getStringArray(R.array.project_form_city_array);

            // Each run of this block builds a new adapter from the resource array. It is set only
            // when the layout's edit text is an AutoCompleteTextView; otherwise the list is
            // skipped.
            val adapter = ArrayAdapter(textInputLayout.getContext(), R.layout.item_dropdown_item, array);

            val editText = textInputLayout.getEditText() as? AutoCompleteTextView;

            if (editText != null){

                editText.setAdapter(adapter)

            }
                this.inputEmail.hideErrorsOnInputChange();


            this.inputName.hideErrorsOnInputChange();


            this.inputPhone.hideErrorsOnInputChange();


            this.inputPlace.hideErrorsOnInputChange();


            this.inputPlace.hideHelpOnInputChange();
        }
        if ((dirtyFlags and 0x62L) != 0L) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editEmail, stateEmail_get);
        }
        if ((dirtyFlags and 0x61L) != 0L) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editName, stateName_get);
        }
        // Reached on the setup pass, a state change or a phone field change.
        if ((dirtyFlags and 0x64L) != 0L) {
            // Once the mask listener is installed, later phone values from the same state are not
            // written to the view. From then on the listener owns the text until setState.
            if (DisabledPhoneInputMaskListener_enablePhoneMask) {
                    var tag = this.editPhone.tag;
                // The tag marks that the mask listener is already installed
                if (tag == null) {
                        // With no phone in state, the field starts with a fixed prefix string.
                        if (statePhone_get == null){

                            this.editPhone.setText("+38 (0");

                        } else {
                            this.editPhone.setText(statePhone_get);
                        }

                        // The tag is set before the listener is added, so every later pass takes
                        // the else branch.
                        tag = Any();
                        this.editPhone.tag = tag;

                        // mState is read at change time, so edits follow the current state.
                        val listener = MaskedTextChangedListener(
                                this.editPhone,
                                object : MaskedTextChangedListener.ValueListener {
                                    // Stores the formatted text, not extractedValue. That set
                                    // fires slot 2 (0x4), and the resulting pass reaches neither
                                    // the install branch nor the 0x20 branch, so the text is not
                                    // set again.
                                    override fun onTextChanged(maskFilled: Boolean, extractedValue: String, formattedValue: String) {
                                        mState?.phone?.set(formattedValue)
                                    }
                                }
                        );

                        this.editPhone.addTextChangedListener(listener);
                        this.editPhone.onFocusChangeListener = listener
                    } else if ((dirtyFlags and 0x20L) != 0L) {
                        // A new state replaces the shown text with its phone or the prefix. The
                        // installed listener sees this change and writes the formatted value into
                        // the new state.
                        this.editPhone.setText(statePhone_get ?: "+38 (0")
                    }
            } else {

                // With masking off, the text simply follows state; edits flow back only if a mask
                // listener was installed under an earlier state.
                this.editPhone.setText(statePhone_get)
            }
        }
        // Place text is pushed on the setup pass, a state change or a place field change.
        if ((dirtyFlags and 0x70L) != 0L) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editPlace, statePlace_get);
        }

    }

    companion object {
        @Nullable
        val sViewsWithIds = run {
            SparseIntArray().also {
                // Views with ids but no binding expressions: pasteData maps to slot 11 and
                // buttonNext to slot 12.
                it.put(R.id.pasteData, 11)
                it.put(R.id.buttonNext, 12)
            }
        }
    }
}
