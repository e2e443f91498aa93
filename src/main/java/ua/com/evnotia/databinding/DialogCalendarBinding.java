/*
 * Abstract base for the calendar dialog binding, holding a button text view, the calendar widget,
 * a header card and the parent layout as final fields passed in by a subclass. The 0 given to
 * ViewDataBinding means no observables are tracked.
 */
package ua.com.evnotia.databinding;

import android.view.View;
import android.widget.CalendarView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class DialogCalendarBinding extends ViewDataBinding {
  @NonNull
  public final TextView button;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final CardView head;

  @NonNull
  public final ConstraintLayout parent;

  public DialogCalendarBinding(Object _bindingComponent, View _root,
      TextView button, CalendarView calendarView, CardView head, ConstraintLayout parent) {
    super(_bindingComponent, _root, 0);
    this.button = button;
    this.calendarView = calendarView;
    this.head = head;
    this.parent = parent;
  }
}
