/*
 * Concrete binding that fills the plan-fact summary card. setPlanFact stores the data, sets dirty
 * bit 0x1 and requests a rebind. executeBindings then takes the flags, reads the fact, full plan,
 * today's fact and currency, and writes them to seven text views through the shared formatting
 * adapters. Null data or null amounts become BigDecimal.ZERO, and a null currency name becomes an
 * empty label. The state variable is only stored and affects no view.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syvivex.b2b.data.enums.Currency;
import com.syvivex.b2b.data.model.PlanFactData;
import com.syvivex.b2b.ui.BindingAdaptersKt;
import com.syvivex.b2b.ui.viewstate.PlanFactViewState;

import java.math.BigDecimal;

import ua.com.evnotia.demo.R;

public final class FragmentPlanFactClientsTodayBindingImpl extends FragmentPlanFactClientsTodayBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sumCardView, 8);
        sViewsWithIds.put(R.id.textClientDescription, 9);
        sViewsWithIds.put(R.id.imageShare, 10);
        sViewsWithIds.put(R.id.divider, 11);
        sViewsWithIds.put(R.id.planFactContainer, 12);
        sViewsWithIds.put(R.id.textPriceFull, 13);
        sViewsWithIds.put(R.id.textPriceCurrent, 14);
        sViewsWithIds.put(R.id.textPriceCurrentFact, 15);
        sViewsWithIds.put(R.id.textPriceDeviation, 16);
        sViewsWithIds.put(R.id.guideline, 17);
        sViewsWithIds.put(R.id.guideline2, 18);
        sViewsWithIds.put(R.id.title, 19);
        sViewsWithIds.put(R.id.divider2, 20);
        sViewsWithIds.put(R.id.swipeRefresh, 21);
        sViewsWithIds.put(R.id.recyclerView, 22);
        sViewsWithIds.put(R.id.textEmptyData, 23);
    }

    public FragmentPlanFactClientsTodayBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, null, sViewsWithIds));
    }
    private FragmentPlanFactClientsTodayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the full plan, 2 the current amount, 3 today's fact and 4 the deviation. Slots
        // 5, 6 and 7 are the currency labels for full, current and fact. The list, card and
        // refresh layout come from the id table.
        super(bindingComponent, root
            , (ImageView) bindings[10]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            , (RecyclerView) bindings[22]
            , (CardView) bindings[8]
            , (SwipeRefreshLayout) bindings[21]
            , (TextView) bindings[23]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Clears the tags on the seven price texts, as is done for the root.
        this.priceCurrent.setTag(null);
        this.priceCurrentCurrency.setTag(null);
        this.priceCurrentFact.setTag(null);
        this.priceCurrentFactCurrency.setTag(null);
        this.priceDeviation.setTag(null);
        this.priceFull.setTag(null);
        this.priceFullCurrency.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit. The 0x5 mask in executeBindings includes it, so the
                // first pass fills the card even if setPlanFact was never called.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 67: the "planFact" variable id, 81: the "state" variable id
        if (67 == variableId) {
            setPlanFact((PlanFactData) variable);
        }
        else if (81 == variableId) {
            setState((PlanFactViewState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setPlanFact(@Nullable PlanFactData PlanFact) {
        // The field is written before the dirty bit is set, so the pass scheduled by the rebind
        // request reads the new object.
        this.mPlanFact = PlanFact;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 67 is the planFact id, the same one setVariable checks, so listeners on this bindable
        // property are told of the change.
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    public final void setState(@Nullable PlanFactViewState State) {
        // Only stores the reference. No bit is set, no rebind is requested, and executeBindings
        // does not read it.
        this.mState = State;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and cleared in one synchronized block. A setPlanFact arriving
        // during the pass therefore sets its bit again and causes another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PlanFactData planFact = mPlanFact;
        boolean planFactFactNull = false;
        boolean planFactPlanFullNull = false;
        BigDecimal planFactFact = null;
        BigDecimal planFactPlanFull = null;
        boolean planFactFactTodayNull = false;
        BigDecimal planFactFactToday = null;
        Currency planFactCurrency = null;
        String planFactCurrencyCurrencyName = null;
        boolean planFactCurrencyCurrencyNameNull = false;

        // True when planFact changed (0x1) or a full rebind is pending (0x4). Otherwise every view
        // keeps its current text.
        if ((dirtyFlags & 0x5L) != 0) {

                // A null planFact leaves all four values null. The null checks below turn these
                // into zeros and empty labels.
                if (planFact != null) {
                    // read planFact.fact
                    planFactFact = planFact.getFact();
                    // read planFact.planFull
                    planFactPlanFull = planFact.getPlanFull();
                    // read planFact.factToday
                    planFactFactToday = planFact.getFactToday();
                    // read planFact.currency
                    planFactCurrency = planFact.getCurrency();
                }

                // read planFact.fact == null
                planFactFactNull = planFactFact == null;
                // read planFact.planFull == null
                planFactPlanFullNull = planFactPlanFull == null;
                // read planFact.factToday == null
                planFactFactTodayNull = planFactFactToday == null;
            // These bits go only into the local copy, recording which way each null check went:
            // 0x10/0x8 for fact, 0x400/0x200 for plan, 0x100/0x80 for today's fact, and 0x40/0x20
            // for the currency name.
            if((dirtyFlags & 0x5L) != 0) {
                if(planFactFactNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(planFactPlanFullNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(planFactFactTodayNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                // Currency stays null when planFact is null or has no currency. In that case the
                // name check below reports null too.
                if (planFactCurrency != null) {
                    // read planFact.currency.currencyName
                    planFactCurrencyCurrencyName = planFactCurrency.getCurrencyName();
                }

                // read planFact.currency.currencyName == null
                planFactCurrencyCurrencyNameNull = planFactCurrencyCurrencyName == null;
            if((dirtyFlags & 0x5L) != 0) {
                if(planFactCurrencyCurrencyNameNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Example: with fact 1500.00, planFactValue formats 1500.00. With fact null, it
            // formats BigDecimal.ZERO instead.
            BindingAdaptersKt.planFactValue(this.priceCurrent, planFactFactNull ? BigDecimal.ZERO : planFactFact);
            // One currency name feeds all three currency labels, and each label is empty when the
            // name is null.
            TextViewBindingAdapter.setText(this.priceCurrentCurrency, (planFactCurrencyCurrencyNameNull ? "" : planFactCurrencyCurrencyName));
            BindingAdaptersKt.planFactValue(this.priceCurrentFact, planFactFactTodayNull ? BigDecimal.ZERO : planFactFactToday);
            TextViewBindingAdapter.setText(this.priceCurrentFactCurrency, (planFactCurrencyCurrencyNameNull ? "" : planFactCurrencyCurrencyName));
            // Receives the whole planFact, possibly null, unlike the amount adapters, which always
            // get a non-null value.
            BindingAdaptersKt.planFactProgressValue(this.priceDeviation, planFact);
            BindingAdaptersKt.planFactValue(this.priceFull, planFactPlanFullNull ? BigDecimal.ZERO : planFactPlanFull);
            TextViewBindingAdapter.setText(this.priceFullCurrency, (planFactCurrencyCurrencyNameNull ? "" : planFactCurrencyCurrencyName));
        }
    }
    // bit 0: planFact changed, bit 2: full rebind; all bits set until the first binding pass
    public long mDirtyFlags = 0xffffffffffffffffL;
}
