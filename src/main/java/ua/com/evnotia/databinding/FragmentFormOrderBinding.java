/*
 * Declares the view fields and bindable variables of the order-form fragment layout for a subclass
 * to fill in. The constructor stores the sixteen views passed in by that subclass and reports nine
 * local observable fields to ViewDataBinding. Each of the four variables has an abstract setter,
 * left to the subclass, and a getter that returns the field as last written. The fields are
 * public, so a value may also be assigned without going through the setter.
 */
package ua.com.evnotia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.syvivex.b2b.ui.view.forms.FormConstructorView;
import com.syvivex.b2b.ui.viewstate.FormOrderViewState;

public abstract class FragmentFormOrderBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonComplete;

  @NonNull
  public final FormConstructorView formConstructorView;

  @NonNull
  public final TextView labelOrderHasCrate;

  @NonNull
  public final TextView labelTotal;

  @NonNull
  public final TextView labelTotalBn;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textTotal;

  @NonNull
  public final TextView textTotalBn;

  @NonNull
  public final TextView textTotalBnCurrency;

  @NonNull
  public final TextView textTotalCurrency;

  @NonNull
  public final TextView textTotalRetail;

  @NonNull
  public final TextView textTotalRetailCurrency;

  @NonNull
  public final TextView textVolume;

  @NonNull
  public final TextView textWeight;

  /**
   * A boxed flag that may be null; getIsLoading returns null until a value is assigned.
   */
  @Bindable
  public Boolean mIsLoading;

  /**
   * Unlike the boxed Boolean flags, this holds an ObservableBoolean, whose value can change
   * without this field being reassigned.
   */
  @Bindable
  public ObservableBoolean mIsLastForm;

  @Bindable
  public FormOrderViewState mState;

  @Bindable
  public Boolean mIsScrolling;

  public FragmentFormOrderBinding(Object _bindingComponent, View _root,
      Button buttonComplete, FormConstructorView formConstructorView,
      TextView labelOrderHasCrate, TextView labelTotal, TextView labelTotalBn, ProgressBar progressBar,
      NestedScrollView scrollView, TextView textTitle, TextView textTotal, TextView textTotalBn,
      TextView textTotalBnCurrency, TextView textTotalCurrency, TextView textTotalRetail,
      TextView textTotalRetailCurrency, TextView textVolume, TextView textWeight) {
    // 9 is the number of local observable field slots ViewDataBinding reserves for this binding.
    super(_bindingComponent, _root, 9);
    this.buttonComplete = buttonComplete;
    this.formConstructorView = formConstructorView;
    this.labelOrderHasCrate = labelOrderHasCrate;
    this.labelTotal = labelTotal;
    this.labelTotalBn = labelTotalBn;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.textTitle = textTitle;
    this.textTotal = textTotal;
    this.textTotalBn = textTotalBn;
    this.textTotalBnCurrency = textTotalBnCurrency;
    this.textTotalCurrency = textTotalCurrency;
    this.textTotalRetail = textTotalRetail;
    this.textTotalRetailCurrency = textTotalRetailCurrency;
    this.textVolume = textVolume;
    this.textWeight = textWeight;
  }

  /**
   * Abstract; the subclass decides how the value is stored and applied, while the getter below
   * just reads the field.
   */
  public abstract void setIsLoading(@Nullable Boolean isLoading);

  @Nullable public Boolean getIsLoading() { return mIsLoading; }

  public abstract void setIsLastForm(@Nullable ObservableBoolean isLastForm);

  @Nullable public ObservableBoolean getIsLastForm() { return mIsLastForm; }

  public abstract void setState(@Nullable FormOrderViewState state);

  @Nullable public FormOrderViewState getState() { return mState; }

  /**
   * Like the other setters, this is abstract; getIsScrolling returns null until something assigns
   * mIsScrolling.
   */
  public abstract void setIsScrolling(@Nullable Boolean isScrolling);

  @Nullable public Boolean getIsScrolling() { return mIsScrolling; }
}
