/*
 * Declares the login screen's view references and a bindable login view state that subclasses bind
 * to those views. The base class is told to track two observed fields, which matches the email and
 * password slots that ActivityLoginBindingImpl registers. setState is abstract so the subclass can
 * mark itself dirty and request a rebind. getState returns the stored value, which may be null.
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
import com.syvivex.b2b.ui.viewstate.LoginViewState;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonLogin;

  @NonNull
  public final TextInputLayout inputEmail;

  @NonNull
  public final EditText inputEmailEditText;

  @NonNull
  public final TextInputLayout inputPassword;

  @NonNull
  public final EditText inputPasswordEditText;

  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Written by setState. The bindings read it, and so do the two text listeners, which ignore
   * edits while it is null.
   */
  @Bindable
  public LoginViewState mState;

  public ActivityLoginBinding(Object _bindingComponent, View _root,
      Button buttonLogin, TextInputLayout inputEmail, EditText inputEmailEditText,
      TextInputLayout inputPassword, EditText inputPasswordEditText, ConstraintLayout parent,
      Toolbar toolbar) {
    super(_bindingComponent, _root, 2);
    this.buttonLogin = buttonLogin;
    this.inputEmail = inputEmail;
    this.inputEmailEditText = inputEmailEditText;
    this.inputPassword = inputPassword;
    this.inputPasswordEditText = inputPasswordEditText;
    this.parent = parent;
    this.toolbar = toolbar;
  }

  public abstract void setState(@Nullable LoginViewState State);
  @Nullable public LoginViewState getState() { return mState; }
}
