/*
 * Declares the views of the project-form user-data screen along with the bindable
 * ProjectFormViewState that a subclass attaches through setState. The views are five
 * TextInputLayouts with their edit fields (the city field is an auto-complete text view), a next
 * button and a paste text view. Every view reference is final and marked non-null, while the state
 * is nullable.
 */
package ua.com.evnotia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.syvivex.b2b.ui.viewstate.ProjectFormViewState;

public abstract class FragmentProjectFormUserDataBinding extends ViewDataBinding {

    public FragmentProjectFormUserDataBinding(Object bindingComponent, View root,
            Button buttonNext, AppCompatAutoCompleteTextView editCity,
            TextInputEditText editEmail, TextInputEditText editName, TextInputEditText editPhone,
            TextInputEditText editPlace, TextInputLayout inputCity, TextInputLayout inputEmail,
            TextInputLayout inputName, TextInputLayout inputPhone, TextInputLayout inputPlace,
            TextView pasteData) {
        // 5 sizes the table of observable slots, so a subclass registering observables must keep
        // its local field ids between 0 and 4.
        super(bindingComponent, root, 5);
        this.buttonNext = buttonNext;
        this.editCity = editCity;
        this.editEmail = editEmail;
        this.editName = editName;
        this.editPhone = editPhone;
        this.editPlace = editPlace;
        this.inputCity = inputCity;
        this.inputEmail = inputEmail;
        this.inputName = inputName;
        this.inputPhone = inputPhone;
        this.inputPlace = inputPlace;
        this.pasteData = pasteData;
    }

    /**
     * getState returns mState exactly as last stored, and may return null.
     */
    public abstract void setState(@Nullable ProjectFormViewState state);
    @Nullable public ProjectFormViewState getState() { return mState; }

    @NonNull
    public final Button buttonNext;
    @NonNull
    public final AppCompatAutoCompleteTextView editCity;
    @NonNull
    public final TextInputEditText editEmail;
    @NonNull
    public final TextInputEditText editName;
    @NonNull
    public final TextInputEditText editPhone;
    @NonNull
    public final TextInputEditText editPlace;
    @NonNull
    public final TextInputLayout inputCity;
    @NonNull
    public final TextInputLayout inputEmail;
    @NonNull
    public final TextInputLayout inputName;
    @NonNull
    public final TextInputLayout inputPhone;
    @NonNull
    public final TextInputLayout inputPlace;
    @NonNull
    public final TextView pasteData;

    /**
     * The field is public and mutable. Writing it directly bypasses setState, so no change
     * notification or rebind follows.
     */
    @Bindable
    public ProjectFormViewState mState;
}
