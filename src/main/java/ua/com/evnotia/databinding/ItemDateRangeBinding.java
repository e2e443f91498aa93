/*
 * Holds the title view of a date-range row and a bindable pair of strings as its item. An
 * implementation's setItem stores the pair, and getItem returns the last one stored.
 */
package ua.com.evnotia.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import kotlin.Pair;

public abstract class ItemDateRangeBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelTitle;

  @Bindable
  public Pair<String, String> mItem;

  public ItemDateRangeBinding(View _root, TextView labelTitle, Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
    this.labelTitle = labelTitle;
  }

  public abstract void setItem(@Nullable Pair<String, String> item);
  @Nullable public Pair<String, String> getItem() { return mItem; }
}
