/*
 * Abstract binding that exposes a status layout's alert icon, refresh button, progress bar and
 * date text, plus the bindable state variable. The 1 passed to super reserves one local-field
 * slot, which the implementation uses to watch an observable inside the state. setState is
 * abstract so the implementation can mark itself dirty; getState just returns the stored field.
 */
package ua.com.evnotia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.syvivex.b2b.ui.viewstate.PlanFactViewState;

public abstract class FragmentPlanFactStatusBinding extends ViewDataBinding {
  @Bindable
  public PlanFactViewState mState;

  @NonNull
  public final ImageView alertUpdateIcon;

  @NonNull
  public final ImageView buttonRefresh;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView updateDate;

  public FragmentPlanFactStatusBinding(Object _bindingComponent, View _root,
      ImageView alertUpdateIcon, ImageView buttonRefresh, ProgressBar progressBar,
      TextView updateDate) {
    super(_bindingComponent, _root, 1);
    this.alertUpdateIcon = alertUpdateIcon;
    this.buttonRefresh = buttonRefresh;
    this.progressBar = progressBar;
    this.updateDate = updateDate;
  }

  public abstract void setState(@Nullable PlanFactViewState state);
  @Nullable public PlanFactViewState getState() { return mState; }
}
