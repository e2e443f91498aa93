/*
 * Abstract base for the column count dialog binding, exposing an apply button, a parent frame
 * layout, a radio group and two radio buttons, plus a bindable ObservableInt columns count. The 1
 * passed to ViewDataBinding reserves one observable slot for that count. A subclass supplies
 * setColumnsCount, while getColumnsCount just returns the stored field.
 */
package ua.com.evnotia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

public abstract class DialogColumnCountBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonApply;

  @NonNull
  public final FrameLayout parent;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioThreeColumn;

  @NonNull
  public final RadioButton radioTwoColumn;

  @Bindable
  public ObservableInt mColumnsCount;

  public DialogColumnCountBinding(Object _bindingComponent, View _root,
      Button buttonApply, FrameLayout parent, RadioGroup radioGroup, RadioButton radioThreeColumn,
      RadioButton radioTwoColumn) {
    super(_bindingComponent, _root, 1);
    this.buttonApply = buttonApply;
    this.parent = parent;
    this.radioGroup = radioGroup;
    this.radioThreeColumn = radioThreeColumn;
    this.radioTwoColumn = radioTwoColumn;
  }

  public abstract void setColumnsCount(@Nullable ObservableInt columnsCount);

  /**
   * Returns null until setColumnsCount has stored a value.
   */
  @Nullable public ObservableInt getColumnsCount() { return mColumnsCount; }
}
