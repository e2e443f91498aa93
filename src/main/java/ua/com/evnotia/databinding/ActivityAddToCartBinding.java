/*
 * Holds typed references to the 31 views of one inflated layout, plus two bindable view-state
 * variables: a ProductViewState and an AddToCartViewState. A concrete subclass builds it with the
 * views found in the layout and implements both setters. Those setters must store into mState and
 * mCart, because the getters read those fields directly. Nothing here reads or writes the views
 * themselves; all binding work happens in the subclass.
 */
package ua.com.evnotia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.syvivex.b2b.ui.viewstate.AddToCartViewState;
import com.syvivex.b2b.ui.viewstate.ProductViewState;

public abstract class ActivityAddToCartBinding extends ViewDataBinding {
    /**
     * Every view field is final and set once in the constructor, so it refers to the same view for
     * the binding's whole life. Callers use these fields without null checks, which holds only if
     * the subclass passes real views.
     */
    @NonNull
    public final Button buttonAddToCart;
    @NonNull
    public final TextView buttonPriceSettings;
    @NonNull
    public final EditText editQuantity;
    @NonNull
    public final TextView fastMinus1xCount;
    @NonNull
    public final TextView fastMinus5xCount;
    @NonNull
    public final TextView fastPlus1xCount;
    @NonNull
    public final TextView fastPlus5xCount;
    /**
     * These are ConstraintLayout Groups. A visibility change on a Group applies to every view it
     * references in the layout.
     */
    @NonNull
    public final Group groupOddments;
    @NonNull
    public final Group groupPrice;
    @NonNull
    public final Group groupPriceOpened;
    @NonNull
    public final TextInputLayout inputQuantity;
    @NonNull
    public final TextView labelUnit;
    /**
     * A RecyclerView shows nothing until outside code gives it an adapter and a layout manager,
     * and nothing here sets either.
     */
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView textCoefficient;
    @NonNull
    public final TextView textComplementaryInfo;
    @NonNull
    public final TextView textCurrencyWholesaleEntered;
    @NonNull
    public final TextView textCurrencyWholesaleInCurrency;
    @NonNull
    public final TextView textCurrencyWholesaleInCurrencyEntered;
    @NonNull
    public final TextView textName;
    @NonNull
    public final TextView textNearestAliquotBottom;
    @NonNull
    public final TextView textNearestAliquotTop;
    @NonNull
    public final TextView textPrice;
    @NonNull
    public final TextView textPriceWholesale;
    @NonNull
    public final TextView textPriceWholesaleEntered;
    @NonNull
    public final TextView textPriceWholesaleInCurrency;
    @NonNull
    public final TextView textPriceWholesaleInCurrencyEntered;
    @NonNull
    public final TextView textSale;
    @NonNull
    public final TextView textSdCode;
    @NonNull
    public final TextView textUnit;
    @NonNull
    public final TextView textVendorCode;
    @NonNull
    public final Toolbar toolbar;
    /**
     * getState returns this field as is, so it reflects only what the subclass's setState stored.
     */
    @Bindable
    public ProductViewState mState;
    /**
     * Same rule as mState: getCart returns only what setCart stored here.
     */
    @Bindable
    public AddToCartViewState mCart;
    
    /**
     * The argument order must match the field assignments exactly. Swapping two TextView arguments
     * still compiles but binds the wrong views.
     */
    public ActivityAddToCartBinding(final Object o, final View view, final Button buttonAddToCart, final TextView buttonPriceSettings, final EditText editQuantity, final TextView fastMinus1xCount, final TextView fastMinus5xCount, final TextView fastPlus1xCount, final TextView fastPlus5xCount, final Group groupOddments, final Group groupPrice, final Group groupPriceOpened, final TextInputLayout inputQuantity, final TextView labelUnit, final RecyclerView recyclerView, final TextView textCoefficient, final TextView textComplementaryInfo, final TextView textCurrencyWholesaleEntered, final TextView textCurrencyWholesaleInCurrency, final TextView textCurrencyWholesaleInCurrencyEntered, final TextView textName, final TextView textNearestAliquotBottom, final TextView textNearestAliquotTop, final TextView textPrice, final TextView textPriceWholesale, final TextView textPriceWholesaleEntered, final TextView textPriceWholesaleInCurrency, final TextView textPriceWholesaleInCurrencyEntered, final TextView textSale, final TextView textSdCode, final TextView textUnit, final TextView textVendorCode, final Toolbar toolbar) {
        // The 12 tells ViewDataBinding how many observable local field slots the subclass may
        // register.
        super(o, view, 12);
        this.buttonAddToCart = buttonAddToCart;
        this.buttonPriceSettings = buttonPriceSettings;
        this.editQuantity = editQuantity;
        this.fastMinus1xCount = fastMinus1xCount;
        this.fastMinus5xCount = fastMinus5xCount;
        this.fastPlus1xCount = fastPlus1xCount;
        this.fastPlus5xCount = fastPlus5xCount;
        this.groupOddments = groupOddments;
        this.groupPrice = groupPrice;
        this.groupPriceOpened = groupPriceOpened;
        this.inputQuantity = inputQuantity;
        this.labelUnit = labelUnit;
        this.recyclerView = recyclerView;
        this.textCoefficient = textCoefficient;
        this.textComplementaryInfo = textComplementaryInfo;
        this.textCurrencyWholesaleEntered = textCurrencyWholesaleEntered;
        this.textCurrencyWholesaleInCurrency = textCurrencyWholesaleInCurrency;
        this.textCurrencyWholesaleInCurrencyEntered = textCurrencyWholesaleInCurrencyEntered;
        this.textName = textName;
        this.textNearestAliquotBottom = textNearestAliquotBottom;
        this.textNearestAliquotTop = textNearestAliquotTop;
        this.textPrice = textPrice;
        this.textPriceWholesale = textPriceWholesale;
        this.textPriceWholesaleEntered = textPriceWholesaleEntered;
        this.textPriceWholesaleInCurrency = textPriceWholesaleInCurrency;
        this.textPriceWholesaleInCurrencyEntered = textPriceWholesaleInCurrencyEntered;
        this.textSale = textSale;
        this.textSdCode = textSdCode;
        this.textUnit = textUnit;
        this.textVendorCode = textVendorCode;
        this.toolbar = toolbar;
    }
    
    /**
     * Implementations must assign mCart, or getCart keeps returning the old value.
     */
    public abstract void setCart(@Nullable final AddToCartViewState p0);

    @Nullable public AddToCartViewState getCart() { return mCart; }
    
    public abstract void setState(@Nullable final ProductViewState p0);

    @Nullable public ProductViewState getState() { return mState; }
}
