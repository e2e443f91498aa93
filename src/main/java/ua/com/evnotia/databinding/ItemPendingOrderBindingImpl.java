/*
 * Binds a pending order row: the delivery type text comes from the name, a count line from the
 * quantity, and the time stamp and warning icon from the PendingOrder's timestamp and status. Each
 * setter stores its value, raises one dirty bit (name 0x1, process 0x2, quantity 0x4) and requests
 * a rebind, while invalidateAll sets 0x8 to rebind everything. executeBindings takes and clears
 * the bits under the lock and touches only the views whose inputs changed. Nothing is observed for
 * inner changes, so a PendingOrder mutated in place shows only after setProcess or invalidateAll.
 */
package ua.com.evnotia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.syvivex.b2b.data.model.PendingOrder;

import ua.com.evnotia.demo.R;

public final class ItemPendingOrderBindingImpl extends ItemPendingOrderBinding  {

    /**
     * Lists the views reached by ID rather than by binding tag. They take slots 5 to 7, after the
     * root card and the four bound views in slots 0 to 4.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.labelDeliveryInProgress, 5);
        sViewsWithIds.put(R.id.buttonRetry, 6);
        sViewsWithIds.put(R.id.buttonPutToCart, 7);
    }

    public ItemPendingOrderBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private ItemPendingOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows the base constructor: 7 put-to-cart button, 6 retry button, 1 warning
        // icon, 5 label, 4 count, 2 delivery type, 3 time stamp.
        super(bindingComponent, root
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.imageWarning.setTag(null);
        ((androidx.cardview.widget.CardView) bindings[0]).setTag(null);
        this.textCount.setTag(null);
        this.textDeliveryType.setTag(null);
        this.textTimeStamp.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit. Each mask in executeBindings (0xa, 0xc, 0x9)
                // includes it, so the first pass fills every bound view.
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

    // 64: name, 69: process, 73: quantity
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // IDs other than the three handled return false rather than throwing.
        boolean variableSet = true;
        if (64 == variableId) {
            setName((String) variable);
        }
        else if (69 == variableId) {
            setProcess((PendingOrder) variable);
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
    public final void setProcess(@Nullable PendingOrder Process) {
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable slot is ever registered, so no field change can mark
        // anything dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing together under the lock lets a concurrent setter schedule a further
        // pass instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String name = mName;
        com.syvivex.b2b.data.model.PendingOrder process = mProcess;
        java.lang.Integer quantity = mQuantity;
        long timestamp = 0;
        com.syvivex.b2b.data.model.PendingStatus status = null;
        boolean statusEnumValueFAILED = false;
        int statusEnumValueFAILEDViewVISIBLEViewGONE = 0;
        int quantityJavaLangStringValueOf = 0;
        java.lang.String stringValueOfQuantityJavaLangStrin = null;
        java.lang.String textCountAndroidStringTextCountInit = null;

        // With a null process, status stays null and timestamp stays 0. Only FAILED shows the
        // icon, so null and every other status give GONE, which also frees the icon's layout
        // space.
        if ((dirtyFlags & 0xaL) != 0) {


                if (process != null) {
                    // read process.status
                    status = process.getStatus();
                    // read process.timestamp
                    timestamp = process.getTimestamp();
                }


                // read (status) == (PendingStatus.FAILED)
                statusEnumValueFAILED = (status) == (com.syvivex.b2b.data.model.PendingStatus.FAILED);
            if((dirtyFlags & 0xaL) != 0) {
                if(statusEnumValueFAILED) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read (status) == (PendingStatus.FAILED) ? View.VISIBLE : View.GONE
                statusEnumValueFAILEDViewVISIBLEViewGONE = ((statusEnumValueFAILED) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // safeUnbox turns a null quantity into 0, so null gives "<prefix>: 0" and 3 gives
        // "<prefix>: 3". The prefix string is read from the count view's resources on each pass.
        if ((dirtyFlags & 0xcL) != 0) {


                // read ViewDataBinding.safeUnbox(quantity)
                quantityJavaLangStringValueOf = androidx.databinding.ViewDataBinding.safeUnbox(quantity);


                // read String.valueOf(ViewDataBinding.safeUnbox(quantity))
                stringValueOfQuantityJavaLangStrin = java.lang.String.valueOf(quantityJavaLangStringValueOf);


                // read (@string/item_pending_count_prefix) + (": ")
                textCountAndroidStringTextCountInit = (textCount.getResources().getString(R.string.item_pending_count_prefix)) + (": ");


                // read (@string/item_pending_count_prefix) + (": ") + (String.valueOf(ViewDataBinding.safeUnbox(quantity)))
                textCountAndroidStringTextCountInit = textCountAndroidStringTextCountInit + stringValueOfQuantityJavaLangStrin;
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.imageWarning.setVisibility(statusEnumValueFAILEDViewVISIBLEViewGONE);
            // formatTime from BindingAdaptersKt receives 0 when the process is null.
            com.syvivex.b2b.ui.BindingAdaptersKt.formatTime(this.textTimeStamp, timestamp);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textCount, textCountAndroidStringTextCountInit);
        }
        // Only a new name or a full rebind updates the delivery type text; a null name goes
        // straight to setText.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textDeliveryType, name);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
