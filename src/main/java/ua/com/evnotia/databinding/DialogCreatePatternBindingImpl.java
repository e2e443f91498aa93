/*
 * Finds the form dialog's views by id, passes five of them to the base binding and keeps one dirty
 * flag, since the layout binds no variables. Construction runs mapBindings, casts the slots, tags
 * the root and calls invalidateAll, which sets the flag to 1 and requests a rebind;
 * executeBindings then only resets it to 0.
 */
package ua.com.evnotia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import ua.com.evnotia.demo.R;

public final class DialogCreatePatternBindingImpl extends DialogCreatePatternBinding {
    /**
     * Slots 1 to 6 come from these ids and slot 0 is the root container; odometerField and
     * descriptionField land in slots 1 and 3 but reach no field.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.odometerField, 1);
        sViewsWithIds.put(R.id.odometerEditText, 2);
        sViewsWithIds.put(R.id.descriptionField, 3);
        sViewsWithIds.put(R.id.descriptionEditText, 4);
        sViewsWithIds.put(R.id.doneBtn, 5);
        sViewsWithIds.put(R.id.cancelBtn, 6);
    }

    public DialogCreatePatternBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private DialogCreatePatternBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: slot 6 is cancelBtn, 4
        // descriptionEditText, 5 doneBtn, 2 odometerEditText, 0 parentContainer.
        super(bindingComponent, root, (TextView) bindings[6], (EditText) bindings[4], (TextView) bindings[5], (EditText) bindings[2], (ConstraintLayout) bindings[0]);
        this.mDirtyFlags = -1;
        // Clears the root container's tag before setRootTag records this binding on the root view.
        this.parentContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    public final void invalidateAll() {
        // Changed under the lock, while requestRebind is called outside it, so a concurrent
        // executeBindings cannot interleave with the write.
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
