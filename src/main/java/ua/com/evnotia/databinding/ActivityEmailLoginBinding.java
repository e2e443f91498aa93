/*
 * Declares the email login screen's views, together with the LoginWithCodeState variable they bind
 * to: a login button, an email input layout with its edit text, the root layout and a toolbar.
 * setState is left abstract for a subclass to implement, and getState returns mState, which is
 * null until a state is set. The 1 passed to the super constructor reserves one slot for an
 * observed field.
 */
package ua.com.evnotia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.syvivex.b2b.ui.viewstate.LoginWithCodeState;

public abstract class ActivityEmailLoginBinding extends ViewDataBinding {

    @Bindable
    public LoginWithCodeState mState;
    @NonNull
    public final Button buttonLogin;
    @NonNull
    public final TextInputLayout inputEmail;
    @NonNull
    public final EditText inputEmailEditText;
    @NonNull
    public final ConstraintLayout parent;
    @NonNull
    public final Toolbar toolbar;

    public ActivityEmailLoginBinding(Object _bindingComponent, View _root, Button buttonLogin,
            TextInputLayout inputEmail, EditText inputEmailEditText, ConstraintLayout parent,
            Toolbar toolbar) {
        // Reserves a single observed-field slot, index 0, for this layout.
        super(_bindingComponent, _root, 1);
        this.buttonLogin = buttonLogin;
        this.inputEmail = inputEmail;
        this.inputEmailEditText = inputEmailEditText;
        this.parent = parent;
        this.toolbar = toolbar;
    }

    public abstract void setState(@Nullable LoginWithCodeState state);
    @Nullable public LoginWithCodeState getState() { return mState; }

}
