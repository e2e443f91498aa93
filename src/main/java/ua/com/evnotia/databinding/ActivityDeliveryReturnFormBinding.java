/*
 * Holds the delivery return form's views: an included head layout binding, the MotionLayout
 * parent, a RecyclerView and a toolbar. It declares no variables, so this class only stores the
 * views it is given.
 */
package ua.com.evnotia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityDeliveryReturnFormBinding extends ViewDataBinding {

    /**
     * This is the binding of the included head layout, and that layout's own views are reached
     * through it.
     */
    @NonNull
    public final ItemDeliveryReturnFormHeadBinding head;
    @NonNull
    public final androidx.constraintlayout.motion.widget.MotionLayout parent;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    public ActivityDeliveryReturnFormBinding(Object _bindingComponent, View _root
        , ua.com.evnotia.databinding.ItemDeliveryReturnFormHeadBinding head
        , androidx.constraintlayout.motion.widget.MotionLayout parent
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.appcompat.widget.Toolbar toolbar
        ) {
        // Reserves one observed local field slot for the implementing class to use.
        super(_bindingComponent, _root, 1);
        this.head = head;
        this.parent = parent;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

}
