/*
 * Holds the image and pattern-name text views of a delivery item. It declares no bindable
 * variables and passes 0 observable fields to ViewDataBinding, so callers set the views directly.
 */
package ua.com.evnotia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemDeliveryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageDelivery;

  @NonNull
  public final TextView textPatternName;

  public ItemDeliveryBinding(Object _bindingComponent, View _root,
      ImageView imageDelivery, TextView textPatternName) {
    super(_bindingComponent, _root, 0);
    this.imageDelivery = imageDelivery;
    this.textPatternName = textPatternName;
  }
}
