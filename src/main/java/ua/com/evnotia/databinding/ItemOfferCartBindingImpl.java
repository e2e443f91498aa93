/*
 * Binds a cart offer card. It fills the name, vendor code and SD code texts from a product, and
 * shows or hides a brand marker view from an observable boolean. Each setter stores its value,
 * raises one dirty bit (0x2 for the product, 0x1 for the boolean) and requests a rebind, while
 * invalidateAll sets 0x4 to force a full pass. executeBindings takes and clears the bits under the
 * object lock and updates only the views whose inputs changed. Changes inside the observable
 * boolean reach the view through observer slot 0, which setIsHasManualPriceRef registers and
 * onFieldChange handles.
 */
package ua.com.evnotia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.syvivex.b2b.data.model.CartProduct;

import ua.com.evnotia.demo.R;

public final class ItemOfferCartBindingImpl extends ItemOfferCartBinding  {

    /**
     * Maps layout view IDs to slots 5 to 15 of the bindings array. Slots 0 to 4 hold the five
     * views whose tags the constructor clears.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageThumbnail, 5);
        sViewsWithIds.put(R.id.textSlash, 6);
        sViewsWithIds.put(R.id.barrier, 7);
        sViewsWithIds.put(R.id.divider, 8);
        sViewsWithIds.put(R.id.labelPrice, 9);
        sViewsWithIds.put(R.id.labelQuantity, 10);
        sViewsWithIds.put(R.id.labelSum, 11);
        sViewsWithIds.put(R.id.textQuantity, 12);
        sViewsWithIds.put(R.id.textPrice, 13);
        sViewsWithIds.put(R.id.textSum, 14);
        sViewsWithIds.put(R.id.counter, 15);
    }

    public ItemOfferCartBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 16 is the total slot count: the five tagged views plus the eleven IDs listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    private ItemOfferCartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to its widget type and passed in the parameter order of the
        // ItemOfferCartBinding constructor, so reordering slots means changing both places
        // together.
        super(bindingComponent, root
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[1]
            );
        // Clears the tags that mapBindings used to find these views; setRootTag then links the
        // view tree back to this binding.
        this.cardView.setTag(null);
        this.textCode.setTag(null);
        this.textName.setTag(null);
        this.textSDCode.setTag(null);
        this.viewOtherBrand.setTag(null);
        setRootTag(root);
        // Forces the first full bind, which is the only pass that installs the long-click
        // listeners, since they bind under bit 0x4.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone is the full-rebind bit, and every mask in
                // executeBindings (0x6, 0x5, 0x4) includes it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Locked because setters may raise bits while executeBindings reads and clears them.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // 70: product, 41: isHasManualPriceRef
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown IDs return false instead of throwing, so a caller can offer a variable to a
        // binding that does not declare it.
        boolean variableSet = true;
        if (70 == variableId) {
            setProduct((CartProduct) variable);
        }
        else if (41 == variableId) {
            setIsHasManualPriceRef((androidx.databinding.ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setProduct(@Nullable CartProduct Product) {
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    @Override
    public final void setIsHasManualPriceRef(@Nullable androidx.databinding.ObservableBoolean IsHasManualPriceRef) {
        // Moves observer slot 0 from the previous ObservableBoolean to the new one, so later set()
        // calls on it arrive in onFieldChange; a null argument only drops the old observer.
        updateRegistration(0, IsHasManualPriceRef);
        this.mIsHasManualPriceRef = IsHasManualPriceRef;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered observable, the one set in setIsHasManualPriceRef.
                return onChangeIsHasManualPriceRef((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIsHasManualPriceRef(androidx.databinding.ObservableBoolean IsHasManualPriceRef, int fieldId) {
        // Field ID 0 is the whole-object change an ObservableBoolean reports on set(); raising 0x1
        // and returning true makes the base class schedule a rebind that touches only the
        // visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and zeroing under the lock means a setter that runs during the bind raises
        // fresh bits for another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.syvivex.b2b.data.model.Product product = mProduct;
        java.lang.String productName1 = null;
        java.lang.String stringProductSdCodeInt = null;
        long productVendorCode = 0;
        androidx.databinding.ObservableBoolean isHasManualPriceRef = mIsHasManualPriceRef;
        java.lang.String stringProductVendorCodeLong = null;
        boolean isHasManualPriceRefGetAnd = false;
        int isHasManualPriceRefViewINVISIBLEViewVISIBLE = 0;

        // 0x6 covers a product change or a full rebind. With a null product the name and SD code
        // texts get null and vendorCode stays 0, so textCode shows "0".
        if ((dirtyFlags & 0x6L) != 0) {



                if (product != null) {
                    // read product.name
                    productName1 = product.getName();
                    // read product.sdCode
                    stringProductSdCodeInt = product.getSdCode();
                    // read product.vendorCode
                    productVendorCode = product.getVendorCode();
                }


                // read String.valueOf(product.vendorCode)
                stringProductVendorCodeLong = java.lang.String.valueOf(productVendorCode);
        }
        // 0x5 covers a new boolean object, a change of its value, or a full rebind. A null
        // observable reads as false, so the marker stays VISIBLE; true gives INVISIBLE, which
        // keeps the marker's layout space.
        if ((dirtyFlags & 0x5L) != 0) {



                if (isHasManualPriceRef != null) {
                    // read isHasManualPriceRef.get()
                    isHasManualPriceRefGetAnd = isHasManualPriceRef.get();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(isHasManualPriceRefGetAnd) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read isHasManualPriceRef.get() ? View.INVISIBLE : View.VISIBLE
                isHasManualPriceRefViewINVISIBLEViewVISIBLE = ((isHasManualPriceRefGetAnd) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textCode, stringProductVendorCodeLong);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textName, productName1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textSDCode, stringProductSdCodeInt);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Only a full rebind reaches this block, because no setter raises 0x4. Each listener
            // is built once with the toast_code_copied text and kept across product changes.
            this.textCode.setOnLongClickListener(com.syvivex.b2b.ui.BindingAdaptersKt.getCopyToBufferListener(("") + (this.textCode.getResources().getString(R.string.toast_code_copied))));
            this.textSDCode.setOnLongClickListener(com.syvivex.b2b.ui.BindingAdaptersKt.getCopyToBufferListener(("") + (this.textSDCode.getResources().getString(R.string.toast_code_copied))));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.viewOtherBrand.setVisibility(isHasManualPriceRefViewINVISIBLEViewVISIBLE);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
