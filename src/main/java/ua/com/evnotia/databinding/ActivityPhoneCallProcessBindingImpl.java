/*
 * Binds the phone call process layout by mapping 21 view slots and holding a LoginWithPhoneState
 * that no view reads. setVariable with id 81 routes to setState, which stores the value without
 * touching the dirty bits or requesting a rebind. A rebind therefore has no view work, and
 * executeBindings only zeroes the bits.
 */
package ua.com.evnotia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ua.com.evnotia.demo.R;

public final class ActivityPhoneCallProcessBindingImpl extends ActivityPhoneCallProcessBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twenty ids fill slots 1 to 20; slot 0, the root parent ConstraintLayout, is the only
        // slot without an entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.label_top, 3);
        sViewsWithIds.put(R.id.description, 4);
        sViewsWithIds.put(R.id.imageLogo, 5);
        sViewsWithIds.put(R.id.statusContainer, 6);
        sViewsWithIds.put(R.id.statusText, 7);
        sViewsWithIds.put(R.id.statusValue, 8);
        sViewsWithIds.put(R.id.timeToSmsContainer, 9);
        sViewsWithIds.put(R.id.timeText, 10);
        sViewsWithIds.put(R.id.timeValue, 11);
        sViewsWithIds.put(R.id.sendSmsText, 12);
        sViewsWithIds.put(R.id.cancelContainer, 13);
        sViewsWithIds.put(R.id.selectContainer, 14);
        sViewsWithIds.put(R.id.changeType, 15);
        sViewsWithIds.put(R.id.or, 16);
        sViewsWithIds.put(R.id.sendSms, 17);
        sViewsWithIds.put(R.id.changeNumberContainer, 18);
        sViewsWithIds.put(R.id.changeNumberText, 19);
        sViewsWithIds.put(R.id.changeNumberValue, 20);
    }

    public ActivityPhoneCallProcessBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The 21 slots span indices 0 to 20; for example R.id.changeNumberValue maps to 20, so
        // bindings[20] becomes changeNumberValue.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }
    private ActivityPhoneCallProcessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots for label_top, statusText, statusValue, selectContainer, or,
        // changeNumberContainer, changeNumberText and appBarLayout are filled but not passed on,
        // so those views get no fields.
        super(bindingComponent, root
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        this.parent.setTag(null);
        setRootTag(root);
        // invalidateAll sets bit 0x2, so hasPendingBindings returns true until the first
        // executeBindings.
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
        // 81 is the id of the state variable
        if (81 == variableId) {
            setState((com.syvivex.b2b.ui.viewstate.LoginWithPhoneState) variable);
        }
        else {
            // Any other id is rejected with false.
            variableSet = false;
        }
            return variableSet;
    }

    // the state is not bound to any view of this layout
    @Override
    public final void setState(@Nullable com.syvivex.b2b.ui.viewstate.LoginWithPhoneState State) {
        // The value is kept only for getState, and a later change needs no rebind because nothing
        // in executeBindings reads it.
        this.mState = State;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because nothing is registered for this binding.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the bits is the whole rebind here; it ends the pending state that
            // invalidateAll set.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): null
    flag mapping end*/
}
