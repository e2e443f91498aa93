/*
 * Binds the price dialog's views to five ObservableBoolean flags and a Currency. Setters and
 * observable callbacks raise bits in mDirtyFlags, and executeBindings later takes a snapshot of
 * those bits to update checked states, visibilities and the currency label. The three radio
 * buttons and the discount checkbox write user changes back through InverseBindingListeners, which
 * set the matching observable. The observable's change notice then returns through onFieldChange,
 * marks the bit again and schedules another pass. The constructor ends with invalidateAll, so the
 * first pass sees bit 0x40, runs every block and attaches those listeners.
 */
package ua.com.evnotia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputLayout;
import com.syvivex.b2b.data.enums.Currency;

import ua.com.evnotia.demo.R;

public final class DialogPriceChangeBindingImpl extends DialogPriceChangeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that have no tag to slots 10 to 12 of the bindings array. Slots 0 to 9
     * are the tagged views whose tags the constructor clears, giving the 13 entries passed to
     * mapBindings.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.radioGroup, 10);
        sViewsWithIds.put(R.id.editPrice, 11);
        sViewsWithIds.put(R.id.buttonApply, 12);
    }
    // listeners
    public InverseBindingListener checkboxDiscountandroidCheckedAttrChanged = new InverseBindingListener() {
        // Runs when the user toggles the discount checkbox and copies its checked state into
        // mIsDiscountChecked. With no observable set, only the view keeps the new state.
        @Override
        public final void onChange() {
            // Inverse of mIsDiscountChecked.get()
            //         is mIsDiscountChecked.set((boolean) callbackArg_0)
            boolean callbackArg_0 = checkboxDiscount.isChecked();
            ObservableBoolean mIsDiscountChecked = DialogPriceChangeBindingImpl.this.mIsDiscountChecked;
            // mIsDiscountChecked != null
            boolean mIsDiscountCheckedJavaLangObjectNull = (mIsDiscountChecked) != (null);
            if (mIsDiscountCheckedJavaLangObjectNull) {
                mIsDiscountChecked.set(((boolean) (callbackArg_0)));
            }
        }
    };
    /**
     * Does the same write-back for the default-price radio button. When the value differs, setting
     * the observable fires its callback, so onFieldChange marks bit 0x1 and a later pass applies
     * the value again.
     */
    public InverseBindingListener radioDefaultPriceandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of mIsDefaultPriceChecked.get()
            //         is mIsDefaultPriceChecked.set((boolean) callbackArg_0)
            boolean callbackArg_0 = radioDefaultPrice.isChecked();
            ObservableBoolean mIsDefaultPriceChecked = DialogPriceChangeBindingImpl.this.mIsDefaultPriceChecked;
            // mIsDefaultPriceChecked != null
            boolean mIsDefaultPriceCheckedJavaLangObjectNull = (mIsDefaultPriceChecked) != (null);
            if (mIsDefaultPriceCheckedJavaLangObjectNull) {
                mIsDefaultPriceChecked.set(((boolean) (callbackArg_0)));
            }
        }
    };
    /**
     * Does the same write-back for the manual-input radio button, which feeds bit 0x8.
     */
    public InverseBindingListener radioManualInputandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of mIsManualInputChecked.get()
            //         is mIsManualInputChecked.set((boolean) callbackArg_0)
            boolean callbackArg_0 = radioManualInput.isChecked();
            ObservableBoolean mIsManualInputChecked = DialogPriceChangeBindingImpl.this.mIsManualInputChecked;
            // mIsManualInputChecked != null
            boolean mIsManualInputCheckedJavaLangObjectNull = (mIsManualInputChecked) != (null);
            if (mIsManualInputCheckedJavaLangObjectNull) {
                mIsManualInputChecked.set(((boolean) (callbackArg_0)));
            }
        }
    };
    /**
     * Does the same write-back for the manual-price radio button, which feeds bit 0x10.
     */
    public InverseBindingListener radioManualPriceandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of mIsManualPriceChecked.get()
            //         is mIsManualPriceChecked.set((boolean) callbackArg_0)
            boolean callbackArg_0 = radioManualPrice.isChecked();
            ObservableBoolean mIsManualPriceChecked = DialogPriceChangeBindingImpl.this.mIsManualPriceChecked;
            // mIsManualPriceChecked != null
            boolean mIsManualPriceCheckedJavaLangObjectNull = (mIsManualPriceChecked) != (null);
            if (mIsManualPriceCheckedJavaLangObjectNull) {
                mIsManualPriceChecked.set(((boolean) (callbackArg_0)));
            }
        }
    };

    // Dirty flag bits: 0x1..0x10 observable variables, 0x20 currency, 0x40 full rebind;
    // higher bits track derived conditions.
    public long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated root and fills a 13-slot array, placing tagged views by their
     * tag and the views in sViewsWithIds by their id.
     */
    public DialogPriceChangeBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DialogPriceChangeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot used for each argument must match the layout's tags and sViewsWithIds, or a
        // cast fails with ClassCastException or a field holds the wrong view.
        super(bindingComponent, root
            , (Button) bindings[12]
            , (CheckBox) bindings[7]
            , (EditText) bindings[8]
            , (EditText) bindings[11]
            , (TextInputLayout) bindings[5]
            , (TextView) bindings[6]
            , (RadioButton) bindings[1]
            , (RadioGroup) bindings[10]
            , (RadioButton) bindings[3]
            , (RadioButton) bindings[2]
            , (AppCompatSpinner) bindings[4]
            , (TextView) bindings[9]
            );
        // The tags only let mapBindings place slots 0 to 9, so they are cleared once the views are
        // in fields. Slot 0, the root FrameLayout, is cleared but stored in no field.
        this.checkboxDiscount.setTag(null);
        this.editDiscount.setTag(null);
        this.inputPrice.setTag(null);
        this.labelCurrency.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.radioDefaultPrice.setTag(null);
        this.radioManualInput.setTag(null);
        this.radioManualPrice.setTag(null);
        this.spinnerPrice.setTag(null);
        this.textDiscount.setTag(null);
        // Stores this binding on the root so it can later be found from that view.
        setRootTag(root);
        // This must run last, after every field is assigned, because it sets bit 0x40 and requests
        // the first pass.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This replaces the flags instead of OR-ing them in. 0x40 is part of every mask in
                // executeBindings, so the next pass recomputes every value and attaches the
                // checked-change listeners again.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Returns true while any bit is set, from a setter or callback until executeBindings takes
        // its snapshot.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // variable ids come from the generated BR class
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Sends each numeric variable id to its typed setter and returns false for any other id. A
        // value of the wrong type fails at the cast with ClassCastException, while null passes
        // through to the setter.
        boolean variableSet = true;
        if (30 == variableId) {
            setIsDefaultPriceChecked((ObservableBoolean) variable);
        }
        else if (33 == variableId) {
            setIsDiscountAvailable((ObservableBoolean) variable);
        }
        else if (34 == variableId) {
            setIsDiscountChecked((ObservableBoolean) variable);
        }
        else if (45 == variableId) {
            setIsManualInputChecked((ObservableBoolean) variable);
        }
        else if (46 == variableId) {
            setIsManualPriceChecked((ObservableBoolean) variable);
        }
        else if (15 == variableId) {
            setCurrency((Currency) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setIsDefaultPriceChecked(@Nullable ObservableBoolean IsDefaultPriceChecked) {
        // updateRegistration moves the change listener from the previous observable to this one
        // under local id 0. onFieldChange switches on that same id, and its bit, 1 shifted left by
        // 0, is 0x1 in mDirtyFlags.
        updateRegistration(0, IsDefaultPriceChecked);
        this.mIsDefaultPriceChecked = IsDefaultPriceChecked;
        // The bit is raised under the same lock that executeBindings uses for its snapshot, so a
        // bit set during a pass carries into the next one.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that variable 30 changed, then schedules a pass. Bits
        // from several setters accumulate by OR until that pass clears them.
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public final void setIsDiscountAvailable(@Nullable ObservableBoolean IsDiscountAvailable) {
        updateRegistration(1, IsDiscountAvailable);
        this.mIsDiscountAvailable = IsDiscountAvailable;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public final void setIsDiscountChecked(@Nullable ObservableBoolean IsDiscountChecked) {
        updateRegistration(2, IsDiscountChecked);
        this.mIsDiscountChecked = IsDiscountChecked;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public final void setIsManualInputChecked(@Nullable ObservableBoolean IsManualInputChecked) {
        updateRegistration(3, IsManualInputChecked);
        this.mIsManualInputChecked = IsManualInputChecked;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Override
    public final void setIsManualPriceChecked(@Nullable ObservableBoolean IsManualPriceChecked) {
        updateRegistration(4, IsManualPriceChecked);
        this.mIsManualPriceChecked = IsManualPriceChecked;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Override
    public final void setCurrency(@Nullable Currency Currency) {
        // Currency is not observable, so nothing is registered. Changes inside the same Currency
        // object are not tracked; only a call to this setter raises bit 0x20.
        this.mCurrency = Currency;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index each setter gave to updateRegistration. A true result asks for
        // a rebind, and ids outside 0 to 4 return false.
        switch (localFieldId) {
            case 0 :
                return onChangeIsDefaultPriceChecked((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeIsDiscountAvailable((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeIsDiscountChecked((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeIsManualInputChecked((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeIsManualPriceChecked((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    // field id 0 stands for a change of the whole observable
    private boolean onChangeIsDefaultPriceChecked(ObservableBoolean IsDefaultPriceChecked, int fieldId) {
        // Any other fieldId returns false, so no pass is scheduled for it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsDiscountAvailable(ObservableBoolean IsDiscountAvailable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsDiscountChecked(ObservableBoolean IsDiscountChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsManualInputChecked(ObservableBoolean IsManualInputChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsManualPriceChecked(ObservableBoolean IsManualPriceChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshots and clears the flags under the lock, so bits raised while this pass runs are
        // kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A null observable leaves its value at the false default below. False means the views
        // that depend on it are GONE and the buttons unchecked.
        ObservableBoolean isDefaultPriceChecked = mIsDefaultPriceChecked;
        ObservableBoolean isDiscountAvailable = mIsDiscountAvailable;
        ObservableBoolean isDiscountChecked = mIsDiscountChecked;
        ObservableBoolean isManualInputChecked = mIsManualInputChecked;
        ObservableBoolean isManualPriceChecked = mIsManualPriceChecked;
        Currency currency = mCurrency;
        boolean isDefaultPriceCheckedGet = false;
        boolean isDiscountCheckedGet = false;
        boolean isManualInputCheckedGet = false;
        int isManualInputCheckedVisibility = 0;
        boolean isManualPriceCheckedGet = false;
        int isManualPriceCheckedVisibility = 0;
        String currencyCurrencyName = null;
        int discountVisibility = 0;
        boolean isDiscountAvailableGet = false;
        int checkboxDiscountVisibility = 0;

        // Each mask is the bits of the inputs an expression reads plus 0x40. 0x41 is default
        // price; 0x54 is discount checked and manual price; 0x48 is manual input; 0x52 is manual
        // price and discount availability; 0x60 is currency.
        if ((dirtyFlags & 0x41L) != 0) {
            if (isDefaultPriceChecked != null) {
                // read isDefaultPriceChecked.get()
                isDefaultPriceCheckedGet = isDefaultPriceChecked.get();
            }
        }
        if ((dirtyFlags & 0x54L) != 0) {
            if (isDiscountChecked != null) {
                // read isDiscountChecked.get()
                isDiscountCheckedGet = isDiscountChecked.get();
            }
            if((dirtyFlags & 0x54L) != 0) {
                // 0x400 records that the discount is checked. That later forces a read of the
                // manual-price flag, which the discount views need.
                if(isDiscountCheckedGet) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        if ((dirtyFlags & 0x48L) != 0) {
            if (isManualInputChecked != null) {
                // read isManualInputChecked.get()
                isManualInputCheckedGet = isManualInputChecked.get();
            }
            if((dirtyFlags & 0x48L) != 0) {
                if(isManualInputCheckedGet) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }

            // read isManualInputChecked.get() ? View.VISIBLE : View.GONE
            isManualInputCheckedVisibility = ((isManualInputCheckedGet) ? (View.VISIBLE) : (View.GONE));
        }
        // Reads the manual-price flag when it or discount availability changed. If it is true,
        // 0x100 tells a later block to also read discount availability.
        if ((dirtyFlags & 0x52L) != 0) {
            if (isManualPriceChecked != null) {
                // read isManualPriceChecked.get()
                isManualPriceCheckedGet = isManualPriceChecked.get();
            }
            if((dirtyFlags & 0x52L) != 0) {
                if(isManualPriceCheckedGet) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x50L) != 0) {
                if(isManualPriceCheckedGet) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }

            // The spinner's visibility depends only on the manual-price flag, so a change in
            // discount availability alone (0x2) leaves it untouched.
            if ((dirtyFlags & 0x50L) != 0) {
                // read isManualPriceChecked.get() ? View.VISIBLE : View.GONE
                isManualPriceCheckedVisibility = ((isManualPriceCheckedGet) ? (View.VISIBLE) : (View.GONE));
            }
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // read currency.currencyName
            currencyCurrencyName = (currency != null) ? currency.getCurrencyName() : null;
        }
        // This read is needed when only the discount flag changed, because bit 0x4 skips the 0x52
        // block and the manual-price value would otherwise stay false. Example: flags 0x4 with
        // discount true set 0x400, manual price is read here as true, and the next block makes the
        // discount views VISIBLE.
        if ((dirtyFlags & 0x400L) != 0) {
            if (isManualPriceChecked != null) {
                // read isManualPriceChecked.get()
                isManualPriceCheckedGet = isManualPriceChecked.get();
            }
            if((dirtyFlags & 0x52L) != 0) {
                if(isManualPriceCheckedGet) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x50L) != 0) {
                if(isManualPriceCheckedGet) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
        }
        if ((dirtyFlags & 0x54L) != 0) {
            boolean isDiscountAndManualPriceChecked;
            // read isDiscountChecked.get() ? isManualPriceChecked.get() : false
            if(isDiscountCheckedGet) {
                isDiscountAndManualPriceChecked = isManualPriceCheckedGet;
            }
            else {
                isDiscountAndManualPriceChecked = false;
            }
            if((dirtyFlags & 0x54L) != 0) {
                if(isDiscountAndManualPriceChecked) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }

            // read (isDiscountChecked.get() ? isManualPriceChecked.get() : false) ? View.VISIBLE : View.GONE
            discountVisibility = ((isDiscountAndManualPriceChecked) ? (View.VISIBLE) : (View.GONE));
        }
        // Discount availability is read only when manual price is checked (bit 0x100). Otherwise
        // it stays false, which matches the result of the AND below.
        if ((dirtyFlags & 0x100L) != 0) {

                if (isDiscountAvailable != null) {
                    // read isDiscountAvailable.get()
                    isDiscountAvailableGet = isDiscountAvailable.get();
                }
        }
        // The discount checkbox shows only when manual price is chosen and a discount is
        // available. With manual price false it is GONE, whatever availability says.
        if ((dirtyFlags & 0x52L) != 0) {
            boolean isManualPriceAndDiscountAvailable;
            // read isManualPriceChecked.get() ? isDiscountAvailable.get() : false
            if(isManualPriceCheckedGet) {
                isManualPriceAndDiscountAvailable = isDiscountAvailableGet;
            }
            else {
                isManualPriceAndDiscountAvailable = false;
            }
            if((dirtyFlags & 0x52L) != 0) {
                if(isManualPriceAndDiscountAvailable) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }

            // read (isManualPriceChecked.get() ? isDiscountAvailable.get() : false) ? View.VISIBLE : View.GONE
            checkboxDiscountVisibility = ((isManualPriceAndDiscountAvailable) ? (View.VISIBLE) : (View.GONE));
        }

        // Each view is written only when a bit feeding it is dirty, so an unrelated change leaves
        // the checkbox's checked state alone.
        if ((dirtyFlags & 0x44L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkboxDiscount, isDiscountCheckedGet);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            this.checkboxDiscount.setVisibility(checkboxDiscountVisibility);
        }
        // Listeners are attached only in a full pass. Since only invalidateAll sets 0x40, this
        // happens on the first pass after construction and after any later invalidateAll.
        if ((dirtyFlags & 0x40L) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.checkboxDiscount, null, checkboxDiscountandroidCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.radioDefaultPrice, null, radioDefaultPriceandroidCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.radioManualInput, null, radioManualInputandroidCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.radioManualPrice, null, radioManualPriceandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            this.editDiscount.setVisibility(discountVisibility);
            this.textDiscount.setVisibility(discountVisibility);
        }
        // The price input and its currency label share one visibility, taken from the manual-input
        // flag.
        if ((dirtyFlags & 0x48L) != 0) {
            this.inputPrice.setVisibility(isManualInputCheckedVisibility);
            this.labelCurrency.setVisibility(isManualInputCheckedVisibility);
            CompoundButtonBindingAdapter.setChecked(this.radioManualInput, isManualInputCheckedGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // With no currency set, the label gets null text.
            TextViewBindingAdapter.setText(this.labelCurrency, currencyCurrencyName);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.radioDefaultPrice, isDefaultPriceCheckedGet);
        }
        // The manual-price radio and the spinner share the manual-price flag: when it is checked
        // the spinner is VISIBLE, and when unchecked it is GONE.
        if ((dirtyFlags & 0x50L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.radioManualPrice, isManualPriceCheckedGet);
            this.spinnerPrice.setVisibility(isManualPriceCheckedVisibility);
        }
    }
}
