/*
 * Holds the four views of the single photo dialog as final fields that callers reach directly. The
 * 0 passed to the base constructor means no observable values are tracked. The Impl subclass looks
 * the views up and passes them in.
 */
package ua.com.evnotia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;

public abstract class DialogSinglePhotoBinding extends ViewDataBinding {
    @NonNull
    public final ImageView buttonClose;
    @NonNull
    public final ConstraintLayout parent;
    @NonNull
    public final PhotoView photoView;
    @NonNull
    public final ProgressBar progressBar;

    public DialogSinglePhotoBinding(Object bindingComponent, View root, ImageView buttonClose, ConstraintLayout parent, PhotoView photoView, ProgressBar progressBar) {
        super(bindingComponent, root, 0);
        this.buttonClose = buttonClose;
        this.parent = parent;
        this.photoView = photoView;
        this.progressBar = progressBar;
    }
}
