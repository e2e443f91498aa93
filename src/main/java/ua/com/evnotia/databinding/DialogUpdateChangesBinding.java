/*
 * Declares the views and bindable state of the update changes dialog: a progress flag held as an
 * ObservableBoolean and the changes text. The base constructor gets 1 because one observable slot
 * is needed for the progress flag. The Impl subclass registers the flag at that slot, so flips of
 * the flag re-run its bindings. The setters are abstract and implemented there.
 */
package ua.com.evnotia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

public abstract class DialogUpdateChangesBinding extends ViewDataBinding {
    @NonNull
    public final Button buttonApply;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView labelTitle;
    @Bindable

    public ObservableBoolean mIsProgress;

    @Bindable

    public String mText;
    @NonNull
    public final FrameLayout parent;
    @NonNull
    public final ScrollView scrollView;

    public abstract void setIsProgress(@Nullable ObservableBoolean isProgress);

    public abstract void setText(@Nullable String text);

    public DialogUpdateChangesBinding(Object bindingComponent, View root, Button buttonApply, TextView labelText, TextView labelTitle, FrameLayout parent, ScrollView scrollView) {
        super(bindingComponent, root, 1);
        this.buttonApply = buttonApply;
        this.labelText = labelText;
        this.labelTitle = labelTitle;
        this.parent = parent;
        this.scrollView = scrollView;
    }
}
