/*
 * Declares the view references and the two bindable variables for a client card that shows a fact
 * amount with its currency and the client's code and description. A generated subclass implements
 * the setters, which store the variables and schedule the view updates.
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

import com.syvivex.b2b.data.model.Client;
import com.syvivex.b2b.data.model.PlanFactData;

public abstract class ItemPlanFactClientTodayBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ImageView imageExpand;
    /**
     * Written by the subclass setters; the getters read these fields directly and cause no rebind.
     */
    @Bindable
    public Client mClient;
    @Bindable
    public PlanFactData mPlanFact;
    @NonNull
    public final TextView priceCurrentFact;
    @NonNull
    public final TextView priceCurrentFactCurrency;
    @NonNull
    public final TextView textClientCode;
    @NonNull
    public final TextView textClientDescription;

    public ItemPlanFactClientTodayBinding(Object bindingComponent, View root, CardView cardView, ImageView imageExpand, TextView priceCurrentFact, TextView priceCurrentFactCurrency, TextView textClientCode, TextView textClientDescription) {
        // The 0 passed here means the binding registers no observable fields for change tracking.
        super(bindingComponent, root, 0);
        this.cardView = cardView;
        this.imageExpand = imageExpand;
        this.priceCurrentFact = priceCurrentFact;
        this.priceCurrentFactCurrency = priceCurrentFactCurrency;
        this.textClientCode = textClientCode;
        this.textClientDescription = textClientDescription;
    }

    public abstract void setClient(@Nullable Client client);
    @Nullable public Client getClient() { return mClient; }

    public abstract void setPlanFact(@Nullable PlanFactData planFact);
    @Nullable public PlanFactData getPlanFact() { return mPlanFact; }
}
