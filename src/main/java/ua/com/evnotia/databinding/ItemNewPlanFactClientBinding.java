/*
 * Declares the views and bindable values for a client row with plan-and-fact details: the card,
 * the client code and description texts, and the fact value and its label. Subclasses implement
 * setResult and setClient, which fill mResult and mClient, and the getters read these back.
 */
package ua.com.evnotia.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.syvivex.b2b.data.model.Client;
import com.syvivex.b2b.data.model.SearchResult;

public abstract class ItemNewPlanFactClientBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView textClientCode;

  @NonNull
  public final TextView textClientDescription;

  @NonNull
  public final TextView textFactValue;

  @NonNull
  public final TextView textPlanFactLabel;

  @Bindable
  public SearchResult mResult;

  @Bindable
  public Client mClient;

  public ItemNewPlanFactClientBinding(Object _bindingComponent, View _root,
      CardView cardView, TextView textClientCode, TextView textClientDescription,
      TextView textFactValue, TextView textPlanFactLabel) {
    // A local field count of zero means no observable values are tracked, so changes reach the
    // views only through the setters.
    super(_bindingComponent, _root, 0);
    this.cardView = cardView;
    this.textClientCode = textClientCode;
    this.textClientDescription = textClientDescription;
    this.textFactValue = textFactValue;
    this.textPlanFactLabel = textPlanFactLabel;
  }

  public abstract void setResult(@Nullable SearchResult result);

  public abstract void setClient(@Nullable Client client);

  @Nullable public SearchResult getResult() { return mResult; }

  @Nullable public Client getClient() { return mClient; }
}
