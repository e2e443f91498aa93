/*
 * Fills the delivery-form header card from a CartViewState and a delivery name, showing three
 * totals. The wholesale rows are hidden unless the account allows purchase prices. Setters store a
 * variable, set its dirty bit and request a rebind, while listeners on the state's account and
 * three sums set their own bits through onFieldChange. executeBindings snapshots and clears the
 * bits under a lock and reads only the parts whose bits are set. It re-registers each observable
 * it reads, then writes only the views tied to those bits. Currency labels are written only on a
 * full rebind.
 */
package ua.com.evnotia.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableDouble;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.syvivex.b2b.data.enums.Currency;
import com.syvivex.b2b.data.model.UserAccount;
import com.syvivex.b2b.ui.BindingAdaptersKt;
import com.syvivex.b2b.ui.viewstate.CartViewState;

import ua.com.evnotia.demo.R;

public final class ItemDeliveryFormHeaderBindingImpl extends ItemDeliveryFormHeaderBinding  {

    // bits 0x1-0x8: state.account, sumTotalUAH, sumRetail, sumTotalBnUAH;
    // 0x10: deliveryName, 0x20: state, 0x40: full rebind
    public long mDirtyFlags = -1L;

    public ItemDeliveryFormHeaderBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // No ids map is passed, so the 11 slots hold the card at slot 0 and ten text views. The
        // private constructor relies on this order; for example, slot 1 is the delivery type text
        // and slot 3 the UAH total.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, null));
    }

    private ItemDeliveryFormHeaderBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (CardView) bindings[0], (TextView) bindings[2], (TextView) bindings[5], (TextView) bindings[8],
                (TextView) bindings[1], (TextView) bindings[7], (TextView) bindings[6], (TextView) bindings[4], (TextView) bindings[9],
                (TextView) bindings[10], (TextView) bindings[3]);
        // Clears the binding tags on the views now that they are mapped.
        this.cardView.setTag(null);
        this.labelTotal.setTag(null);
        this.labelTotalBn.setTag(null);
        this.labelTotalRetail.setTag(null);
        this.textDeliveryType.setTag(null);
        this.textPriceTotalBnCurrency.setTag(null);
        this.textPriceTotalBnUAH.setTag(null);
        this.textPriceTotalCurrency.setTag(null);
        this.textPriceTotalRetail.setTag(null);
        this.textPriceTotalRetailCurrency.setTag(null);
        this.textPriceTotalUAH.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x40 alone forces every branch in executeBindings, because each mask tested
                // there includes 0x40.
                mDirtyFlags = 0x40L;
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
        // 81 and 17 are the ids for state and deliveryName, the same ones the setters pass to
        // notifyPropertyChanged. Any other id returns false, which signals that the variable was
        // not consumed.
        if (81 == variableId) {
            setState((CartViewState) variable);
        }
        else if (17 == variableId) {
            setDeliveryName((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setState(@Nullable CartViewState State) {
        // Setting state dirties 0x20, which every account and sum mask includes. All state-derived
        // views are then recomputed, and the new state's observables get registered.
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // notifyPropertyChanged informs listeners on this binding, and requestRebind schedules
        // executeBindings.
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    public final void setDeliveryName(@Nullable String DeliveryName) {
        this.mDeliveryName = DeliveryName;
        synchronized(this) {
            // 0x10 only reaches the delivery type text, which is gated by mask 0x50.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 is the
        // account, 1 sumTotalUAH, 2 sumRetail and 3 sumTotalBnUAH.
        switch (localFieldId) {
            case 0 :
                return onChangeStateAccount((ObservableField<UserAccount>) object, fieldId);
            case 1 :
                return onChangeStateSumTotalUAH((ObservableDouble) object, fieldId);
            case 2 :
                return onChangeStateSumRetail((ObservableDouble) object, fieldId);
            case 3 :
                return onChangeStateSumTotalBnUAH((ObservableDouble) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStateAccount(ObservableField<UserAccount> StateAccount, int fieldId) {
        // Only fieldId 0, meaning the whole observable changed, sets a bit and returns true so a
        // rebind follows. Other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateSumTotalUAH(ObservableDouble StateSumTotalUAH, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateSumRetail(ObservableDouble StateSumRetail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateSumTotalBnUAH(ObservableDouble StateSumTotalBnUAH, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and zeroing under the lock means a change that arrives mid-pass sets
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String deliveryName = mDeliveryName;
        CartViewState state = mState;
        int stateUserAccountUserPurchasePriceVisibleVisibilityViewVISIBLEViewGONE = 0;
        boolean stateAccountUserPurchasePriceVisible = false;
        double stateSumRetail = 0.0;
        double stateSumTotalBnUAH = 0.0;
        double stateSumTotalUAH = 0.0;
        UserAccount stateAccountGet = null;
        String labelTotalRetaiLjavaLangStringLabelRetailLabelForPay = null;
        String stringUah = null;
        ObservableDouble stateSumTotalBnUAHObservable = null;
        ObservableDouble stateSumRetailObservable = null;
        ObservableDouble stateSumTotalUAHObservable = null;
        ObservableField<UserAccount> stateAccount = null;

        // 0x6f is the union of the four observable bits, the state bit and the full-rebind bit. A
        // change to the name alone (0x10) skips every state read.
        if ((dirtyFlags & 0x6fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                // read state.account
                stateAccount = (state != null) ? state.account : null;
                // Registering in slot 0 moves the listener to the current account observable, so
                // later account changes return as localFieldId 0. A null state yields null here.
                updateRegistration(0, stateAccount);
                // read state.account.get()
                stateAccountGet = (stateAccount != null) ? stateAccount.get() : null;
                // read state.account.get().getUserPurchasePriceVisible()
                stateAccountUserPurchasePriceVisible = (stateAccountGet != null) ? stateAccountGet.getUserPurchasePriceVisible() : false;
                if(stateAccountUserPurchasePriceVisible) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                // With no state, account or user value the flag is false. The label then shows the
                // for-pay string and the wholesale labels and amounts become GONE.
                labelTotalRetaiLjavaLangStringLabelRetailLabelForPay = stateAccountUserPurchasePriceVisible ? labelTotalRetail.getResources().getString(R.string.label_retail) : labelTotalRetail.getResources().getString(R.string.label_for_pay);
                stateUserAccountUserPurchasePriceVisibleVisibilityViewVISIBLEViewGONE = ((stateAccountUserPurchasePriceVisible) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x62L) != 0) {
                // read state.sumTotalUAH
                stateSumTotalUAHObservable = (state != null) ? state.sumTotalUAH : null;
                updateRegistration(1, stateSumTotalUAHObservable);
                // read state.sumTotalUAH.get()
                stateSumTotalUAH = (stateSumTotalUAHObservable != null) ? stateSumTotalUAHObservable.get() : 0.0;
            }
            if ((dirtyFlags & 0x64L) != 0) {
                // read state.sumRetail
                stateSumRetailObservable = (state != null) ? state.sumRetail : null;
                updateRegistration(2, stateSumRetailObservable);
                // read state.sumRetail.get()
                stateSumRetail = (stateSumRetailObservable != null) ? stateSumRetailObservable.get() : 0.0;
            }
            if ((dirtyFlags & 0x68L) != 0) {
                // read state.sumTotalBnUAH
                stateSumTotalBnUAHObservable = (state != null) ? state.sumTotalBnUAH : null;
                updateRegistration(3, stateSumTotalBnUAHObservable);
                // read state.sumTotalBnUAH.get()
                stateSumTotalBnUAH = (stateSumTotalBnUAHObservable != null) ? stateSumTotalBnUAHObservable.get() : 0.0;
            }
        }
        // The currency name is read from a constant, so it is fetched and written only on a full
        // rebind (0x40).
        if ((dirtyFlags & 0x40L) != 0) {
                // read Currency.UAH.getCurrencyName()
                stringUah = Currency.UAH.getCurrencyName();
        }

        if ((dirtyFlags & 0x61L) != 0) {
            // One visibility value drives all wholesale labels and amounts. labelTotalRetail and
            // the retail amount stay visible, and only the label's text changes.
            this.labelTotal.setVisibility(stateUserAccountUserPurchasePriceVisibleVisibilityViewVISIBLEViewGONE);
            this.labelTotalBn.setVisibility(stateUserAccountUserPurchasePriceVisibleVisibilityViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.labelTotalRetail, labelTotalRetaiLjavaLangStringLabelRetailLabelForPay);
            this.textPriceTotalBnCurrency.setVisibility(stateUserAccountUserPurchasePriceVisibleVisibilityViewVISIBLEViewGONE);
            this.textPriceTotalBnUAH.setVisibility(stateUserAccountUserPurchasePriceVisibleVisibilityViewVISIBLEViewGONE);
            this.textPriceTotalCurrency.setVisibility(stateUserAccountUserPurchasePriceVisibleVisibilityViewVISIBLEViewGONE);
            this.textPriceTotalUAH.setVisibility(stateUserAccountUserPurchasePriceVisibleVisibilityViewVISIBLEViewGONE);
        }
        // Runs on a name change or a full rebind but not on a state change, because 0x50 excludes
        // 0x20.
        if ((dirtyFlags & 0x50L) != 0) {
            TextViewBindingAdapter.setText(this.textDeliveryType, deliveryName);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            TextViewBindingAdapter.setText(this.textPriceTotalBnCurrency, stringUah);
            TextViewBindingAdapter.setText(this.textPriceTotalCurrency, stringUah);
            TextViewBindingAdapter.setText(this.textPriceTotalRetailCurrency, stringUah);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // This amount is boxed to Double for this adapter, while the retail formatter below
            // takes the primitive.
            BindingAdaptersKt.formatWholesalePriceUAH(this.textPriceTotalBnUAH, Double.valueOf(stateSumTotalBnUAH));
        }
        if ((dirtyFlags & 0x64L) != 0) {
            BindingAdaptersKt.formatRetailPrice(this.textPriceTotalRetail, stateSumRetail);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            BindingAdaptersKt.formatWholesalePriceUAH(this.textPriceTotalUAH, Double.valueOf(stateSumTotalUAH));
        }
    }
}
