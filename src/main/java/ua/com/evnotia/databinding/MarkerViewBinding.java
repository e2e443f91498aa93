/*
 * Holds the two views of the marker_view layout, a text view and its ConstraintLayout container,
 * with no bound variables. inflate builds the layout through the data binding inflater with the
 * default binding component, so callers get this typed binding rather than a raw View.
 */
package ua.com.evnotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import ua.com.evnotia.demo.R;

public abstract class MarkerViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final ConstraintLayout parentContainer;

  public MarkerViewBinding(Object _bindingComponent, View _root,
      TextView nameTextView, ConstraintLayout parentContainer) {
    super(_bindingComponent, _root, 0);
    this.nameTextView = nameTextView;
    this.parentContainer = parentContainer;
  }

  @NonNull
  public static MarkerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters, and the caller adds the
    // returned root view itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.marker_view, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
