/*
 * Abstract base for the composition list dialog binding, holding a close image, a parent layout
 * and a recycler view. Like the analogs list binding, its constructor takes the root first and the
 * binding component last, and it tracks no observables.
 */
package ua.com.evnotia.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DialogCompositionListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final RecyclerView recyclerView;

  public DialogCompositionListBinding(View _root, ImageView buttonClose, ConstraintLayout parent,
      RecyclerView recyclerView, Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
    this.buttonClose = buttonClose;
    this.parent = parent;
    this.recyclerView = recyclerView;
  }
}
