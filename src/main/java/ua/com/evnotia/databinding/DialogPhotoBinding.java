/*
 * Holds a photo dialog's close image, root container, list view, share button frame and pager,
 * which a subclass locates and passes in. The 0 given to ViewDataBinding means no observable
 * fields are tracked, so these final references are all the state kept here.
 */
package ua.com.evnotia.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syvivex.b2b.ui.view.ViewPagerFixed;

public abstract class DialogPhotoBinding extends ViewDataBinding {
    @NonNull
    public final ImageView buttonClose;
    @NonNull
    public final ConstraintLayout parent;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final FrameLayout shareImageButton;
    @NonNull
    public final ViewPagerFixed viewPager;

    public DialogPhotoBinding(Object _bindingComponent, View _root, ImageView buttonClose2, ConstraintLayout parent2, RecyclerView recyclerView2, FrameLayout shareImageButton2, ViewPagerFixed viewPager2) {
        super(_bindingComponent, _root, 0);
        this.buttonClose = buttonClose2;
        this.parent = parent2;
        this.recyclerView = recyclerView2;
        this.shareImageButton = shareImageButton2;
        this.viewPager = viewPager2;
    }
}
