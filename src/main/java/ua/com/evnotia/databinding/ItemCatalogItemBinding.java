/*
 * Holds typed references to a catalog list row (a divider, a title, a parent container and plan
 * text) and bindable item and section variables. Like the group row, it has no getters, and
 * changes come in through the abstract setters.
 */
package ua.com.evnotia.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.syvivex.b2b.data.model.CatalogItem;
import com.syvivex.b2b.data.model.Section;

public abstract class ItemCatalogItemBinding extends ViewDataBinding {
    @NonNull
    public final View divider;
    @NonNull
    public final TextView labelTitle;
    @NonNull
    public final LinearLayout parent;
    @NonNull
    public final TextView planText;
    @Bindable
    public CatalogItem mItem;
    @Bindable
    public Section mSection;
    public ItemCatalogItemBinding(Object _bindingComponent, View _root,
        View divider, TextView labelTitle, LinearLayout parent, TextView planText) {
        // No observable slots, since the item and section are plain objects that are tracked only
        // through setter calls.
        super(_bindingComponent, _root, 0);
        this.divider = divider;
        this.labelTitle = labelTitle;
        this.parent = parent;
        this.planText = planText;
    }

    public abstract void setIsShowAll();

    public abstract void setItem(@Nullable CatalogItem item);

    public abstract void setSection(@Nullable Section section);
}
