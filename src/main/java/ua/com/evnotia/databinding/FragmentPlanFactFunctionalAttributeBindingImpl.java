/*
 * Binds a layout's views to Java fields without computing any binding expressions. The static
 * table maps view ids to slots in the array that mapBindings fills. The public constructor walks
 * the View it is given into that array, and the private one casts the slots to their view types
 * for the superclass. One dirty-flag word, guarded by locking on the instance, tracks whether a
 * rebind is pending: invalidateAll sets it, hasPendingBindings reads it and executeBindings clears
 * it. The state variable can be set through setVariable or setState, but only its reference is
 * kept.
 */
package ua.com.evnotia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ua.com.evnotia.demo.R;

public final class FragmentPlanFactFunctionalAttributeBindingImpl
        extends FragmentPlanFactFunctionalAttributeBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is kept for the root layout, so id slots start at 1; the highest slot, 7, is why
        // mapBindings is asked for 8 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 1);
        sViewsWithIds.put(R.id.buttonBack, 2);
        sViewsWithIds.put(R.id.textBackDescription, 3);
        sViewsWithIds.put(R.id.imageExpand, 4);
        sViewsWithIds.put(R.id.swipeRefresh, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.textEmptyData, 7);
    }

    public FragmentPlanFactFunctionalAttributeBindingImpl(@NonNull android.view.View bindingComponent, @Nullable DataBindingComponent root) {
        // The View argument, named bindingComponent, is the tree that mapBindings searches. The
        // DataBindingComponent named root is passed on as the first argument of the private
        // constructor.
        this(root, bindingComponent, androidx.databinding.ViewDataBinding.mapBindings(root, bindingComponent, 8, null, sViewsWithIds));
    }
    private FragmentPlanFactFunctionalAttributeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so the library can get back from the view to its
        // binding.
        setRootTag(root);
        // Runs after the field initializers, so it replaces the all-ones starting value of
        // mDirtyFlags with 0x2 and schedules the first executeBindings.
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
        // 81 is the binding id of the "state" variable
        if (81 == variableId) {
            setState((com.syvivex.b2b.ui.viewstate.PlanFactViewState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setState(@Nullable com.syvivex.b2b.ui.viewstate.PlanFactViewState State) {
        // Keeps the reference only: no dirty bit is set and no rebind is requested.
        this.mState = State;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the library that no rebind is needed for any field change.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Only clears the flag, because there are no view properties to write, so a rebind
            // just marks the binding clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
