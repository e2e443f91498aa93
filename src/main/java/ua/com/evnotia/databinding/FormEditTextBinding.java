/*
 * Declares the bound views of a text-entry form row (edit text, error icon and title) and the
 * FormViewState the row displays. The concrete subclass implements setState and assigns these
 * fields from its inflated layout.
 */
package ua.com.evnotia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.syvivex.b2b.ui.view.SingleListenerEditText;
import com.syvivex.b2b.ui.view.forms.FormViewState;

public abstract class FormEditTextBinding extends ViewDataBinding {
    @NonNull
    public final SingleListenerEditText editText;
    @NonNull
    public final ImageView imageError;
    @NonNull
    public final TextView textTitle;
    @Nullable
    @Bindable
    public FormViewState mState;

    public abstract void setState(@Nullable FormViewState state);

    @Nullable public FormViewState getState() { return mState; }

    /**
     * 4 is the number of observable slots handed to the superclass. It matches the four state
     * observables that the subclass registers in slots 0 to 3.
     */
    public FormEditTextBinding(Object _bindingComponent, View _root,
            SingleListenerEditText editText, ImageView imageError, TextView textTitle) {
        super(_bindingComponent, _root, 4);
        this.editText = editText;
        this.imageError = imageError;
        this.textTitle = textTitle;
    }
}
