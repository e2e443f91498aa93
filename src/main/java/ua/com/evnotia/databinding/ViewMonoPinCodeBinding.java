/*
 * Declares the typed view fields of the PIN code layout and a constructor that stores them; a
 * subclass supplies the views and the binding behaviour. The ten fields are final and set once, so
 * the same view objects stay reachable for the life of the binding.
 */
package ua.com.evnotia.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ViewMonoPinCodeBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvMessage;
    @NonNull
    public final ConstraintLayout viewContainer;
    @NonNull
    public final View viewFourBg;
    @NonNull
    public final View viewOneBg;
    @NonNull
    public final View viewSymbolFour;
    @NonNull
    public final View viewSymbolOne;
    @NonNull
    public final View viewSymbolThree;
    @NonNull
    public final View viewSymbolTwo;
    @NonNull
    public final View viewThreeBg;
    @NonNull
    public final View viewTwoBg;

    public ViewMonoPinCodeBinding(Object _bindingComponent, View _root,
                                  TextView tvMessage, ConstraintLayout viewContainer,
                                  View viewFourBg, View viewOneBg, View viewSymbolFour,
                                  View viewSymbolOne, View viewSymbolThree, View viewSymbolTwo,
                                  View viewThreeBg, View viewTwoBg) {

        // Zero local fields means the binding tracks no observable objects.
        super(_bindingComponent, _root, 0);
        // Arguments are assigned as given, without checks, so callers must pass views of the
        // declared types in the declared order.
        this.tvMessage = tvMessage;
        this.viewContainer = viewContainer;
        this.viewFourBg = viewFourBg;
        this.viewOneBg = viewOneBg;
        this.viewSymbolFour = viewSymbolFour;
        this.viewSymbolOne = viewSymbolOne;
        this.viewSymbolThree = viewSymbolThree;
        this.viewSymbolTwo = viewSymbolTwo;
        this.viewThreeBg = viewThreeBg;
        this.viewTwoBg = viewTwoBg;
    }
}
