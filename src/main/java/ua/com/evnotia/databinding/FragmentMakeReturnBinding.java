/*
 * Declares the views and bindable variables of the return-making fragment layout for a subclass to
 * use. The constructor stores the ten views supplied by the subclass, in order, and reports three
 * local observable fields, one for each observable variable declared here. Only mHasItems has a
 * setter and a getter in this class; mComment and mSearch are reachable only as public fields.
 */
package ua.com.evnotia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentMakeReturnBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonBack;

  @NonNull
  public final Button buttonNext;

  @NonNull
  public final Button buttonSend;

  @NonNull
  public final TextInputEditText commentEditText;

  @NonNull
  public final TextInputLayout commentLayout;

  @NonNull
  public final TextView description;

  @NonNull
  public final Group groupNoProducts;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextInputEditText searchEditText;

  @NonNull
  public final TextInputLayout searchLayout;

  /**
   * Holds an ObservableBoolean, whose value can change without this field being reassigned.
   */
  @Bindable
  public ObservableBoolean mHasItems;

  @Bindable
  public ObservableField<String> mComment;

  @Bindable
  public ObservableField<String> mSearch;

  public FragmentMakeReturnBinding(Object _bindingComponent, View _root,
      Button buttonBack, Button buttonNext, Button buttonSend,
      TextInputEditText commentEditText, TextInputLayout commentLayout, TextView description,
      Group groupNoProducts, RecyclerView recyclerView,
      TextInputEditText searchEditText, TextInputLayout searchLayout) {
    // 3 equals the number of Observable-typed variables declared after the view fields.
    super(_bindingComponent, _root, 3);
    this.buttonBack = buttonBack;
    this.buttonNext = buttonNext;
    this.buttonSend = buttonSend;
    this.commentEditText = commentEditText;
    this.commentLayout = commentLayout;
    this.description = description;
    this.groupNoProducts = groupNoProducts;
    this.recyclerView = recyclerView;
    this.searchEditText = searchEditText;
    this.searchLayout = searchLayout;
  }

  /**
   * Abstract, so how the value is stored is left to the subclass; getHasItems just returns the
   * field.
   */
  public abstract void setHasItems(@Nullable ObservableBoolean hasItems);
  @Nullable public ObservableBoolean getHasItems() { return mHasItems; }
}
