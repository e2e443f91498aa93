/*
 * Base binding for a layout holding seven view references, plus one bindable ObservableBoolean,
 * mHasItems. One of the seven, pricesCard, is a nested ItemCartLayoutBinding rather than a plain
 * view. A concrete subclass supplies the views and implements setHasItems.
 */
package ua.com.evnotia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.ernestoyaquello.dragdropswiperecyclerview.DragDropSwipeRecyclerView;

public abstract class ActivityCartBinding extends ViewDataBinding {
    @NonNull
    public final NestedScrollView contentContainer;
    @NonNull
    public final ImageView imageEmptyCart;
    @NonNull
    public final TextView labelEmptyCart;
    @NonNull
    public final MotionLayout parent;
    /**
     * This is an included layout's own binding object, so its views are reached through that
     * binding's fields.
     */
    @NonNull
    public final ItemCartLayoutBinding pricesCard;
    @NonNull
    public final DragDropSwipeRecyclerView recyclerView;
    @NonNull
    public final Toolbar toolbar;
    @Bindable
    public ObservableBoolean mHasItems;
    
    public ActivityCartBinding(final Object o, final View view, final NestedScrollView contentContainer, final ImageView imageEmptyCart, final TextView labelEmptyCart, final MotionLayout parent, final ItemCartLayoutBinding pricesCard, final DragDropSwipeRecyclerView recyclerView, final Toolbar toolbar) {
        // Reserves two observable local field slots in ViewDataBinding.
        super(o, view, 2);
        this.contentContainer = contentContainer;
        this.imageEmptyCart = imageEmptyCart;
        this.labelEmptyCart = labelEmptyCart;
        this.parent = parent;
        this.pricesCard = pricesCard;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
    
    public abstract void setHasItems(@Nullable final ObservableBoolean p0);

    /**
     * Returns the field as setHasItems stored it. Because it is an ObservableBoolean, changes to
     * its value can reach the views without setting the variable again.
     */
    @Nullable public ObservableBoolean getHasItems() { return mHasItems; }
}
