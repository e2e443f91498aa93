/*
 * Holds the views of the code-scanner fragment layout for a binding that has no variables or
 * expressions. The public constructor lets mapBindings walk the inflated view tree into an 18-slot
 * array, with the root at slot 0 and each id listed in sViewsWithIds at its own slot. The private
 * constructor then casts ten of those slots into the base class fields. The dirty flag starts set,
 * so the first executeBindings pass only clears it.
 */
package ua.com.evnotia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import ua.com.evnotia.demo.R;

import uk.co.brightec.kbarcode.BarcodeView;

public final class FragmentCodeScannerBindingImpl extends FragmentCodeScannerBinding {

    /**
     * Maps layout view ids to slots of the bindings array; for example R.id.barcodeView goes to
     * slot 6, which the private constructor casts to BarcodeView. Slots 1 to 5, 7, 8 and 13 are
     * mapped so the views are found, but they are not passed on.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline6, 1);
        sViewsWithIds.put(R.id.guideline5, 2);
        sViewsWithIds.put(R.id.guideline3, 3);
        sViewsWithIds.put(R.id.guideline4, 4);
        sViewsWithIds.put(R.id.container, 5);
        sViewsWithIds.put(R.id.barcodeView, 6);
        sViewsWithIds.put(R.id.divider, 7);
        sViewsWithIds.put(R.id.imageView2, 8);
        sViewsWithIds.put(R.id.labelLastCatalogUpdate, 9);
        sViewsWithIds.put(R.id.updateCatalog, 10);
        sViewsWithIds.put(R.id.downloadForeground, 11);
        sViewsWithIds.put(R.id.downloadProgressBarParent, 12);
        sViewsWithIds.put(R.id.searchProgressBar, 13);
        sViewsWithIds.put(R.id.downloadLabel, 14);
        sViewsWithIds.put(R.id.downloadSecondLabel, 15);
        sViewsWithIds.put(R.id.downloadMessageTitle, 16);
        sViewsWithIds.put(R.id.downloadMessageText, 17);
    }

    public FragmentCodeScannerBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 18 is the array size: slot 0 for the root plus the seventeen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }
    private FragmentCodeScannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (BarcodeView) bindings[6]
            , (FrameLayout) bindings[11]
            , (TextView) bindings[14]
            , (TextView) bindings[17]
            , (TextView) bindings[16]
            , (FrameLayout) bindings[12]
            , (TextView) bindings[15]
            , (TextView) bindings[9]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[10]
            );
        // Clears the tag on the view held in parent before setRootTag attaches this binding to
        // root.
        this.parent.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind; with no expressions, that rebind only
        // resets the flag.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * The initializer sets every bit and runs before the constructor body, so the constructor's
     * invalidateAll call narrows it to 0x1 right after.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
