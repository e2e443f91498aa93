/*
 * Exposes the login screen's root ConstraintLayout, three buttons and the privacy policy label as
 * typed fields. It declares no bound variables, and the zero passed to the superclass means no
 * observable fields are watched.
 */
package ua.com.evnotia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class NewActivityLoginBinding extends ViewDataBinding {

  @NonNull
  public final Button buttonLoginEmail;

  @NonNull
  public final Button buttonLoginPhone;

  @NonNull
  public final Button buttonRegistration;

  @NonNull
  public final TextView labelPrivacyPolicy;

  @NonNull
  public final ConstraintLayout parent;

  public NewActivityLoginBinding(Object _bindingComponent, View _root,
      Button buttonLoginEmail, Button buttonLoginPhone, Button buttonRegistration,
      TextView labelPrivacyPolicy, ConstraintLayout parent) {
    super(_bindingComponent, _root, 0);
    this.buttonLoginEmail = buttonLoginEmail;
    this.buttonLoginPhone = buttonLoginPhone;
    this.buttonRegistration = buttonRegistration;
    this.labelPrivacyPolicy = labelPrivacyPolicy;
    this.parent = parent;
  }
}
