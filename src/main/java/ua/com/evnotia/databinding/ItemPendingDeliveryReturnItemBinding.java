/*
 * Holds the card, the thumbnail and six text views of a pending delivery-return row, plus two
 * bindable inputs: an image root path and a DeliveryReturnReservedProduct. Both setters are
 * abstract, so the implementing class decides how each input maps onto the views. The getters only
 * read back mImageRootPath and mProduct.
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

import com.syvivex.b2b.data.model.DeliveryReturnReservedProduct;

public abstract class ItemPendingDeliveryReturnItemBinding extends ViewDataBinding {

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ImageView imageThumbnail;

    @NonNull
    public final TextView textCode;

    @NonNull
    public final TextView textComment;

    @NonNull
    public final TextView textName;

    @NonNull
    public final TextView textQuantityInComposition;

    @NonNull
    public final TextView textSDCode;

    @NonNull
    public final TextView textTimeStamp;

    @Bindable
    public String mImageRootPath;

    @Bindable
    public DeliveryReturnReservedProduct mProduct;

    /**
     * Arguments are stored in the order given; the six TextViews share a type, so swapping two at
     * a call site would compile and silently mislabel the views.
     */
    public ItemPendingDeliveryReturnItemBinding(Object _bindingComponent, View _root,
                                                CardView cardView, ImageView imageThumbnail, TextView textCode,
                                                TextView textComment, TextView textName, TextView textQuantityInComposition,
                                                TextView textSDCode, TextView textTimeStamp) {
        // Zero observable slots, so changes inside either input are not watched; the views follow
        // only new setter calls.
        super(_bindingComponent, _root, 0);
        this.cardView = cardView;
        this.imageThumbnail = imageThumbnail;
        this.textCode = textCode;
        this.textComment = textComment;
        this.textName = textName;
        this.textQuantityInComposition = textQuantityInComposition;
        this.textSDCode = textSDCode;
        this.textTimeStamp = textTimeStamp;
    }

    /**
     * Both inputs are nullable; how a null path or a null product is shown depends on the
     * implementing class.
     */
    public abstract void setImageRootPath(@Nullable String imageRootPath);
    @Nullable public String getImageRootPath() { return mImageRootPath; }

    public abstract void setProduct(@Nullable DeliveryReturnReservedProduct product);
    @Nullable public DeliveryReturnReservedProduct getProduct() { return mProduct; }
}
