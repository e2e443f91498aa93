/*
 * Binds one returned product to its card. setProduct and setImageRootPath each store a variable,
 * set dirty bit 0x1 or 0x2 and request a rebind, and executeBindings turns the bits into view
 * updates. The product fills the code, name, price, quantity, sum and canceled marker, while the
 * thumbnail needs both the product's vendor code and the root path. Neither variable is
 * observable, so changes inside a product appear only after it is set again or invalidateAll runs.
 */
package ua.com.evnotia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ua.com.evnotia.demo.R;

public final class ItemReturnInvoiceProductBindingImpl extends ItemReturnInvoiceProductBinding  {

    /**
     * Ids of views without expressions, placed in slots 8 to 12 of the 13-slot array; slots 1 to 7
     * hold the bound views and slot 0 holds the card root.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ua.com.evnotia.demo.R.id.barrier, 8);
        sViewsWithIds.put(ua.com.evnotia.demo.R.id.divider, 9);
        sViewsWithIds.put(ua.com.evnotia.demo.R.id.labelPrice, 10);
        sViewsWithIds.put(ua.com.evnotia.demo.R.id.labelQuantity, 11);
        sViewsWithIds.put(ua.com.evnotia.demo.R.id.labelSum, 12);
    }

    public ItemReturnInvoiceProductBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private ItemReturnInvoiceProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes thumbnail, canceled, code, name, price, quantity and sum in
        // that order, so textCode is slot 2 and textCanceled is slot 3.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.imageThumbnail.setTag(null);
        ((androidx.cardview.widget.CardView) bindings[0]).setTag(null);
        this.textCanceled.setTag(null);
        this.textCode.setTag(null);
        this.textName.setTag(null);
        this.textPrice.setTag(null);
        this.textQuantity.setTag(null);
        this.textSum.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone selects every view group, since both the 0x5 and 0x7 masks include
                // it.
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
        // 70 and 24 are the ids this layout accepts for the product and the root path; any other
        // id returns false.
        if (70 == variableId) {
            setProduct((com.syvivex.b2b.data.model.ProductReturnInvoice) variable);
        }
        else if (24 == variableId) {
            setImageRootPath((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProduct(@Nullable com.syvivex.b2b.data.model.ProductReturnInvoice Product) {
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    @Override
    public void setImageRootPath(@Nullable java.lang.String imageRootPath) {
        this.mImageRootPath = imageRootPath;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered as observable, so no field change ever calls for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Bits are read and cleared under the lock the setters use, so a setter that races this
        // pass keeps its bit for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.syvivex.b2b.data.model.ProductReturnInvoice Product = mProduct;
        java.lang.String imageRootPath = mImageRootPath;
        java.lang.String productName = null;
        java.lang.String productOldCode = null;
        java.math.BigDecimal valueOfProductPrice = null;
        java.lang.String productQuantity = null;
        boolean productCanceled = false;
        java.lang.String productCurrency = null;
        java.lang.String productUnit = null;
        java.math.BigDecimal valueOfProductSum = null;
        java.lang.String productPriceTextProductCurrency = null;
        java.lang.String productQuantityTextProductUnit = null;
        java.lang.String productSumTextProductCurrency = null;
        int productCanceledVisibleGONE = 0;
        long longValueOfProductVendorCode = 0;

        if ((dirtyFlags & 0x7L) != 0) {
            // Product or full invalidate; with a null product, canceled stays false and
            // textCanceled is GONE.
            if ((dirtyFlags & 0x5L) != 0) {



                if (Product != null) {
                    // read Product.name
                    productName = Product.getName();
                    // read Product.oldCode
                    productOldCode = Product.getOldCode();
                    // read Product.price
                    valueOfProductPrice = Product.getPrice();
                    // read Product.quantity
                    productQuantity = Product.getQuantity();
                    // read Product.canceled
                    productCanceled = Product.getCanceled();
                    // read Product.currency
                    productCurrency = Product.getCurrency();
                    // read Product.unit
                    productUnit = Product.getUnit();
                    // read Product.sum
                    valueOfProductSum = Product.getSum();
                }
                // The canceled branch is recorded in bit 0x10 or 0x8. Each composed string joins
                // two values with a space, so price 12.50 with currency UAH gives "12.50 UAH", and
                // quantity "3" with unit "pcs" gives "3 pcs".
                if ((dirtyFlags & 0x5L) != 0) {
                    if(productCanceled) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                // read Product.price + " " + Product.currency
                productPriceTextProductCurrency = valueOfProductPrice + " " + productCurrency;
                // read Product.quantity + " " + Product.unit
                productQuantityTextProductUnit = productQuantity + " " + productUnit;


                // read Product.canceled ? View.VISIBLE : View.GONE
                productCanceledVisibleGONE = ((productCanceled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // read Product.sum + " " + Product.currency
                productSumTextProductCurrency = valueOfProductSum + " " + productCurrency;
            }

            // The vendor code is read on any dirty bit, including a root-path-only change (0x2),
            // because the thumbnail call needs it; a null product leaves it at 0.
            if (Product != null) {
                // read Product.vendorCode
                longValueOfProductVendorCode = Product.getVendorCode();
            }
        }
        // The image adapter is skipped while the root path is null, so the thumbnail keeps
        // whatever it last showed until a path is set.
        if ((dirtyFlags & 0x7L) != 0 && imageRootPath != null) {

            com.syvivex.b2b.ui.BindingAdaptersKt.setMediumImage(this.imageThumbnail, longValueOfProductVendorCode, imageRootPath);
        }
        // Texts and canceled visibility change only for a product change or a full invalidate; a
        // root-path change alone touches just the thumbnail.
        if ((dirtyFlags & 0x5L) != 0) {

            this.textCanceled.setVisibility(productCanceledVisibleGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textCode, productOldCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textName, productName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textPrice, productPriceTextProductCurrency);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textQuantity, productQuantityTextProductUnit);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textSum, productSumTextProductCurrency);
        }
        // Only a full pass (bit 0x4), the first after construction or one after invalidateAll,
        // calls ClipboardCopier with textCode and R.string.toast_code_copied.
        if ((dirtyFlags & 0x4L) != 0) {

            ClipboardCopier.INSTANCE.copyToClipboard(this.textCode, R.string.toast_code_copied,
                    new java.lang.StringBuilder(), this.textCode);
        }
    }

    // fields
    public long mDirtyFlags = -1L;
}
