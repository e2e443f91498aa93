/*
 * Gives typed access to the views of a numeric keypad layout. These are a root ConstraintLayout
 * and ten digit text views numbered 0 to 9. The decimal key has both a text view and a
 * FrameLayout, the remove and touch id keys are FrameLayouts, and there are two plain Views. No
 * variables are bound and no observables are watched, so the class carries no state beyond these
 * references. inflate is the entry point: it inflates view_mono_keyboard through data binding with
 * the default component and returns the typed binding.
 */
package ua.com.evnotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import ua.com.evnotia.demo.R;

public abstract class ViewMonoKeyboardBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout keyboardRootView;

  @NonNull
  public final AppCompatTextView monoKey0Tv;

  @NonNull
  public final AppCompatTextView monoKey1Tv;

  @NonNull
  public final AppCompatTextView monoKey2Tv;

  @NonNull
  public final AppCompatTextView monoKey3Tv;

  @NonNull
  public final AppCompatTextView monoKey4Tv;

  @NonNull
  public final AppCompatTextView monoKey5Tv;

  @NonNull
  public final AppCompatTextView monoKey6Tv;

  @NonNull
  public final AppCompatTextView monoKey7Tv;

  @NonNull
  public final AppCompatTextView monoKey8Tv;

  @NonNull
  public final AppCompatTextView monoKey9Tv;

  @NonNull
  public final FrameLayout monoKeyDecimalFl;

  @NonNull
  public final AppCompatTextView monoKeyDecimalTv;

  @NonNull
  public final FrameLayout monoKeyRemoveFl;

  @NonNull
  public final FrameLayout monoKeyTouchIdFl;

  @NonNull
  public final View removeBackView;

  @NonNull
  public final View touchIdBackView;

  public ViewMonoKeyboardBinding(Object _bindingComponent, View _root,
      ConstraintLayout keyboardRootView, AppCompatTextView monoKey0Tv,
      AppCompatTextView monoKey1Tv, AppCompatTextView monoKey2Tv, AppCompatTextView monoKey3Tv,
      AppCompatTextView monoKey4Tv, AppCompatTextView monoKey5Tv, AppCompatTextView monoKey6Tv,
      AppCompatTextView monoKey7Tv, AppCompatTextView monoKey8Tv, AppCompatTextView monoKey9Tv,
      FrameLayout monoKeyDecimalFl, AppCompatTextView monoKeyDecimalTv, FrameLayout monoKeyRemoveFl,
      FrameLayout monoKeyTouchIdFl, View removeBackView, View touchIdBackView) {
    // Zero local field slots: with no bound variables there is nothing to observe.
    super(_bindingComponent, _root, 0);
    this.keyboardRootView = keyboardRootView;
    this.monoKey0Tv = monoKey0Tv;
    this.monoKey1Tv = monoKey1Tv;
    this.monoKey2Tv = monoKey2Tv;
    this.monoKey3Tv = monoKey3Tv;
    this.monoKey4Tv = monoKey4Tv;
    this.monoKey5Tv = monoKey5Tv;
    this.monoKey6Tv = monoKey6Tv;
    this.monoKey7Tv = monoKey7Tv;
    this.monoKey8Tv = monoKey8Tv;
    this.monoKey9Tv = monoKey9Tv;
    this.monoKeyDecimalFl = monoKeyDecimalFl;
    this.monoKeyDecimalTv = monoKeyDecimalTv;
    this.monoKeyRemoveFl = monoKeyRemoveFl;
    this.monoKeyTouchIdFl = monoKeyTouchIdFl;
    this.removeBackView = removeBackView;
    this.touchIdBackView = touchIdBackView;
  }

  @NonNull
  public static ViewMonoKeyboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated views are added to root. With false, a non-null root
    // only provides layout parameters, and the caller attaches the returned binding's root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_mono_keyboard, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
