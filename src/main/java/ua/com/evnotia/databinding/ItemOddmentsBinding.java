/*
 * Declares the views of an oddments panel: a refresh button with a progress bar, a supply-date
 * label and value, and a list. It also declares three observable inputs: refresh progress, whether
 * a supply exists, and the supply date as a long. Subclasses implement the three setters; unlike
 * the other value holders here, these inputs have no getters.
 */
package ua.com.evnotia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemOddmentsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView buttonRefreshOddments;

  @NonNull
  public final TextView labelSupplyDate;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ProgressBar refreshOddmentsProgressBar;

  @NonNull
  public final TextView textSupplyDate;

  @Bindable
  public ObservableBoolean mIsOddmentsRefreshProgress;

  @Bindable
  public ObservableBoolean mIsHasSupply;

  @Bindable
  public ObservableLong mSupplyDate;

  public ItemOddmentsBinding(Object _bindingComponent, View _root,
      ImageView buttonRefreshOddments, TextView labelSupplyDate, RecyclerView recyclerView,
      ProgressBar refreshOddmentsProgressBar, TextView textSupplyDate) {
    // The three local fields match the three observable inputs, so the parent can track changes to
    // each one after it is set.
    super(_bindingComponent, _root, 3);
    this.buttonRefreshOddments = buttonRefreshOddments;
    this.labelSupplyDate = labelSupplyDate;
    this.recyclerView = recyclerView;
    this.refreshOddmentsProgressBar = refreshOddmentsProgressBar;
    this.textSupplyDate = textSupplyDate;
  }

  /**
   * Each of the three setters is marked nullable, so a subclass must handle a missing observable.
   */
  public abstract void setIsOddmentsRefreshProgress(
      @Nullable ObservableBoolean isOddmentsRefreshProgress);

  public abstract void setIsHasSupply(@Nullable ObservableBoolean isHasSupply);

  public abstract void setSupplyDate(@Nullable ObservableLong supplyDate);
}
