/*
 * Binds two ObservableBoolean switches to the visibility of the retail and Bn price rows of a
 * product price item. Setters and observable change callbacks mark bits in mDirtyFlags and request
 * a rebind. executeBindings then takes and clears those bits under the lock, reads each switch and
 * sets that row's three views to VISIBLE or GONE. Bit 0x1 tracks the retail switch, 0x2 the Bn
 * switch and 0x4 a full invalidation, so the masks 0x5 and 0x6 pick the work for each row.
 */
package ua.com.evnotia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import ua.com.evnotia.demo.R;

public final class ItemProductPriceBindingImpl extends ItemProductPriceBinding  {

    /**
     * Maps ids of views that have no binding expression to their slots in the bindings array, so
     * mapBindings can still return them; of these only slots 7, 12, 13 and 15 are passed to the
     * base constructor.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.labelPrice, 7);
        sViewsWithIds.put(R.id.divider1, 8);
        sViewsWithIds.put(R.id.divider2, 9);
        sViewsWithIds.put(R.id.labelPriceWholesale, 10);
        sViewsWithIds.put(R.id.labelPriceWholesaleUAH, 11);
        sViewsWithIds.put(R.id.textPriceWholesale, 12);
        sViewsWithIds.put(R.id.textPriceWholesaleUAH, 13);
        sViewsWithIds.put(R.id.guideline, 14);
        sViewsWithIds.put(R.id.textCurrencyWholesale, 15);
        sViewsWithIds.put(R.id.textCurrencyWholesaleUAH, 16);
    }

    public ItemProductPriceBindingImpl(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // 17 is the array size: slot 0 holds the root, slots 1 to 6 the tagged views and slots 7
        // to 16 the views found by id.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 17, null, sViewsWithIds));
    }
    private ItemProductPriceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (com.syvivex.b2b.ui.view.price.PriceView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (com.syvivex.b2b.ui.view.price.PriceView) bindings[3]
            , (com.syvivex.b2b.ui.view.price.PriceView) bindings[12]
            , (com.syvivex.b2b.ui.view.price.PriceView) bindings[13]
            );
        // Clears the tags mapBindings used to find these views, so they no longer carry the
        // layout's binding markers.
        this.labelBnPrice.setTag(null);
        this.labelPriceRetailUAH.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.textBnPrice.setTag(null);
        this.textCurrencyBn.setTag(null);
        this.textCurrencyRetailUAH.setTag(null);
        this.textPriceRetailUAH.setTag(null);
        setRootTag(root);
        // Construction ends with a full invalidation, so the first executeBindings pass applies
        // both switches.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with 0x4 alone; 0x4 falls inside both 0x5
                // and 0x6, so the next pass refreshes both rows.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including the invalidation bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than 90 or 89 returns false, which tells the caller this layout has no such
        // variable.
        if (90 == variableId) {
            setViewRetailPrice((androidx.databinding.ObservableBoolean) variable);
        }
        else if (89 == variableId) {
            setViewBnPrice((androidx.databinding.ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public final void setViewRetailPrice(@Nullable androidx.databinding.ObservableBoolean ViewRetailPrice) {
        // Subscribes to the new observable in local slot 0; onFieldChange gets that slot number
        // when the observable changes.
        updateRegistration(0, ViewRetailPrice);
        this.mViewRetailPrice = ViewRetailPrice;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }
    public final void setViewBnPrice(@Nullable androidx.databinding.ObservableBoolean ViewBnPrice) {
        updateRegistration(1, ViewBnPrice);
        this.mViewBnPrice = ViewBnPrice;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the retail switch and 1 for
        // the Bn switch; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewRetailPrice((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewBnPrice((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewRetailPrice(androidx.databinding.ObservableBoolean ViewRetailPrice, int fieldId) {
        // fieldId 0 is the value ObservableBoolean sends when it is set; returning true asks the
        // base class to rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewBnPrice(androidx.databinding.ObservableBoolean ViewBnPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset under the lock, so changes that arrive during this
            // pass set new bits and start another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean viewRetailPrice = mViewRetailPrice;
        androidx.databinding.ObservableBoolean viewBnPrice = mViewBnPrice;
        int viewRetailPriceViewVISIBLEViewGONE = 0;
        boolean viewRetailPriceGet = false;
        boolean viewBnPriceGet = false;
        int viewBnPriceViewVISIBLEViewGONE = 0;

        // Runs when the retail switch changed (0x1) or after invalidateAll (0x4).
        if ((dirtyFlags & 0x5L) != 0) {
                // A null observable leaves viewRetailPriceGet false, so the retail row becomes
                // GONE.
                if (viewRetailPrice != null) {
                    // read viewRetailPrice.get()
                    viewRetailPriceGet = viewRetailPrice.get();
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    if (viewRetailPriceGet) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                    // read viewRetailPrice.get() ? View.VISIBLE : View.GONE
                    viewRetailPriceViewVISIBLEViewGONE = ((viewRetailPriceGet) ? (View.VISIBLE) : (View.GONE));
        }
        // Works like the retail block with bit 0x2; for example, a dirty value of 0x2 skips the
        // retail block and updates only the Bn row.
        if ((dirtyFlags & 0x6L) != 0) {
                if (viewBnPrice != null) {
                    // read viewBnPrice.get()
                    viewBnPriceGet = viewBnPrice.get();
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if (viewBnPriceGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                    // read viewBnPrice.get() ? View.VISIBLE : View.GONE
                    viewBnPriceViewVISIBLEViewGONE = ((viewBnPriceGet) ? (View.VISIBLE) : (View.GONE));
        }
        // Views are changed only when their own row's bits are dirty, so a change to one switch
        // leaves the other row's visibility as it was.
        if ((dirtyFlags & 0x6L) != 0) {
            this.labelBnPrice.setVisibility(viewBnPriceViewVISIBLEViewGONE);
            this.textBnPrice.setVisibility(viewBnPriceViewVISIBLEViewGONE);
            this.textCurrencyBn.setVisibility(viewBnPriceViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.labelPriceRetailUAH.setVisibility(viewRetailPriceViewVISIBLEViewGONE);
            this.textCurrencyRetailUAH.setVisibility(viewRetailPriceViewVISIBLEViewGONE);
            this.textPriceRetailUAH.setVisibility(viewRetailPriceViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
