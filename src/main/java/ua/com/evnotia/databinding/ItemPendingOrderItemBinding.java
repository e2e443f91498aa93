/*
 * Declares the views of a reserved product row in a pending order (a card, a thumbnail and four
 * texts) with two bindable inputs, an image root path and a ReservedProduct. A subclass implements
 * both setters and performs the binding, and the getters read back the fields as stored.
 */
package ua.com.evnotia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.syvivex.b2b.data.model.ReservedProduct;

public abstract class ItemPendingOrderItemBinding extends ViewDataBinding {

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ImageView imageThumbnail;

    @NonNull
    public final TextView textCode;

    @NonNull
    public final TextView textName;

    @NonNull
    public final TextView textQuantityInComposition;

    @NonNull
    public final TextView textSDCode;

    @Bindable
    public String mImageRootPath;

    @Bindable
    public ReservedProduct mProduct;

    /**
     * Four of the parameters are TextViews, so the argument order alone decides which view lands
     * in which field.
     */
    public ItemPendingOrderItemBinding(Object _bindingComponent, View _root,
                                       CardView cardView,
                                       ImageView imageThumbnail, TextView textCode,
                                       TextView textName, TextView textQuantityInComposition,
                                       TextView textSDCode) {
        // No observable slots are reserved, so the row changes only when a setter is called again.
        super(_bindingComponent, _root, 0);
        this.cardView = cardView;
        this.imageThumbnail = imageThumbnail;
        this.textCode = textCode;
        this.textName = textName;
        this.textQuantityInComposition = textQuantityInComposition;
        this.textSDCode = textSDCode;
    }

    public abstract void setImageRootPath(@Nullable String imageRootPath);

    /**
     * Returns mImageRootPath as stored, which is null until an implementing setter assigns it.
     */
    @Nullable public String getImageRootPath() { return mImageRootPath; }

    public abstract void setProduct(@Nullable ReservedProduct product);

    @Nullable public ReservedProduct getProduct() { return mProduct; }
}
