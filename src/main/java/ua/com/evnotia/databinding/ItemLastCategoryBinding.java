/*
 * Declares the divider and title views of a last-level category row, with bindable item and
 * section fields that abstract setters fill. An abstract no-argument setIsShowAll is also
 * declared, and the base is told to track no observable slots.
 */
package ua.com.evnotia.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.syvivex.b2b.data.model.Category;
import com.syvivex.b2b.data.model.Section;

public abstract class ItemLastCategoryBinding extends ViewDataBinding {

    @NonNull
    public final View divider;

    @NonNull
    public final TextView labelTitle;

    @Bindable
    public Category mItem;
    @Bindable
    public Section mSection;

    /**
     * Takes the root first and the binding component last, in a different order from the base
     * call, which gets the component first.
     */
    public ItemLastCategoryBinding(View _root, View divider, TextView labelTitle, Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
        this.divider = divider;
        this.labelTitle = labelTitle;
    }

    /**
     * Takes no value, so any state it changes must be kept by the subclass.
     */
    public abstract void setIsShowAll();

    public abstract void setItem(@Nullable Category Item);

    public abstract void setSection(@Nullable Section Section);
}
