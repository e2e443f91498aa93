/*
 * Binds a ShipmentProduct and an image root path to the product row views. Each setter stores its
 * value, sets one bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears
 * the bits under the lock and updates only the views whose inputs changed. Bit 0x1 stands for the
 * product, 0x2 for the image root path and 0x4 for a full invalidation, which the checks treat as
 * covering both. Text views show each value joined with its unit or currency, and the thumbnail is
 * loaded by vendor code from the root path.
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

import com.syvivex.b2b.data.model.ShipmentProduct;
import com.syvivex.b2b.ui.BindingAdaptersKt;

import ua.com.evnotia.demo.R;

public final class ItemShipmentProductBindingImpl extends ItemShipmentProductBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps the ids of views without binding expressions to slots 7 to 11 of the bindings
        // array. Slots 0 to 6 hold the root card and the six tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.barrier, 7);
        sViewsWithIds.put(R.id.divider, 8);
        sViewsWithIds.put(R.id.labelPrice, 9);
        sViewsWithIds.put(R.id.labelQuantity, 10);
        sViewsWithIds.put(R.id.labelSum, 11);
    }

    /**
     * Starts with every bit set, so hasPendingBindings is already true before the constructor's
     * invalidateAll runs.
     */
    public long mDirtyFlags = -1L;

    public ItemShipmentProductBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Asks mapBindings for a 12-slot array, one slot per view in the row, which the private
        // constructor casts into the typed fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private ItemShipmentProductBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        // The tags used to locate the bound views are cleared once the views are held in fields;
        // the root CardView at slot 0 is cleared as well.
        this.imageThumbnail.setTag(null);
        ((CardView) bindings[0]).setTag(null);
        this.textCode.setTag(null);
        this.textName.setTag(null);
        this.textPrice.setTag(null);
        this.textQuantity.setTag(null);
        this.textSum.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation bit so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is set, yet it passes both the 0x7 and the 0x5 tests in
                // executeBindings, so the product texts, the thumbnail and the clipboard setup all
                // run.
                mDirtyFlags = 0x4L;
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
        // 70 and 24 are the same ids the two setters pass to notifyPropertyChanged. A value of the
        // wrong type throws ClassCastException on the cast, while null passes. Any other id
        // returns false and changes nothing.
        if (70 == variableId) {
            setProduct((ShipmentProduct) variable);
        }
        else if (24 == variableId) {
            setImageRootPath((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setProduct(@Nullable ShipmentProduct Product) {
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    public final void setImageRootPath(@Nullable String ImageRootPath) {
        this.mImageRootPath = ImageRootPath;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under one lock means a setter that runs during binding sets a
            // fresh bit for the next pass instead of having it lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShipmentProduct product = mProduct;
        String imageRootPath = mImageRootPath;
        String productPriceCurrency = null;
        String productQuantityUnit = null;
        String productSumCurrency = null;
        String javaLangStringValueOfProductVendorCode = null;
        String productName = null;
        String productPrice = null;
        String productSum = null;
        String productUnit = null;
        String productCurrency = null;
        long productVendorCode = 0;
        String productQuantity = null;

        // 0x7 matches any dirty input, while 0x5 narrows to a product change or a full
        // invalidation. Example: after only setImageRootPath the flags are 0x2. Since 0x2 & 0x5 is
        // 0, the text views keep their content and only the thumbnail reloads.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                // With a null product every read value stays null. Java string concatenation then
                // renders each joined text as "null null".
                if (product != null) {
                    // read product.name
                    productName = product.getName();
                    // read product.price
                    productPrice = product.getPrice();
                    // read product.quantity
                    productQuantity = product.getQuantity();
                    // read product.currency
                    productCurrency = product.getCurrency();
                    // read product.unit
                    productUnit = product.getUnit();
                    // read product.sum
                    productSum = product.getSum();
                }

                // read ((product.price) + (" ")) + (product.currency)
                productPriceCurrency = ((productPrice) + (" ")) + (productCurrency);
                // read ((product.quantity) + (" ")) + (product.unit)
                productQuantityUnit = ((productQuantity) + (" ")) + (productUnit);
                // read ((product.sum) + (" ")) + (product.currency)
                productSumCurrency = ((productSum) + (" ")) + (productCurrency);
            }

            // The vendor code is read for any dirty bit, not only product changes, because the
            // thumbnail needs it when only the root path changes. With a null product it stays 0.
            if (product != null) {
                // read product.vendorCode
                productVendorCode = product.getVendorCode();
            }
            if ((dirtyFlags & 0x5L) != 0) {
                // read java.lang.String.valueOf(product.vendorCode)
                javaLangStringValueOfProductVendorCode = String.valueOf(productVendorCode);
            }
        }
        // Skipped entirely while the root path is null, so the thumbnail keeps whatever it showed
        // before.
        if ((dirtyFlags & 0x7L) != 0 && imageRootPath != null) {
            BindingAdaptersKt.setMediumImage(this.imageThumbnail, productVendorCode, imageRootPath);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.textCode, javaLangStringValueOfProductVendorCode);
            TextViewBindingAdapter.setText(this.textName, productName);
            TextViewBindingAdapter.setText(this.textPrice, productPriceCurrency);
            TextViewBindingAdapter.setText(this.textQuantity, productQuantityUnit);
            TextViewBindingAdapter.setText(this.textSum, productSumCurrency);
        }
        // Runs only after invalidateAll, not after setProduct (0x1 & 0x4 is 0), so the clipboard
        // setup on textCode is applied once per full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {
            // bindings that do not depend on variables, applied after a full invalidation
            StringBuilder codeCopiedText = new StringBuilder("");
            ClipboardCopier.INSTANCE.copyToClipboard(this.textCode, R.string.toast_code_copied,
                    codeCopiedText, this.textCode);
        }
    }
    /* flag mapping
        flag 0 (0x1L): product
        flag 1 (0x2L): imageRootPath
        flag 2 (0x4L): null
    flag mapping end*/
}
