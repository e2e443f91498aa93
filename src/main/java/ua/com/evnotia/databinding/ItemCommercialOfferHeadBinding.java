/*
 * Holds typed references to the header of a commercial offer screen: a manager section, a prices
 * card, a client price-type radio group with two options, a sale input field, a share button, a
 * price spinner and two retail total labels. It exposes four bindable variables: a user account,
 * two observable BigDecimal sums and an observable discount flag. Because the sums and the flag
 * are observables, their values can change and update the header without the setters being called
 * again.
 */
package ua.com.evnotia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.syvivex.b2b.data.model.UserAccount;

import java.math.BigDecimal;

public abstract class ItemCommercialOfferHeadBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout managerContainer;
    @NonNull
    public final ConstraintLayout pricesCard;
    @NonNull
    public final RadioGroup radioGroupClientPriceType;
    @NonNull
    public final RadioButton radioWholesale;
    @NonNull
    public final RadioButton radioWholesaleBn;
    @NonNull
    public final TextInputLayout saleField;
    @NonNull
    public final Button shareButton;
    @NonNull
    public final AppCompatSpinner spinnerPrice;
    @NonNull
    public final TextView textPriceTotalRetail;
    @NonNull
    public final TextView textPriceTotalRetailWithDiscount;
    @Bindable
    public UserAccount mAccount;
    /**
     * ObservableField allows a null BigDecimal inside a non-null holder, so this can be null at
     * two levels: the holder or its value.
     */
    @Bindable
    public ObservableField<BigDecimal> mSum;
    /**
     * Kept as a separate holder from mSum, so the discounted and undiscounted totals can be
     * updated on their own.
     */
    @Bindable
    public ObservableField<BigDecimal> mSumWithDiscount;
    /**
     * An ObservableBoolean holder; its value defaults to false when the holder is created without
     * an argument.
     */
    @Bindable
    public ObservableBoolean mIsHasDiscount;
    public ItemCommercialOfferHeadBinding(Object _bindingComponent, View _root,
        RelativeLayout managerContainer, ConstraintLayout pricesCard,
        RadioGroup radioGroupClientPriceType, RadioButton radioWholesale,
        RadioButton radioWholesaleBn, TextInputLayout saleField, Button shareButton,
        AppCompatSpinner spinnerPrice, TextView textPriceTotalRetail,
        TextView textPriceTotalRetailWithDiscount) {
        // Three observable slots, which matches the three Observable-typed variables (two sums and
        // the discount flag); UserAccount is a plain value and needs none.
        super(_bindingComponent, _root, 3);
        this.managerContainer = managerContainer;
        this.pricesCard = pricesCard;
        this.radioGroupClientPriceType = radioGroupClientPriceType;
        this.radioWholesale = radioWholesale;
        this.radioWholesaleBn = radioWholesaleBn;
        this.saleField = saleField;
        this.shareButton = shareButton;
        this.spinnerPrice = spinnerPrice;
        this.textPriceTotalRetail = textPriceTotalRetail;
        this.textPriceTotalRetailWithDiscount = textPriceTotalRetailWithDiscount;
    }

    /**
     * Abstract; the account is a plain object, so changes to it show only after another set.
     */
    public abstract void setAccount(@Nullable UserAccount account);

    @Nullable public UserAccount getAccount() { return mAccount; }

    /**
     * Replaces the sum holder itself; setting a new BigDecimal inside the holder is a separate
     * kind of change.
     */
    public abstract void setSum(@Nullable ObservableField<BigDecimal> sum);

    @Nullable public ObservableField<BigDecimal> getSum() { return mSum; }

    public abstract void setSumWithDiscount(@Nullable ObservableField<BigDecimal> sumWithDiscount);

    @Nullable public ObservableField<BigDecimal> getSumWithDiscount() { return mSumWithDiscount; }

    /**
     * As with the sums, this swaps the holder, and flips of its boolean value are tracked
     * separately through the observable.
     */
    public abstract void setIsHasDiscount(@Nullable ObservableBoolean isHasDiscount);

    @Nullable public ObservableBoolean getIsHasDiscount() { return mIsHasDiscount; }
}
