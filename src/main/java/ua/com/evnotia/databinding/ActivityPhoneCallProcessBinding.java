/*
 * Declares thirteen view references for the phone call process screen, plus a LoginWithPhoneState
 * value. ActivityPhoneCallProcessBindingImpl passes the views in and overrides setState, which
 * there only stores mState and updates no view.
 */
package ua.com.evnotia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.syvivex.b2b.ui.viewstate.LoginWithPhoneState;

public abstract class ActivityPhoneCallProcessBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout cancelContainer;
    @NonNull
    public final TextView changeNumberValue;
    @NonNull
    public final TextView changeType;
    @NonNull
    public final TextView description;
    @NonNull
    public final ImageView imageLogo;
    @NonNull
    public final ConstraintLayout parent;
    @NonNull
    public final TextView sendSms;
    @NonNull
    public final TextView sendSmsText;
    @NonNull
    public final LinearLayout statusContainer;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final LinearLayout timeToSmsContainer;
    @NonNull
    public final TextView timeValue;
    @NonNull
    public final Toolbar toolbar;

    public ActivityPhoneCallProcessBinding(Object _bindingComponent, View _root
        , LinearLayout cancelContainer, TextView changeNumberValue, TextView changeType,
         TextView description, ImageView imageLogo, ConstraintLayout parent, TextView sendSms,
         TextView sendSmsText, LinearLayout statusContainer, TextView timeText,
         LinearLayout timeToSmsContainer, TextView timeValue, Toolbar toolbar) {
        // Zero observable slots; unlike ActivityPhoneCodeBinding, which reserves one, this class
        // has nothing to listen to.
        super(_bindingComponent, _root, 0);
        this.cancelContainer = cancelContainer;
        this.changeNumberValue = changeNumberValue;
        this.changeType = changeType;
        this.description = description;
        this.imageLogo = imageLogo;
        // parent comes from slot 0 of the subclass's bindings array, the one slot that has no
        // entry in its id table.
        this.parent = parent;
        this.sendSms = sendSms;
        this.sendSmsText = sendSmsText;
        this.statusContainer = statusContainer;
        this.timeText = timeText;
        this.timeToSmsContainer = timeToSmsContainer;
        this.timeValue = timeValue;
        this.toolbar = toolbar;
    }
    /**
     * Abstract, so the subclass decides what a new state does; the shown subclass only keeps it.
     */
    public abstract void setState(@Nullable LoginWithPhoneState state);
    @Nullable protected LoginWithPhoneState mState;
    @Nullable public LoginWithPhoneState getState() { return mState; }
}
