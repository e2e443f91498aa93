/*
 * Declares a price change dialog's views, from radio choices and a spinner to price and discount
 * inputs, and the variables its layout can bind: a currency and five observable flags. Each
 * variable lives in an @Bindable field with a getter here, while the setter is left abstract for a
 * subclass. The constructor only stores the view references and tells ViewDataBinding to keep five
 * local observable slots.
 */
package ua.com.evnotia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.syvivex.b2b.data.enums.Currency;

public abstract class DialogPriceChangeBinding extends ViewDataBinding {
    @NonNull
    public final Button buttonApply;
    @NonNull
    public final CheckBox checkboxDiscount;
    @NonNull
    public final EditText editDiscount;
    @NonNull
    public final EditText editPrice;
    @NonNull
    public final TextInputLayout inputPrice;
    @NonNull
    public final TextView labelCurrency;
    @NonNull
    public final RadioButton radioDefaultPrice;
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final RadioButton radioManualInput;
    @NonNull
    public final RadioButton radioManualPrice;
    @NonNull
    public final AppCompatSpinner spinnerPrice;
    @NonNull
    public final TextView textDiscount;
    /**
     * Plain field, not observable, so a changed currency reaches the views only when setCurrency
     * is called again.
     */
    @Bindable
    public Currency mCurrency;
    /**
     * Each ObservableBoolean variable can be watched for changes; there are five of them, matching
     * the count of 5 passed to the superclass.
     */
    @Bindable
    public ObservableBoolean mIsDefaultPriceChecked;
    @Bindable
    public ObservableBoolean mIsDiscountAvailable;
    @Bindable
    public ObservableBoolean mIsDiscountChecked;
    @Bindable
    public ObservableBoolean mIsManualInputChecked;
    @Bindable
    public ObservableBoolean mIsManualPriceChecked;

    /**
     * Abstract so the subclass can store the value, mark it dirty and request a rebind; the getter
     * below only reads the field it sets.
     */
    public abstract void setCurrency(@Nullable Currency currency);

    @Nullable public Currency getCurrency() { return mCurrency; }

    public abstract void setIsDefaultPriceChecked(@Nullable ObservableBoolean observableBoolean);

    @Nullable public ObservableBoolean getIsDefaultPriceChecked() { return mIsDefaultPriceChecked; }

    public abstract void setIsDiscountAvailable(@Nullable ObservableBoolean observableBoolean);

    @Nullable public ObservableBoolean getIsDiscountAvailable() { return mIsDiscountAvailable; }

    public abstract void setIsDiscountChecked(@Nullable ObservableBoolean observableBoolean);

    @Nullable public ObservableBoolean getIsDiscountChecked() { return mIsDiscountChecked; }

    public abstract void setIsManualInputChecked(@Nullable ObservableBoolean observableBoolean);

    @Nullable public ObservableBoolean getIsManualInputChecked() { return mIsManualInputChecked; }

    public abstract void setIsManualPriceChecked(@Nullable ObservableBoolean observableBoolean);

    @Nullable public ObservableBoolean getIsManualPriceChecked() { return mIsManualPriceChecked; }

    public DialogPriceChangeBinding(@Nullable Object _bindingComponent, @NonNull View _root, Button buttonApply2, CheckBox checkboxDiscount2, EditText editDiscount2, EditText editPrice2, TextInputLayout inputPrice2, TextView labelCurrency2, RadioButton radioDefaultPrice2, RadioGroup radioGroup2, RadioButton radioManualInput2, RadioButton radioManualPrice2, AppCompatSpinner spinnerPrice2, TextView textDiscount2) {
        // 5 is the number of local observable slots ViewDataBinding sets up, one for each
        // ObservableBoolean variable; Currency needs none.
        super(_bindingComponent, _root, 5);
        this.buttonApply = buttonApply2;
        this.checkboxDiscount = checkboxDiscount2;
        this.editDiscount = editDiscount2;
        this.editPrice = editPrice2;
        this.inputPrice = inputPrice2;
        this.labelCurrency = labelCurrency2;
        this.radioDefaultPrice = radioDefaultPrice2;
        this.radioGroup = radioGroup2;
        this.radioManualInput = radioManualInput2;
        this.radioManualPrice = radioManualPrice2;
        this.spinnerPrice = spinnerPrice2;
        this.textDiscount = textDiscount2;
    }
}
