/*
 * Declares the views of a client row that uses PlanFactData: a card, an expand icon, the client
 * code and description, three price amounts each paired with a currency text, and a deviation
 * text. Two bindable inputs feed it, the Client and its PlanFactData. Their setters are abstract,
 * so the implementing class decides which values reach which view, and the getters return mClient
 * and mPlanFact as stored.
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

public abstract class ItemPlanFactClientBinding extends ViewDataBinding {

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ImageView imageExpand;

    @NonNull
    public final TextView priceCurrent;

    @NonNull
    public final TextView priceCurrentCurrency;

    @NonNull
    public final TextView priceCurrentFact;

    @NonNull
    public final TextView priceCurrentFactCurrency;

    @NonNull
    public final TextView priceDeviation;

    @NonNull
    public final TextView priceFull;

    @NonNull
    public final TextView priceFullCurrency;

    @NonNull
    public final TextView textClientCode;

    @NonNull
    public final TextView textClientDescription;

    @Bindable
    public Client mClient;

    @Bindable
    public PlanFactData mPlanFact;

    /**
     * Eleven views are assigned in parameter order; nine are TextViews, so passing two of them in
     * the wrong order would compile and silently put a price into the wrong field.
     */
    public ItemPlanFactClientBinding(Object _bindingComponent, View _root,
                                     CardView cardView, ImageView imageExpand, TextView priceCurrent,
                                     TextView priceCurrentCurrency, TextView priceCurrentFact,
                                     TextView priceCurrentFactCurrency, TextView priceDeviation,
                                     TextView priceFull, TextView priceFullCurrency,
                                     TextView textClientCode, TextView textClientDescription) {
        // Zero observable slots, so neither input is watched, and edits inside a Client or
        // PlanFactData need a new setter call to show.
        super(_bindingComponent, _root, 0);
        this.cardView = cardView;
        this.imageExpand = imageExpand;
        this.priceCurrent = priceCurrent;
        this.priceCurrentCurrency = priceCurrentCurrency;
        this.priceCurrentFact = priceCurrentFact;
        this.priceCurrentFactCurrency = priceCurrentFactCurrency;
        this.priceDeviation = priceDeviation;
        this.priceFull = priceFull;
        this.priceFullCurrency = priceFullCurrency;
        this.textClientCode = textClientCode;
        this.textClientDescription = textClientDescription;
    }

    public abstract void setClient(@Nullable Client client);
    @Nullable public Client getClient() { return mClient; }

    /**
     * The client and the plan data are set independently; nothing here ties one to the other.
     */
    public abstract void setPlanFact(@Nullable PlanFactData planFact);
    @Nullable public PlanFactData getPlanFact() { return mPlanFact; }
}
