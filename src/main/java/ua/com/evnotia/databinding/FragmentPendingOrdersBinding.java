/*
 * Exposes the pending orders screen's no-products group and drag-drop-swipe list together with a
 * bindable hasItems flag. The single observable slot given to the base class is the one the
 * subclass setter uses, and getHasItems hands back whatever was last set, which may be null.
 */
package ua.com.evnotia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.ernestoyaquello.dragdropswiperecyclerview.DragDropSwipeRecyclerView;

public abstract class FragmentPendingOrdersBinding extends ViewDataBinding {

  /**
   * Written by setHasItems; getHasItems returns it unchanged.
   */
  @Bindable
  public ObservableBoolean mHasItems;

  @NonNull
  public final Group groupNoProducts;

  @NonNull
  public final DragDropSwipeRecyclerView recyclerView;

  public FragmentPendingOrdersBinding(Object _bindingComponent, View _root,
      Group groupNoProducts, DragDropSwipeRecyclerView recyclerView) {
    super(_bindingComponent, _root, 1);
    this.groupNoProducts = groupNoProducts;
    this.recyclerView = recyclerView;
  }

  public abstract void setHasItems(@Nullable ObservableBoolean hasItems);

  @Nullable public ObservableBoolean getHasItems() { return mHasItems; }
}
