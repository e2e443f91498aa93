/*
 * Holds the delivery selection screen's toolbar and list views as final fields for screen code to
 * use. It declares no bindable variables, and the 0 passed to the super constructor means it
 * observes no fields.
 */
package ua.com.evnotia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityDeliverySelectionBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Toolbar toolbar;

    public ActivityDeliverySelectionBinding(Object _bindingComponent, View _root,
            RecyclerView recyclerView, Toolbar toolbar) {
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

}
