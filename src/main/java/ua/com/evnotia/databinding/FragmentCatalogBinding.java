/*
 * Declares the view binding for the catalog screen, holding a brands checkbox, a client-name row,
 * a hide panel with its button text, a motion layout root, a view pager, a slider view and a tab
 * layout. It carries no bindable variables, so it serves only as typed access to those views for
 * the code that drives the screen.
 */
package ua.com.evnotia.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.opensooq.pluto.PlutoView;

public abstract class FragmentCatalogBinding extends ViewDataBinding {

  @NonNull
  public final CheckBox checkBoxShowAllBrands;

  @NonNull
  public final ConstraintLayout clientNameContainer;

  @NonNull
  public final FrameLayout hideCardView;

  @NonNull
  public final TextView hideTextButton;

  /**
   * The motion layout is the root view of this layout, found in slot 0 of the bindings array.
   */
  @NonNull
  public final MotionLayout motionParent;

  @NonNull
  public final ViewPager pager;

  /**
   * Slider view from the Pluto library, placed above the pager.
   */
  @NonNull
  public final PlutoView sliderView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView textClientName;

  public FragmentCatalogBinding(Object _bindingComponent, View _root,
      CheckBox checkBoxShowAllBrands, ConstraintLayout clientNameContainer,
      FrameLayout hideCardView, TextView hideTextButton, MotionLayout motionParent, ViewPager pager,
      PlutoView sliderView, TabLayout tabLayout, TextView textClientName) {
    // Zero observable fields, since no view here has a data expression.
    super(_bindingComponent, _root, 0);
    this.checkBoxShowAllBrands = checkBoxShowAllBrands;
    this.clientNameContainer = clientNameContainer;
    this.hideCardView = hideCardView;
    this.hideTextButton = hideTextButton;
    this.motionParent = motionParent;
    this.pager = pager;
    this.sliderView = sliderView;
    this.tabLayout = tabLayout;
    this.textClientName = textClientName;
  }
}
