/*
 * Holds typed references to a client row: an arrears container, an expand icon, a list label, a
 * nested RecyclerView, code and description texts, and a view for another brand. One bindable
 * Client variable feeds it. The nested RecyclerView is exposed as a field, so callers attach its
 * adapter and layout manager directly.
 */
package ua.com.evnotia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syvivex.b2b.data.model.Client;

public abstract class ItemClientBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout arrearsContainer;
    @NonNull
    public final ImageView imageExpand;
    @NonNull
    public final TextView labelList;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView textClientCode;
    @NonNull
    public final TextView textClientDescription;
    @NonNull
    public final View viewOtherBrand;
    /**
     * A plain Client reference; it is not observable, so changes to it show only after setClient
     * is called again.
     */
    @Bindable
    public Client mClient;
    public ItemClientBinding(Object _bindingComponent, View _root,
        ConstraintLayout arrearsContainer, ImageView imageExpand, TextView labelList,
        RecyclerView recyclerView, TextView textClientCode, TextView textClientDescription,
        View viewOtherBrand) {
        // No observable slots are reserved, which matches having only a single non-observable
        // variable.
        super(_bindingComponent, _root, 0);
        this.arrearsContainer = arrearsContainer;
        this.imageExpand = imageExpand;
        this.labelList = labelList;
        this.recyclerView = recyclerView;
        this.textClientCode = textClientCode;
        this.textClientDescription = textClientDescription;
        this.viewOtherBrand = viewOtherBrand;
    }

    /**
     * getClient returns mClient directly and can be null before any set.
     */
    public abstract void setClient(@Nullable Client client);
    @Nullable public Client getClient() { return mClient; }
}
