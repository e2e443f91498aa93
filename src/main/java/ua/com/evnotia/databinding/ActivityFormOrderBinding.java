/*
 * Holds typed references to a screen's toolbar and its non-swipeable view pager. Passing 0 to the
 * base constructor means the binding observes no fields.
 */
package ua.com.evnotia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.syvivex.b2b.ui.view.NonSwipableViewPager;

public abstract class ActivityFormOrderBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final NonSwipableViewPager viewPager;

  public ActivityFormOrderBinding(Object _bindingComponent, View _root,
      Toolbar toolbar, NonSwipableViewPager viewPager) {
    super(_bindingComponent, _root, 0);
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }
}
