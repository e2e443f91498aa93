/*
 * Declares the view handles and the bindable form state for the autocomplete form field. The
 * concrete subclass supplies setState and the rebind logic that reads the title, highlight, error
 * and enabled observables from that state.
 */
package ua.com.evnotia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.syvivex.b2b.ui.view.InstantAutoCompleteView;
import com.syvivex.b2b.ui.view.forms.FormViewState;

public abstract class FormAutocompleteBinding extends ViewDataBinding {
  @NonNull
  public final InstantAutoCompleteView autocomplete;

  @NonNull
  public final ImageView imageError;

  @NonNull
  public final TextView textTitle;

  @Bindable
  public FormViewState mState;

  public FormAutocompleteBinding(Object _bindingComponent, View _root,
      InstantAutoCompleteView autocomplete, ImageView imageError, TextView textTitle) {
    // Reserves four observable registration slots, matching the slots 0 to 3 the subclass passes
    // to updateRegistration.
    super(_bindingComponent, _root, 4);
    this.autocomplete = autocomplete;
    this.imageError = imageError;
    this.textTitle = textTitle;
  }

  public abstract void setState(@Nullable FormViewState state);

  @Nullable public FormViewState getState() { return mState; }
}
