/*
 * Declares the view fields and bindable variables for a returned-product list item. The seven
 * views are fixed at construction, while the product and the image root path are kept in mProduct
 * and mImageRootPath by the setters a subclass implements, and are read back through the getters.
 */
package ua.com.evnotia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.syvivex.b2b.data.model.ProductReturnInvoice;

public abstract class ItemReturnInvoiceProductBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageThumbnail;
    @NonNull
    public final TextView textCanceled;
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
    public ProductReturnInvoice mProduct;

    @Bindable
    public String mImageRootPath;

    /**
     * Passes 0 as the local field count, so no observable fields are tracked; each view argument
     * is stored unchanged.
     */
    public ItemReturnInvoiceProductBinding(Object bindingComponent, View root, ImageView imageThumbnail, TextView textCanceled, TextView textCode,
                                              TextView textName, TextView textPrice, TextView textQuantity, TextView textSum) {
        super(bindingComponent, root, 0);
        this.imageThumbnail = imageThumbnail;
        this.textCanceled = textCanceled;
        this.textCode = textCode;
        this.textName = textName;
        this.textPrice = textPrice;
        this.textQuantity = textQuantity;
        this.textSum = textSum;
    }

    public abstract void setProduct(@Nullable ProductReturnInvoice product);
    /**
     * Returns the product as last stored, or null if none has been set.
     */
    @Nullable public ProductReturnInvoice getProduct() { return mProduct; }
    public abstract void setImageRootPath(@Nullable String imageRootPath);
    @Nullable public String getImageRootPath() { return mImageRootPath; }
}
