/*
 * Abstract base for the client-selection progress dialog binding; it exposes no views and tracks
 * no observables.
 */
package ua.com.evnotia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DialogClientSelectProgressBinding extends ViewDataBinding {
  public DialogClientSelectProgressBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
