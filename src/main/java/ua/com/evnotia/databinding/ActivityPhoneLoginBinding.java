/*
 * Declares the views and the bindable LoginWithPhoneState of the phone-number login screen, and
 * leaves setState and the binding work to an implementation subclass.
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
import com.syvivex.b2b.ui.viewstate.LoginWithPhoneState;

public abstract class ActivityPhoneLoginBinding extends ViewDataBinding {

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

   @Bindable
   public LoginWithPhoneState mState;

   public ActivityPhoneLoginBinding(Object bindingComponent, View root, Button buttonLogin, TextInputLayout inputEmail, EditText inputEmailEditText, ConstraintLayout parent, Toolbar toolbar) {
      // The 1 is the number of observable slots; the implementation uses slot 0 for the state's
      // phone field.
      super(bindingComponent, root, 1);
      this.buttonLogin = buttonLogin;
      this.inputEmail = inputEmail;
      this.inputEmailEditText = inputEmailEditText;
      this.parent = parent;
      this.toolbar = toolbar;
   }

   public abstract void setState(@Nullable LoginWithPhoneState state);
   /**
    * Returns the last value given to setState, or null before any call.
    */
   @Nullable public LoginWithPhoneState getState() { return mState; }
}
