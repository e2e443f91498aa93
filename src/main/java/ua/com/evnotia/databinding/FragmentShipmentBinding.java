/*
 * Declares the shipment screen's empty-history label, list and swipe-refresh container along with
 * an ObservableBoolean progress flag. A subclass binds that flag through setIsProgress, and
 * getIsProgress returns the stored reference, which may be null.
 */
package ua.com.evnotia.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class FragmentShipmentBinding extends ViewDataBinding {

    public FragmentShipmentBinding(Object bindingComponent, View root,
            TextView labelNoHistory, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
        // One observable slot is reserved so that the isProgress observable can be registered,
        // letting in-place changes to its value reach the binding.
        super(bindingComponent, root, 1);
        this.labelNoHistory = labelNoHistory;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    public abstract void setIsProgress(@Nullable ObservableBoolean isProgress);
    @Nullable public ObservableBoolean getIsProgress() { return mIsProgress; }

    @NonNull
    public final TextView labelNoHistory;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * The field is public; assigning it directly neither registers the observable nor requests a
     * rebind.
     */
    @Bindable
    public ObservableBoolean mIsProgress;
}
