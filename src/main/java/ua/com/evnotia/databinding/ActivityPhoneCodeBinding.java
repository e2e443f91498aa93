/*
 * Declares the phone code screen's ten view references, among them the login button and the email
 * input pair, plus a @Bindable LoginWithPhoneState. Its super call reserves one observable slot,
 * and setState is left to a subclass, so the implementing binding decides how the state reaches
 * these views.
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
import com.syvivex.b2b.ui.viewstate.LoginWithPhoneState;

public abstract class ActivityPhoneCodeBinding extends ViewDataBinding {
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
    @Bindable
    public LoginWithPhoneState mState;

    public ActivityPhoneCodeBinding(Object _bindingComponent, View _root
        , Button buttonLogin, TextView changeNumberValue, TextView description,
         TextInputLayout inputEmail, EditText inputEmailEditText, ConstraintLayout parent,
         TextView sendSmsText, LinearLayout timeToSmsContainer, TextView timeValue,
         Toolbar toolbar) {
        // The 1 reserves one observable slot for the subclass to register with.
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
    /**
     * Declared abstract so the implementing binding controls whether a new state marks views dirty
     * and requests a rebind.
     */
    public abstract void setState(@Nullable LoginWithPhoneState state);
    @Nullable public LoginWithPhoneState getState() { return mState; }
}
