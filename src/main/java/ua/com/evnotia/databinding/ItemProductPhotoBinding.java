/*
 * Holds the image, photo count label and container of a product photo item, plus a bindable image
 * root path and vendor code. All three setters are abstract. The one local field slot passed to
 * super matches the single observable input, isProductProgress, which, unlike the other two, has
 * no field or getter declared here.
 */
package ua.com.evnotia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

public abstract class ItemProductPhotoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageProduct;

  @NonNull
  public final TextView labelPhotoCount;

  @NonNull
  public final ConstraintLayout productContainer;

  @Bindable
  public String mImageRootPath;

  @Bindable
  public Long mVendorCode;

  public ItemProductPhotoBinding(Object _bindingComponent, View _root,
      ImageView imageProduct, TextView labelPhotoCount, ConstraintLayout productContainer) {
    super(_bindingComponent, _root, 1);
    this.imageProduct = imageProduct;
    this.labelPhotoCount = labelPhotoCount;
    this.productContainer = productContainer;
  }

  public abstract void setImageRootPath(@Nullable String imageRootPath);

  public abstract void setVendorCode(@Nullable Long vendorCode);

  public abstract void setIsProductProgress(@Nullable ObservableBoolean isProductProgress);
}
