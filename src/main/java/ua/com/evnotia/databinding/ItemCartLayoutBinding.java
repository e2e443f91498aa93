/*
 * Holds typed references to the views of a cart totals layout and three bindable variables: a
 * loading flag, a cart view state and an observable pending flag. Callers reach the buttons,
 * labels, progress container and PriceView fields directly, and change content through the
 * setters. The setters are abstract, and the getters only return the m-fields, so what they report
 * depends on what a concrete subclass stores there.
 */
package ua.com.evnotia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.syvivex.b2b.ui.view.price.PriceView;
import com.syvivex.b2b.ui.viewstate.CartViewState;

public abstract class ItemCartLayoutBinding extends ViewDataBinding {
    @NonNull
    public final Button buttonDoOffer;
    @NonNull
    public final Button buttonFormOrder;
    @NonNull
    public final TextView labelForPay;
    @NonNull
    public final TextView labelTotal;
    @NonNull
    public final TextView labelTotalBn;
    @NonNull
    public final TextView labelTotalRetail;
    @NonNull
    public final FrameLayout searchProgressBarParent;
    @NonNull
    public final TextView textCurrencyEUR;
    @NonNull
    public final TextView textCurrencyUAH;
    @NonNull
    public final TextView textCurrencyUSD;
    @NonNull
    public final PriceView textPriceEUR;
    @NonNull
    public final TextView textPriceTotalBnCurrency;
    @NonNull
    public final PriceView textPriceTotalBnUAH;
    @NonNull
    public final TextView textPriceTotalCurrency;
    @NonNull
    public final PriceView textPriceTotalRetail;
    @NonNull
    public final TextView textPriceTotalRetailCurrency;
    @NonNull
    public final PriceView textPriceTotalUAH;
    @NonNull
    public final PriceView textPriceUAH;
    @NonNull
    public final PriceView textPriceUSD;
    /**
     * A boxed Boolean, so null is a third value besides true and false, and getIsLoading returns
     * null until something is stored.
     */
    @Bindable
    public Boolean mIsLoading;
    @Bindable
    public CartViewState mState;
    /**
     * Unlike mIsLoading, this is an ObservableBoolean, so its value can change and be observed
     * without setIsPending being called again.
     */
    @Bindable
    public ObservableBoolean mIsPending;
    public ItemCartLayoutBinding(Object _bindingComponent, View _root,
        Button buttonDoOffer, Button buttonFormOrder, TextView labelForPay,
        TextView labelTotal, TextView labelTotalBn, TextView labelTotalRetail,
        FrameLayout searchProgressBarParent, TextView textCurrencyEUR, TextView textCurrencyUAH,
        TextView textCurrencyUSD, PriceView textPriceEUR, TextView textPriceTotalBnCurrency,
        PriceView textPriceTotalBnUAH, TextView textPriceTotalCurrency,
        PriceView textPriceTotalRetail, TextView textPriceTotalRetailCurrency,
        PriceView textPriceTotalUAH, PriceView textPriceUAH, PriceView textPriceUSD) {
        // The third argument sizes the base class's table of tracked observables at 8 slots, so a
        // subclass that registers observables must give them ids below 8.
        super(_bindingComponent, _root, 8);
        this.buttonDoOffer = buttonDoOffer;
        this.buttonFormOrder = buttonFormOrder;
        this.labelForPay = labelForPay;
        this.labelTotal = labelTotal;
        this.labelTotalBn = labelTotalBn;
        this.labelTotalRetail = labelTotalRetail;
        this.searchProgressBarParent = searchProgressBarParent;
        this.textCurrencyEUR = textCurrencyEUR;
        this.textCurrencyUAH = textCurrencyUAH;
        this.textCurrencyUSD = textCurrencyUSD;
        this.textPriceEUR = textPriceEUR;
        this.textPriceTotalBnCurrency = textPriceTotalBnCurrency;
        this.textPriceTotalBnUAH = textPriceTotalBnUAH;
        this.textPriceTotalCurrency = textPriceTotalCurrency;
        this.textPriceTotalRetail = textPriceTotalRetail;
        this.textPriceTotalRetailCurrency = textPriceTotalRetailCurrency;
        this.textPriceTotalUAH = textPriceTotalUAH;
        this.textPriceUAH = textPriceUAH;
        this.textPriceUSD = textPriceUSD;
    }

    /**
     * Abstract so that the concrete binding decides how the value is stored and when the views
     * rebind.
     */
    public abstract void setIsLoading(@Nullable Boolean isLoading);

    @Nullable public Boolean getIsLoading() { return mIsLoading; }

    /**
     * The state object is the main data source for the price and currency views, which are only
     * reachable through this binding's public fields.
     */
    public abstract void setState(@Nullable CartViewState state);

    @Nullable public CartViewState getState() { return mState; }

    /**
     * Replacing the ObservableBoolean instance is separate from changing its value; this setter
     * handles only the former.
     */
    public abstract void setIsPending(@Nullable ObservableBoolean isPending);

    @Nullable public ObservableBoolean getIsPending() { return mIsPending; }
}
