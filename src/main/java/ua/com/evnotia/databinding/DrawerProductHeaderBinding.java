/*
 * Holds the drawer product header's root ConstraintLayout as its only view field; the 0 given to
 * the base constructor means no observable values are tracked, and the subclass supplies the view.
 */
package ua.com.evnotia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class DrawerProductHeaderBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout materialDrawerAccountHeader;

    public DrawerProductHeaderBinding(Object bindingComponent, View root, ConstraintLayout materialDrawerAccountHeader) {
        super(bindingComponent, root, 0);
        this.materialDrawerAccountHeader = materialDrawerAccountHeader;
    }
}
