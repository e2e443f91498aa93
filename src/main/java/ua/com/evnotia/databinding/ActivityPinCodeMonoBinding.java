/*
 * Holds the frame container of the PIN code screen; the zero passed to the parent constructor
 * means no fields are observed.
 */
package ua.com.evnotia.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPinCodeMonoBinding extends ViewDataBinding {

   @NonNull
   public final FrameLayout flContainer;

   public ActivityPinCodeMonoBinding(Object bindingComponent, View root, FrameLayout flContainer) {
      super(bindingComponent, root, 0);
      this.flContainer = flContainer;
   }
}
