/*
 * Exposes the pending delivery returns screen's no-products group and drag-drop-swipe list, plus a
 * bindable hasItems flag whose setter in the subclass drives the empty state. The base class gets
 * one observable slot, the one that setter registers hasItems in.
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

public abstract class FragmentPendingDeliveryReturnsBinding extends ViewDataBinding {

  /**
   * Written by setHasItems, which also registers the observable so its later changes update the
   * views.
   */
  @Bindable
  public ObservableBoolean mHasItems;

  @NonNull
  public final Group groupNoProducts;

  @NonNull
  public final DragDropSwipeRecyclerView recyclerView;

  public FragmentPendingDeliveryReturnsBinding(Object _bindingComponent, View _root,
      Group groupNoProducts, DragDropSwipeRecyclerView recyclerView) {
    super(_bindingComponent, _root, 1);
    this.groupNoProducts = groupNoProducts;
    this.recyclerView = recyclerView;
  }

  public abstract void setHasItems(@Nullable ObservableBoolean hasItems);
}
