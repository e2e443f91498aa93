/*
 * Declares the email code screen's views, from the login button and code field to the resend timer
 * row, together with the LoginWithCodeState variable they bind to. mState holds that variable.
 * setState is left abstract for the implementing class, which stores the value, marks it dirty and
 * schedules a rebind, while getState just returns the field. The 1 passed to the super constructor
 * reserves one observed field, which the implementation uses for state.code.
 */
package ua.com.evnotia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.syvivex.b2b.ui.viewstate.LoginWithCodeState;

public abstract class ActivityEmailCodeBinding extends ViewDataBinding {

    @Bindable
    public LoginWithCodeState mState;
    @NonNull
    public final Button buttonLogin;
    @NonNull
    public final TextView changeNumberValue;
    @NonNull
    public final TextView description;
    @NonNull
    public final TextInputLayout inputEmail;
    @NonNull
    public final EditText inputEmailEditText;
    @NonNull
    public final ConstraintLayout parent;
    @NonNull
    public final TextView sendSmsText;
    @NonNull
    public final LinearLayout timeToSmsContainer;
    @NonNull
    public final TextView timeValue;
    @NonNull
    public final Toolbar toolbar;

    public ActivityEmailCodeBinding(Object _bindingComponent, View _root, Button buttonLogin,
            TextView changeNumberValue, TextView description, TextInputLayout inputEmail,
            EditText inputEmailEditText, ConstraintLayout parent, TextView sendSmsText,
            LinearLayout timeToSmsContainer, TextView timeValue, Toolbar toolbar) {
        // One local field slot: index 0 is the only id that onFieldChange in the implementation
        // handles.
        super(_bindingComponent, _root, 1);
        this.buttonLogin = buttonLogin;
        this.changeNumberValue = changeNumberValue;
        this.description = description;
        this.inputEmail = inputEmail;
        this.inputEmailEditText = inputEmailEditText;
        this.parent = parent;
        this.sendSmsText = sendSmsText;
        this.timeToSmsContainer = timeToSmsContainer;
        this.timeValue = timeValue;
        this.toolbar = toolbar;
    }

    public abstract void setState(@Nullable LoginWithCodeState state);
    /**
     * Returns null until a state has been set.
     */
    @Nullable public LoginWithCodeState getState() { return mState; }

}
