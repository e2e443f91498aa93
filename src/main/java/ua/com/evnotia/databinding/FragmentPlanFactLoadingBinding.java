/*
 * Abstract binding for a layout whose only exposed view is its root ConstraintLayout, held in
 * parent; the 0 passed to super means no observables are watched.
 */
package ua.com.evnotia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentPlanFactLoadingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout parent;

  public FragmentPlanFactLoadingBinding(Object _bindingComponent, View _root,
      ConstraintLayout parent) {
    super(_bindingComponent, _root, 0);
    this.parent = parent;
  }
}
