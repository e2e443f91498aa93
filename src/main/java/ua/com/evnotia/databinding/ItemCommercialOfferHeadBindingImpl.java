/*
 * Binds a commercial-offer header row by turning three observable values and one account object
 * into visibility changes and formatted price text on the views held by the base class. Each
 * setter stores its value, sets one bit in mDirtyFlags and asks for a rebind, and changes inside
 * the three observables come back through onFieldChange and set the same bits. executeBindings
 * later takes and clears those bits and updates only the views that depend on a dirty input. Every
 * read and write of mDirtyFlags is under synchronized(this), so setters on one thread and binding
 * on another see one consistent set of bits.
 */
package ua.com.evnotia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syvivex.b2b.data.model.UserAccount;
import com.syvivex.b2b.ui.BindingAdaptersKt;

import ua.com.evnotia.demo.R;

public final class ItemCommercialOfferHeadBindingImpl extends ItemCommercialOfferHeadBinding {

    /**
     * Maps resource IDs to slots in the array that mapBindings fills, so slots 7 to 13 are found
     * by ID. Slots 0 to 6 are the views whose tags the private constructor clears.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.labelTotalRetail, 7);
        sViewsWithIds.put(R.id.priceChangeContainer, 8);
        sViewsWithIds.put(R.id.spinnerPrice, 9);
        sViewsWithIds.put(R.id.radioRetail, 10);
        sViewsWithIds.put(R.id.saleField, 11);
        sViewsWithIds.put(R.id.saleEditText, 12);
        sViewsWithIds.put(R.id.shareButton, 13);
    }

    public ItemCommercialOfferHeadBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private ItemCommercialOfferHeadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order: slot 3 goes to
        // the first view parameter and slot 0 to the second. A slot that holds a different view
        // type fails the cast here.
        super(bindingComponent, root
            , (android.widget.RelativeLayout) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (android.widget.RadioGroup) bindings[4]
            , (RadioButton) bindings[5]
            , (RadioButton) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (android.widget.Button) bindings[13]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[9]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        // Only the seven views in slots 0 to 6 lose their tags; the views found by ID keep theirs.
        this.managerContainer.setTag(null);
        this.pricesCard.setTag(null);
        this.radioGroupClientPriceType.setTag(null);
        this.radioWholesale.setTag(null);
        this.radioWholesaleBn.setTag(null);
        this.textPriceTotalRetail.setTag(null);
        this.textPriceTotalRetailWithDiscount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only flag 4 (0x10), which is part of each mask checked in executeBindings (0x11, 0x12,
     * 0x14 and 0x18), so the next pass recomputes every view.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (82 == variableId) {
                setSum((androidx.databinding.ObservableField<java.math.BigDecimal>) variable);
            }
            else if (40 == variableId) {
                setIsHasDiscount((androidx.databinding.ObservableBoolean) variable);
            }
            else if (83 == variableId) {
                setSumWithDiscount((androidx.databinding.ObservableField<java.math.BigDecimal>) variable);
            }
            else if (1 == variableId) {
                setAccount((UserAccount) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public final void setSum(@Nullable androidx.databinding.ObservableField<java.math.BigDecimal> Sum) {
        // Registers the observable under local field id 0, so later changes inside it reach
        // onFieldChange as case 0. Slots 1 and 2 in the next two setters pair with bits 0x2 and
        // 0x4 in the same way.
        updateRegistration(0, Sum);
        this.mSum = Sum;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // requestRebind schedules executeBindings rather than binding at once, so several setters
        // in a row lead to one pass.
        notifyPropertyChanged(82);
        super.requestRebind();
    }
    @Override
    public final void setIsHasDiscount(@Nullable androidx.databinding.ObservableBoolean IsHasDiscount) {
        updateRegistration(1, IsHasDiscount);
        this.mIsHasDiscount = IsHasDiscount;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public final void setSumWithDiscount(@Nullable androidx.databinding.ObservableField<java.math.BigDecimal> SumWithDiscount) {
        updateRegistration(2, SumWithDiscount);
        this.mSumWithDiscount = SumWithDiscount;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }
    @Override
    public final void setAccount(@Nullable UserAccount Account) {
        this.mAccount = Account;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSum((androidx.databinding.ObservableField<java.math.BigDecimal>) object, fieldId);
            case 1 :
                return onChangeIsHasDiscount((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeSumWithDiscount((androidx.databinding.ObservableField<java.math.BigDecimal>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSum(androidx.databinding.ObservableField<java.math.BigDecimal> Sum, int fieldId) {
        // fieldId 0 is what ObservableField and ObservableBoolean report when their whole value is
        // set; any other id is reported as no change.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeIsHasDiscount(androidx.databinding.ObservableBoolean IsHasDiscount, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    private boolean onChangeSumWithDiscount(androidx.databinding.ObservableField<java.math.BigDecimal> SumWithDiscount, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // When an input is null these defaults stand: a null price and false for each boolean,
        // which the ternaries below turn into visibility values.
        java.math.BigDecimal sumJavaLangObjectNull = null;
        androidx.databinding.ObservableField<java.math.BigDecimal> sum = mSum;
        androidx.databinding.ObservableBoolean isHasDiscount = mIsHasDiscount;
        int isHasDiscountViewVISIint8 = 0;
        androidx.databinding.ObservableField<java.math.BigDecimal> sumWithDiscount = mSumWithDiscount;
        boolean accountHasManagerPermissions = false;
        boolean accountViewPurchasePrice = false;
        int accountViewVISI = 0;
        java.math.BigDecimal sumWithDiscountJavaLangObjectNull = null;
        boolean isHasDiscountGet = false;
        UserAccount account = mAccount;
        int accountViewVISIInt8 = 0;
        int accountViewPurchasePriceViewVISIInt8 = 0;

        if ((dirtyFlags & 0x11L) != 0) {

                if (sum != null) {
                    // read sum.get()
                    sumJavaLangObjectNull = sum.get();
                }
        }
        // A missing or false isHasDiscount gives GONE and true gives VISIBLE.
        if ((dirtyFlags & 0x12L) != 0) {

                if (isHasDiscount != null) {
                    // read isHasDiscount.get()
                    isHasDiscountGet = isHasDiscount.get();
                }
                if((dirtyFlags & 0x12L) != 0) {
                    if(isHasDiscountGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                // read isHasDiscount.get() ? View.VISIBLE : View.GONE
                isHasDiscountViewVISIint8 = ((isHasDiscountGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x14L) != 0) {

                if (sumWithDiscount != null) {
                    // read sumWithDiscount.get()
                    sumWithDiscountJavaLangObjectNull = sumWithDiscount.get();
                }
        }
        // With a null account both permissions stay false, which gives managerContainer GONE,
        // radioGroupClientPriceType VISIBLE and both wholesale radio buttons GONE. With manager
        // permissions but no purchase-price viewing, managerContainer is VISIBLE, the group is
        // GONE and both wholesale buttons are GONE.
        if ((dirtyFlags & 0x18L) != 0) {

                if (account != null) {
                    // read account.getHasManagerPermissions()
                    accountHasManagerPermissions = account.getHasManagerPermissions();
                    // read account.getViewPurchasePrice()
                    accountViewPurchasePrice = account.getViewPurchasePrice();
                }
                if((dirtyFlags & 0x18L) != 0) {
                    if(accountHasManagerPermissions) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x18L) != 0) {
                    if(accountViewPurchasePrice) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                // read account.getHasManagerPermissions() ? View.GONE : View.VISIBLE
                accountViewVISI = ((accountHasManagerPermissions) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read account.getHasManagerPermissions() ? View.VISIBLE : View.GONE
                accountViewVISIInt8 = ((accountHasManagerPermissions) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // read account.getViewPurchasePrice() ? View.VISIBLE : View.GONE
                accountViewPurchasePriceViewVISIInt8 = ((accountViewPurchasePrice) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {
            // The manager container and the client price-type group always get opposite
            // visibility, because both come from the same flag.
            this.managerContainer.setVisibility(accountViewVISIInt8);
            this.radioGroupClientPriceType.setVisibility(accountViewVISI);
            this.radioWholesale.setVisibility(accountViewPurchasePriceViewVISIInt8);
            this.radioWholesaleBn.setVisibility(accountViewPurchasePriceViewVISIInt8);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            BindingAdaptersKt.formatRetailPriceWithCurrency(this.textPriceTotalRetail, (java.math.BigDecimal)sumWithDiscountJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // This visibility and the view's text below are guarded by different masks, so
            // toggling the discount does not reformat the price.
            this.textPriceTotalRetailWithDiscount.setVisibility(isHasDiscountViewVISIint8);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // This text comes from sum and is reformatted only when bit 0x1 or 0x10 is set.
            BindingAdaptersKt.formatRetailPriceWithCurrency(this.textPriceTotalRetailWithDiscount, (java.math.BigDecimal)sumJavaLangObjectNull);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sum
        flag 1 (0x2L): isHasDiscount
        flag 2 (0x4L): sumWithDiscount
        flag 3 (0x8L): account
        flag 4 (0x10L): null
        flag 5 (0x20L): android.view.View.GONE
        flag 6 (0x40L): android.view.View.VISIBLE
        flag 7 (0x80L): android.view.View.GONE
        flag 8 (0x100L): android.view.View.VISIBLE
        flag 9 (0x200L): android.view.View.GONE
        flag 10 (0x400L): android.view.View.VISIBLE
        flag 11 (0x800L): android.view.View.VISIBLE
        flag 12 (0x1000L): android.view.View.GONE
    flag mapping end*/
}
