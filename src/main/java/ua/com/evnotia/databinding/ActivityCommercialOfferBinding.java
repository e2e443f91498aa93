/*
 * Declares the commercial offer screen's bound views, including the binding of an included head
 * layout, and its one observable variable, isProgress. An implementing class supplies
 * setIsProgress and the binding logic.
 */
package ua.com.evnotia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityCommercialOfferBinding extends ViewDataBinding {

    @Bindable
    public androidx.databinding.ObservableBoolean mIsProgress;

    @NonNull
    public final androidx.constraintlayout.motion.widget.MotionLayout parent;
    /**
     * This holds the binding of the included item_commercial_offer_head layout, not a plain view.
     */
    @NonNull
    public final ItemCommercialOfferHeadBinding pricesCard;
    @NonNull
    public final com.ernestoyaquello.dragdropswiperecyclerview.DragDropSwipeRecyclerView recyclerView;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    public ActivityCommercialOfferBinding(Object _bindingComponent, View _root
        , androidx.constraintlayout.motion.widget.MotionLayout parent
        , ua.com.evnotia.databinding.ItemCommercialOfferHeadBinding pricesCard
        , com.ernestoyaquello.dragdropswiperecyclerview.DragDropSwipeRecyclerView recyclerView
        , androidx.appcompat.widget.Toolbar toolbar
        ) {
        // Two observed local fields are reserved, and the implementation uses them for isProgress
        // and for the included head binding.
        super(_bindingComponent, _root, 2);
        this.parent = parent;
        this.pricesCard = pricesCard;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
    /**
     * Takes the observable itself rather than a one-time value, so the implementation can listen
     * for its changes.
     */
    public abstract void setIsProgress(@Nullable androidx.databinding.ObservableBoolean isProgress);

    @Nullable public androidx.databinding.ObservableBoolean getIsProgress() { return mIsProgress; }
}
