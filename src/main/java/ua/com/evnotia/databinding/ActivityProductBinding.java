/*
 * Declares the product screen's views, a tab layout over a view pager plus a no-product label, and
 * a bindable ObservableBoolean for whether the item exists, whose setter is left to a subclass.
 */
package ua.com.evnotia.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class ActivityProductBinding extends ViewDataBinding {

   @NonNull
   public final TextView labelNoProductFound;

   @NonNull
   public final TabLayout tabLayout;

   @NonNull
   public final Toolbar toolbar;

   @NonNull
   public final ViewPager viewPager;
   
   @Bindable
   public ObservableBoolean mItemExists;

   public ActivityProductBinding(Object bindingComponent, View root, TextView labelNoProductFound, TabLayout tabLayout, Toolbar toolbar, ViewPager viewPager) {
      // 1 is the number of observable slots the implementation may register.
      super(bindingComponent, root, 1);
      this.labelNoProductFound = labelNoProductFound;
      this.tabLayout = tabLayout;
      this.toolbar = toolbar;
      this.viewPager = viewPager;
   }

   public abstract void setItemExists(@Nullable ObservableBoolean itemExists);

   /**
    * Returns whatever setItemExists last stored, or null before any call.
    */
   @Nullable public ObservableBoolean getItemExists() { return mItemExists; }
}
