/*
 * Declares references to a constraint Group, a drag-drop-swipe recycler view and a toolbar, plus a
 * bindable ObservableBoolean. The base class gets one local field slot, room for a single observed
 * field. setHasItems is left abstract for a subclass to implement, and getHasItems returns the
 * stored flag, which may be null.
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

import com.ernestoyaquello.dragdropswiperecyclerview.DragDropSwipeRecyclerView;

public abstract class ActivityPatternListBinding extends ViewDataBinding {
  @NonNull
  public final Group groupNoProducts;

  @NonNull
  public final DragDropSwipeRecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Starts as null and is returned unchanged by getHasItems.
   */
  @Bindable
  public ObservableBoolean mHasItems;

  public ActivityPatternListBinding(Object _bindingComponent, View _root,
      Group groupNoProducts, DragDropSwipeRecyclerView recyclerView, Toolbar toolbar) {
    super(_bindingComponent, _root, 1);
    this.groupNoProducts = groupNoProducts;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  public abstract void setHasItems(@Nullable ObservableBoolean HasItems);

  @Nullable public ObservableBoolean getHasItems() { return mHasItems; }
}
