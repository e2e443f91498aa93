/*
 * Holds the views of the horizontal price layout: a root container, a container for the old price,
 * and main, dote and additional text views for both a regular and a sale price. It declares no
 * bindable variables, so callers set text and visibility on the views themselves.
 */
package ua.com.evnotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import ua.com.evnotia.demo.R;

public abstract class ItemCustomPriceHorizontalBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final ConstraintLayout parentOldPrice;

  @NonNull
  public final TextView textDote;

  @NonNull
  public final TextView textDoteSale;

  @NonNull
  public final TextView textPriceAdditional;

  @NonNull
  public final TextView textPriceAdditionalSale;

  @NonNull
  public final TextView textPriceMain;

  @NonNull
  public final TextView textPriceMainSale;

  public ItemCustomPriceHorizontalBinding(Object _bindingComponent, View _root,
      ConstraintLayout parent, ConstraintLayout parentOldPrice,
      TextView textDote, TextView textDoteSale, TextView textPriceAdditional,
      TextView textPriceAdditionalSale, TextView textPriceMain, TextView textPriceMainSale) {
    // The 0 tells ViewDataBinding that no observable fields are tracked for this layout.
    super(_bindingComponent, _root, 0);
    this.parent = parent;
    this.parentOldPrice = parentOldPrice;
    this.textDote = textDote;
    this.textDoteSale = textDoteSale;
    this.textPriceAdditional = textPriceAdditional;
    this.textPriceAdditionalSale = textPriceAdditionalSale;
    this.textPriceMain = textPriceMain;
    this.textPriceMainSale = textPriceMainSale;
  }

  /**
   * Inflates R.layout.item_custom_price_horizontal with the default binding component and returns
   * the binding made for that layout. The result attaches to root only when attachToRoot is true.
   */
  @NonNull
  public static ItemCustomPriceHorizontalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_custom_price_horizontal, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
