/*
 * Binds a Brand to the certificates section. setBrand stores the brand and sets dirty bit 0x1, and
 * invalidateAll sets bit 0x2. executeBindings later reads and clears the flags under the same lock
 * and writes the brand name into labelTitle.
 */
package ua.com.evnotia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.syvivex.b2b.data.model.Brand;

import ua.com.evnotia.demo.R;

public final class ItemBrandCertificatesBindingImpl extends ItemBrandCertificatesBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Entries start at 2: slot 0 is the root and slot 1 is labelTitle, which mapBindings finds
        // by its binding tag rather than by id.
        sViewsWithIds.put(R.id.viewBackground, 2);
        sViewsWithIds.put(R.id.imageExpand, 3);
        sViewsWithIds.put(R.id.divider, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
    }

    public ItemBrandCertificatesBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ItemBrandCertificatesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[3]
            , (TextView) bindings[1]
            , (RecyclerView) bindings[5]
            );
        View divider = (View) bindings[4];
        View viewBackground = (View) bindings[2];
        // Clears the tags of the root and labelTitle after mapping; setRootTag then tags the root
        // with this binding.
        constraintLayout.setTag(null);
        labelTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only id 5 is accepted, the same id setBrand announces through notifyPropertyChanged; any
        // other id returns false and changes nothing.
        if (5 == variableId) {
            setBrand((Brand) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setBrand(@Nullable Brand Brand) {
        this.mBrand = Brand;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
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
            // Snapshot and reset happen together under the lock, so a setBrand arriving during
            // this pass sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String brandName = null;
        Brand brand = mBrand;

        // Mask 0x3 covers both bits. After invalidateAll (0x2) then setBrand (0x1) the flags are
        // 0x3, so the label is written. A null brand leaves brandName null, and the label gets
        // null text.
        if ((dirtyFlags & 0x3L) != 0) {

                if (brand != null) {
                    brandName = brand.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.labelTitle, brandName);
        }
    }

    // bit 0x1: brand changed, bit 0x2: full rebind requested
    public long mDirtyFlags = 0xffffffffffffffffL;
}
