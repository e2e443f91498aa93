/*
 * Binds one ObservableBoolean to the pending orders screen, hiding the no-products group and
 * giving the root a solid colour while it is true, and showing the group over a transparent root
 * otherwise. setHasItems and the observable's change callback mark bit 0x1 and request a rebind.
 * executeBindings takes and clears the pending bits, then applies visibility and background
 * together whenever bit 0x1 or the full-rebind bit 0x2 is set.
 */
package ua.com.evnotia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.ernestoyaquello.dragdropswiperecyclerview.DragDropSwipeRecyclerView;

import ua.com.evnotia.demo.R;

public final class FragmentPendingOrdersBindingImpl extends FragmentPendingOrdersBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots for views without binding expressions, following the root at 0 and the group at 1.
    sViewsWithIds.put(R.id.recyclerView, 2);
    sViewsWithIds.put(R.id.imageEmpty, 3);
    sViewsWithIds.put(R.id.labelEmpty, 4);
  }

  @NonNull
  public final ConstraintLayout mboundView0;
  /**
   * Pending-work bits, shared under this object's monitor between the setter, the change callback
   * and executeBindings.
   */
  public long mDirtyFlags;

  public FragmentPendingOrdersBindingImpl(@NonNull View rootView,
      @Nullable DataBindingComponent bindingComponent) {
    // Five slots: root, no-products group, list, then the empty image and label.
    this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 5, sIncludes, sViewsWithIds));
  }
  private FragmentPendingOrdersBindingImpl(DataBindingComponent bindingComponent, View view,
                                              Object[] bindings) {
    super(bindingComponent, view
            , (Group) bindings[1]
            , (DragDropSwipeRecyclerView) bindings[2]
    );
    // invalidateAll below replaces this with bit 0x2 alone.
    this.mDirtyFlags = -1L;
    this.groupNoProducts.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Any id other than hasItems returns false and leaves state unchanged.
    if (21 == variableId) {
      setHasItems((ObservableBoolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHasItems(@Nullable ObservableBoolean HasItems) {
    // Re-registering slot 0 moves the change listener to the new observable; null removes it, and
    // later passes treat hasItems as false.
    updateRegistration(0, HasItems);
    this.mHasItems = HasItems;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(21);
    super.requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 alone matches mask 0x3, so the next pass reapplies both view updates.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Only slot 0 is registered; other slots return false and schedule nothing.
        return onChangeHasItems((ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeHasItems(ObservableBoolean HasItems, int fieldId) {
    // fieldId 0 is the whole-object change reported when the boolean's value is set.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock, so changes during the pass mark new bits for another
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean hasItemsGet = false;
    ObservableBoolean hasItems = mHasItems;
    int hasItemsMboundView0AndroidColorBackground_light_darkAndroidColorTransparent = 0;

    int hasItemsGroupNoProductsAndroidVisibilityGoneAndroidVisibilityVisible = 0;

    if ((dirtyFlags & 0x3L) != 0) {


      if (hasItems != null) {
        // read hasItems.get()
        hasItemsGet = hasItems.get();
      }
      if ((dirtyFlags & 0x3L) != 0) {
        if(hasItemsGet) {
          dirtyFlags |= 0x8L;
          dirtyFlags |= 0x20L;
        }
        else {
          dirtyFlags |= 0x4L;
          dirtyFlags |= 0x10L;
        }
      }
      // Example: hasItems true gives 8 (View.GONE) and background_light_dark; false or a null
      // observable gives 0 (View.VISIBLE) and transparent.
      hasItemsGroupNoProductsAndroidVisibilityGoneAndroidVisibilityVisible = ((hasItemsGet) ? (8) : (0));
      hasItemsMboundView0AndroidColorBackground_light_darkAndroidColorTransparent = ((hasItemsGet) ?
      getColorFromResource(mboundView0, R.color.background_light_dark) :
      getColorFromResource(mboundView0, android.R.color.transparent));
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

      this.groupNoProducts.setVisibility(hasItemsGroupNoProductsAndroidVisibilityGoneAndroidVisibilityVisible);
      // The colour int is wrapped as a drawable before it becomes the root's background.
      ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(hasItemsMboundView0AndroidColorBackground_light_darkAndroidColorTransparent));
    }
  }
  /* flag mapping
      flag 0 (0x1L): hasItems
      flag 1 (0x2L): null
  flag mapping end*/
}
