/*
 * Abstract binding for the registration form. It holds final references to its buttons, text
 * fields, input layouts, fee-page and FOP images, region spinner, scroll view and toolbar. It also
 * holds a bindable RegistrationViewState. The constructor receives every view already resolved by
 * a concrete subclass and stores each in its matching field. Changing the state goes through
 * setState, which each subclass must implement to record the value and schedule a rebind; getState
 * reads the stored field back.
 */
package ua.com.evnotia.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.syvivex.b2b.ui.viewstate.RegistrationViewState;

public abstract class ActivityRegistrationBinding extends ViewDataBinding {
    /**
     * Each view field is final and marked non-null, so a subclass must resolve every view from the
     * layout before calling this constructor.
     */
    @NonNull
    public final AppCompatButton buttonAddFeePage1;
    @NonNull
    public final AppCompatButton buttonAddFeePage2;
    @NonNull
    public final AppCompatButton buttonAddFop;
    @NonNull
    public final AppCompatButton buttonRemoveFeePage1;
    @NonNull
    public final AppCompatButton buttonRemoveFeePage2;
    @NonNull
    public final AppCompatButton buttonRemoveFop;
    @NonNull
    public final AppCompatButton buttonSubmit;
    @NonNull
    public final EditText editEmail;
    @NonNull
    public final EditText editName;
    @NonNull
    public final EditText editPatronymic;
    @NonNull
    public final EditText editPhone;
    @NonNull
    public final EditText editSite;
    @NonNull
    public final EditText editSurname;
    @NonNull
    public final ImageView imageFeePage1;
    @NonNull
    public final ImageView imageFeePage2;
    @NonNull
    public final ImageView imageFop;
    @NonNull
    public final TextInputLayout inputEmail;
    @NonNull
    public final TextInputLayout inputName;
    @NonNull
    public final TextInputLayout inputPatronymic;
    @NonNull
    public final TextInputLayout inputPhone;
    @NonNull
    public final TextInputLayout inputSite;
    @NonNull
    public final TextInputLayout inputSurname;
    @NonNull
    public final ConstraintLayout parent;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final Spinner spinnerRegion;
    @NonNull
    public final Toolbar toolbar;
    /**
     * Holds the current view state for getState; it is public, and only setState implementations
     * are meant to assign it so that dependent views get rebound.
     */
    @Bindable
    public RegistrationViewState mState;

    public ActivityRegistrationBinding(Object _bindingComponent, View _root,
        AppCompatButton buttonAddFeePage1, AppCompatButton buttonAddFeePage2,
        AppCompatButton buttonAddFop, AppCompatButton buttonRemoveFeePage1,
        AppCompatButton buttonRemoveFeePage2, AppCompatButton buttonRemoveFop,
        AppCompatButton buttonSubmit, EditText editEmail, EditText editName,
        EditText editPatronymic, EditText editPhone, EditText editSite, EditText editSurname,
        ImageView imageFeePage1, ImageView imageFeePage2, ImageView imageFop,
        TextInputLayout inputEmail, TextInputLayout inputName, TextInputLayout inputPatronymic,
        TextInputLayout inputPhone, TextInputLayout inputSite, TextInputLayout inputSurname,
        ConstraintLayout parent, ScrollView scrollView, Spinner spinnerRegion, Toolbar toolbar) {
        // The third argument reserves nine local field ids for observables the concrete subclass
        // may register through updateRegistration.
        super(_bindingComponent, _root, 9);
        // Views are stored in the same order as the parameters, so each argument must match the
        // field of the same name.
        this.buttonAddFeePage1 = buttonAddFeePage1;
        this.buttonAddFeePage2 = buttonAddFeePage2;
        this.buttonAddFop = buttonAddFop;
        this.buttonRemoveFeePage1 = buttonRemoveFeePage1;
        this.buttonRemoveFeePage2 = buttonRemoveFeePage2;
        this.buttonRemoveFop = buttonRemoveFop;
        this.buttonSubmit = buttonSubmit;
        this.editEmail = editEmail;
        this.editName = editName;
        this.editPatronymic = editPatronymic;
        this.editPhone = editPhone;
        this.editSite = editSite;
        this.editSurname = editSurname;
        this.imageFeePage1 = imageFeePage1;
        this.imageFeePage2 = imageFeePage2;
        this.imageFop = imageFop;
        this.inputEmail = inputEmail;
        this.inputName = inputName;
        this.inputPatronymic = inputPatronymic;
        this.inputPhone = inputPhone;
        this.inputSite = inputSite;
        this.inputSurname = inputSurname;
        this.parent = parent;
        this.scrollView = scrollView;
        this.spinnerRegion = spinnerRegion;
        this.toolbar = toolbar;
    }

    /**
     * Left abstract so the concrete subclass, which knows which views depend on the state, decides
     * what to mark dirty and how to rebind.
     */
    public abstract void setState(@Nullable RegistrationViewState state);
    /**
     * Returns the last state given to setState, or null if none has been set.
     */
    @Nullable public RegistrationViewState getState() { return mState; }
}
