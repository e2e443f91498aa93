/*
 * Holds a dialog's close ImageView, ConstraintLayout parent and RecyclerView as final fields, set
 * once in the constructor. That constructor takes the root first and the binding component last,
 * and the 0 passed up registers no observable fields.
 */
package ua.com.evnotia.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DialogProductPlanFactBinding extends ViewDataBinding {
    @NonNull
    public final ImageView buttonClose;
    @NonNull
    public final ConstraintLayout parent;
    @NonNull
    public final RecyclerView recyclerView;

    public DialogProductPlanFactBinding(View _root
        , ImageView buttonClose
        , ConstraintLayout parent
        , RecyclerView recyclerView
        , Object _bindingComponent
    ) {
        super(_bindingComponent, _root, 0);
        this.buttonClose = buttonClose;
        this.parent = parent;
        this.recyclerView = recyclerView;
    }
}
