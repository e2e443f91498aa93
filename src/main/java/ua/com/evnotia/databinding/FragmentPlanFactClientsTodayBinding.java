/*
 * Abstract binding for today's plan-fact screen. It has a summary card with the full-plan, current
 * and today's fact amounts, each with its own currency label, plus a deviation text, a share icon,
 * and a refreshable client list with an empty-data text. Two variables are carried: the plan-fact
 * data that drives the summary texts, and a view state.
 */
package ua.com.evnotia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syvivex.b2b.data.model.PlanFactData;
import com.syvivex.b2b.ui.viewstate.PlanFactViewState;

public abstract class FragmentPlanFactClientsTodayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageShare;

  @NonNull
  public final TextView priceCurrent;

  @NonNull
  public final TextView priceCurrentCurrency;

  @NonNull
  public final TextView priceCurrentFact;

  @NonNull
  public final TextView priceCurrentFactCurrency;

  @NonNull
  public final TextView priceDeviation;

  @NonNull
  public final TextView priceFull;

  @NonNull
  public final TextView priceFullCurrency;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CardView sumCardView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textEmptyData;

  /**
   * Marked bindable, so notifyPropertyChanged with its id reaches registered property listeners.
   * The field is public, so direct writes are possible, but they skip the setter's dirty bit and
   * rebind request.
   */
  @Bindable
  public PlanFactData mPlanFact;

  public FragmentPlanFactClientsTodayBinding(Object _bindingComponent, View _root,
      ImageView imageShare, TextView priceCurrent,
      TextView priceCurrentCurrency, TextView priceCurrentFact, TextView priceCurrentFactCurrency,
      TextView priceDeviation, TextView priceFull, TextView priceFullCurrency,
      RecyclerView recyclerView, CardView sumCardView, SwipeRefreshLayout swipeRefresh,
      TextView textEmptyData) {
    // Zero observable fields: the plan-fact object is read on each pass rather than observed.
    // Changes inside it appear only after setPlanFact is called again.
    super(_bindingComponent, _root, 0);
    this.imageShare = imageShare;
    this.priceCurrent = priceCurrent;
    this.priceCurrentCurrency = priceCurrentCurrency;
    this.priceCurrentFact = priceCurrentFact;
    this.priceCurrentFactCurrency = priceCurrentFactCurrency;
    this.priceDeviation = priceDeviation;
    this.priceFull = priceFull;
    this.priceFullCurrency = priceFullCurrency;
    this.recyclerView = recyclerView;
    this.sumCardView = sumCardView;
    this.swipeRefresh = swipeRefresh;
    this.textEmptyData = textEmptyData;
  }

  /**
   * Implementations must store the value in mPlanFact, which getPlanFact reads back.
   */
  public abstract void setPlanFact(@Nullable PlanFactData planFact);
  @Nullable public PlanFactData getPlanFact() { return mPlanFact; }

  public abstract void setState(@Nullable PlanFactViewState state);
  @Nullable protected PlanFactViewState mState;
  @Nullable public PlanFactViewState getState() { return mState; }
}
