/*
 * Binds a client card's plan/fact views to two variables, a PlanFactData and a Client, and writes
 * their values into the view references the superclass holds. Each setter stores its variable,
 * sets one bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears the
 * bits under the instance lock and updates only the view groups whose bits were set. invalidateAll
 * sets the full-rebind bit, which both groups' masks include, so it refreshes every view and also
 * attaches the copy action to the client code view.
 */
package ua.com.evnotia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.syvivex.b2b.data.enums.Currency;
import com.syvivex.b2b.data.model.Client;
import com.syvivex.b2b.data.model.PlanFactData;
import com.syvivex.b2b.ui.BindingAdaptersKt;

import java.math.BigDecimal;

import ua.com.evnotia.demo.R;

public final class ItemPlanFactClientBindingImpl extends ItemPlanFactClientBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageExpand, 10);
        sViewsWithIds.put(R.id.divider, 11);
        sViewsWithIds.put(R.id.planFactContainer, 12);
        sViewsWithIds.put(R.id.textPriceFull, 13);
        sViewsWithIds.put(R.id.textPriceCurrent, 14);
        sViewsWithIds.put(R.id.textPriceCurrentFact, 15);
        sViewsWithIds.put(R.id.textPriceDeviation, 16);
        sViewsWithIds.put(R.id.guideline, 17);
        sViewsWithIds.put(R.id.guideline2, 18);
    }
    // bit 0: planFact, bit 1: client, bit 2: full rebind
    public long mDirtyFlags;

    /**
     * Slots 0 to 9 hold the card and the text views whose tags are cleared below, in the order the
     * superclass constructor expects. Each cast throws ClassCastException if the layout puts
     * another view type in that slot.
     */
    private ItemPlanFactClientBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (CardView)bindings[0], (ImageView)bindings[10], (TextView)bindings[4], (TextView)bindings[8], (TextView)bindings[5], (TextView)bindings[9], (TextView)bindings[6], (TextView)bindings[3], (TextView)bindings[7], (TextView)bindings[1], (TextView)bindings[2]);
        // The all-ones value does not last: invalidateAll at the end of the constructor assigns 4
        // and so leaves only the full-rebind bit.
        this.mDirtyFlags = -1L;
        // Clears the tags that mapBindings matched to place these views, leaving each tag null.
        this.cardView.setTag(null);
        this.priceCurrent.setTag(null);
        this.priceCurrentCurrency.setTag(null);
        this.priceCurrentFact.setTag(null);
        this.priceCurrentFactCurrency.setTag(null);
        this.priceDeviation.setTag(null);
        this.priceFull.setTag(null);
        this.priceFullCurrency.setTag(null);
        this.textClientCode.setTag(null);
        this.textClientDescription.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public ItemPlanFactClientBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings walks root and fills a 19-slot array, using sViewsWithIds for slots 10 to
        // 18.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing the flags in one locked step means a setter that runs during this
        // pass sets fresh bits that trigger another pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        PlanFactData planFact = this.mPlanFact;
        Client client = this.mClient;
        // Mask 5 is the planFact bit plus the full-rebind bit. Flags 4 from invalidateAll give 4 &
        // 5 = 4, so these views update, while flags 2 from setClient give 0 and leave them
        // untouched.
        long planFactDirty = dirtyFlags & 5L;
        BigDecimal fact = null;
        BigDecimal planFull = null;
        BigDecimal factToday = null;
        String currencyName = null;
        if (planFactDirty != 0L) {
            Currency currency = null;
            // A null planFact leaves all three amounts and the currency null, so the adapters
            // below receive nulls rather than the section being skipped.
            if (planFact != null) {
                fact = planFact.getFact();
                planFull = planFact.getPlanFull();
                factToday = planFact.getFactToday();
                currency = planFact.getCurrency();
            }

            if (currency != null) {
                currencyName = currency.getCurrencyName();
            }
        }

        // Mask 6 is the client bit plus the full-rebind bit, so setClient alone (flags 2)
        // refreshes only the two client texts.
        long clientDirty = dirtyFlags & 6L;
        String code = null;
        String description = null;
        // When client is null, code and description stay null and the two texts are still set, to
        // null.
        if (clientDirty != 0L && client != null) {
            code = client.getCode();
            description = client.getDescription();
        }

        if (planFactDirty != 0L) {
            BindingAdaptersKt.planFactValue(this.priceCurrent, fact);
            TextViewBindingAdapter.setText(this.priceCurrentCurrency, currencyName);
            BindingAdaptersKt.planFactValue(this.priceCurrentFact, factToday);
            TextViewBindingAdapter.setText(this.priceCurrentFactCurrency, currencyName);
            // The deviation adapter gets the whole PlanFactData, possibly null, instead of a
            // single amount.
            BindingAdaptersKt.planFactProgressValue(this.priceDeviation, planFact);
            BindingAdaptersKt.planFactValue(this.priceFull, planFull);
            TextViewBindingAdapter.setText(this.priceFullCurrency, currencyName);
        }

        if (clientDirty != 0L) {
            TextViewBindingAdapter.setText(this.textClientCode, code);
            TextViewBindingAdapter.setText(this.textClientDescription, description);
        }

        // Only a full rebind attaches the copy action, because its toast text comes from resources
        // and not from either variable.
        if ((dirtyFlags & 4L) != 0L) {
            BindingAdaptersKt.copyToClipboard(this.textClientCode, this.textClientCode.getResources().getString(R.string.toast_client_code_copied));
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
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setClient(@Nullable Client client) {
        this.mClient = client;
        // The lock guards the flag update against executeBindings clearing the flags at the same
        // moment; the field write itself happens outside it.
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        // Notifies listeners for the id that setVariable maps to this setter, then schedules
        // executeBindings.
        this.notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public final void setPlanFact(@Nullable PlanFactData planFact) {
        this.mPlanFact = planFact;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled;
        if (67 == variableId) {
            this.setPlanFact((PlanFactData)variable);
            handled = true;
        } else if (9 == variableId) {
            this.setClient((Client)variable);
            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }
}
