/*
 * Abstract binding for a plan-fact screen grouped by functional attribute. It exposes a back
 * button with its label inside a card, a swipe-to-refresh list and an empty-data text. It also has
 * a nullable view-state variable, which implementations must store in mState.
 */
package ua.com.evnotia.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syvivex.b2b.ui.viewstate.PlanFactViewState;

public abstract class FragmentPlanFactFunctionalAttributeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout buttonBack;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textBackDescription;

  @NonNull
  public final TextView textEmptyData;

  public FragmentPlanFactFunctionalAttributeBinding(Object _bindingComponent, View _root,
      ConstraintLayout buttonBack, CardView cardView,
      RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh, TextView textBackDescription,
      TextView textEmptyData) {
    // Zero observable fields, so no local field change triggers a rebind. All six views are
    // supplied already found and kept as final fields.
    super(_bindingComponent, _root, 0);
    this.buttonBack = buttonBack;
    this.cardView = cardView;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.textBackDescription = textBackDescription;
    this.textEmptyData = textEmptyData;
  }

  /**
   * getState returns null until an implementation stores a state.
   */
  public abstract void setState(@Nullable PlanFactViewState state);
  @Nullable protected PlanFactViewState mState;
  @Nullable public PlanFactViewState getState() { return mState; }
}
