/*
 * Declares the restore-password screen's binding: final references to the reset button, the email
 * input layout and the toolbar, plus a bindable state. The constructor passes 1 to ViewDataBinding
 * as the number of observable slots a subclass may register. Subclasses must implement setState,
 * and getState returns mState as stored.
 */
package ua.com.evnotia.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.syvivex.b2b.ui.viewstate.RestorePasswordViewState;

public abstract class ActivityRestorePasswordBinding extends ViewDataBinding {

    @NonNull
    public final Button buttonReset;

    @NonNull
    public final TextInputLayout inputEmail;

    @NonNull
    public final Toolbar toolbar;

    @Bindable
    public RestorePasswordViewState mState;

    public ActivityRestorePasswordBinding(Object _bindingComponent, View _root, Button buttonReset, TextInputLayout inputEmail, Toolbar toolbar) {
        super(_bindingComponent, _root, 1);
        this.buttonReset = buttonReset;
        this.inputEmail = inputEmail;
        this.toolbar = toolbar;
    }

    public abstract void setState(@Nullable RestorePasswordViewState state);
    @Nullable public RestorePasswordViewState getState() { return mState; }
}
