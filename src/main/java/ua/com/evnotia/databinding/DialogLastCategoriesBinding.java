/*
 * Holds a card header, its title text, the root container and a list view for a dialog, with 0
 * observable fields given to ViewDataBinding. The constructor takes labelTitle before head, an
 * order unlike the field declarations, and bindingComponent last.
 */
package ua.com.evnotia.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DialogLastCategoriesBinding extends ViewDataBinding {
    @NonNull
    public final CardView head;
    @NonNull
    public final TextView labelTitle;
    @NonNull
    public final ConstraintLayout parent;
    @NonNull
    public final RecyclerView recyclerView;

    public DialogLastCategoriesBinding(View root, TextView labelTitle2, CardView head2, ConstraintLayout parent2, RecyclerView recyclerView2, Object bindingComponent) {
        super(bindingComponent, root, 0);
        this.head = head2;
        this.labelTitle = labelTitle2;
        this.parent = parent2;
        this.recyclerView = recyclerView2;
    }
}
