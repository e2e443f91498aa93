/*
 * Shows or hides the refresh button and the progress bar from a loading flag read out of
 * PlanFactViewState. Setting state marks bit 0x2, a change inside its isLoading observable marks
 * bit 0x1 through onFieldChange, and invalidateAll marks 0x4; each path leads to a rebind.
 * executeBindings takes and clears the flags under the instance lock, then reads the state. While
 * reading, it registers the current isLoading observable in local slot 0, so a replaced observable
 * is followed and the old one is no longer watched.
 */
package ua.com.evnotia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ua.com.evnotia.demo.R;

public final class FragmentPlanFactStatusBindingImpl extends FragmentPlanFactStatusBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only views without binding expressions get an id entry here. progressBar and
        // buttonRefresh fill slots 1 and 2 through their binding tags, which is why the
        // constructor clears those two tags.
        sViewsWithIds.put(R.id.updateDateTitle, 3);
        sViewsWithIds.put(R.id.updateDate, 4);
        sViewsWithIds.put(R.id.alertUpdateIcon, 5);
    }

    public FragmentPlanFactStatusBindingImpl(@NonNull android.view.View bindingComponent, @Nullable DataBindingComponent root) {
        // Six slots: the root at 0, the two tagged views at 1 and 2, and the three id-mapped views
        // at 3 to 5.
        this(root, bindingComponent, androidx.databinding.ViewDataBinding.mapBindings(root, bindingComponent, 6, null, sViewsWithIds));
    }
    private FragmentPlanFactStatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.buttonRefresh.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        this.mState = State;
        synchronized(this) {
            // Bit 0x2 records that state itself was replaced, so executeBindings reads isLoading
            // from the new object.
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that its state property changed, then schedules
        // executeBindings.
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the slot that executeBindings registers for state.isLoading, the only
        // observable this binding watches.
        switch (localFieldId) {
            case 0 :
                return onChangeStateIsLoading((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStateIsLoading(androidx.databinding.ObservableField<java.lang.Boolean> StateIsLoading, int fieldId) {
        // field id 0 stands for a change of the whole observable
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true makes the library schedule executeBindings; any other field id
            // returns false and changes nothing.
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means that changes arriving during this
            // pass set new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.syvivex.b2b.ui.viewstate.PlanFactViewState state = mState;
        androidx.databinding.ObservableField<java.lang.Boolean> stateIsLoading = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxStateIsLoadingGet = false;
        java.lang.Boolean stateIsLoadingGet = null;
        int refreshVisibility = 0;
        int progressBarVisibility = 0;

        // The 0x7 mask covers all three triggers, so a state change, an isLoading change or
        // invalidateAll each recomputes both visibilities.
        if ((dirtyFlags & 0x7L) != 0) {


                if (state != null) {
                    // read state.isLoading
                    stateIsLoading = state.isLoading();
                }
                // Points slot 0 at the current observable, or at nothing when state or its
                // isLoading is null, so onFieldChange fires only for the object now in use.
                updateRegistration(0, stateIsLoading);


                // A null state leaves stateIsLoading null, so get is skipped and safeUnbox
                // receives null, which it turns into false.
                if (stateIsLoading != null) {
                    // read state.isLoading.get()
                    stateIsLoadingGet = stateIsLoading.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(state.isLoading.get())
                androidxDatabindingViewDataBindingSafeUnboxStateIsLoadingGet = androidx.databinding.ViewDataBinding.safeUnbox(stateIsLoadingGet);
            if((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxStateIsLoadingGet) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(state.isLoading.get()) ? View.INVISIBLE : View.VISIBLE
                refreshVisibility = ((androidxDatabindingViewDataBindingSafeUnboxStateIsLoadingGet) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                // read androidx.databinding.ViewDataBinding.safeUnbox(state.isLoading.get()) ? View.VISIBLE : View.INVISIBLE
                progressBarVisibility = ((androidxDatabindingViewDataBindingSafeUnboxStateIsLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // Example: isLoading holding TRUE gives buttonRefresh INVISIBLE and progressBar VISIBLE. A
        // null state or a null value unboxes to false and gives the reverse, so exactly one of the
        // two is visible.
        if ((dirtyFlags & 0x7L) != 0) {

            this.buttonRefresh.setVisibility(refreshVisibility);
            this.progressBar.setVisibility(progressBarVisibility);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
