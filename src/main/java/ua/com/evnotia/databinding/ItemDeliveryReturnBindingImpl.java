/*
 * Shows one pending delivery return: its name, a count line, a timestamp, and error or in-progress
 * indicators derived from the process status. Each setter stores its variable, sets one dirty bit
 * and requests a rebind. executeBindings snapshots and clears the bits, computes values only for
 * the groups whose bits are set, and writes only the matching views. Nothing is observed, so
 * changes inside the process object appear only after setProcess is called again or everything is
 * invalidated.
 */
package ua.com.evnotia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.syvivex.b2b.data.model.PendingDeliveryReturn;
import com.syvivex.b2b.data.model.PendingStatus;
import com.syvivex.b2b.ui.BindingAdaptersKt;

import ua.com.evnotia.demo.R;

public final class ItemDeliveryReturnBindingImpl extends ItemDeliveryReturnBinding  {

    // 0x1: name, 0x2: process, 0x4: quantity, 0x8: full rebind
    public long mDirtyFlags = -1L;

    public ItemDeliveryReturnBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings fills 8 slots. Slot 0 is the root card, and the rest feed the views in the
        // order the private constructor casts them.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, null));
    }

    private ItemDeliveryReturnBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (Button) bindings[7], (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[4],
                (TextView) bindings[6], (TextView) bindings[2], (TextView) bindings[5]);
        this.buttonRetry.setTag(null);
        this.imageWarning.setTag(null);
        this.labelDeliveryError.setTag(null);
        this.labelDeliveryInProgress.setTag(null);
        ((CardView) bindings[0]).setTag(null);
        this.textCount.setTag(null);
        this.textDeliveryType.setTag(null);
        this.textTimeStamp.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of every mask tested below (0xa, 0xc, 0x9), so a full rebind
                // refreshes all views.
                mDirtyFlags = 0x8L;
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
        // Ids 64, 69 and 73 match those the three setters pass to notifyPropertyChanged. Any other
        // id returns false.
        if (64 == variableId) {
            setName((String) variable);
        }
        else if (69 == variableId) {
            setProcess((PendingDeliveryReturn) variable);
        }
        else if (73 == variableId) {
            setQuantity((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setName(@Nullable String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    public final void setProcess(@Nullable PendingDeliveryReturn Process) {
        this.mProcess = Process;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    public final void setQuantity(@Nullable Integer Quantity) {
        this.mQuantity = Quantity;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and zeroed under the lock, so a setter running during this pass
            // marks work for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String name = mName;
        PendingDeliveryReturn process = mProcess;
        Integer quantity = mQuantity;
        boolean processStatusInProgress = false;
        boolean processStatusFailed = false;
        long processTimestamp = 0L;
        PendingStatus processStatus = null;
        int processStatusFailedVISIBLEGONE = 0;
        int processStatusInProgressVISIBLEGONE = 0;
        String textCountText = null;

        if ((dirtyFlags & 0xaL) != 0) {

            // With a null process the status stays null and the timestamp 0. Neither indicator
            // shows, retry stays enabled and the time is formatted from 0.
            if(process != null) {
                // read process.getStatus()
                processStatus = process.getStatus();
                // read process.getTimestamp()
                processTimestamp = process.getTimestamp();
            }

            processStatusInProgress = processStatus == PendingStatus.IN_PROGRESS;
            processStatusFailed = processStatus == PendingStatus.FAILED;
            if(processStatusFailed) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(processStatusInProgress) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // process.status == FAILED ? View.VISIBLE : View.GONE
            processStatusFailedVISIBLEGONE = ((processStatusFailed) ? (View.VISIBLE) : (View.GONE));
            // process.status == IN_PROGRESS ? View.VISIBLE : View.GONE
            processStatusInProgressVISIBLEGONE = ((processStatusInProgress) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0xcL) != 0) {
                // Built on a quantity change or a full rebind. For example, quantity 3 gives the
                // prefix string followed by ": 3", and a null quantity gives ": 0".
                textCountText = textCount.getResources().getString(R.string.item_pending_count_prefix) + ": " + String.valueOf(safeUnbox(quantity));
        }

        if ((dirtyFlags & 0xaL) != 0) {
            // Retry is disabled only while the return is in progress. A failed or null status
            // leaves it enabled.
            this.buttonRetry.setEnabled(!processStatusInProgress);
            // The warning icon and the error label share the FAILED visibility, so they appear and
            // disappear together.
            this.imageWarning.setVisibility(processStatusFailedVISIBLEGONE);
            this.labelDeliveryError.setVisibility(processStatusFailedVISIBLEGONE);
            this.labelDeliveryInProgress.setVisibility(processStatusInProgressVISIBLEGONE);
            BindingAdaptersKt.formatTime(this.textTimeStamp, processTimestamp);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.textCount, textCountText);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The name only reaches the delivery type text, under mask 0x9.
            TextViewBindingAdapter.setText(this.textDeliveryType, name);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so there is never a field change to handle.
        return false;
    }
}
