/*
 * Binds a functional attribute card to one FunctionalAttributeNode. executeBindings reads the
 * node's description and its PlanFactData, then writes three amounts, three currency labels, a
 * deviation value and the description into their views. setAttribute and invalidateAll only set
 * bits in mDirtyFlags and request a rebind; the view writes happen in the next executeBindings,
 * which takes and clears the bits under the instance lock. Because there is a single variable,
 * both the attribute bit and the full-rebind bit refresh the same one group of views.
 */
package ua.com.evnotia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.syvivex.b2b.data.enums.Currency;
import com.syvivex.b2b.data.model.PlanFactData;
import com.syvivex.b2b.data.tree.FunctionalAttributeNode;
import com.syvivex.b2b.ui.BindingAdaptersKt;

import java.math.BigDecimal;

import ua.com.evnotia.demo.R;

public final class ItemPlanFactFunctionalAttributeBindingImpl extends ItemPlanFactFunctionalAttributeBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 9);
        sViewsWithIds.put(R.id.topContainer, 10);
        sViewsWithIds.put(R.id.imageExpand, 11);
        sViewsWithIds.put(R.id.divider, 12);
        sViewsWithIds.put(R.id.planFactContainer, 13);
        sViewsWithIds.put(R.id.textPriceFull, 14);
        sViewsWithIds.put(R.id.textPriceCurrent, 15);
        sViewsWithIds.put(R.id.textPriceCurrentFact, 16);
        sViewsWithIds.put(R.id.textPriceDeviation, 17);
        sViewsWithIds.put(R.id.guideline, 18);
        sViewsWithIds.put(R.id.guideline2, 19);
        sViewsWithIds.put(R.id.recyclerView, 20);
        sViewsWithIds.put(R.id.guidelineVerticalTop, 21);
        sViewsWithIds.put(R.id.guidelineVerticalBottom, 22);
        sViewsWithIds.put(R.id.guidelineVerticalSub, 23);
        sViewsWithIds.put(R.id.guidelineHorizontal, 24);
    }

    // bit 0: attribute, bit 1: full rebind
    public long mDirtyFlags;

    public ItemPlanFactFunctionalAttributeBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, null, sViewsWithIds));
    }

    private ItemPlanFactFunctionalAttributeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here slot 0 is a ConstraintLayout root and the card view is found by id in slot 9,
        // unlike the client cards, where the card is slot 0.
        super(bindingComponent, root, (CardView)bindings[9], (View)bindings[24], (View)bindings[22], (View)bindings[23], (View)bindings[21], (ImageView)bindings[11], (TextView)bindings[3], (TextView)bindings[7], (TextView)bindings[4], (TextView)bindings[8], (TextView)bindings[5], (TextView)bindings[2], (TextView)bindings[6], (RecyclerView)bindings[20], (TextView)bindings[1]);
        // This value is replaced by 2 when invalidateAll runs at the end of the constructor.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout)bindings[0]).setTag(null);
        this.priceCurrent.setTag(null);
        this.priceCurrentCurrency.setTag(null);
        this.priceCurrentFact.setTag(null);
        this.priceCurrentFactCurrency.setTag(null);
        this.priceDeviation.setTag(null);
        this.priceFull.setTag(null);
        this.priceFullCurrency.setTag(null);
        this.textClientDescription.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the flags in one locked step keeps a bit set by a concurrent
        // setAttribute for the following pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        FunctionalAttributeNode attribute = this.mAttribute;
        // Mask 3 covers the attribute bit 1 and the full-rebind bit 2, so flags of 1 or 2 both
        // give a non-zero result and every view below is refreshed.
        long attributeDirty = dirtyFlags & 3L;
        BigDecimal fact = null;
        PlanFactData planFactData = null;
        BigDecimal planFull = null;
        BigDecimal factToday = null;
        String description = null;
        String currencyName = null;
        if (attributeDirty != 0L) {
            // A null attribute leaves planFactData null, so every amount, the currency name and
            // the description become null.
            if (attribute != null) {
                description = attribute.getDescription();
                planFactData = attribute.getPlanFactData();
            }

            Currency currency = null;
            // A non-null attribute whose PlanFactData is null still shows its description, while
            // the amount and currency views get null.
            if (planFactData != null) {
                planFull = planFactData.getPlanFull();
                currency = planFactData.getCurrency();
                factToday = planFactData.getFactToday();
                fact = planFactData.getFact();
            }

            if (currency != null) {
                currencyName = currency.getCurrencyName();
            }
        }

        if (attributeDirty != 0L) {
            BindingAdaptersKt.planFactValue(this.priceCurrent, fact);
            TextViewBindingAdapter.setText(this.priceCurrentCurrency, currencyName);
            BindingAdaptersKt.planFactValue(this.priceCurrentFact, factToday);
            TextViewBindingAdapter.setText(this.priceCurrentFactCurrency, currencyName);
            // The deviation adapter receives the whole PlanFactData, which may be null.
            BindingAdaptersKt.planFactProgressValue(this.priceDeviation, planFactData);
            BindingAdaptersKt.planFactValue(this.priceFull, planFull);
            TextViewBindingAdapter.setText(this.priceFullCurrency, currencyName);
            TextViewBindingAdapter.setText(this.textClientDescription, description);
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Unlike the client bindings, the full-rebind bit here is 2, since this binding has
            // only one variable bit below it.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setAttribute(@Nullable FunctionalAttributeNode attribute) {
        this.mAttribute = attribute;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled;
        // Only id 4, the id setAttribute notifies, is handled. A value that is not a
        // FunctionalAttributeNode throws ClassCastException in the cast.
        if (4 == variableId) {
            this.setAttribute((FunctionalAttributeNode)variable);
            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }
}
