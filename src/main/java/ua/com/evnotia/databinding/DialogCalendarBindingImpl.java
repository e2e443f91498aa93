/*
 * Builds the calendar dialog binding: mapBindings fills a 6-slot array from the id table, with the
 * root in slot 0, and the private constructor passes slots 5, 4, 1 and 0 on. Slots 2 and 3 are
 * collected but kept nowhere. With no variables, invalidateAll marks one pending pass, which
 * executeBindings clears without touching any view.
 */
package ua.com.evnotia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CalendarView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ua.com.evnotia.demo.R;

public final class DialogCalendarBindingImpl extends DialogCalendarBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head, 1);
        sViewsWithIds.put(R.id.labelTitle, 2);
        sViewsWithIds.put(R.id.imageExpand, 3);
        sViewsWithIds.put(R.id.calendarView, 4);
        sViewsWithIds.put(R.id.button, 5);
    }

    public DialogCalendarBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 6 is one past the highest slot, 5, so every mapped view fits.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private DialogCalendarBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[5]
            , (CalendarView) bindings[4]
            , (CardView) bindings[1]
            , (ConstraintLayout) bindings[0]
        );
        // parent holds slot 0, the root, so this clears the root's tag ahead of setRootTag.
        this.parent.setTag(null);
        setRootTag(root);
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
        // Accepts every id and keeps nothing, since the layout has no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered observables, no change can make this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Set to all ones at construction and replaced by 0x1 once invalidateAll runs.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
