/*
 * Declares the views and the single bindable variable for a functional attribute card. The card
 * shows plan, fact, today's fact and deviation amounts with their currencies, a description text
 * and a nested RecyclerView. The generated subclass implements setAttribute, which stores the node
 * and schedules the view updates. The guideline and RecyclerView references are only held here for
 * callers and receive no bound values.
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
import androidx.recyclerview.widget.RecyclerView;

import com.syvivex.b2b.data.tree.FunctionalAttributeNode;

public abstract class ItemPlanFactFunctionalAttributeBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;
    /**
     * The guidelines are typed as plain View, so callers get no guideline-specific API from these
     * fields.
     */
    @NonNull
    public final View guidelineHorizontal;
    @NonNull
    public final View guidelineVerticalBottom;
    @NonNull
    public final View guidelineVerticalSub;
    @NonNull
    public final View guidelineVerticalTop;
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
    /**
     * The binding never touches this view; any adapter or layout manager must be set by the code
     * that uses this binding.
     */
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView textClientDescription;
    /**
     * Set by setAttribute in the subclass; getAttribute reads it without triggering a rebind.
     */
    @Bindable
    public FunctionalAttributeNode mAttribute;

    public ItemPlanFactFunctionalAttributeBinding(Object bindingComponent, View root, CardView cardView, View guidelineHorizontal, View guidelineVerticalBottom, View guidelineVerticalSub, View guidelineVerticalTop, ImageView imageExpand, TextView priceCurrent, TextView priceCurrentCurrency, TextView priceCurrentFact, TextView priceCurrentFactCurrency, TextView priceDeviation, TextView priceFull, TextView priceFullCurrency, RecyclerView recyclerView, TextView textClientDescription) {
        // The 0 tells the base class there are no observable fields to watch.
        super(bindingComponent, root, 0);
        this.cardView = cardView;
        this.guidelineHorizontal = guidelineHorizontal;
        this.guidelineVerticalBottom = guidelineVerticalBottom;
        this.guidelineVerticalSub = guidelineVerticalSub;
        this.guidelineVerticalTop = guidelineVerticalTop;
        this.imageExpand = imageExpand;
        this.priceCurrent = priceCurrent;
        this.priceCurrentCurrency = priceCurrentCurrency;
        this.priceCurrentFact = priceCurrentFact;
        this.priceCurrentFactCurrency = priceCurrentFactCurrency;
        this.priceDeviation = priceDeviation;
        this.priceFull = priceFull;
        this.priceFullCurrency = priceFullCurrency;
        this.recyclerView = recyclerView;
        this.textClientDescription = textClientDescription;
    }

    public abstract void setAttribute(@Nullable FunctionalAttributeNode attribute);
    @Nullable public FunctionalAttributeNode getAttribute() { return mAttribute; }
}
