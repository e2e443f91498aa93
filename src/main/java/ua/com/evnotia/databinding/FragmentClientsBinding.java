/*
 * Declares the views of the clients screen that other code reaches directly, plus the bindable
 * ClientsViewState that FragmentClientsBindingImpl turns into the visibility of the back button
 * and the current-client container.
 */
package ua.com.evnotia.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.syvivex.b2b.ui.viewstate.ClientsViewState;

public abstract class FragmentClientsBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonBack;

  @NonNull
  public final ConstraintLayout containerClient;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Set by setState in the subclass and returned by getState.
   */
  @Bindable
  public ClientsViewState mState;

  public FragmentClientsBinding(Object _bindingComponent, View _root,
      Button buttonBack, ConstraintLayout containerClient, ViewPager pager,
      RecyclerView recyclerView, TabLayout tabLayout) {
    // The 2 matches the two observable slots, 0 and 1, that
    // FragmentClientsBindingImpl.onFieldChange accepts.
    super(_bindingComponent, _root, 2);
    this.buttonBack = buttonBack;
    this.containerClient = containerClient;
    this.pager = pager;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
  }

  public abstract void setState(@Nullable ClientsViewState state);
  @Nullable public ClientsViewState getState() { return mState; }
}
