package ua.com.evnotia.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class MarkerViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final ConstraintLayout parentContainer;

  public MarkerViewBinding(Object _bindingComponent, View _root,
      TextView nameTextView, ConstraintLayout parentContainer) {
    // No variables and no observable fields. The class only exposes the layout's views.
    super(_bindingComponent, _root, 0);
    this.nameTextView = nameTextView;
    this.parentContainer = parentContainer;
  }
}
