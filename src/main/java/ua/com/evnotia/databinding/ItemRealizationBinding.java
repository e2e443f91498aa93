/*
 * Declares the views of a realization item (two images, several label and text views, and a nested
 * RecyclerView) along with two bindable inputs, an ObservableBoolean named mIsSinglePrice and a
 * Realization model, each with a public getter. The setters are abstract, so an implementing
 * binding decides how the inputs reach the views.
 */
package ua.com.evnotia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syvivex.b2b.data.model.Realization;

public abstract class ItemRealizationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageEmptyCart;

  @NonNull
  public final ImageView imageExpand;

  @NonNull
  public final TextView labelNPStatus;

  @NonNull
  public final TextView labelProducts;

  @NonNull
  public final TextView labelRealization;

  @NonNull
  public final TextView labelTotal;

  @NonNull
  public final TextView labelTtn;

  /**
   * Exposed like the other views; any adapter or layout manager for this nested list must be set
   * by the caller, because this class only stores the reference.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textCode;

  @NonNull
  public final TextView textComment;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textEur;

  @NonNull
  public final TextView textInfo;

  @NonNull
  public final TextView textNPStatus;

  @NonNull
  public final TextView textSinglePrice;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final TextView textTtn;

  @NonNull
  public final TextView textUah;

  @NonNull
  public final TextView textUsd;

  /**
   * Both inputs start null until their setters run, and the getters return the stored reference as
   * is.
   */
  @Bindable
  public ObservableBoolean mIsSinglePrice;

  @Bindable
  public Realization mRealization;

  public ItemRealizationBinding(Object _bindingComponent, View _root,
      ImageView imageEmptyCart, ImageView imageExpand, TextView labelNPStatus,
      TextView labelProducts, TextView labelRealization, TextView labelTotal, TextView labelTtn,
      RecyclerView recyclerView, TextView textCode, TextView textComment, TextView textDate,
      TextView textEur, TextView textInfo, TextView textNPStatus, TextView textSinglePrice,
      TextView textStatus, TextView textTtn, TextView textUah, TextView textUsd) {
    // The 1 reserves one local observable slot, which fits the single ObservableBoolean input; the
    // Realization input has no slot.
    super(_bindingComponent, _root, 1);
    this.imageEmptyCart = imageEmptyCart;
    this.imageExpand = imageExpand;
    this.labelNPStatus = labelNPStatus;
    this.labelProducts = labelProducts;
    this.labelRealization = labelRealization;
    this.labelTotal = labelTotal;
    this.labelTtn = labelTtn;
    this.recyclerView = recyclerView;
    this.textCode = textCode;
    this.textComment = textComment;
    this.textDate = textDate;
    this.textEur = textEur;
    this.textInfo = textInfo;
    this.textNPStatus = textNPStatus;
    this.textSinglePrice = textSinglePrice;
    this.textStatus = textStatus;
    this.textTtn = textTtn;
    this.textUah = textUah;
    this.textUsd = textUsd;
  }

  /**
   * Only declared here; how the switch affects the views is left to the implementing class.
   */
  public abstract void setIsSinglePrice(@Nullable ObservableBoolean isSinglePrice);
  @Nullable public ObservableBoolean getIsSinglePrice() { return mIsSinglePrice; }

  public abstract void setRealization(@Nullable Realization realization);
  @Nullable public Realization getRealization() { return mRealization; }
}
