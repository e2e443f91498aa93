/*
 * Holds a dialog's views as final fields: a TextView used as a button, an EditText, a CardView
 * header and a ConstraintLayout parent. They are set once in the constructor, and the 0 passed to
 * ViewDataBinding means no observable fields are registered.
 */
package ua.com.evnotia.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class DialogProductCodeBinding extends ViewDataBinding {
    @NonNull
    public final TextView button;
    @NonNull
    public final EditText edit;
    @NonNull
    public final CardView head;
    @NonNull
    public final ConstraintLayout parent;

    /**
     * Views arrive in field order after the component and root, already cast by the subclass from
     * its binding slots.
     */
    public DialogProductCodeBinding(Object _bindingComponent, View _root
        , TextView button
        , EditText edit
        , CardView head
        , ConstraintLayout parent
    ) {
        super(_bindingComponent, _root, 0);
        this.button = button;
        this.edit = edit;
        this.head = head;
        this.parent = parent;
    }
}
