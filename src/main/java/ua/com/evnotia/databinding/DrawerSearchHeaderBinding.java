package ua.com.evnotia.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Exposes the header root and the brand name text. No observable slots are reserved, so these
 * views change only when set directly.
 */
public abstract class DrawerSearchHeaderBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout materialDrawerAccountHeader;
    @NonNull
    public final TextView textBrandName;

    public DrawerSearchHeaderBinding(Object bindingComponent, View root, ConstraintLayout materialDrawerAccountHeader, TextView textBrandName) {
        super(bindingComponent, root, 0);
        this.materialDrawerAccountHeader = materialDrawerAccountHeader;
        this.textBrandName = textBrandName;
    }
}
