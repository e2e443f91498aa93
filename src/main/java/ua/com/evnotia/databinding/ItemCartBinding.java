/*
 * Declares the typed holder for a cart row. It has nineteen view references fixed at construction
 * and nine bindable variables: the product, account, image path, complementary text and five
 * Boolean flags. Each variable has an abstract setter for a subclass to implement and a getter
 * that returns the public field exactly as stored.
 */
package ua.com.evnotia.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.syvivex.b2b.data.model.CartProduct;
import com.syvivex.b2b.data.model.UserAccount;

public abstract class ItemCartBinding extends ViewDataBinding {

    @Bindable
    public UserAccount mAccount;
    @Bindable
    public String mComplementaryInfo;
    /**
     * The flags are boxed Boolean and can be true, false, or null until set; unboxing one that is
     * still null throws a NullPointerException.
     */
    @Bindable
    public Boolean mHasProductPolicies;
    @Bindable
    public String mImageRootPath;
    @Bindable
    public Boolean mIsBlocked;
    @Bindable
    public Boolean mIsComposition;
    @Bindable
    public Boolean mIsDefective;
    @Bindable
    public Boolean mIsSale;
    @Bindable
    public CartProduct mProduct;
    /**
     * View fields are final and marked non-null; the constructor is the only place they are
     * assigned.
     */
    @NonNull
    public final FrameLayout blockBackground;
    @NonNull
    public final ImageView blockImage;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ImageView compositionIconOpened;
    @NonNull
    public final ImageView defectiveIcon;
    @NonNull
    public final ImageView imageThumbnail;
    @NonNull
    public final TextView labelDefective;
    @NonNull
    public final TextView labelPrice;
    @NonNull
    public final TextView labelProductNotAvailable;
    @NonNull
    public final TextView labelProductNotEnoughOddments;
    @NonNull
    public final TextView labelSale;
    @NonNull
    public final TextView labelTop;
    @NonNull
    public final TextView textCode;
    @NonNull
    public final TextView textComplementaryInfo;
    @NonNull
    public final TextView textName;
    @NonNull
    public final TextView textPrice;
    @NonNull
    public final TextView textQuantity;
    @NonNull
    public final TextView textSum;
    /**
     * Declared as an ImageView, so only ImageView methods apply to it.
     */
    @NonNull
    public final ImageView textViewOptions;

    public ItemCartBinding(Object _bindingComponent, View _root, FrameLayout blockBackground, ImageView blockImage, CardView cardView, ImageView compositionIconOpened, ImageView defectiveIcon, ImageView imageThumbnail, TextView labelDefective, TextView labelPrice, TextView labelProductNotAvailable, TextView labelProductNotEnoughOddments, TextView labelSale, TextView labelTop, TextView textCode, TextView textComplementaryInfo, TextView textName, TextView textPrice, TextView textQuantity, TextView textSum, ImageView textViewOptions) {
        // Zero observed-field slots: all nine variables are plain types (Boolean, String or model
        // objects), none of them observable.
        super(_bindingComponent, _root, 0);
        this.blockBackground = blockBackground;
        this.blockImage = blockImage;
        this.cardView = cardView;
        this.compositionIconOpened = compositionIconOpened;
        this.defectiveIcon = defectiveIcon;
        this.imageThumbnail = imageThumbnail;
        this.labelDefective = labelDefective;
        this.labelPrice = labelPrice;
        this.labelProductNotAvailable = labelProductNotAvailable;
        this.labelProductNotEnoughOddments = labelProductNotEnoughOddments;
        this.labelSale = labelSale;
        this.labelTop = labelTop;
        this.textCode = textCode;
        this.textComplementaryInfo = textComplementaryInfo;
        this.textName = textName;
        this.textPrice = textPrice;
        this.textQuantity = textQuantity;
        this.textSum = textSum;
        this.textViewOptions = textViewOptions;
    }

    /**
     * Setters are abstract; a concrete subclass decides how a new value is stored and when the
     * views are refreshed.
     */
    public abstract void setAccount(@Nullable UserAccount account);

    @Nullable public UserAccount getAccount() { return mAccount; }

    public abstract void setComplementaryInfo(@Nullable String complementaryInfo);

    @Nullable public String getComplementaryInfo() { return mComplementaryInfo; }

    /**
     * Accepts null, which is also the field's initial value.
     */
    public abstract void setHasProductPolicies(@Nullable Boolean hasProductPolicies);

    @Nullable public Boolean getHasProductPolicies() { return mHasProductPolicies; }

    public abstract void setImageRootPath(@Nullable String imageRootPath);

    @Nullable public String getImageRootPath() { return mImageRootPath; }

    public abstract void setIsBlocked(@Nullable Boolean isBlocked);

    @Nullable public Boolean getIsBlocked() { return mIsBlocked; }

    public abstract void setIsComposition(@Nullable Boolean isComposition);

    @Nullable public Boolean getIsComposition() { return mIsComposition; }

    public abstract void setIsDefective(@Nullable Boolean isDefective);

    @Nullable public Boolean getIsDefective() { return mIsDefective; }

    public abstract void setIsSale(@Nullable Boolean isSale);

    @Nullable public Boolean getIsSale() { return mIsSale; }

    public abstract void setProduct(@Nullable CartProduct product);

    /**
     * Returns whatever product was last stored, or null before any has been set.
     */
    @Nullable public CartProduct getProduct() { return mProduct; }
}
