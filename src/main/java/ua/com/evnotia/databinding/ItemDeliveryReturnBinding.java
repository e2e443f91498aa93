/*
 * Declares the views and three bindable variables for a row showing a pending delivery return: a
 * name, a return process and a quantity. The row includes a retry button, a warning icon and
 * status labels. A subclass implements the setters, and each getter returns the field last stored.
 * The constructor keeps the seven views passed in and reserves no observable-field slots.
 */
package ua.com.evnotia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.syvivex.b2b.data.model.PendingDeliveryReturn;

public abstract class ItemDeliveryReturnBinding extends ViewDataBinding {

    @Bindable
    public String mName;
    /**
     * The implementation takes the status and timestamp from this object to drive the indicators
     * and the time text.
     */
    @Bindable
    public PendingDeliveryReturn mProcess;
    /**
     * Boxed Integer, so it may be null. The implementation unboxes null as 0 when it builds the
     * count text.
     */
    @Bindable
    public Integer mQuantity;
    @NonNull
    public final Button buttonRetry;
    @NonNull
    public final ImageView imageWarning;
    @NonNull
    public final TextView labelDeliveryError;
    @NonNull
    public final TextView labelDeliveryInProgress;
    @NonNull
    public final TextView textCount;
    @NonNull
    public final TextView textDeliveryType;
    @NonNull
    public final TextView textTimeStamp;

    public ItemDeliveryReturnBinding(Object _bindingComponent, View _root, Button buttonRetry, ImageView imageWarning, TextView labelDeliveryError, TextView labelDeliveryInProgress, TextView textCount, TextView textDeliveryType, TextView textTimeStamp) {
        super(_bindingComponent, _root, 0);
        this.buttonRetry = buttonRetry;
        this.imageWarning = imageWarning;
        this.labelDeliveryError = labelDeliveryError;
        this.labelDeliveryInProgress = labelDeliveryInProgress;
        this.textCount = textCount;
        this.textDeliveryType = textDeliveryType;
        this.textTimeStamp = textTimeStamp;
    }
    public abstract void setName(@Nullable String name);
    @Nullable public String getName() { return mName; }
    public abstract void setProcess(@Nullable PendingDeliveryReturn process);
    @Nullable public PendingDeliveryReturn getProcess() { return mProcess; }
    public abstract void setQuantity(@Nullable Integer quantity);
    @Nullable public Integer getQuantity() { return mQuantity; }
}
