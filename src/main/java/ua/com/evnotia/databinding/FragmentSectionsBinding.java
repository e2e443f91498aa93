/*
 * Holds the sections screen's single RecyclerView; it declares no bindable variables and reserves
 * no observable slots.
 */
package ua.com.evnotia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentSectionsBinding extends ViewDataBinding {

    public FragmentSectionsBinding(Object bindingComponent, View root,
            RecyclerView recyclerView) {
        super(bindingComponent, root, 0);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public final RecyclerView recyclerView;
}
