/*
 * Concrete binding for the PIN-code layout. A static id table tells mapBindings which child views
 * to locate, and the constructor hands those slots to the parent's fields. The dirty-flag methods
 * follow the usual rebind cycle, but no expressions are bound, so a binding pass only clears the
 * flags.
 */
package ua.com.evnotia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syvivex.b2b.ui.biometry.MonoPinCodeView;
import com.syvivex.b2b.ui.biometry.keyboardMono.WhiteBitKeyboard;

import ua.com.evnotia.demo.R;

public final class FragmentPinCodeMonoBindingImpl extends FragmentPinCodeMonoBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_description, 2);
        sViewsWithIds.put(R.id.view_pin_code, 3);
        sViewsWithIds.put(R.id.view_keyboard, 4);
        sViewsWithIds.put(R.id.view_bottom_separator, 5);
        sViewsWithIds.put(R.id.tv_bottom, 6);
    }

    public FragmentPinCodeMonoBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private FragmentPinCodeMonoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the slot numbers above: 6 is the bottom text, 2 the description, 1
        // the title, 4 the keyboard and 3 the PIN view. Slot 5 is located but kept in no field.
        super(bindingComponent, root
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[1]
            , (WhiteBitKeyboard) bindings[4]
            , (MonoPinCodeView) bindings[3]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Schedules the first binding pass, replacing the all-ones start value with 0x1.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
    // all bits set until the first binding pass
    public long mDirtyFlags = 0xffffffffffffffffL;
}
