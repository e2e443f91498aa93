/*
 * Holds the warehouse label and value text views of an oddment row; it has no bindable variables,
 * and the zero local field count passed to the parent means nothing is observed.
 */
package ua.com.evnotia.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemOddmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelWarehouse;

  @NonNull
  public final TextView textWarehouse;

  public ItemOddmentBinding(Object _bindingComponent, View _root,
      TextView labelWarehouse, TextView textWarehouse) {
    super(_bindingComponent, _root, 0);
    this.labelWarehouse = labelWarehouse;
    this.textWarehouse = textWarehouse;
  }
}
