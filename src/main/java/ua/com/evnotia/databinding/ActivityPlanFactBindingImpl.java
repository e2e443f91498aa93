/*
 * Shows the second element of the selected-date-range pair from a PlanFactViewState in the
 * selectedDateRange text view. setState and invalidateAll raise dirty bits and request a rebind.
 * executeBindings takes and clears the bits, registers on the state's ObservableField holding the
 * pair, and writes the pair's second element to the text. A later change on that field comes back
 * through onFieldChange as bit 1, so the text follows updates.
 */
package ua.com.evnotia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.syvivex.b2b.ui.viewstate.PlanFactViewState;

import kotlin.Pair;

import ua.com.evnotia.demo.R;

public final class ActivityPlanFactBindingImpl extends ActivityPlanFactBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 1 for the date range field, 2 for the loading flag, 4 for the state, 8 for a full
     * refresh; all start set until invalidateAll in the constructor narrows them to 8.
     */
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.appBarLayout, 2);
        viewsWithIds.put(R.id.toolbar, 3);
        viewsWithIds.put(R.id.tabLayout, 4);
        viewsWithIds.put(R.id.viewPager, 5);
        sViewsWithIds = viewsWithIds;
    }

    public ActivityPlanFactBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 6 slots: the root at 0, the date text at 1, and the id-mapped views at 2 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ActivityPlanFactBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1], (TabLayout) bindings[4], (Toolbar) bindings[3], (ViewPager) bindings[5]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.selectedDateRange.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings () {
        long dirtyFlags;
        String second = null;

        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        PlanFactViewState mState = this.mState;
        // 13 is 1 + 4 + 8, so a range change, a new state or a full refresh reload the text; bit 2
        // lies outside the mask, so flags 2 give 2 & 13 = 0 and no work.
        long state = dirtyFlags & 13L;

        if (state != 0L) {
            ObservableField<Pair<String, String>> _state = null;

            if (mState != null) {
                _state = mState.getSelectedDateRange();
            }

            // Slot 0 moves to the current range field; a null field unregisters it.
            updateRegistration(0, _state);
            Pair<String, String> pair = null;
            if (_state != null) {
                pair = _state.get();
            }

            // A null at any step (state, field or pair) leaves the text null; for a pair ("a",
            // "b") the view shows "b".
            if (pair != null) {
                second = pair.getSecond();
            }
        }

        if (state != 0L) {
            TextViewBindingAdapter.setText(this.selectedDateRange, second);
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) return true;

            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 8 alone passes the 13 mask, so a full refresh forces a text reload.
            this.mDirtyFlags = 8L;
        }

        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds the range field and sets bit 1, and slot 1 holds an ObservableBoolean and
        // sets bit 2; only id 0, the whole-value change, counts, and unknown slots return false.
        switch(localFieldId) {
            case 0:
                ObservableField field = (ObservableField)object;
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags |= 1L;
                        return true;
                    }
                }

                return false;
            case 1:
                ObservableBoolean obs = (ObservableBoolean)object;
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags |= 2L;
                        return true;
                    }
                }

                return false;
            default:
                return false;
        }
    }

    @Override
    public final void setIsLoading(@Nullable ObservableBoolean isLoading) {
        this.mIsLoading = isLoading;
    }

    @Override
    public final void setState(@Nullable PlanFactViewState viewState) {
        this.mState = viewState;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }

        // 81 is the id that setVariable routes to setState.
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    public final boolean setVariable(int index, @Nullable Object value) {
        boolean bool = true;
        // 44 maps to setIsLoading and 81 to setState; any other id returns false.
        if (44 == index) {
            setIsLoading((ObservableBoolean) value);
        } else if (81 == index) {
            setState((PlanFactViewState) value);
        } else {
            bool = false;
        }

        return bool;
    }
}
