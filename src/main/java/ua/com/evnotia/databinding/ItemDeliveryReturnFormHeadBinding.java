/*
 * Holds the single ConstraintLayout reference for the delivery-return form header; there are no
 * bindable variables, so the base tracks no observable slots.
 */
package ua.com.evnotia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemDeliveryReturnFormHeadBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout head;

    public ItemDeliveryReturnFormHeadBinding(Object _bindingComponent, View _root,
            ConstraintLayout head) {
        super(_bindingComponent, _root, 0);
        this.head = head;
    }

}
