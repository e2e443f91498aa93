/*
 * Holds the views of one shipment list row and declares the two values the row is bound to: a
 * Shipment and an ObservableBoolean switch. The row carries its own RecyclerView, so a nested list
 * is hosted inside each item. Subclasses implement both setters. The getters return the public
 * m-fields directly, so a setter has to write those fields for the getters to see the value.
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

import com.syvivex.b2b.data.model.Shipment;

public abstract class ItemShipmentBinding extends ViewDataBinding {

  @NonNull
  public final ImageView imageXls;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textCode;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textEur;

  @NonNull
  public final TextView textSinglePrice;

  @NonNull
  public final TextView textUah;

  @NonNull
  public final TextView textUsd;

  /**
   * Public, but assigning it directly skips setShipment, so no rebind is requested for the new
   * value.
   */
  @Bindable
  public Shipment mShipment;

  @Bindable
  public ObservableBoolean mIsSinglePrice;

  public ItemShipmentBinding(Object _bindingComponent, View _root,
      ImageView imageXls, RecyclerView recyclerView, TextView textCode, TextView textDate,
      TextView textEur, TextView textSinglePrice, TextView textUah, TextView textUsd) {
    // The third argument reserves one local field slot, the number of observables the binding may
    // watch; of the two variables only mIsSinglePrice is an Observable type.
    super(_bindingComponent, _root, 1);
    this.imageXls = imageXls;
    this.recyclerView = recyclerView;
    this.textCode = textCode;
    this.textDate = textDate;
    this.textEur = textEur;
    this.textSinglePrice = textSinglePrice;
    this.textUah = textUah;
    this.textUsd = textUsd;
  }

  public abstract void setShipment(@Nullable Shipment shipment);
  @Nullable public Shipment getShipment() { return mShipment; }

  public abstract void setIsSinglePrice(@Nullable ObservableBoolean isSinglePrice);
  @Nullable public ObservableBoolean getIsSinglePrice() { return mIsSinglePrice; }
}
