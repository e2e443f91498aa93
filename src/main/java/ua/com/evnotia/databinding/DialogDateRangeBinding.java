/*
 * Holds a card header, the root container and a list view for a dialog, and passes 0 observable
 * fields to ViewDataBinding so no data is tracked. The constructor takes root first and
 * bindingComponent last, the reverse of the ViewDataBinding call.
 */
package ua.com.evnotia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DialogDateRangeBinding extends ViewDataBinding {
    @NonNull
    public final CardView head;
    @NonNull
    public final ConstraintLayout parent;
    @NonNull
    public final RecyclerView recyclerView;

    public DialogDateRangeBinding(View root, CardView head2, ConstraintLayout parent2, RecyclerView recyclerView2, Object bindingComponent) {
        super(bindingComponent, root, 0);
        this.head = head2;
        this.parent = parent2;
        this.recyclerView = recyclerView2;
    }
}
