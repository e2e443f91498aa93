/*
 * Keeps references to the expand icon, the nested price RecyclerView and the background view of a
 * prices list item. It declares no bindable variables and passes zero observable fields. The
 * binding therefore only gives typed access to these views and never changes them itself.
 */
package ua.com.evnotia.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemPricesListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageExpandPrices;

  @NonNull
  public final RecyclerView recyclerViewPrice;

  @NonNull
  public final View viewBackgroundPrices;

  public ItemPricesListBinding(Object _bindingComponent, View _root,
      ImageView imageExpandPrices, RecyclerView recyclerViewPrice, View viewBackgroundPrices) {
    super(_bindingComponent, _root, 0);
    this.imageExpandPrices = imageExpandPrices;
    this.recyclerViewPrice = recyclerViewPrice;
    this.viewBackgroundPrices = viewBackgroundPrices;
  }
}
