/*
 * Abstract base for the catalog download dialog binding: three text views plus one bindable
 * ObservableInt progress. The 1 passed to ViewDataBinding reserves one observable slot, which a
 * subclass uses to watch mProgress. setProgress is left abstract so the subclass can register the
 * observable and schedule a rebind.
 */
package ua.com.evnotia.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

public abstract class DialogCatalogDownloadBinding extends ViewDataBinding {
  @NonNull
  public final TextView downloadCatalogText;

  @NonNull
  public final TextView labelTitle;

  @NonNull
  public final TextView processCatalogText;

  @Bindable
  public ObservableInt mProgress;

  public DialogCatalogDownloadBinding(Object _bindingComponent, View _root,
      TextView downloadCatalogText, TextView labelTitle, TextView processCatalogText) {
    super(_bindingComponent, _root, 1);
    this.downloadCatalogText = downloadCatalogText;
    this.labelTitle = labelTitle;
    this.processCatalogText = processCatalogText;
  }

  public abstract void setProgress(@Nullable ObservableInt progress);
}
