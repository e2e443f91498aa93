/*
 * Holds the views of one product row inside a shipment: a thumbnail and code, name, price,
 * quantity and sum texts. It declares the product and the image root path the row is bound to. The
 * getters read the public fields directly, so a subclass setter must assign them.
 */
package ua.com.evnotia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.syvivex.b2b.data.model.ShipmentProduct;

public abstract class ItemShipmentProductBinding extends ViewDataBinding {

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
  public final TextView textSum;

  @Bindable
  public ShipmentProduct mProduct;

  /**
   * The implementation combines this path with the product's vendor code when it loads the
   * thumbnail.
   */
  @Bindable
  public String mImageRootPath;

  public ItemShipmentProductBinding(Object _bindingComponent, View _root,
      ImageView imageThumbnail, TextView textCode, TextView textName, TextView textPrice,
      TextView textQuantity, TextView textSum) {
    // Zero local field slots: neither variable is an observable type, so changes reach the views
    // only through the setters.
    super(_bindingComponent, _root, 0);
    this.imageThumbnail = imageThumbnail;
    this.textCode = textCode;
    this.textName = textName;
    this.textPrice = textPrice;
    this.textQuantity = textQuantity;
    this.textSum = textSum;
  }

  public abstract void setProduct(@Nullable ShipmentProduct product);
  @Nullable public ShipmentProduct getProduct() { return mProduct; }

  public abstract void setImageRootPath(@Nullable String imageRootPath);
  @Nullable public String getImageRootPath() { return mImageRootPath; }
}
