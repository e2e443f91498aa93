/*
 * Holds the ImageView and the plain selector View of a gallery thumbnail row, with no bindable
 * variables and no observable slots.
 */
package ua.com.evnotia.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemGalleryPhotoBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imagePerson;

    @NonNull
    public final View selector;

    public ItemGalleryPhotoBinding(Object _bindingComponent, View _root,
            ImageView imagePerson, View selector) {
        super(_bindingComponent, _root, 0);
        this.imagePerson = imagePerson;
        this.selector = selector;
    }
}
