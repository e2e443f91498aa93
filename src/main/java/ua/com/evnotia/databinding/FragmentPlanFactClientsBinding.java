/*
 * Abstract binding for a plan-fact client list screen. It holds the back button and its label, a
 * swipe-to-refresh container with a recycler list, an empty-data text, and a nullable view-state
 * variable.
 */
package ua.com.evnotia.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syvivex.b2b.ui.viewstate.PlanFactViewState;

public abstract class FragmentPlanFactClientsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout buttonBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textBackDescription;

  @NonNull
  public final TextView textEmptyData;

  public FragmentPlanFactClientsBinding(Object _bindingComponent, View _root,
      ConstraintLayout buttonBack, RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefresh, TextView textBackDescription, TextView textEmptyData) {
    // Zero observable fields: the view state is kept as a plain value, and nothing listens for
    // changes inside it.
    super(_bindingComponent, _root, 0);
    this.buttonBack = buttonBack;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.textBackDescription = textBackDescription;
    this.textEmptyData = textEmptyData;
  }

  /**
   * Subclasses decide how a new state is stored. The getter below returns whatever mState holds,
   * or null before any set.
   */
  public abstract void setState(@Nullable PlanFactViewState state);
  @Nullable protected PlanFactViewState mState;
  @Nullable public PlanFactViewState getState() { return mState; }
}
