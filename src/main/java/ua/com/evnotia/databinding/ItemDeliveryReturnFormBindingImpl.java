/*
 * Fills the delivery-return row's views from its variables and keeps them current. Each setter
 * records a bit in mDirtyFlags and requests a rebind. Changes inside the limit and count holders
 * set the same bits through onFieldChange. executeBindings then takes and clears the flags and
 * refreshes only the views whose mask matches. invalidateAll sets the 0x40 bit, which is part of
 * every mask, so the first pass after construction fills everything and also installs the
 * long-click copy handlers.
 */
package ua.com.evnotia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvivex.b2b.data.model.DeliveryReturnCartProduct;
import com.syvivex.b2b.data.model.UserAccount;
import com.syvivex.b2b.ui.BindingAdaptersKt;

import ua.com.evnotia.demo.R;

public final class ItemDeliveryReturnFormBindingImpl extends ItemDeliveryReturnFormBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps the view ids with no binding tag to their slots (7 to 13) in the array that
        // mapBindings fills; three of these views are found but never passed to the base.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.buttonRemove, 7);
        sViewsWithIds.put(R.id.buttonMinus, 8);
        sViewsWithIds.put(R.id.textQuantityInComposition, 9);
        sViewsWithIds.put(R.id.buttonPlus, 10);
        sViewsWithIds.put(R.id.barrier, 11);
        sViewsWithIds.put(R.id.divider, 12);
        sViewsWithIds.put(R.id.commentSpinner, 13);
    }

    public ItemDeliveryReturnFormBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The 14 is the total slot count: slots 0 to 6 come from tagged views, and the rest come
        // from the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private ItemDeliveryReturnFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Spinner) bindings[13]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags that mapBindings used to locate these views, so the tags no longer carry
        // binding markers once the references are held.
        this.imageThumbnail.setTag(null);
        ((androidx.cardview.widget.CardView) bindings[0]).setTag(null);
        this.textCode.setTag(null);
        this.textName.setTag(null);
        this.textQuantityLimit.setTag(null);
        this.textQuantitySelected.setTag(null);
        this.textSDCode.setTag(null);
        setRootTag(root);
        // Must run last in the constructor so the first rebind sees every view reference already
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags; 0x40 alone is enough because every mask
                // tested in executeBindings includes it.
                mDirtyFlags = 0x40L;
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
        // Dispatches by variable id to the typed setter; a value of the wrong type throws
        // ClassCastException, while null passes through, and an unknown id returns false.
        if (70 == variableId) {
            setProduct((DeliveryReturnCartProduct) variable);
        }
        else if (24 == variableId) {
            setImageRootPath((java.lang.String) variable);
        }
        else if (62 == variableId) {
            setLimit((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (13 == variableId) {
            setCount((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (1 == variableId) {
            setAccount((UserAccount) variable);
        }
        else if (73 == variableId) {
            setQuantity((androidx.databinding.ObservableDouble) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProduct(@Nullable DeliveryReturnCartProduct Product) {
        this.mProduct = Product;
        synchronized(this) {
            // Bit 0x8 drives both the vendor-code image refresh (mask 0x58) and the code, name and
            // SD-code texts (mask 0x48).
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    @Override
    public void setImageRootPath(@Nullable java.lang.String ImageRootPath) {
        this.mImageRootPath = ImageRootPath;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setLimit(@Nullable androidx.databinding.ObservableField<java.lang.String> Limit) {
        // Moves the change listener in slot 0 from the old holder to the new one, so later
        // limit.set calls mark bit 0x1 through onChangeLimit.
        updateRegistration(0, Limit);
        this.mLimit = Limit;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    @Override
    public void setCount(@Nullable androidx.databinding.ObservableField<java.lang.String> Count) {
        updateRegistration(1, Count);
        this.mCount = Count;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setAccount(@Nullable UserAccount Account) {
        // Only stores the reference: no flag, notification or rebind follows.
        this.mAccount = Account;
    }
    @Override
    public void setQuantity(@Nullable androidx.databinding.ObservableDouble Quantity) {
        // Only stores the reference; executeBindings never reads mQuantity, so a new holder
        // changes no view here.
        this.mQuantity = Quantity;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; a true result tells the base that
        // a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeLimit((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeCount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeQuantity((androidx.databinding.ObservableDouble) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLimit(androidx.databinding.ObservableField<java.lang.String> Limit, int fieldId) {
        // fieldId 0 is the whole-object change id, which the holders report on set; any other id
        // leaves the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCount(androidx.databinding.ObservableField<java.lang.String> Count, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQuantity(androidx.databinding.ObservableDouble Quantity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears under the lock, so a setter that runs during this pass sets
            // fresh bits for the next rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DeliveryReturnCartProduct product = mProduct;
        java.lang.String imageRootPath = mImageRootPath;
        androidx.databinding.ObservableField<java.lang.String> limit = mLimit;
        androidx.databinding.ObservableField<java.lang.String> count = mCount;
        java.lang.String productSdCode = null;
        java.lang.String productNameProductVendorCode = null;
        java.lang.String localizedCount = null;
        java.lang.String productNameProductVendorCodeProductVendorCodeLongToStringProductVendorCode = null;
        long productVendorCodeLong = 0;
        java.lang.String localizedLimitStringFormatLimit = null;

        // Example: setImageRootPath sets 0x10, and 0x10 & 0x58 is non-zero, so the vendor code is
        // read for the image even though no product text is refreshed.
        if ((dirtyFlags & 0x58L) != 0) {
                if (product != null) {
                    // read product.vendorCode
                    productVendorCodeLong = product.getVendorCode();
                }
        }
        if ((dirtyFlags & 0x48L) != 0) {
                if (product != null) {
                    // read product.name
                    productNameProductVendorCode = product.getName();
                    // read product.sdCode
                    productSdCode = product.getSdCode();
                }

                // read String.valueOf(product.vendorCode)
                productNameProductVendorCodeProductVendorCodeLongToStringProductVendorCode = java.lang.String.valueOf(productVendorCodeLong);
        }
        if ((dirtyFlags & 0x41L) != 0) {
                if (limit != null) {
                    // read limit.get()
                    localizedLimitStringFormatLimit = limit.get();
                }
        }
        if ((dirtyFlags & 0x42L) != 0) {
                if (count != null) {
                    // read count.get()
                    localizedCount = count.get();
                }
        }
        // With a null root path the thumbnail keeps whatever it last showed.
        if ((dirtyFlags & 0x58L) != 0 && imageRootPath != null) {
            BindingAdaptersKt.setMediumImage(this.imageThumbnail, productVendorCodeLong, imageRootPath);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textCode, productNameProductVendorCodeProductVendorCodeLongToStringProductVendorCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textName, productNameProductVendorCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textSDCode, productSdCode);
        }
        // Runs only after invalidateAll, because no setter sets 0x40; the copy handlers are
        // installed once per full rebind.
        if ((dirtyFlags & 0x40L) != 0) {
            java.lang.StringBuilder codeCopiedMessage = new java.lang.StringBuilder("");
            codeCopiedMessage.append(this.textCode.getResources().getString(R.string.toast_code_copied));
            BindingAdaptersKt.setCopyOnLongClick(this.textCode, codeCopiedMessage.toString());
            java.lang.StringBuilder sdCodeCopiedMessage = new java.lang.StringBuilder("");
            sdCodeCopiedMessage.append(this.textSDCode.getResources().getString(R.string.toast_sdcode_copied));
            BindingAdaptersKt.setCopyOnLongClick(this.textSDCode, sdCodeCopiedMessage.toString());
        }
        // Example: after setLimit only 0x1 is set; 0x1 & 0x58 and 0x1 & 0x48 are zero, so only
        // textQuantityLimit is refreshed here.
        if ((dirtyFlags & 0x41L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textQuantityLimit, localizedLimitStringFormatLimit);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textQuantitySelected, localizedCount);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): limit
        flag 1 (0x2L): count
        flag 2 (0x4L): quantity
        flag 3 (0x8L): product
        flag 4 (0x10L): imageRootPath
        flag 6 (0x40L): null
    flag mapping end*/
}
