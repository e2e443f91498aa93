/*
 * Declares the views of a tabbed screen: a tab layout, a view pager, a toolbar and a text view for
 * the selected date range. It also holds two bindable variables, a PlanFactViewState and an
 * ObservableBoolean loading flag, whose setters are left to a subclass.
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
import com.syvivex.b2b.ui.viewstate.PlanFactViewState;

public abstract class ActivityPlanFactBinding extends ViewDataBinding {


    @NonNull
    public final TextView selectedDateRange;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ViewPager viewPager;

    @Bindable
    public PlanFactViewState mState;
    /**
     * Bindable like mState, read through getIsLoading and set through the abstract setIsLoading.
     */
    @Bindable
    public ObservableBoolean mIsLoading;

    public ActivityPlanFactBinding(Object bindingComponent, View root, TextView selectedDateRange, TabLayout tabLayout, Toolbar toolbar, ViewPager viewPager) {
        // 2 observable slots are reserved; the implementation uses slot 0 for the state's date
        // range field and slot 1 for an ObservableBoolean.
        super(bindingComponent, root, 2);
        this.selectedDateRange = selectedDateRange;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    public abstract void setIsLoading(@Nullable ObservableBoolean isLoading);
    @Nullable public ObservableBoolean getIsLoading() { return mIsLoading; }

    public abstract void setState(@Nullable PlanFactViewState state);
    @Nullable public PlanFactViewState getState() { return mState; }

}
