/*
 * Declares the views of a cart product card, ten in all, including a thumbnail, code, name, price,
 * quantity, sum, a counter and a plain view for another brand. It carries two inputs: an
 * observable flag about a manual price reference and a CartProduct. Subclasses implement the
 * setters, and the getters return the stored fields.
 */
package ua.com.evnotia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.syvivex.b2b.data.model.CartProduct;

public abstract class ItemOfferCartBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView counter;

  @NonNull
  public final ImageView imageThumbnail;

  @NonNull
  public final TextView textCode;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textQuantity;

  @NonNull
  public final TextView textSDCode;

  @NonNull
  public final TextView textSum;

  /**
   * Typed as a plain View, not a TextView or ImageView, so only general view properties such as
   * visibility or background apply to it.
   */
  @NonNull
  public final View viewOtherBrand;

  @Bindable
  public ObservableBoolean mIsHasManualPriceRef;

  @Bindable
  public CartProduct mProduct;

  public ItemOfferCartBinding(Object _bindingComponent, View _root,
      CardView cardView, TextView counter, ImageView imageThumbnail, TextView textCode,
      TextView textName, TextView textPrice, TextView textQuantity, TextView textSDCode,
      TextView textSum, View viewOtherBrand) {
    // One local field stands for the single observable input, the manual-price flag; the
    // CartProduct is not counted as a local field.
    super(_bindingComponent, _root, 1);
    this.cardView = cardView;
    this.counter = counter;
    this.imageThumbnail = imageThumbnail;
    this.textCode = textCode;
    this.textName = textName;
    this.textPrice = textPrice;
    this.textQuantity = textQuantity;
    this.textSDCode = textSDCode;
    this.textSum = textSum;
    this.viewOtherBrand = viewOtherBrand;
  }

  public abstract void setIsHasManualPriceRef(@Nullable ObservableBoolean isHasManualPriceRef);

  @Nullable public ObservableBoolean getIsHasManualPriceRef() { return mIsHasManualPriceRef; }

  public abstract void setProduct(@Nullable CartProduct product);

  @Nullable public CartProduct getProduct() { return mProduct; }
}
