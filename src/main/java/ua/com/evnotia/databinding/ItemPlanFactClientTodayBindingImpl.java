/*
 * Implements the today variant of the client card binding. setPlanFact and setClient store their
 * variable, set a bit in mDirtyFlags and request a rebind, and executeBindings later applies the
 * changed values. Only the fact amount and currency name come from PlanFactData, shown in the
 * priceCurrentFact pair, while the client supplies the code and description texts. A full rebind,
 * as started by the constructor through invalidateAll, updates both groups and attaches the
 * clipboard copy action to the client code view.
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

public final class ItemPlanFactClientTodayBindingImpl extends ItemPlanFactClientTodayBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageExpand, 5);
        sViewsWithIds.put(R.id.divider, 6);
        sViewsWithIds.put(R.id.planFactContainer, 7);
        sViewsWithIds.put(R.id.textPriceCurrentFact, 8);
    }

    // bit 0: planFact, bit 1: client, bit 2: full rebind
    public long mDirtyFlags;

    public ItemPlanFactClientTodayBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ItemPlanFactClientTodayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 0 to 4 hold the card and the four text views whose tags are cleared below.
        super(bindingComponent, root, (CardView)bindings[0], (ImageView)bindings[5], (TextView)bindings[3], (TextView)bindings[4], (TextView)bindings[1], (TextView)bindings[2]);
        // This value is replaced at the end of the constructor, because invalidateAll assigns 4
        // rather than OR-ing it in.
        this.mDirtyFlags = -1L;
        this.cardView.setTag(null);
        this.priceCurrentFact.setTag(null);
        this.priceCurrentFactCurrency.setTag(null);
        this.textClientCode.setTag(null);
        this.textClientDescription.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshotting and clearing the flags under the lock keeps any bits set by a concurrent
        // setter for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        PlanFactData planFact = this.mPlanFact;
        Client client = this.mClient;
        // Mask 5 selects the planFact and full-rebind bits: flags 1 or 4 update the fact views,
        // while flags 2 does not.
        long planFactDirty = dirtyFlags & 5L;
        BigDecimal fact = null;
        String currencyName = null;
        if (planFactDirty != 0L) {
            Currency currency = null;
            if (planFact != null) {
                // The general fact amount, not a today-specific value, fills the priceCurrentFact
                // view below.
                fact = planFact.getFact();
                currency = planFact.getCurrency();
            }

            if (currency != null) {
                currencyName = currency.getCurrencyName();
            }
        }

        // Mask 6 selects the client and full-rebind bits; a null client still clears both texts to
        // null.
        long clientDirty = dirtyFlags & 6L;
        String code = null;
        String description = null;
        if (clientDirty != 0L && client != null) {
            description = client.getDescription();
            code = client.getCode();
        }

        if (planFactDirty != 0L) {
            BindingAdaptersKt.planFactValue(this.priceCurrentFact, fact);
            TextViewBindingAdapter.setText(this.priceCurrentFactCurrency, currencyName);
        }

        if (clientDirty != 0L) {
            TextViewBindingAdapter.setText(this.textClientCode, code);
            TextViewBindingAdapter.setText(this.textClientDescription, description);
        }

        // The copy action is attached only on a full rebind, since its toast text does not depend on the variables.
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
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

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
        // Ids 67 and 9 match the ids the two setters notify; any other id is reported as unhandled
        // with false.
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
