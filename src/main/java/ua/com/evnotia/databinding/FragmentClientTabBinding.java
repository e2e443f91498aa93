/*
 * Declares the views of the client tab layout that other code reaches directly, plus the bindable
 * ClientsViewState that FragmentClientTabBindingImpl turns into text and visibility. setState is
 * left abstract so the subclass can mark itself dirty and schedule a rebind whenever the state
 * object is replaced.
 */
package ua.com.evnotia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.syvivex.b2b.ui.viewstate.ClientsViewState;

public abstract class FragmentClientTabBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonChangeClient;

  @NonNull
  public final Button buttonComplete;

  @NonNull
  public final Button buttonOpenClientPortrait;

  @NonNull
  public final Button buttonOpenPlanFactClient;

  @NonNull
  public final ConstraintLayout containerClient;

  @NonNull
  public final TextView labelDataStatus;

  @NonNull
  public final TextView textBalance;

  @NonNull
  public final TextView textCurrentClientCode;

  @NonNull
  public final TextView textCurrentClientDescription;

  /**
   * Set by setState in the subclass and returned by getState.
   */
  @Bindable
  public ClientsViewState mState;

  public FragmentClientTabBinding(Object _bindingComponent, View _root,
      Button buttonChangeClient, Button buttonComplete, Button buttonOpenClientPortrait,
      Button buttonOpenPlanFactClient, ConstraintLayout containerClient, TextView labelDataStatus,
      TextView textBalance, TextView textCurrentClientCode, TextView textCurrentClientDescription) {
    // The 4 is the number of local observable slots, matching the field ids 0 to 3 handled in
    // FragmentClientTabBindingImpl.onFieldChange.
    super(_bindingComponent, _root, 4);
    this.buttonChangeClient = buttonChangeClient;
    this.buttonComplete = buttonComplete;
    this.buttonOpenClientPortrait = buttonOpenClientPortrait;
    this.buttonOpenPlanFactClient = buttonOpenPlanFactClient;
    this.containerClient = containerClient;
    this.labelDataStatus = labelDataStatus;
    this.textBalance = textBalance;
    this.textCurrentClientCode = textCurrentClientCode;
    this.textCurrentClientDescription = textCurrentClientDescription;
  }

  public abstract void setState(@Nullable ClientsViewState state);
  @Nullable public ClientsViewState getState() { return mState; }
}
