/*
 * Declares the intro screen's button, parent layout and scroll view together with a nullable
 * isScrolling variable that a subclass binds through setIsScrolling. The base is built with zero
 * observable slots because the variable is a plain Boolean.
 */
package ua.com.evnotia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentProjectFormIntroBinding extends ViewDataBinding {

    public FragmentProjectFormIntroBinding(Object bindingComponent, View root,
            Button buttonToForm, ConstraintLayout parent, ScrollView scrollView) {
        super(bindingComponent, root, 0);
        this.buttonToForm = buttonToForm;
        this.parent = parent;
        this.scrollView = scrollView;
    }

    public abstract void setIsScrolling(@Nullable Boolean isScrolling);
    @Nullable public Boolean getIsScrolling() { return mIsScrolling; }

    @NonNull
    public final Button buttonToForm;
    @NonNull
    public final ConstraintLayout parent;
    @NonNull
    public final ScrollView scrollView;

    /**
     * The field is public and mutable. Assigning it directly bypasses setIsScrolling, so no rebind
     * is requested.
     */
    @Bindable
    public Boolean mIsScrolling;
}
