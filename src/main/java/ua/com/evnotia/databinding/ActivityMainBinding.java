/*
 * Holds references to the main screen's search view, a coordinator layout and the toolbar. Passing
 * 0 to the base constructor means no observable fields are tracked.
 */
package ua.com.evnotia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.ferfalk.simplesearchview.SimpleSearchView;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final SimpleSearchView searchView;

  @NonNull
  public final CoordinatorLayout snackContainer;

  @NonNull
  public final Toolbar toolbar;

  public ActivityMainBinding(Object _bindingComponent, View _root,
      SimpleSearchView searchView, CoordinatorLayout snackContainer, Toolbar toolbar) {
    super(_bindingComponent, _root, 0);
    this.searchView = searchView;
    this.snackContainer = snackContainer;
    this.toolbar = toolbar;
  }
}
