/*
 * Holds typed references to an expandable catalog group row: its container, expand icon, title,
 * plan text, nested child RecyclerView and card background, plus bindable item and section
 * variables. No getters are declared, so subclasses read the current values through mItem and
 * mSection.
 */
package ua.com.evnotia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syvivex.b2b.data.model.CatalogItem;
import com.syvivex.b2b.data.model.Section;

public abstract class ItemCatalogGroupBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout constraintLayout;
    @NonNull
    public final ImageView imageExpand;
    @NonNull
    public final TextView labelTitle;
    @NonNull
    public final TextView planText;
    @NonNull
    public final RecyclerView recyclerViewChild;
    @NonNull
    public final CardView viewBackground;
    @Bindable
    public CatalogItem mItem;
    @Bindable
    public Section mSection;
    public ItemCatalogGroupBinding(Object _bindingComponent, View _root,
        LinearLayout constraintLayout, ImageView imageExpand, TextView labelTitle,
        TextView planText, RecyclerView recyclerViewChild, CardView viewBackground) {
        // Zero observable slots, because neither CatalogItem nor Section is registered as an
        // observable, so new values arrive only through the setters.
        super(_bindingComponent, _root, 0);
        this.constraintLayout = constraintLayout;
        this.imageExpand = imageExpand;
        this.labelTitle = labelTitle;
        this.planText = planText;
        this.recyclerViewChild = recyclerViewChild;
        this.viewBackground = viewBackground;
    }

    /**
     * Declared with no parameter, unlike the item and section setters.
     */
    public abstract void setIsShowAll();

    public abstract void setItem(@Nullable CatalogItem item);

    public abstract void setSection(@Nullable Section section);
}
