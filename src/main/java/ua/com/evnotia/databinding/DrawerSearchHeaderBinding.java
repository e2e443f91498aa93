/*
 * Holds the drawer search header's root ConstraintLayout and brand name text view, and offers a
 * static inflate that creates the binding for that header layout. The base constructor gets 0
 * because nothing observable is tracked.
 */
package ua.com.evnotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import ua.com.evnotia.demo.R;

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

  @NonNull
  public static DrawerSearchHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates R.layout.drawer_search_header through the data binding library with its default
    // component and returns the binding the library creates for that layout; root and attachToRoot
    // behave as in LayoutInflater.inflate.
    return ViewDataBinding.inflateInternal(inflater, R.layout.drawer_search_header, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
