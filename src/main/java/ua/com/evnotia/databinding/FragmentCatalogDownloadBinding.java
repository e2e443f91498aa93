/*
 * Declares the view binding for a catalog download screen with a load button, a warning container
 * and a view stub, all with no bindable variables.
 */
package ua.com.evnotia.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

public abstract class FragmentCatalogDownloadBinding extends ViewDataBinding {

  @NonNull
  public final Button buttonLoadCatalog;

  @NonNull
  public final ConstraintLayout containerWarning;

  /**
   * ViewStubProxy wraps the stub so its layout can be inflated later and then reached through the
   * proxy.
   */
  @NonNull
  public final ViewStubProxy viewStub;

  public FragmentCatalogDownloadBinding(Object _bindingComponent, View _root,
      Button buttonLoadCatalog, ConstraintLayout containerWarning,
      ViewStubProxy viewStub) {
    // No observable fields, so nothing here rebinds on data changes.
    super(_bindingComponent, _root, 0);
    this.buttonLoadCatalog = buttonLoadCatalog;
    this.containerWarning = containerWarning;
    this.viewStub = viewStub;
  }
}
