/*
 * Declares the views of a notification card and the RemoteMessage it shows; a subclass implements
 * setMessage, and getMessage returns the stored mMessage.
 */
package ua.com.evnotia.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.syvivex.b2b.data.model.RemoteMessage;

public abstract class ItemNotificationBinding extends ViewDataBinding {
  @NonNull
  public final TextView buttonOpen;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final TextView textTitle;

  @Bindable
  public RemoteMessage mMessage;

  public ItemNotificationBinding(Object _bindingComponent, View _root,
      TextView buttonOpen, CardView cardView, TextView textDescription, TextView textStatus,
      TextView textTitle) {
    // A local field count of zero means the message is not observed, so only setMessage triggers
    // updates.
    super(_bindingComponent, _root, 0);
    this.buttonOpen = buttonOpen;
    this.cardView = cardView;
    this.textDescription = textDescription;
    this.textStatus = textStatus;
    this.textTitle = textTitle;
  }

  public abstract void setMessage(@Nullable RemoteMessage message);
  @Nullable public RemoteMessage getMessage() { return mMessage; }
}
