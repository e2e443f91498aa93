/*
 * Declares the view binding for a bottom info panel that shows an account id and a last-update
 * date. Both values are bindable and are set through abstract setters that subclasses implement to
 * refresh the two text views.
 */
package ua.com.evnotia.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentBottomInfoBinding extends ViewDataBinding {

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView viewBottomInfoAccountID;

  @NonNull
  public final TextView viewBottomInfoUpdateDate;

  /**
   * Nullable boxed id; the subclass turns null into 0 before showing it.
   */
  @Bindable
  public Long mAccountID;

  @Bindable
  public String mLastUpdateDate;

  public FragmentBottomInfoBinding(Object _bindingComponent, View _root,
      RelativeLayout container, TextView viewBottomInfoAccountID,
      TextView viewBottomInfoUpdateDate) {
    // No observable fields are registered, so only the two setters can trigger a rebind.
    super(_bindingComponent, _root, 0);
    this.container = container;
    this.viewBottomInfoAccountID = viewBottomInfoAccountID;
    this.viewBottomInfoUpdateDate = viewBottomInfoUpdateDate;
  }

  public abstract void setAccountID(@Nullable Long accountID);
  @Nullable public Long getAccountID() { return mAccountID; }

  public abstract void setLastUpdateDate(@Nullable String lastUpdateDate);
  @Nullable public String getLastUpdateDate() { return mLastUpdateDate; }
}
