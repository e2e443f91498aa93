/*
 * Declares the pending orders screen's toolbar reference, which ActivityPendingOrdersBindingImpl
 * supplies.
 */
package ua.com.evnotia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPendingOrdersBinding extends ViewDataBinding {
    @NonNull
    public final Toolbar toolbar;

    public ActivityPendingOrdersBinding(Object _bindingComponent, View _root
        , Toolbar toolbar) {
        // Zero observable slots, because this layout has no fields to listen to.
        super(_bindingComponent, _root, 0);
        this.toolbar = toolbar;
    }
}
