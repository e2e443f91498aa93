/*
 * Holds the root ConstraintLayout and the PhotoView for a main gallery photo row; there are no
 * bindable variables, so the base tracks no observable slots.
 */
package ua.com.evnotia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;

public abstract class ItemGalleryMainPhotoBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout parent;

    @NonNull
    public final PhotoView photoView;

    public ItemGalleryMainPhotoBinding(Object _bindingComponent, View _root,
            ConstraintLayout parent, PhotoView photoView) {
        super(_bindingComponent, _root, 0);
        this.parent = parent;
        this.photoView = photoView;
    }
}
