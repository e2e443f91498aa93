/*
 * Exposes the web view dialog's apply button, parent container and web view as final fields. The
 * base constructor gets 0 because no observable values are tracked, and the Impl subclass looks up
 * the views and passes them in.
 */
package ua.com.evnotia.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class DialogWebViewBinding extends ViewDataBinding {
    @NonNull
    public final Button buttonApply;
    @NonNull
    public final ConstraintLayout parentContainer;
    @NonNull
    public final WebView webView;

    public DialogWebViewBinding(Object bindingComponent, View root, Button buttonApply, ConstraintLayout parentContainer, WebView webView) {
        super(bindingComponent, root, 0);
        this.buttonApply = buttonApply;
        this.parentContainer = parentContainer;
        this.webView = webView;
    }
}
