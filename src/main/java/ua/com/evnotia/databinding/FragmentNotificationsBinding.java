/*
 * Holds the notifications screen's empty-state label and list view for callers, and passing 0 to
 * the base class reserves no observable slots, so nothing here reacts to data changes.
 */
package ua.com.evnotia.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentNotificationsBinding extends ViewDataBinding {

  @NonNull
  public final TextView labelEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentNotificationsBinding(Object _bindingComponent, View _root,
      TextView labelEmpty,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, 0);
    this.labelEmpty = labelEmpty;
    this.recyclerView = recyclerView;
  }
}
