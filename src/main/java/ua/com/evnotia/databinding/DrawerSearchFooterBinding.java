/*
 * Gives direct access to the drawer search footer's apply and reset buttons. The base constructor
 * gets 0 since nothing observable is tracked, and the subclass finds the buttons and passes them
 * in.
 */
package ua.com.evnotia.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DrawerSearchFooterBinding extends ViewDataBinding {
    @NonNull
    public final Button buttonApply;
    @NonNull
    public final Button buttonReset;

    public DrawerSearchFooterBinding(Object bindingComponent, View root, Button buttonApply, Button buttonReset) {
        super(bindingComponent, root, 0);
        this.buttonApply = buttonApply;
        this.buttonReset = buttonReset;
    }
}
