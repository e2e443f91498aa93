/*
 * Holds four views of a dialog as final fields: a close ImageView, a NestedScrollView content
 * container, the ConstraintLayout parent and a RecyclerView. They are assigned once in the
 * constructor, and the 0 passed to ViewDataBinding registers no observable fields.
 */
package ua.com.evnotia.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DialogPromotionListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView buttonClose;
    @NonNull
    public final NestedScrollView contentContainer;
    @NonNull
    public final ConstraintLayout parent;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Views arrive in field order after the component and root, already cast by the subclass from
     * its binding slots.
     */
    public DialogPromotionListBinding(Object _bindingComponent, View _root
        , ImageView buttonClose
        , NestedScrollView contentContainer
        , ConstraintLayout parent
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, 0);
        this.buttonClose = buttonClose;
        this.contentContainer = contentContainer;
        this.parent = parent;
        this.recyclerView = recyclerView;
    }
}
