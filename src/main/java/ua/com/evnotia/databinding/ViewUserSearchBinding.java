/*
 * Holds the three views of the user search layout that code reaches directly, and offers a static
 * inflate. inflate passes the layout id and the default binding component to the library. The
 * library inflates the layout, attaches it to root when asked, and returns the binding built for
 * it.
 */
package ua.com.evnotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ua.com.evnotia.demo.R;

public abstract class ViewUserSearchBinding extends ViewDataBinding {
    @NonNull
    public final ImageView buttonClose;
    @NonNull
    public final LinearLayout containerLast;
    @NonNull
    public final LinearLayout containerPopular;

    public ViewUserSearchBinding(Object _bindingComponent, View _root,
                                 ImageView buttonClose, LinearLayout containerLast,
                                 LinearLayout containerPopular) {
        super(_bindingComponent, _root, 0);
        this.buttonClose = buttonClose;
        this.containerLast = containerLast;
        this.containerPopular = containerPopular;
    }

  @NonNull
  public static ViewUserSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the returned view is left
    // unattached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_user_search, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
