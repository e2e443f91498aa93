/*
 * Defines the views of a pending order row (two buttons, a warning icon and four texts) and three
 * bindable inputs: a display name, the PendingOrder process and a nullable quantity.
 * ItemPendingOrderBindingImpl supplies the setters, and each stores its value in the matching
 * field here, which the getters return.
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

import com.syvivex.b2b.data.model.PendingOrder;

public abstract class ItemPendingOrderBinding extends ViewDataBinding {

    @NonNull
    public final Button buttonPutToCart;

    @NonNull
    public final Button buttonRetry;

    @NonNull
    public final ImageView imageWarning;

    @NonNull
    public final TextView labelDeliveryInProgress;

    @NonNull
    public final TextView textCount;

    @NonNull
    public final TextView textDeliveryType;

    @NonNull
    public final TextView textTimeStamp;

    @Bindable
    public String mName;

    @Bindable
    public PendingOrder mProcess;

    @Bindable
    public Integer mQuantity;

    /**
     * The parameter order fixes which bindings slot feeds each field in
     * ItemPendingOrderBindingImpl, so the two must change together.
     */
    public ItemPendingOrderBinding(Object _bindingComponent, View _root,
                                   Button buttonPutToCart, Button buttonRetry, ImageView imageWarning,
                                   TextView labelDeliveryInProgress, TextView textCount, TextView textDeliveryType,
                                   TextView textTimeStamp) {
        super(_bindingComponent, _root, 0);
        this.buttonPutToCart = buttonPutToCart;
        this.buttonRetry = buttonRetry;
        this.imageWarning = imageWarning;
        this.labelDeliveryInProgress = labelDeliveryInProgress;
        this.textCount = textCount;
        this.textDeliveryType = textDeliveryType;
        this.textTimeStamp = textTimeStamp;
    }

    public abstract void setName(@Nullable String name);

    @Nullable public String getName() { return mName; }

    public abstract void setProcess(@Nullable PendingOrder process);

    @Nullable public PendingOrder getProcess() { return mProcess; }

    /**
     * An Integer rather than an int, so null is allowed; the implementation shows null as 0.
     */
    public abstract void setQuantity(@Nullable Integer quantity);

    @Nullable public Integer getQuantity() { return mQuantity; }
}
