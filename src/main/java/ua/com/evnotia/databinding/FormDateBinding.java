/*
 * Declares the date field's edit text, error icon and title handles, along with its bindable form
 * state. The concrete subclass supplies setState and the rebind logic.
 */
package ua.com.evnotia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.syvivex.b2b.ui.view.SingleListenerEditText;
import com.syvivex.b2b.ui.view.forms.FormViewState;

public abstract class FormDateBinding extends ViewDataBinding {
  @NonNull
  public final SingleListenerEditText editText;

  @NonNull
  public final ImageView imageError;

  @NonNull
  public final TextView textTitle;

  @Bindable
  public FormViewState mState;

  public FormDateBinding(Object _bindingComponent, View _root,
      SingleListenerEditText editText, ImageView imageError, TextView textTitle) {
    // Reserves four observable registration slots for the state fields the subclass watches.
    super(_bindingComponent, _root, 4);
    this.editText = editText;
    this.imageError = imageError;
    this.textTitle = textTitle;
  }

  public abstract void setState(@Nullable FormViewState state);

  @Nullable public FormViewState getState() { return mState; }
}
