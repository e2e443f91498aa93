/*
 * Declares the four text views and the bindable pattern variable of a pattern list item; a
 * subclass must implement setPattern to do the binding.
 */
package ua.com.evnotia.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.syvivex.b2b.data.model.CartPatternWithCount;

public abstract class ItemPatternBinding extends ViewDataBinding {

    @NonNull
    public final TextView description;

    @NonNull
    public final TextView textCount;

    @NonNull
    public final TextView textPatternName;

    @NonNull
    public final TextView updateDate;

    @Bindable
    public CartPatternWithCount mPattern;

    public ItemPatternBinding(Object _bindingComponent, View _root,
                              TextView description, TextView textCount, TextView textPatternName,
                              TextView updateDate) {
        // Passing 0 reserves no observable field slots, so no inner field changes are watched.
        super(_bindingComponent, _root, 0);
        this.description = description;
        this.textCount = textCount;
        this.textPatternName = textPatternName;
        this.updateDate = updateDate;
    }

    public abstract void setPattern(@Nullable CartPatternWithCount pattern);

    /**
     * Returns mPattern directly, which holds a value only if the implementing setPattern stores it
     * there.
     */
    @Nullable public CartPatternWithCount getPattern() { return mPattern; }
}
