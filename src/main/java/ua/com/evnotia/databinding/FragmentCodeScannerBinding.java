/*
 * Holds direct references to the views of the code-scanner layout: a barcode view, an image view,
 * several text labels, the frame layouts of a download overlay and the enclosing constraint
 * layout. It declares no binding variables and passes 0 observable slots to the base class, so it
 * only exposes these views and binds nothing from data.
 */
package ua.com.evnotia.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import uk.co.brightec.kbarcode.BarcodeView;

public abstract class FragmentCodeScannerBinding extends ViewDataBinding {
  @NonNull
  public final BarcodeView barcodeView;

  @NonNull
  public final FrameLayout downloadForeground;

  @NonNull
  public final TextView downloadLabel;

  @NonNull
  public final TextView downloadMessageText;

  @NonNull
  public final TextView downloadMessageTitle;

  @NonNull
  public final FrameLayout downloadProgressBarParent;

  @NonNull
  public final TextView downloadSecondLabel;

  @NonNull
  public final TextView labelLastCatalogUpdate;

  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final ImageView updateCatalog;

  public FragmentCodeScannerBinding(Object _bindingComponent, View _root,
      BarcodeView barcodeView, FrameLayout downloadForeground, TextView downloadLabel,
      TextView downloadMessageText, TextView downloadMessageTitle,
      FrameLayout downloadProgressBarParent, TextView downloadSecondLabel,
      TextView labelLastCatalogUpdate, ConstraintLayout parent, ImageView updateCatalog) {
    // The 0 means no observable fields are watched, so no local field slot exists for this layout.
    super(_bindingComponent, _root, 0);
    this.barcodeView = barcodeView;
    this.downloadForeground = downloadForeground;
    this.downloadLabel = downloadLabel;
    this.downloadMessageText = downloadMessageText;
    this.downloadMessageTitle = downloadMessageTitle;
    this.downloadProgressBarParent = downloadProgressBarParent;
    this.downloadSecondLabel = downloadSecondLabel;
    this.labelLastCatalogUpdate = labelLastCatalogUpdate;
    this.parent = parent;
    this.updateCatalog = updateCatalog;
  }
}
