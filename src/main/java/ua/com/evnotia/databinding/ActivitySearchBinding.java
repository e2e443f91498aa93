/*
 * Declares the search screen's view references and five bindable variables, three
 * ObservableBoolean and two plain Boolean. The constructor only stores the views passed to it, and
 * a subclass implements the abstract setters that store a variable and refresh the bound views.
 */
package ua.com.evnotia.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ferfalk.simplesearchview.SimpleSearchView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.syvivex.b2b.ui.view.UserSearchView;

/**
 * All view fields are final and set once by the constructor, so an instance always refers to the
 * views of the one layout it was built from.
 */
public abstract class ActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final CardView countCard;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView currentPositionText;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final Group groupNoProducts;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout searchProgressBarParent;

  @NonNull
  public final SimpleSearchView searchView;

  @NonNull
  public final CoordinatorLayout snackContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final UserSearchView userSearch;

  /**
   * Kept as ObservableBoolean so set calls on the same object can update the views without calling
   * the setter again; the Boolean fields below take effect only through their setters.
   */
  @Bindable
  public ObservableBoolean mIsSearchProgress;

  @Bindable
  public ObservableBoolean mHasItems;

  @Bindable
  public Boolean mIsShowingFab;

  @Bindable
  public ObservableBoolean mIsProgress;

  @Bindable
  public Boolean mIsShowing;

  public ActivitySearchBinding(Object _bindingComponent, View _root,
      CardView countCard, TextView countText, TextView currentPositionText,
      FloatingActionButton fab, Group groupNoProducts, ProgressBar progressBar,
      RecyclerView recyclerView, FrameLayout searchProgressBarParent, SimpleSearchView searchView,
      CoordinatorLayout snackContainer, Toolbar toolbar, UserSearchView userSearch) {
    // The 3 is the number of observable slots the subclass registers: isSearchProgress, hasItems
    // and isProgress use slots 0, 1 and 2.
    super(_bindingComponent, _root, 3);
    this.countCard = countCard;
    this.countText = countText;
    this.currentPositionText = currentPositionText;
    this.fab = fab;
    this.groupNoProducts = groupNoProducts;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.searchProgressBarParent = searchProgressBarParent;
    this.searchView = searchView;
    this.snackContainer = snackContainer;
    this.toolbar = toolbar;
    this.userSearch = userSearch;
  }

  /**
   * Null is accepted; the subclass then treats the value as false.
   */
  public abstract void setIsSearchProgress(@Nullable ObservableBoolean isSearchProgress);

  public abstract void setHasItems(@Nullable ObservableBoolean hasItems);

  public abstract void setIsShowingFab(@Nullable Boolean isShowingFab);

  public abstract void setIsProgress(@Nullable ObservableBoolean isProgress);

  public abstract void setIsShowing(@Nullable Boolean isShowing);
}
