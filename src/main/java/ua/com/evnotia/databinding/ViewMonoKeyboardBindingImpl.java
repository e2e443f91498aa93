/*
 * Binds the keyboard layout's views to typed fields, with no data variables. The constructor has
 * mapBindings walk the root view into a 17-slot array, using sViewsWithIds to place each id at its
 * slot and the root at slot 0. It then casts those slots into the base class fields. A dirty-flag
 * field, guarded by the instance lock, is set by invalidateAll, read by hasPendingBindings and
 * cleared by executeBindings. Nothing else is bound, so clearing the flag is the whole of a
 * rebind.
 */
package ua.com.evnotia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ua.com.evnotia.demo.R;

public final class ViewMonoKeyboardBindingImpl extends ViewMonoKeyboardBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slots run from 1 to 16, which is
        // why mapBindings is asked for 17 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mono_key_1_tv, 1);
        sViewsWithIds.put(R.id.mono_key_2_tv, 2);
        sViewsWithIds.put(R.id.mono_key_3_tv, 3);
        sViewsWithIds.put(R.id.mono_key_4_tv, 4);
        sViewsWithIds.put(R.id.mono_key_5_tv, 5);
        sViewsWithIds.put(R.id.mono_key_6_tv, 6);
        sViewsWithIds.put(R.id.mono_key_7_tv, 7);
        sViewsWithIds.put(R.id.mono_key_8_tv, 8);
        sViewsWithIds.put(R.id.mono_key_9_tv, 9);
        sViewsWithIds.put(R.id.mono_key_decimal_fl, 10);
        sViewsWithIds.put(R.id.mono_key_decimal_tv, 11);
        sViewsWithIds.put(R.id.mono_key_touch_id_fl, 12);
        sViewsWithIds.put(R.id.touch_id_back_view, 13);
        sViewsWithIds.put(R.id.mono_key_0_tv, 14);
        sViewsWithIds.put(R.id.mono_key_remove_fl, 15);
        sViewsWithIds.put(R.id.remove_back_view, 16);
    }

    /**
     * Starts nonzero so the binding counts as pending even before invalidateAll runs; any nonzero
     * value means pending.
     */
    public long mDirtyFlags = -1L;

    public ViewMonoKeyboardBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }

    // Receives the mapped views so they can be handed to the base binding.
    private ViewMonoKeyboardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's class in the layout, or construction throws
        // ClassCastException. For example, slot 14 holds mono_key_0_tv, so it is the second view
        // argument, right after the root from slot 0.
        super(bindingComponent, root, (ConstraintLayout) bindings[0], (AppCompatTextView) bindings[14],
                (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[6],
                (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[9],
                (FrameLayout) bindings[10], (AppCompatTextView) bindings[11], (FrameLayout) bindings[15],
                (FrameLayout) bindings[12], (View) bindings[16], (View) bindings[13]);
        this.keyboardRootView.setTag(null);
        // Records this binding on the root view so the library can find it from that view;
        // invalidateAll then schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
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
            // Stores nothing and returns true for any id or value.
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
}
