/*
 * Binds the search screen's progress indicators, empty-results group, count card, floating button
 * and root background to five variables. Each setter stores its value, sets one bit of mDirtyFlags
 * (0x1 isSearchProgress, 0x2 hasItems, 0x4 isProgress, 0x8 isShowingFab, 0x10 isShowing; 0x20
 * marks a full pass) and requests a rebind. The three ObservableBoolean values are also registered
 * in slots 0 to 2 so onFieldChange sets the same bits when their contents change. executeBindings
 * takes and clears the bits and updates only the views whose mask, the variable's bit plus 0x20,
 * matches.
 */
package ua.com.evnotia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

public final class ActivitySearchBindingImpl extends ActivitySearchBinding {

  /**
   * Views located by id take slots 6 to 18; slots 0 to 5 (root, search progress frame, progress
   * bar, no-products group, count card, fab) are located by binding tag.
   */
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(ua.com.evnotia.demo.R.id.appBarLayout, 6);
    sViewsWithIds.put(ua.com.evnotia.demo.R.id.toolbar, 7);
    sViewsWithIds.put(ua.com.evnotia.demo.R.id.searchView, 8);
    sViewsWithIds.put(ua.com.evnotia.demo.R.id.searchProgressBar, 9);
    sViewsWithIds.put(ua.com.evnotia.demo.R.id.recyclerView, 10);
    sViewsWithIds.put(ua.com.evnotia.demo.R.id.labelNoProductsFound, 11);
    sViewsWithIds.put(ua.com.evnotia.demo.R.id.labelTryToChangeSearch, 12);
    sViewsWithIds.put(ua.com.evnotia.demo.R.id.imageNoProducts, 13);
    sViewsWithIds.put(ua.com.evnotia.demo.R.id.currentPositionText, 14);
    sViewsWithIds.put(ua.com.evnotia.demo.R.id.countDivider, 15);
    sViewsWithIds.put(ua.com.evnotia.demo.R.id.countText, 16);
    sViewsWithIds.put(ua.com.evnotia.demo.R.id.snackContainer, 17);
    sViewsWithIds.put(ua.com.evnotia.demo.R.id.userSearch, 18);
  }

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivitySearchBindingImpl(@NonNull View root,
      @Nullable DataBindingComponent bindingComponent) {
    // 19 is the array size covering slots 0 to 18.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
  }

  private ActivitySearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      @NonNull Object[] bindings) {
    // Arguments follow the base constructor's parameter order; each slot index matches
    // sViewsWithIds or the tagged slots 0 to 5.
    super(bindingComponent, root, (androidx.cardview.widget.CardView) bindings[4], (android.widget.TextView) bindings[16], (android.widget.TextView) bindings[14], (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[5], (androidx.constraintlayout.widget.Group) bindings[3], (android.widget.ProgressBar) bindings[2], (androidx.recyclerview.widget.RecyclerView) bindings[10], (android.widget.FrameLayout) bindings[1], (com.ferfalk.simplesearchview.SimpleSearchView) bindings[8], (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[17], (androidx.appcompat.widget.Toolbar) bindings[7], (com.syvivex.b2b.ui.view.UserSearchView) bindings[18]);
    this.countCard.setTag(null);
    this.fab.setTag(null);
    this.groupNoProducts.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.progressBar.setTag(null);
    this.searchProgressBarParent.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces all bits with 0x20, which every mask in executeBindings includes, so the next
      // pass sets every bound view even when no variable has been set.
      mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Each number is the id of one variable; any other id returns false and changes nothing.
    if (54 == variableId) {
      setIsSearchProgress((androidx.databinding.ObservableBoolean) variable);
    }
    else if (21 == variableId) {
      setHasItems((androidx.databinding.ObservableBoolean) variable);
    }
    else if (57 == variableId) {
      setIsShowingFab((java.lang.Boolean) variable);
    }
    else if (51 == variableId) {
      setIsProgress((androidx.databinding.ObservableBoolean) variable);
    }
    else if (56 == variableId) {
      setIsShowing((java.lang.Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setIsSearchProgress(@Nullable ObservableBoolean IsSearchProgress) {
    // Moves change-listener slot 0 to the new object, or clears it for null, so set calls on a
    // replaced object no longer mark this binding dirty.
    updateRegistration(0, IsSearchProgress);
    this.mIsSearchProgress = IsSearchProgress;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(54);
    super.requestRebind();
  }

  public void setHasItems(@Nullable ObservableBoolean HasItems) {
    updateRegistration(1, HasItems);
    this.mHasItems = HasItems;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(21);
    super.requestRebind();
  }

  /**
   * Plain Boolean is not observable, so nothing is registered; a new value is seen only when the
   * setter is called again.
   */
  public void setIsShowingFab(@Nullable Boolean IsShowingFab) {
    this.mIsShowingFab = IsShowingFab;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(57);
    super.requestRebind();
  }

  public void setIsProgress(@Nullable ObservableBoolean IsProgress) {
    updateRegistration(2, IsProgress);
    this.mIsProgress = IsProgress;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(51);
    super.requestRebind();
  }

  public void setIsShowing(@Nullable Boolean IsShowing) {
    this.mIsShowing = IsShowing;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(56);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The case numbers are the slots passed to updateRegistration in the setters, so each callback
    // sets the same bit as its matching setter.
    switch (localFieldId) {
      case 0 :
        return onChangeIsSearchProgress((androidx.databinding.ObservableBoolean) object, fieldId);
      case 1 :
        return onChangeHasItems((androidx.databinding.ObservableBoolean) object, fieldId);
      case 2 :
        return onChangeIsProgress((androidx.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }

  private boolean onChangeIsSearchProgress(ObservableBoolean IsSearchProgress, int fieldId) {
    // Field id 0 is the id ObservableBoolean reports when set is called; other ids leave the flags
    // unchanged.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeHasItems(ObservableBoolean HasItems, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeIsProgress(ObservableBoolean IsProgress, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Read and cleared under the lock so a bit set by a setter or callback in between stays
      // pending for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.databinding.ObservableBoolean isSearchProgress = mIsSearchProgress;
    androidx.databinding.ObservableBoolean hasItems = mHasItems;
    java.lang.Boolean isShowingFab = mIsShowingFab;
    int hasItemsViewGONEIntViewVISIBLE = 0;
    androidx.databinding.ObservableBoolean isProgress = mIsProgress;
    java.lang.Boolean isShowing = mIsShowing;
    boolean isSearchProgressGet = false;
    boolean hasItemsGet = false;
    int isSearchProgressViewVISIBLEViewINVISIBLE = 0;
    int androidXApplicationContextContextCompatGetColorColorBackgroundLightDarkAndroidIdTransparent = 0;
    boolean isShowingFabBoolValue = false;
    boolean isProgressGet = false;
    int isProgressViewVISIBLEViewGONE = 0;
    boolean isShowingBoolValue = false;

    // Each block runs only when its variable's bit or 0x20 is set; after setHasItems alone the
    // flags are 0x2, so only the 0x22 blocks run.
    if ((dirtyFlags & 0x21L) != 0) {


      if (isSearchProgress != null) {
        // read isSearchProgress.get()
        isSearchProgressGet = isSearchProgress.get();
      }
      if ((dirtyFlags & 0x21L) != 0) {
        if (isSearchProgressGet) {
            // Bits from 0x40 upward only record, in the local copy, which branch was taken; the
            // value chosen below is what reaches the views.
            dirtyFlags |= 0x80L;
        }
        else {
            dirtyFlags |= 0x40L;
        }
      }
      // A null or false isSearchProgress gives INVISIBLE, which keeps the frame's layout space,
      // unlike the GONE used for progressBar.
      if (isSearchProgressGet) {
          isSearchProgressViewVISIBLEViewINVISIBLE = 0;
      }
      else {
          isSearchProgressViewVISIBLEViewINVISIBLE = android.view.View.INVISIBLE;
      }
    }
    if ((dirtyFlags & 0x22L) != 0) {


      if (hasItems != null) {
        // read hasItems.get()
        hasItemsGet = hasItems.get();
      }
      if ((dirtyFlags & 0x22L) != 0) {
        if (hasItemsGet) {
            dirtyFlags |= 0x200L;
        }
        else {
            dirtyFlags |= 0x100L;
        }
      }
      if ((dirtyFlags & 0x22L) != 0) {
        if (hasItemsGet) {
            dirtyFlags |= 0x2000L;
        }
        else {
            dirtyFlags |= 0x1000L;
        }
      }
      // Items present hide the no-products group and give the root the background_light_dark
      // colour; no items, or a null hasItems, show the group over a transparent background.
      if (hasItemsGet) {
          hasItemsViewGONEIntViewVISIBLE = android.view.View.GONE;
      }
      else {
          hasItemsViewGONEIntViewVISIBLE = android.view.View.VISIBLE;
      }
      // background color depends on whether there are items
      androidXApplicationContextContextCompatGetColorColorBackgroundLightDarkAndroidIdTransparent = ViewDataBinding.getColorFromResource(this.mboundView0, hasItemsGet ? ua.com.evnotia.demo.R.color.background_light_dark : android.R.color.transparent);
    }
    if ((dirtyFlags & 0x28L) != 0) {


      // safeUnbox turns a null Boolean into false, so an unset isShowingFab passes false to the
      // fade adapter.
      isShowingFabBoolValue = ViewDataBinding.safeUnbox(isShowingFab);
    }
    if ((dirtyFlags & 0x24L) != 0) {


      if (isProgress != null) {
        // read isProgress.get()
        isProgressGet = isProgress.get();
      }
      if ((dirtyFlags & 0x24L) != 0) {
        if (isProgressGet) {
            dirtyFlags |= 0x800L;
        }
        else {
            dirtyFlags |= 0x400L;
        }
      }
      // The progress bar is removed from layout with GONE when isProgress is false or null.
      if (isProgressGet) {
          isProgressViewVISIBLEViewGONE = android.view.View.VISIBLE;
      }
      else {
          isProgressViewVISIBLEViewGONE = android.view.View.GONE;
      }
    }
    if ((dirtyFlags & 0x30L) != 0) {


      isShowingBoolValue = ViewDataBinding.safeUnbox(isShowing);
    }
    // View updates come after all values are computed; each view is touched only when its own
    // variable's bit or 0x20 is set.
    if ((dirtyFlags & 0x30L) != 0) {

      com.syvivex.b2b.ui.BindingAdaptersKt.setFadeGoneSlow(this.countCard, isShowingBoolValue);
    }
    if ((dirtyFlags & 0x28L) != 0) {

      com.syvivex.b2b.ui.BindingAdaptersKt.setFadeGoneSlow(this.fab, isShowingFabBoolValue);
    }
    if ((dirtyFlags & 0x22L) != 0) {

      // Visibility and background both come from hasItemsGet, so they update together under the
      // same mask.
      this.groupNoProducts.setVisibility(hasItemsViewGONEIntViewVISIBLE);
      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(androidXApplicationContextContextCompatGetColorColorBackgroundLightDarkAndroidIdTransparent));
    }
    if ((dirtyFlags & 0x24L) != 0) {

      this.progressBar.setVisibility(isProgressViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x21L) != 0) {

      this.searchProgressBarParent.setVisibility(isSearchProgressViewVISIBLEViewINVISIBLE);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): isSearchProgress
      flag 1 (0x2L): hasItems
      flag 2 (0x4L): isProgress
      flag 3 (0x8L): isShowingFab
      flag 4 (0x10L): isShowing
      flag 5 (0x20L): null
    flag mapping end*/
}
