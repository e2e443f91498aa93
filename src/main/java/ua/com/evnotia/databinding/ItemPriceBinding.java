/*
 * Holds the three text views of a price row and two bindable inputs, a Currency and a Price, which
 * a concrete subclass writes into them. Both setters are abstract, and the getters return the
 * stored fields. The zero passed to super means no observable object is watched, so calling a
 * setter is the only way to refresh.
 */
package ua.com.evnotia.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.syvivex.b2b.data.enums.Currency;
import com.syvivex.b2b.data.model.Price;

public abstract class ItemPriceBinding extends ViewDataBinding {
  @NonNull
  public final TextView textCurrencyName;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textPrice;

  @Bindable
  public Currency mCurrency;

  @Bindable
  public Price mPrice;

  public ItemPriceBinding(Object _bindingComponent, View _root,
      TextView textCurrencyName, TextView textName, TextView textPrice) {
    super(_bindingComponent, _root, 0);
    this.textCurrencyName = textCurrencyName;
    this.textName = textName;
    this.textPrice = textPrice;
  }

  public abstract void setCurrency(@Nullable Currency currency);

  public abstract void setPrice(@Nullable Price price);

    @Nullable public Currency getCurrency() { return mCurrency; }

    @Nullable public Price getPrice() { return mPrice; }
}
