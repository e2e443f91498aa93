/*
 * Declares the thumbnail and code views plus a bindable section for a section list item, with both
 * setters left to a subclass. The constructor takes the root first and the binding component last,
 * and forwards them to ViewDataBinding with zero observable fields.
 */
package ua.com.evnotia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.syvivex.b2b.data.model.Section;

public abstract class ItemSectionBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageThumbnail;
    @NonNull
    public final TextView textSDCode;

    @Bindable
    public Section mSection;

    public ItemSectionBinding(View root, ImageView imageThumbnail, TextView textSDCode, Object bindingComponent) {
        super(bindingComponent, root, 0);
        this.imageThumbnail = imageThumbnail;
        this.textSDCode = textSDCode;
    }

    public abstract void setIsDefaultSection();

    public abstract void setSection(@Nullable Section section);
}
