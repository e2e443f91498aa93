/*
 * Declares the view references and bindable variables for one delivery-return form row: fixed
 * buttons, a comment spinner, a thumbnail and several text views, plus a product, an image root
 * path and observable limit, count and quantity holders. The views are fixed once the constructor
 * runs. The variables can be replaced at any time through abstract setters, so a subclass can mark
 * its own dirty state and rebind. Each getter returns the field its setter fills.
 */
package ua.com.evnotia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableDouble;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.syvivex.b2b.data.model.DeliveryReturnCartProduct;
import com.syvivex.b2b.data.model.UserAccount;

public abstract class ItemDeliveryReturnFormBinding extends ViewDataBinding {

    @NonNull
    public final TextView buttonMinus;

    @NonNull
    public final TextView buttonPlus;

    @NonNull
    public final TextView buttonRemove;

    @NonNull
    public final Spinner commentSpinner;

    @NonNull
    public final ImageView imageThumbnail;

    @NonNull
    public final TextView textCode;

    @NonNull
    public final TextView textName;

    @NonNull
    public final TextView textQuantityLimit;

    @NonNull
    public final TextView textQuantitySelected;

    @NonNull
    public final TextView textSDCode;

    @Bindable
    public DeliveryReturnCartProduct mProduct;

    @Bindable
    public String mImageRootPath;

    /**
     * Limit and count are observable holders, so a change to their contents can reach the row once
     * a subclass registers for them, not only a swap of the holder.
     */
    @Bindable
    public ObservableField<String> mLimit;

    @Bindable
    public ObservableField<String> mCount;

    @Bindable
    public ObservableDouble mQuantity;

    public ItemDeliveryReturnFormBinding(Object _bindingComponent, View _root,
            TextView buttonMinus, TextView buttonPlus, TextView buttonRemove, Spinner commentSpinner,
            ImageView imageThumbnail, TextView textCode, TextView textName,
            TextView textQuantityLimit, TextView textQuantitySelected, TextView textSDCode) {
        // The 3 is the number of local observable slots the base tracks; the subclass uses slot 0
        // for limit and slot 1 for count, and its field-change handler also answers slot 2 for
        // quantity.
        super(_bindingComponent, _root, 3);
        this.buttonMinus = buttonMinus;
        this.buttonPlus = buttonPlus;
        this.buttonRemove = buttonRemove;
        this.commentSpinner = commentSpinner;
        this.imageThumbnail = imageThumbnail;
        this.textCode = textCode;
        this.textName = textName;
        this.textQuantityLimit = textQuantityLimit;
        this.textQuantitySelected = textQuantitySelected;
        this.textSDCode = textSDCode;
    }

    public abstract void setProduct(@Nullable DeliveryReturnCartProduct product);
    @Nullable public DeliveryReturnCartProduct getProduct() { return mProduct; }

    public abstract void setImageRootPath(@Nullable String imageRootPath);
    @Nullable public String getImageRootPath() { return mImageRootPath; }

    public abstract void setLimit(@Nullable ObservableField<String> limit);
    @Nullable public ObservableField<String> getLimit() { return mLimit; }

    public abstract void setCount(@Nullable ObservableField<String> count);
    @Nullable public ObservableField<String> getCount() { return mCount; }

    public abstract void setQuantity(@Nullable ObservableDouble quantity);
    @Nullable public ObservableDouble getQuantity() { return mQuantity; }

    /**
     * Account is kept only for its getter; the layout binds nothing to it.
     */
    public abstract void setAccount(@Nullable UserAccount account);
    /**
     * Protected and not marked Bindable, unlike the other variables, so setting it raises no
     * property notification.
     */
    @Nullable protected UserAccount mAccount;
    @Nullable public UserAccount getAccount() { return mAccount; }

}
