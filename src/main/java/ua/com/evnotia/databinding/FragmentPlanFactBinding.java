/*
 * Abstract binding for the plan-fact layout, with no view fields and no bindable variables.
 */
package ua.com.evnotia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentPlanFactBinding extends ViewDataBinding {
  public FragmentPlanFactBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
