/*
 * Declares the checkbox and title view handles plus the bindable form state for the checkbox form
 * field. The subclass implements setState and the rebind logic.
 */
package ua.com.evnotia.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.syvivex.b2b.ui.view.forms.FormViewState;

public abstract class FormCheckboxBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final TextView textTitle;

  @Bindable
  public FormViewState mState;

  public FormCheckboxBinding(Object _bindingComponent, View _root,
      AppCompatCheckBox checkBox, TextView textTitle) {
    // Reserves three observable registration slots, one each for the title, isEnabled and
    // formHighlight observables the subclass watches.
    super(_bindingComponent, _root, 3);
    this.checkBox = checkBox;
    this.textTitle = textTitle;
  }

  public abstract void setState(@Nullable FormViewState state);

  @Nullable public FormViewState getState() { return mState; }
}
