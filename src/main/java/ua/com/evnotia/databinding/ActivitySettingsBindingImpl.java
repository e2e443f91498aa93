/*
 * Binds the settings screen layout to typed view fields. A static id-to-slot table lets
 * mapBindings collect the root and nineteen id-bearing views into a 20-slot array. The private
 * constructor then hands twelve of those slots to the superclass. No variables or observables are
 * bound, so the dirty flags only track whether the first pass is still pending: invalidateAll sets
 * a flag and schedules a rebind, hasPendingBindings reports it, and executeBindings just clears
 * it.
 */
package ua.com.evnotia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

import ua.com.evnotia.demo.R;

public final class ActivitySettingsBindingImpl extends ActivitySettingsBinding {

    /**
     * Maps each layout view id to its slot in the bindings array. Slot 0 is left for the root, so
     * the highest slot, 19, sets the array length of 20 passed to mapBindings.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.contentContainer, 3);
        sViewsWithIds.put(R.id.languageField, 4);
        sViewsWithIds.put(R.id.spinnerLanguage, 5);
        sViewsWithIds.put(R.id.dividerLanguage, 6);
        sViewsWithIds.put(R.id.swipeDirectionField, 7);
        sViewsWithIds.put(R.id.spinnerSwipeDirection, 8);
        sViewsWithIds.put(R.id.dividerSwipeDirection, 9);
        sViewsWithIds.put(R.id.autoCatalogUpdateField, 10);
        sViewsWithIds.put(R.id.autoCatalogUpdateFieldTip, 11);
        sViewsWithIds.put(R.id.switchAutoCatalogUpdateEnabled, 12);
        sViewsWithIds.put(R.id.spinnerAutoCatalogUpdateTime, 13);
        sViewsWithIds.put(R.id.spinnerAutoCatalogUpdateDays, 14);
        sViewsWithIds.put(R.id.dividerAutoCatalogUpdate, 15);
        sViewsWithIds.put(R.id.switch_pin_code, 16);
        sViewsWithIds.put(R.id.divider2, 17);
        sViewsWithIds.put(R.id.switch_use_biometrics, 18);
        sViewsWithIds.put(R.id.saveButton, 19);
    }

    public ActivitySettingsBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Collects the views first, then delegates. The 20 must stay one more than the largest
        // slot in sViewsWithIds, or a mapped view would fall outside the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }
    private ActivitySettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass parameter order, not slot order: slot 10 goes first
        // and the toolbar, slot 2, goes last. Slots 1, 3, 4, 6, 7, 9 and 17 are collected but not
        // kept in any field.
        super(bindingComponent, root
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (View) bindings[15]
            , (Button) bindings[19]
            , (Spinner) bindings[14]
            , (Spinner) bindings[13]
            , (Spinner) bindings[5]
            , (Spinner) bindings[8]
            , (SwitchMaterial) bindings[12]
            , (SwitchMaterial) bindings[16]
            , (SwitchMaterial) bindings[18]
            , (Toolbar) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view once its earlier tag has been cleared.
        // invalidateAll follows last, so the first rebind is scheduled only after every view field
        // is set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags; with no variables, bit 0 is the only state
                // and means a full pass is due.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads the flags under the same lock that writers use, so a concurrent invalidateAll or
        // executeBindings is seen consistently.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id without storing anything; this layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // There is nothing to write to views; clearing the flags is all that makes
            // hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits are set from field initialization until the constructor's invalidateAll narrows the
     * value to 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
