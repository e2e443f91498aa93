/*
 * Declares the work-types screen's next button, checkbox container and comment input, plus two
 * nullable bindable variables: a custom-view-type flag and the shared ProjectFormViewState. Each
 * variable has an abstract setter for a subclass to implement, and a getter that returns the
 * stored field as is.
 */
package ua.com.evnotia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.syvivex.b2b.ui.viewstate.ProjectFormViewState;

public abstract class FragmentProjectFormWorkTypesBinding extends ViewDataBinding {

    public FragmentProjectFormWorkTypesBinding(Object bindingComponent, View root,
            Button buttonNext, LinearLayout ckeckBoxContainer,
            TextInputEditText commentEditText, TextInputLayout commentLayout) {
        // One observable slot is reserved, so a subclass can register at most one observable, at
        // local field id 0.
        super(bindingComponent, root, 1);
        this.buttonNext = buttonNext;
        this.ckeckBoxContainer = ckeckBoxContainer;
        this.commentEditText = commentEditText;
        this.commentLayout = commentLayout;
    }

    public abstract void setIsHasCustomViewType(@Nullable Boolean isHasCustomViewType);
    @Nullable public Boolean getIsHasCustomViewType() { return mIsHasCustomViewType; }

    public abstract void setState(@Nullable ProjectFormViewState state);
    @Nullable public ProjectFormViewState getState() { return mState; }

    @NonNull
    public final Button buttonNext;
    @NonNull
    public final LinearLayout ckeckBoxContainer;
    @NonNull
    public final TextInputEditText commentEditText;
    @NonNull
    public final TextInputLayout commentLayout;

    /**
     * Both variables are public and mutable, and assigning them directly skips their setters and
     * any rebind.
     */
    @Bindable
    public Boolean mIsHasCustomViewType;
    @Bindable
    public ProjectFormViewState mState;
}
