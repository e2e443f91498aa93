/*
 * Holds the developer features screen's toolbar and six feature text views as final fields, one
 * field per feature row. It has no bindable variables, and the 0 passed to the super constructor
 * means it observes no fields.
 */
package ua.com.evnotia.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityDeveloperFeaturesBinding extends ViewDataBinding {

    @NonNull
    public final TextView feature1;
    @NonNull
    public final TextView feature2;
    @NonNull
    public final TextView feature3;
    @NonNull
    public final TextView feature4;
    @NonNull
    public final TextView feature5;
    @NonNull
    public final TextView feature6;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Arguments come in row order, feature1 through feature6, and the toolbar comes last.
     */
    public ActivityDeveloperFeaturesBinding(Object _bindingComponent, View _root,
            TextView feature1, TextView feature2, TextView feature3, TextView feature4,
            TextView feature5, TextView feature6, Toolbar toolbar) {
        super(_bindingComponent, _root, 0);
        this.feature1 = feature1;
        this.feature2 = feature2;
        this.feature3 = feature3;
        this.feature4 = feature4;
        this.feature5 = feature5;
        this.feature6 = feature6;
        this.toolbar = toolbar;
    }

}
