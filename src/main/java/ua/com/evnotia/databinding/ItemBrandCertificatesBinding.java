/*
 * Declares the typed holder for a brand-certificates section: four view references, including a
 * RecyclerView and an expand icon, plus one bindable Brand variable whose setter a subclass
 * supplies.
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

import com.syvivex.b2b.data.model.Brand;

public abstract class ItemBrandCertificatesBinding extends ViewDataBinding {

    @Bindable
    public Brand mBrand;
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final ImageView imageExpand;
    @NonNull
    public final TextView labelTitle;
    @NonNull
    public final RecyclerView recyclerView;

    public ItemBrandCertificatesBinding(Object _bindingComponent, View _root, ConstraintLayout constraintLayout, ImageView imageExpand, TextView labelTitle, RecyclerView recyclerView) {
        // No observed-field slots are reserved, because Brand is a plain object rather than an
        // observable type.
        super(_bindingComponent, _root, 0);
        this.constraintLayout = constraintLayout;
        this.imageExpand = imageExpand;
        this.labelTitle = labelTitle;
        this.recyclerView = recyclerView;
    }

    public abstract void setBrand(@Nullable Brand brand);
    /**
     * Returns the stored brand, or null until one has been set.
     */
    @Nullable public Brand getBrand() { return mBrand; }
}
