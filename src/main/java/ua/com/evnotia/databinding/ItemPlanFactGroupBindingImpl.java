/*
 * Concrete binding for the plan/fact group item: it finds the views, tracks changed inputs in a
 * bit set and copies values from the bound group into the text views when a rebind runs. The
 * constructor maps the view tree into a 25-slot array, clears the lookup tags and calls
 * invalidateAll, so the first rebind writes every view. setGroup and invalidateAll set bits in
 * mDirtyFlags under the instance lock and request a rebind. executeBindings takes and clears those
 * bits under the same lock, then reads the group outside it.
 */
package ua.com.evnotia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ua.com.evnotia.demo.R;

public final class ItemPlanFactGroupBindingImpl extends ItemPlanFactGroupBinding {

    /**
     * Maps layout view ids to slots in the bindings array. Slots 0 to 8 are absent because those
     * views are located by tag. The highest slot here is 24, so mapBindings is asked for 25 slots.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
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
    /**
     * Bit 0x1 means the group changed and bit 0x2 means everything must be rebound. Starting at
     * -1L sets every bit, so an early rebind still passes the 0x3 check.
     */
    public long mDirtyFlags = -1L;

    public ItemPlanFactGroupBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, null, sViewsWithIds));
    }
    private ItemPlanFactGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.cardview.widget.CardView) bindings[9]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[21]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.widget.TextView) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // These views and the root at slot 0 were located through their tags, so the tags are
        // reset to null once the references are held.
        this.priceCurrent.setTag(null);
        this.priceCurrentCurrency.setTag(null);
        this.priceCurrentFact.setTag(null);
        this.priceCurrentFactCurrency.setTag(null);
        this.priceDeviation.setTag(null);
        this.priceFull.setTag(null);
        this.priceFullCurrency.setTag(null);
        this.textClientDescription.setTag(null);
        // Links the root view back to this binding so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // Marks everything dirty so the first rebind writes all eight text views, even before any
        // group is set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Plain assignment instead of OR: 0x2 alone already satisfies the 0x3 mask, so a
                // pending 0x1 bit adds nothing.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a rebind is still owed. The read is locked so it sees bits set
            // by setGroup on another thread.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 19 is the property id of the group variable, the same id setGroup notifies. Any other id
        // returns false. A value of the wrong type fails at the cast.
        if (19 == variableId) {
            setGroup((com.syvivex.b2b.data.tree.GroupNodeWithPlanFactData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setGroup(@Nullable com.syvivex.b2b.data.tree.GroupNodeWithPlanFactData Group) {
        this.mGroup = Group;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll. Only the flag update is locked; the field
            // write above is not.
            mDirtyFlags |= 0x1L;
        }
        // Informs listeners registered for property 19, separately from the view rebind requested
        // on the next line.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local observable fields are registered, so no field change is reported here and none
        // triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen in one locked step. A setGroup arriving during this pass
            // therefore sets a fresh bit and schedules its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass uses one group even if setGroup replaces it
        // meanwhile.
        com.syvivex.b2b.data.tree.GroupNodeWithPlanFactData group = mGroup;
        java.lang.String productGroupName = null;
        java.lang.String currencyCurrencyName = null;
        com.syvivex.b2b.data.enums.Currency planFactDataCurrency = null;
        java.math.BigDecimal planFactDataFact = null;
        java.math.BigDecimal planFactDataPlanFull = null;
        java.math.BigDecimal planFactDataFactToday = null;
        com.syvivex.b2b.data.model.PlanFactData planFactData = null;
        com.syvivex.b2b.data.model.ProductGroup productGroup = null;

        // Every dirty bit in use falls inside 0x3, so this branch runs on each rebind.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null group, or a group whose productGroup and planFactData are null,
                // every local stays null. All eight views then receive null values below rather
                // than keeping their old text.
                if (group != null) {
                    // read group.productGroup
                    productGroup = group.getProductGroup();
                    // read group.planFactData
                    planFactData = group.getPlanFactData();
                }


                if (productGroup != null) {
                    // read group.productGroup.name
                    productGroupName = productGroup.getName();
                }
                if (planFactData != null) {
                    // read group.planFactData.currency
                    planFactDataCurrency = planFactData.getCurrency();
                    // read group.planFactData.fact
                    planFactDataFact = planFactData.getFact();
                    // read group.planFactData.planFull
                    planFactDataPlanFull = planFactData.getPlanFull();
                    // read group.planFactData.factToday
                    planFactDataFactToday = planFactData.getFactToday();
                }


                // The currency name is read once and shared by all three currency labels.
                if (planFactDataCurrency != null) {
                    // read group.planFactData.currency.currencyName
                    currencyCurrencyName = planFactDataCurrency.getCurrencyName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // priceCurrent shows fact, priceCurrentFact shows factToday and priceFull shows
            // planFull, each passed through planFactValue.
            com.syvivex.b2b.ui.BindingAdaptersKt.planFactValue(this.priceCurrent, planFactDataFact);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceCurrentCurrency, currencyCurrencyName);
            com.syvivex.b2b.ui.BindingAdaptersKt.planFactValue(this.priceCurrentFact, planFactDataFactToday);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceCurrentFactCurrency, currencyCurrencyName);
            // Only this view receives the whole PlanFactData instead of a single extracted value.
            // It gets null when the group or its data is null.
            com.syvivex.b2b.ui.BindingAdaptersKt.planFactProgressValue(this.priceDeviation, planFactData);
            com.syvivex.b2b.ui.BindingAdaptersKt.planFactValue(this.priceFull, planFactDataPlanFull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceFullCurrency, currencyCurrencyName);
            // The description shows the product group name, or null when the group has no product
            // group.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textClientDescription, productGroupName);
        }
    }
}
