/*
 * Concrete binding for the plan-fact client list. A static table maps seven layout ids to slots of
 * an eight-element bindings array, and the constructor casts five of them into the parent's
 * fields. setVariable routes the state id to setState. executeBindings reads no state and sets no
 * view, so a binding pass only clears the dirty flags.
 */
package ua.com.evnotia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syvivex.b2b.ui.viewstate.PlanFactViewState;

import ua.com.evnotia.demo.R;

public final class FragmentPlanFactClientsBindingImpl extends FragmentPlanFactClientsBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 1);
        sViewsWithIds.put(R.id.buttonBack, 2);
        sViewsWithIds.put(R.id.textBackDescription, 3);
        sViewsWithIds.put(R.id.imageExpand, 4);
        sViewsWithIds.put(R.id.swipeRefresh, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.textEmptyData, 7);
    }

    public FragmentPlanFactClientsBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private FragmentPlanFactClientsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order must match the parent constructor: slot 2 is the back button, 6 the list, 5
        // the refresh layout, 3 the back label and 7 the empty-data text.
        super(bindingComponent, root
            , (ConstraintLayout) bindings[2]
            , (RecyclerView) bindings[6]
            , (SwipeRefreshLayout) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full rebind. Bit 0x1 is left for the state variable, which
                // setState does not set.
                mDirtyFlags = 0x2L;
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
        // 81: the "state" variable id
        if (81 == variableId) {
            setState((PlanFactViewState) variable);
        }
        else {
            // Any id other than the state id is reported as not belonging to this binding.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setState(@Nullable PlanFactViewState State) {
        // Only stores the reference: no dirty bit is set and no rebind is requested.
        this.mState = State;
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
