/*
 * Binds the catalog-download layout, which declares no variables and watches no observable fields,
 * so its only live work is passing rebinds on to whatever binding the view stub inflates. The
 * constructor maps eight view slots, hands three of them to the base class, links the stub back to
 * this binding and schedules a first pass through invalidateAll. executeBindings then clears the
 * dirty flags and, once the stub has been inflated, runs that inner binding's pending work.
 */
package ua.com.evnotia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewStubProxy;

import ua.com.evnotia.demo.R;

public final class FragmentCatalogDownloadBindingImpl extends FragmentCatalogDownloadBinding {

    /**
     * Maps layout ids to slots in the bindings array for views found by id. Slot 0 is the root
     * FrameLayout, which mapBindings fills itself.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewStub, 1);
        sViewsWithIds.put(R.id.containerWarning, 2);
        sViewsWithIds.put(R.id.guideline, 3);
        sViewsWithIds.put(R.id.imageWarning, 4);
        sViewsWithIds.put(R.id.labelWarningHeader, 5);
        sViewsWithIds.put(R.id.labelWarningText, 6);
        sViewsWithIds.put(R.id.buttonLoadCatalog, 7);
    }
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before invalidateAll
     * narrows it to the single bit 0x1.
     */
    public long mDirtyFlags = -1L;

    public FragmentCatalogDownloadBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private FragmentCatalogDownloadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (Button) bindings[7]
            , (ConstraintLayout) bindings[2]
            , new ViewStubProxy((ViewStub) bindings[1])
            );
        ((FrameLayout) bindings[0]).setTag(null);
        // Links the proxy back to this binding so a layout inflated from the stub later is tied to
        // it.
        this.viewStub.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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

    /**
     * No variable exists in this layout, yet every id is reported as set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Before the stub is inflated getBinding is null, and the pass does nothing beyond
        // clearing the flags.
        if (viewStub.getBinding() != null) {
            executeBindingsOn(viewStub.getBinding());
        }
    }
}
