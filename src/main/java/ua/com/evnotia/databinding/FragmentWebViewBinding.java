/*
 * Holds typed references to the web-view screen's web view, progress bar, no-info text and retry
 * button. The base is built with zero observable slots and has no bindable variables, so these
 * references are all it provides.
 */
package ua.com.evnotia.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentWebViewBinding extends ViewDataBinding {

    public FragmentWebViewBinding(Object bindingComponent, View root,
            Button buttonRetry, ProgressBar progressBar, TextView textNoInfo, WebView webView) {
        super(bindingComponent, root, 0);
        this.buttonRetry = buttonRetry;
        this.progressBar = progressBar;
        this.textNoInfo = textNoInfo;
        this.webView = webView;
    }

    @NonNull
    public final Button buttonRetry;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView textNoInfo;
    @NonNull
    public final WebView webView;
}
