/*
 * Abstract binding for the portrait product layout that exposes only its toolbar, with no
 * observable fields (zero passed to the base constructor).
 */
package ua.com.evnotia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityProductPortraitBinding extends ViewDataBinding {
    @NonNull
    public final Toolbar toolbar;

    public ActivityProductPortraitBinding(Object _bindingComponent, View _root, Toolbar toolbar) {
        super(_bindingComponent, _root, 0);
        this.toolbar = toolbar;
    }
}
