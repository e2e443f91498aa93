/*
 * Abstract binding for a product-info layout with a web view, progress bar, empty-state text and
 * retry button. It has no variables, and the 0 passed to super means no observables are watched,
 * so the fields are plain view references assigned once in the constructor.
 */
package ua.com.evnotia.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentProductInfoBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonRetry;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textNoInfo;

  @NonNull
  public final WebView webView;

  public FragmentProductInfoBinding(Object _bindingComponent, View _root,
      Button buttonRetry, ProgressBar progressBar, TextView textNoInfo, WebView webView) {
    super(_bindingComponent, _root, 0);
    this.buttonRetry = buttonRetry;
    this.progressBar = progressBar;
    this.textNoInfo = textNoInfo;
    this.webView = webView;
  }
}
