/*
 * Declares the typed holder for an analog-product card. It has twenty-three view references fixed
 * at construction and seven bindable variables for the product result, account, image path,
 * warehouses and flags. Setters are abstract and left to a subclass, while each getter returns the
 * matching public field, so both paths see the same stored value. Three variables are observable
 * types (two ObservableBoolean and an ObservableArrayList of Long), and the other four are plain
 * objects.
 */
package ua.com.evnotia.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.syvivex.b2b.data.model.SearchResult;
import com.syvivex.b2b.data.model.UserAccount;
import com.syvivex.b2b.data.preference.Warehouses;

public abstract class ItemAnalogProductBinding extends ViewDataBinding {

    @Bindable
    public UserAccount mAccount;
    @Bindable
    public String mImageRootPath;
    @Bindable
    public ObservableBoolean mIsComposition;
    @Bindable
    public ObservableBoolean mIsDefective;
    @Bindable
    public SearchResult mResult;
    @Bindable
    public ObservableArrayList<Long> mSelectedWarehouses;
    @Bindable
    public Warehouses mWarehouses;
    @NonNull
    public final FrameLayout blockBackground;
    @NonNull
    public final ImageView blockImage;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final TextView counter;
    @NonNull
    public final ImageView defectiveIcon;
    /**
     * ConstraintLayout groups: setting a group's visibility applies to every view it references,
     * so the oddments and price blocks can be shown or hidden as units.
     */
    @NonNull
    public final Group groupOddments;
    @NonNull
    public final Group groupPrice;
    /**
     * Typed as a plain View rather than a Guideline, so only View methods are available on it
     * without a cast.
     */
    @NonNull
    public final View guideline;
    @NonNull
    public final ImageView imageThumbnail;
    @NonNull
    public final TextView labelWarehouse;
    @NonNull
    public final TextView textBnPrice;
    @NonNull
    public final TextView textCode;
    @NonNull
    public final TextView textCurrencyBnPrice;
    @NonNull
    public final TextView textCurrencyPriceUAHIR;
    @NonNull
    public final TextView textCurrencyWholesale;
    @NonNull
    public final TextView textCurrencyWholesaleInCurrency;
    @NonNull
    public final TextView textName;
    @NonNull
    public final TextView textPriceRetailUAH;
    @NonNull
    public final TextView textPriceRetailUAHOpened;
    @NonNull
    public final TextView textPriceWholesale;
    @NonNull
    public final TextView textPriceWholesaleUAH;
    @NonNull
    public final TextView textSDCode;
    @NonNull
    public final TextView textWarehouse;

    public ItemAnalogProductBinding(Object _bindingComponent, View _root, FrameLayout blockBackground, ImageView blockImage, CardView cardView, TextView counter, ImageView defectiveIcon, Group groupOddments, Group groupPrice, View guideline, ImageView imageThumbnail, TextView labelWarehouse, TextView textBnPrice, TextView textCode, TextView textCurrencyBnPrice, TextView textCurrencyPriceUAHIR, TextView textCurrencyWholesale, TextView textCurrencyWholesaleInCurrency, TextView textName, TextView textPriceRetailUAH, TextView textPriceRetailUAHOpened, TextView textPriceWholesale, TextView textPriceWholesaleUAH, TextView textSDCode, TextView textWarehouse) {
        // The third argument reserves three observed-field slots, equal to the number of
        // observable-typed variables; plain variables such as the account or search result need
        // none.
        super(_bindingComponent, _root, 3);
        // Each final view field is assigned exactly once here, so a binding never points at a
        // different view afterwards.
        this.blockBackground = blockBackground;
        this.blockImage = blockImage;
        this.cardView = cardView;
        this.counter = counter;
        this.defectiveIcon = defectiveIcon;
        this.groupOddments = groupOddments;
        this.groupPrice = groupPrice;
        this.guideline = guideline;
        this.imageThumbnail = imageThumbnail;
        this.labelWarehouse = labelWarehouse;
        this.textBnPrice = textBnPrice;
        this.textCode = textCode;
        this.textCurrencyBnPrice = textCurrencyBnPrice;
        this.textCurrencyPriceUAHIR = textCurrencyPriceUAHIR;
        this.textCurrencyWholesale = textCurrencyWholesale;
        this.textCurrencyWholesaleInCurrency = textCurrencyWholesaleInCurrency;
        this.textName = textName;
        this.textPriceRetailUAH = textPriceRetailUAH;
        this.textPriceRetailUAHOpened = textPriceRetailUAHOpened;
        this.textPriceWholesale = textPriceWholesale;
        this.textPriceWholesaleUAH = textPriceWholesaleUAH;
        this.textSDCode = textSDCode;
        this.textWarehouse = textWarehouse;
    }

    public abstract void setAccount(@Nullable UserAccount account);

    public abstract void setImageRootPath(@Nullable String imageRootPath);

    /**
     * Observable holders may be null; flipping a flag means calling set on the holder, while this
     * setter swaps the holder itself.
     */
    public abstract void setIsComposition(@Nullable ObservableBoolean isComposition);

    public abstract void setIsDefective(@Nullable ObservableBoolean isDefective);

    public abstract void setResult(@Nullable SearchResult result);

    /**
     * Takes the whole list as an ObservableArrayList, so additions and removals of elements are
     * observable, not only replacement of the list.
     */
    public abstract void setSelectedWarehouses(@Nullable ObservableArrayList<Long> selectedWarehouses);

    public abstract void setWarehouses(@Nullable Warehouses warehouses);

    /**
     * Getters return the field as last stored, which is null until a setter or a direct field
     * write supplies a value.
     */
    @Nullable public UserAccount getAccount() { return mAccount; }

    @Nullable public String getImageRootPath() { return mImageRootPath; }

    @Nullable public ObservableBoolean getIsComposition() { return mIsComposition; }

    @Nullable public ObservableBoolean getIsDefective() { return mIsDefective; }

    @Nullable public SearchResult getResult() { return mResult; }

    @Nullable public ObservableArrayList<Long> getSelectedWarehouses() { return mSelectedWarehouses; }

    @Nullable public Warehouses getWarehouses() { return mWarehouses; }
}
