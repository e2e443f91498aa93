/*
 * Abstract binding for the project form layout, exposing the title logo image view and registering
 * no observable fields.
 */
package ua.com.evnotia.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityProjectFormBinding extends ViewDataBinding {
    @NonNull
    public final ImageView titleLogo;

    public ActivityProjectFormBinding(Object _bindingComponent, View _root, ImageView titleLogo) {
        super(_bindingComponent, _root, 0);
        this.titleLogo = titleLogo;
    }
}
