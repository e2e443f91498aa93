/*
 * Declares the typed holder for an arrear row: four view references stored at construction, one of
 * them a PriceHorizontalView, and no bindable variables.
 */
package ua.com.evnotia.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.syvivex.b2b.ui.view.price.PriceHorizontalView;

public abstract class ItemArrearBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout parent;
    @NonNull
    public final TextView textCurrency;
    @NonNull
    public final TextView textPeriod;
    @NonNull
    public final PriceHorizontalView textPrice;

    public ItemArrearBinding(Object _bindingComponent, View _root, ConstraintLayout parent, TextView textCurrency, TextView textPeriod, PriceHorizontalView textPrice) {
        // Zero observed-field slots, since the class declares no variables to watch.
        super(_bindingComponent, _root, 0);
        this.parent = parent;
        this.textCurrency = textCurrency;
        this.textPeriod = textPeriod;
        this.textPrice = textPrice;
    }
}
