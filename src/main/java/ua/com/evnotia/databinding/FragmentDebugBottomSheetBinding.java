/*
 * Base binding type for the debug bottom sheet layout, with no view fields and zero observable
 * fields.
 */
package ua.com.evnotia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentDebugBottomSheetBinding extends ViewDataBinding {
  public FragmentDebugBottomSheetBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
