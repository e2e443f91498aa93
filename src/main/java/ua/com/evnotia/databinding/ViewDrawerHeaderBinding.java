/*
 * Holds the navigation drawer header views and declares one bound value, an
 * AccountHeaderViewState. The views are the name, email, balance, arrears, exchange rate and
 * update date texts, an alert icon, a divider and a DayNightSwitch. A concrete subclass implements
 * setState. getState returns the mState field directly, so it reflects only a value that has been
 * stored there.
 */
package ua.com.evnotia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.syvivex.b2b.ui.viewstate.AccountHeaderViewState;
import com.mahfa.dnswitch.DayNightSwitch;

public abstract class ViewDrawerHeaderBinding extends ViewDataBinding {

  @NonNull
  public final ImageView alertUpdateIcon;

  @NonNull
  public final DayNightSwitch dayNightSwitch;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView labelArrears;

  @NonNull
  public final ConstraintLayout materialDrawerAccountHeader;

  @NonNull
  public final TextView textArrears;

  @NonNull
  public final TextView textBalance;

  @NonNull
  public final TextView textEmail;

  @NonNull
  public final TextView textExchangeRate;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView updateDate;

  /**
   * Public, but assigning it directly bypasses setState, so no rebind is scheduled and the views
   * keep their old content.
   */
  @Bindable
  public AccountHeaderViewState mState;

  public ViewDrawerHeaderBinding(Object _bindingComponent, View _root,
      ImageView alertUpdateIcon, DayNightSwitch dayNightSwitch, View divider, TextView labelArrears,
      ConstraintLayout materialDrawerAccountHeader, TextView textArrears, TextView textBalance,
      TextView textEmail, TextView textExchangeRate, TextView textName, TextView updateDate) {
    // Reserves seven local field slots, each able to hold one observable the binding watches. An
    // observer registered under a slot id of seven or higher would fall outside this array.
    super(_bindingComponent, _root, 7);
    this.alertUpdateIcon = alertUpdateIcon;
    this.dayNightSwitch = dayNightSwitch;
    this.divider = divider;
    this.labelArrears = labelArrears;
    this.materialDrawerAccountHeader = materialDrawerAccountHeader;
    this.textArrears = textArrears;
    this.textBalance = textBalance;
    this.textEmail = textEmail;
    this.textExchangeRate = textExchangeRate;
    this.textName = textName;
    this.updateDate = updateDate;
  }

  public abstract void setState(@Nullable AccountHeaderViewState state);
  @Nullable public AccountHeaderViewState getState() { return mState; }
}
