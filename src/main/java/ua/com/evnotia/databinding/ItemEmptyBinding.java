/*
 * Holds only the root FrameLayout of an empty placeholder row, with no variables and no observable
 * slots.
 */
package ua.com.evnotia.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemEmptyBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout parent;

    public ItemEmptyBinding(Object _bindingComponent, View _root,
            FrameLayout parent) {
        super(_bindingComponent, _root, 0);
        this.parent = parent;
    }

}
