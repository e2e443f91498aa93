/*
 * Declares the bound views of a dropdown form row (error icon, spinner and title) and the
 * FormViewState the row displays. A concrete subclass implements setState and fills these fields
 * from the inflated layout.
 */
package ua.com.evnotia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.syvivex.b2b.ui.view.forms.FormViewState;

public abstract class FormDropdownBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageError;
    @NonNull
    public final Spinner spinner;
    @NonNull
    public final TextView textTitle;
    @Nullable
    @Bindable
    public FormViewState mState;

    public abstract void setState(@Nullable FormViewState state);

    @Nullable public FormViewState getState() { return mState; }

    /**
     * The 4 passed to the superclass is the number of observable slots. It matches the four state
     * fields that the subclass registers in slots 0 to 3.
     */
    public FormDropdownBinding(Object _bindingComponent, View _root, ImageView imageError,
            Spinner spinner, TextView textTitle) {
        super(_bindingComponent, _root, 4);
        this.imageError = imageError;
        this.spinner = spinner;
        this.textTitle = textTitle;
    }
}
