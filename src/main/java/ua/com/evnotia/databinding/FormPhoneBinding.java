/*
 * Declares the view-binding contract for a phone form field: a clear button, an edit text, an
 * error icon and a title, plus one bindable FormViewState. Subclasses must implement setState to
 * store the state and schedule the views to be refreshed from it.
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

public abstract class FormPhoneBinding extends ViewDataBinding {

  @NonNull
  public final ImageView clearText;

  @NonNull
  public final SingleListenerEditText editText;

  @NonNull
  public final ImageView imageError;

  @NonNull
  public final TextView textTitle;

  /**
   * Holds the last state passed to setState; getState returns it without triggering any rebind.
   */
  @Bindable
  public FormViewState mState;

  public FormPhoneBinding(Object _bindingComponent, View _root,
      ImageView clearText, SingleListenerEditText editText, ImageView imageError,
      TextView textTitle) {
    // Four local observable slots are reserved, one each for the title, highlight, error and
    // enabled fields that the subclass registers listeners on.
    super(_bindingComponent, _root, 4);
    this.clearText = clearText;
    this.editText = editText;
    this.imageError = imageError;
    this.textTitle = textTitle;
  }

  public abstract void setState(@Nullable FormViewState state);

  @Nullable public FormViewState getState() { return mState; }
}
