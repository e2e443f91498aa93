/*
 * Holds fixed references to the label, currency and price views of a product price item, plus two
 * bindable ObservableBoolean switches with getters; ItemProductPriceBindingImpl implements the
 * abstract setters and uses the switches to show or hide the retail and Bn price rows.
 */
package ua.com.evnotia.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.syvivex.b2b.ui.view.price.PriceView;

public abstract class ItemProductPriceBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelBnPrice;

  @NonNull
  public final TextView labelPrice;

  @NonNull
  public final TextView labelPriceRetailUAH;

  @NonNull
  public final PriceView textBnPrice;

  @NonNull
  public final TextView textCurrencyBn;

  @NonNull
  public final TextView textCurrencyRetailUAH;

  @NonNull
  public final TextView textCurrencyWholesale;

  @NonNull
  public final PriceView textPriceRetailUAH;

  @NonNull
  public final PriceView textPriceWholesale;

  @NonNull
  public final PriceView textPriceWholesaleUAH;

  /**
   * Returned as is by getViewRetailPrice and may be null, which the implementation treats as
   * false, so the retail row is hidden.
   */
  @Bindable
  public ObservableBoolean mViewRetailPrice;

  @Bindable
  public ObservableBoolean mViewBnPrice;

  public ItemProductPriceBinding(Object _bindingComponent, View _root,
      TextView labelBnPrice, TextView labelPrice, TextView labelPriceRetailUAH,
      PriceView textBnPrice, TextView textCurrencyBn, TextView textCurrencyRetailUAH,
      TextView textCurrencyWholesale, PriceView textPriceRetailUAH, PriceView textPriceWholesale,
      PriceView textPriceWholesaleUAH) {
    // The 2 reserves two local observable slots, one for each ObservableBoolean switch; the
    // implementation registers them as slots 0 and 1.
    super(_bindingComponent, _root, 2);
    this.labelBnPrice = labelBnPrice;
    this.labelPrice = labelPrice;
    this.labelPriceRetailUAH = labelPriceRetailUAH;
    this.textBnPrice = textBnPrice;
    this.textCurrencyBn = textCurrencyBn;
    this.textCurrencyRetailUAH = textCurrencyRetailUAH;
    this.textCurrencyWholesale = textCurrencyWholesale;
    this.textPriceRetailUAH = textPriceRetailUAH;
    this.textPriceWholesale = textPriceWholesale;
    this.textPriceWholesaleUAH = textPriceWholesaleUAH;
  }

  /**
   * Setting a new observable replaces the old one; implementations also subscribe to it, so later
   * set calls on it refresh the views as well.
   */
  public abstract void setViewRetailPrice(@Nullable ObservableBoolean viewRetailPrice);

  public abstract void setViewBnPrice(@Nullable ObservableBoolean viewBnPrice);

    @Nullable public ObservableBoolean getViewRetailPrice() { return mViewRetailPrice; }

    @Nullable public ObservableBoolean getViewBnPrice() { return mViewBnPrice; }
}
