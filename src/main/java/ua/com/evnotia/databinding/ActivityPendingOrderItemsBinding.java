/*
 * Holds the pending order items screen's group, list and toolbar references, plus the hasItems
 * observable that ActivityPendingOrderItemsBindingImpl reads when it rebinds.
 */
package ua.com.evnotia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityPendingOrderItemsBinding extends ViewDataBinding {
    @NonNull
    public final Group groupNoProducts;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Toolbar toolbar;
    /**
     * Written by the subclass's setHasItems and returned unchanged by getHasItems.
     */
    @Bindable
    public ObservableBoolean mHasItems;

    public ActivityPendingOrderItemsBinding(Object _bindingComponent, View _root
        , Group groupNoProducts, RecyclerView recyclerView, Toolbar toolbar) {
        // The count 1 reserves one observable slot, slot 0, where the subclass registers hasItems.
        super(_bindingComponent, _root, 1);
        this.groupNoProducts = groupNoProducts;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
    public abstract void setHasItems(@Nullable ObservableBoolean hasItems);

    @Nullable public ObservableBoolean getHasItems() { return mHasItems; }
}
