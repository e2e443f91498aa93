/*
 * Shows or hides the back button and the current-client container from two ObservableBoolean
 * fields of a ClientsViewState. Local slot 0 with dirty bit 0x1 is isOtherCLientsVisible, and slot
 * 1 with bit 0x2 is hasCurrentClient. A new state sets 0x4 and invalidateAll sets 0x8. setState
 * and onFieldChange only set bits. executeBindings takes the bits under the lock, reads
 * hasCurrentClient first, lets its value decide whether the second field is read, and then writes
 * both visibilities together.
 */
package ua.com.evnotia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.syvivex.b2b.ui.viewstate.ClientsViewState;

import ua.com.evnotia.demo.R;

public final class FragmentClientsBindingImpl extends FragmentClientsBinding {

    /**
     * Slots 3 to 5 are found by id. Slots 0 to 2 are the root motion layout, the back button and
     * the client container, whose tags are cleared in the constructor.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.tabLayout, 4);
        sViewsWithIds.put(R.id.pager, 5);
    }
    /**
     * Every bit is set at first, so a pass is pending until invalidateAll replaces the value with
     * 0x8.
     */
    public long mDirtyFlags = -1L;

    public FragmentClientsBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private FragmentClientsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (Button) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (ViewPager) bindings[5]
            , (RecyclerView) bindings[3]
            , (TabLayout) bindings[4]
            );
        this.buttonBack.setTag(null);
        this.containerClient.setTag(null);
        ((MotionLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // Returns false for any id other than 81.
        boolean variableSet = true;
        // 81 is the binding variable id of "state"
        if (81 == variableId) {
            setState((ClientsViewState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(@Nullable ClientsViewState State) {
        this.mState = State;
        synchronized(this) {
            // Bit 0x4 falls inside the 0xf mask, so a new state reruns the whole pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        long flag;
        switch (localFieldId) {
            case 0:
                // state.isOtherCLientsVisible
                flag = 0x1L;
                break;
            case 1:
                // state.hasCurrentClient
                flag = 0x2L;
                break;
            default:
                return false;
        }
        // Only a fieldId of 0 marks the view dirty.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= flag;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableBoolean stateHasCurrentClient = null;
        boolean stateHasCurrentClientGet = false;
        ObservableBoolean stateIsOtherCLientsVisible = null;
        boolean stateIsOtherCLientsVisibleGet = false;
        boolean containerClientVisible = false;
        ClientsViewState state = mState;
        int buttonBackVisibility = 0;
        int containerClientVisibility = 0;

        // Any of the four low bits reruns everything, because both views depend on
        // hasCurrentClient. A null state or null field leaves that value false.
        if ((dirtyFlags & 0xfL) != 0) {
                if (state != null) {
                    // read state.hasCurrentClient
                    stateHasCurrentClient = state.getHasCurrentClient();
                }
                updateRegistration(1, stateHasCurrentClient);

                if (stateHasCurrentClient != null) {
                    // read state.hasCurrentClient.get()
                    stateHasCurrentClientGet = stateHasCurrentClient.get();
                }
            // The high bits 0x20 and 0x200, or 0x10 and 0x100, carry the outcome into the next
            // block, whose 0x220 test passes only on the true branch.
            if(stateHasCurrentClientGet) {
                    dirtyFlags |= 0x20L | 0x200L;
            }
            else {
                    dirtyFlags |= 0x10L | 0x100L;
            }
        }
        // state.isOtherCLientsVisible is only read while a current client is present
        if ((dirtyFlags & 0x220L) != 0) {
            if (state != null) {
                // read state.isOtherCLientsVisible
                stateIsOtherCLientsVisible = state.isOtherCLientsVisible();
            }
            updateRegistration(0, stateIsOtherCLientsVisible);
            if (stateIsOtherCLientsVisible != null) {
                // read state.isOtherCLientsVisible.get()
                stateIsOtherCLientsVisibleGet = stateIsOtherCLientsVisible.get();
            }
            if ((dirtyFlags & 0x20L) != 0) {
                containerClientVisible = !stateIsOtherCLientsVisibleGet;
            }
        }
        // Without a current client, both views end up GONE whatever the other field says. For
        // example, with a client and isOtherCLientsVisible true, containerClientVisible is false,
        // so the container is GONE and the back button is VISIBLE. With that field false, the
        // reverse holds.
        if ((dirtyFlags & 0xfL) != 0) {
            if (!stateHasCurrentClientGet) {
                containerClientVisible = false;
                stateIsOtherCLientsVisibleGet = false;
            }
            dirtyFlags |= containerClientVisible ? 0x80L : 0x40L;
            dirtyFlags |= stateIsOtherCLientsVisibleGet ? 0x800L : 0x400L;
            containerClientVisibility = containerClientVisible ? View.VISIBLE : View.GONE;
            buttonBackVisibility = stateIsOtherCLientsVisibleGet ? View.VISIBLE : View.GONE;
        }
        // Both views are written in one step, since each pass computes both values from the same
        // reads.
        if ((dirtyFlags & 0xfL) != 0) {
            this.buttonBack.setVisibility(buttonBackVisibility);
            this.containerClient.setVisibility(containerClientVisibility);
        }
    }
}
