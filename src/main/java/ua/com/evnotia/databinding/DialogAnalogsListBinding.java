/*
 * Abstract base for the analogs list dialog binding, exposing a close image, title text, the
 * parent container and a recycler view. Unlike most bindings here, its constructor takes the root
 * view first and the binding component last, so subclasses must pass arguments in that order. The
 * 0 means no observables are tracked.
 */
package ua.com.evnotia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DialogAnalogsListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  public DialogAnalogsListBinding(View _root, ImageView buttonClose, TextView titleText,
      ConstraintLayout parent, RecyclerView recyclerView, Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
    this.buttonClose = buttonClose;
    this.parent = parent;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }
}
