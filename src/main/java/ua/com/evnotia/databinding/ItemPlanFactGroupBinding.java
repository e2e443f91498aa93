/*
 * Holds direct references to the views of one plan/fact group list item and the single bindable
 * input that drives them, a GroupNodeWithPlanFactData. The abstract class only stores the views it
 * is given and returns the group from its getter. Storing a new group and writing its values into
 * the views is left to the subclass's setGroup.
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

import com.syvivex.b2b.data.tree.GroupNodeWithPlanFactData;

public abstract class ItemPlanFactGroupBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final View guidelineHorizontal;

  @NonNull
  public final View guidelineVerticalBottom;

  @NonNull
  public final View guidelineVerticalSub;

  @NonNull
  public final View guidelineVerticalTop;

  @NonNull
  public final ImageView imageExpand;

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
  public final TextView textClientDescription;

  @Bindable
  public GroupNodeWithPlanFactData mGroup;

  public ItemPlanFactGroupBinding(Object _bindingComponent, View _root,
      CardView cardView, View guidelineHorizontal, View guidelineVerticalBottom,
      View guidelineVerticalSub, View guidelineVerticalTop, ImageView imageExpand,
      TextView priceCurrent, TextView priceCurrentCurrency, TextView priceCurrentFact,
      TextView priceCurrentFactCurrency, TextView priceDeviation, TextView priceFull,
      TextView priceFullCurrency, RecyclerView recyclerView, TextView textClientDescription) {
    // The third argument is the local observable field count. Zero means no observable object
    // inside the item is watched, so only a setGroup call leads to a refresh.
    super(_bindingComponent, _root, 0);
    this.cardView = cardView;
    this.guidelineHorizontal = guidelineHorizontal;
    this.guidelineVerticalBottom = guidelineVerticalBottom;
    this.guidelineVerticalSub = guidelineVerticalSub;
    this.guidelineVerticalTop = guidelineVerticalTop;
    this.imageExpand = imageExpand;
    this.priceCurrent = priceCurrent;
    this.priceCurrentCurrency = priceCurrentCurrency;
    this.priceCurrentFact = priceCurrentFact;
    this.priceCurrentFactCurrency = priceCurrentFactCurrency;
    this.priceDeviation = priceDeviation;
    this.priceFull = priceFull;
    this.priceFullCurrency = priceFullCurrency;
    this.recyclerView = recyclerView;
    this.textClientDescription = textClientDescription;
  }

  /**
   * The implementation stores the value, sets a dirty bit and schedules a rebind. Assigning mGroup
   * directly skips those steps, so the views would stay stale.
   */
  public abstract void setGroup(@Nullable GroupNodeWithPlanFactData group);
  @Nullable public GroupNodeWithPlanFactData getGroup() { return mGroup; }
}
