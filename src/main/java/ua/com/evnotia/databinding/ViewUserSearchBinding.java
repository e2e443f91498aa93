package ua.com.evnotia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the close button and the two list containers of the user search view.
 */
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
        // 0 means no local fields are observed.
        super(_bindingComponent, _root, 0);
        this.buttonClose = buttonClose;
        this.containerLast = containerLast;
        this.containerPopular = containerPopular;
    }
}
