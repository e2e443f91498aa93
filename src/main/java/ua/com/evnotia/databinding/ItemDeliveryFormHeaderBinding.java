/*
 * Declares the view handles and two bindable variables, a cart view state and a delivery name, for
 * the header card above a delivery form. A subclass implements both setters and fills the eleven
 * views from these values on rebind. The getters return the stored fields. The constructor keeps
 * each view passed in and asks the base class for four observable-field slots.
 */
package ua.com.evnotia.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.syvivex.b2b.ui.viewstate.CartViewState;

public abstract class ItemDeliveryFormHeaderBinding extends ViewDataBinding {

    /**
     * Supplies the totals and the account flag that decides which total rows are shown in the
     * card.
     */
    @Bindable
    public CartViewState mState;
    @Bindable
    public String mDeliveryName;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final TextView labelTotal;
    @NonNull
    public final TextView labelTotalBn;
    @NonNull
    public final TextView labelTotalRetail;
    @NonNull
    public final TextView textDeliveryType;
    @NonNull
    public final TextView textPriceTotalBnCurrency;
    @NonNull
    public final TextView textPriceTotalBnUAH;
    @NonNull
    public final TextView textPriceTotalCurrency;
    @NonNull
    public final TextView textPriceTotalRetail;
    @NonNull
    public final TextView textPriceTotalRetailCurrency;
    @NonNull
    public final TextView textPriceTotalUAH;

    public ItemDeliveryFormHeaderBinding(Object _bindingComponent, View _root, CardView cardView, TextView labelTotal, TextView labelTotalBn, TextView labelTotalRetail, TextView textDeliveryType, TextView textPriceTotalBnCurrency, TextView textPriceTotalBnUAH, TextView textPriceTotalCurrency, TextView textPriceTotalRetail, TextView textPriceTotalRetailCurrency, TextView textPriceTotalUAH) {
        // The four slots match the four observables inside the state that the implementation
        // registers: the account and three sums.
        super(_bindingComponent, _root, 4);
        this.cardView = cardView;
        this.labelTotal = labelTotal;
        this.labelTotalBn = labelTotalBn;
        this.labelTotalRetail = labelTotalRetail;
        this.textDeliveryType = textDeliveryType;
        this.textPriceTotalBnCurrency = textPriceTotalBnCurrency;
        this.textPriceTotalBnUAH = textPriceTotalBnUAH;
        this.textPriceTotalCurrency = textPriceTotalCurrency;
        this.textPriceTotalRetail = textPriceTotalRetail;
        this.textPriceTotalRetailCurrency = textPriceTotalRetailCurrency;
        this.textPriceTotalUAH = textPriceTotalUAH;
    }
    /**
     * Passing null is allowed. The implementation then shows zero sums and hides the wholesale
     * rows.
     */
    public abstract void setState(@Nullable CartViewState state);

    @Nullable public CartViewState getState() { return mState; }
    public abstract void setDeliveryName(@Nullable String deliveryName);

    @Nullable public String getDeliveryName() { return mDeliveryName; }
}
