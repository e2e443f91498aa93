/*
 * Holds typed references to a form dialog's two text inputs, its done and cancel text views and
 * its root container, which a subclass locates and passes in. The 0 given to ViewDataBinding means
 * the binding tracks no observable fields, so only this constructor sets state.
 */
package ua.com.evnotia.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class DialogCreatePatternBinding extends ViewDataBinding {
    @NonNull
    public final TextView cancelBtn;
    @NonNull
    public final EditText descriptionEditText;
    @NonNull
    public final TextView doneBtn;
    @NonNull
    public final EditText odometerEditText;
    @NonNull
    public final ConstraintLayout parentContainer;

    public DialogCreatePatternBinding(Object _bindingComponent, View _root, TextView cancelBtn2, EditText descriptionEditText2, TextView doneBtn2, EditText odometerEditText2, ConstraintLayout parentContainer2) {
        super(_bindingComponent, _root, 0);
        this.cancelBtn = cancelBtn2;
        this.descriptionEditText = descriptionEditText2;
        this.doneBtn = doneBtn2;
        this.odometerEditText = odometerEditText2;
        this.parentContainer = parentContainer2;
    }
}
