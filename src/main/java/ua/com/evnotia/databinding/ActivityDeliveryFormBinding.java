/*
 * Holds the delivery form's next button, RecyclerView, spinner and toolbar for direct use. It
 * declares no variables and observes nothing, so this binding writes nothing to these views
 * itself.
 */
package ua.com.evnotia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityDeliveryFormBinding extends ViewDataBinding {

    @NonNull
    public final Button buttonNext;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Spinner spinner;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    public ActivityDeliveryFormBinding(Object _bindingComponent, View _root
        , android.widget.Button buttonNext
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.Spinner spinner
        , androidx.appcompat.widget.Toolbar toolbar
        ) {
        // There are zero observed local fields, matching the absence of any bindable variable.
        super(_bindingComponent, _root, 0);
        this.buttonNext = buttonNext;
        this.recyclerView = recyclerView;
        this.spinner = spinner;
        this.toolbar = toolbar;
    }
}
