/*
 * Keeps the client tab's labels in step with a ClientsViewState: it shows the balance, client code
 * and description, and hides the data-status label once the last update is done. Each observable
 * field read from the state gets a local slot from 0 to 3 and a matching dirty bit from 0x1 to
 * 0x8. Replacing the state sets 0x10 and invalidateAll sets 0x20. setState and onFieldChange only
 * set bits and ask for a rebind, while executeBindings takes and clears the bits under the lock,
 * then reads and writes just the groups whose masks hit.
 */
package ua.com.evnotia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.syvivex.b2b.ui.viewstate.ClientsViewState;

import ua.com.evnotia.demo.R;

public final class FragmentClientTabBindingImpl extends FragmentClientTabBinding {

    /**
     * Slots 5 to 11 are views found by id. Slots 0 to 4 hold the root container and the four text
     * views written by executeBindings.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.labelCurrentClient, 5);
        sViewsWithIds.put(R.id.divider, 6);
        sViewsWithIds.put(R.id.labelBalance, 7);
        sViewsWithIds.put(R.id.buttonComplete, 8);
        sViewsWithIds.put(R.id.buttonChangeClient, 9);
        sViewsWithIds.put(R.id.buttonOpenPlanFactClient, 10);
        sViewsWithIds.put(R.id.buttonOpenClientPortrait, 11);
    }
    /**
     * Every bit is set at first, so a pass is pending until invalidateAll replaces the value with
     * 0x20.
     */
    public long mDirtyFlags = -1L;

    public FragmentClientTabBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private FragmentClientTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (Button) bindings[9]
            , (Button) bindings[8]
            , (Button) bindings[11]
            , (Button) bindings[10]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.containerClient.setTag(null);
        this.labelDataStatus.setTag(null);
        this.textBalance.setTag(null);
        this.textCurrentClientCode.setTag(null);
        this.textCurrentClientDescription.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
        // Returns false for any id other than 81, so the caller learns that the variable does not
        // belong to this layout.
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
        // The old state's observables stay registered until executeBindings calls
        // updateRegistration with the new state's fields.
        this.mState = State;
        synchronized(this) {
            // Bit 0x10 is part of every group mask in executeBindings, so a new state refreshes
            // all four views and re-registers all four fields.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        long flag;
        switch (localFieldId) {
            case 0:
                // state.isLastUpdateDone
                flag = 0x1L;
                break;
            case 1:
                // state.balance
                flag = 0x2L;
                break;
            case 2:
                // state.code
                flag = 0x4L;
                break;
            case 3:
                // state.description
                flag = 0x8L;
                break;
            default:
                return false;
        }
        // Only a fieldId of 0, meaning the whole observable changed, marks the view dirty. Any
        // other id is ignored.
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
        // Taking and clearing the flags under the lock means a change that lands during the pass
        // sets fresh bits and is kept for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> stateBalance = null;
        String stateCode = null;
        String stateBalanceGet = null;
        boolean stateIsLastUpdateDone = false;
        ObservableField<String> stateCode1 = null;
        ObservableField<String> stateDescription = null;
        String stateDescriptionGet = null;
        ObservableBoolean stateIsLastUpdateDone1 = null;
        ClientsViewState state = mState;
        int stateIsLastUpdateDoneViewGONEViewVISIBLE = 0;

        // 0x3f is the union of all six bits. Each inner block runs only for its own field bit plus
        // 0x10 or 0x20. For example, a change to balance alone sets 0x2, so only the 0x32 block
        // and the textBalance write run.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                if (state != null) {
                    // read state.isLastUpdateDone
                    stateIsLastUpdateDone1 = state.isLastUpdateDone();
                }
                // Ties slot 0 to the current observable, so its later changes come back to
                // onFieldChange as localFieldId 0. A null state passes null here.
                updateRegistration(0, stateIsLastUpdateDone1);
                // With a null state or null field the flag keeps its default false, which makes
                // labelDataStatus VISIBLE below.
                if (stateIsLastUpdateDone1 != null) {
                    // read state.isLastUpdateDone.get()
                    stateIsLastUpdateDone = stateIsLastUpdateDone1.get();
                }
                if((dirtyFlags & 0x31L) != 0) {
                    if(stateIsLastUpdateDone) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // read stateIsLastUpdateDone ? View.GONE : View.VISIBLE
                stateIsLastUpdateDoneViewGONEViewVISIBLE = stateIsLastUpdateDone ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (state != null) {
                    // read state.balance
                    stateBalance = state.getBalance();
                }
                updateRegistration(1, stateBalance);
                // A missing state or balance field leaves stateBalanceGet null, and that null is
                // passed to setText as it is.
                if (stateBalance != null) {
                    // read state.balance.get()
                    stateBalanceGet = stateBalance.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (state != null) {
                    // read state.code
                    stateCode1 = state.getCode();
                }
                updateRegistration(2, stateCode1);
                if (stateCode1 != null) {
                    // read state.code.get()
                    stateCode = stateCode1.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (state != null) {
                    // read state.description
                    stateDescription = state.getDescription();
                }
                updateRegistration(3, stateDescription);
                if (stateDescription != null) {
                    // read state.description.get()
                    stateDescriptionGet = stateDescription.get();
                }
            }
        }
        // Views are written only after all reads, and each one only when its own group is dirty,
        // so fields that did not change cause no view updates.
        if ((dirtyFlags & 0x31L) != 0) {
            this.labelDataStatus.setVisibility(stateIsLastUpdateDoneViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.textBalance, stateBalanceGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.textCurrentClientCode, stateCode);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.textCurrentClientDescription, stateDescriptionGet);
        }
    }
}
