/*
 * Holds typed references to a certificate row (an image, open and share buttons and a name label)
 * and one bindable Certificate variable. The getter returns mCertificate as it stands, so it
 * reflects only what a concrete setter has stored.
 */
package ua.com.evnotia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.syvivex.b2b.data.model.Certificate;

public abstract class ItemCertificateBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageDelivery;
    @NonNull
    public final TextView openButton;
    @NonNull
    public final TextView shareButton;
    @NonNull
    public final TextView textPatternName;
    @Bindable
    public Certificate mCertificate;
    public ItemCertificateBinding(Object _bindingComponent, View _root,
        ImageView imageDelivery, TextView openButton, TextView shareButton,
        TextView textPatternName) {
        // Zero observable slots, since Certificate is bound as a plain value.
        super(_bindingComponent, _root, 0);
        this.imageDelivery = imageDelivery;
        this.openButton = openButton;
        this.shareButton = shareButton;
        this.textPatternName = textPatternName;
    }

    /**
     * Abstract, so storing the value and scheduling the rebind are left to the concrete binding.
     */
    public abstract void setCertificate(@Nullable Certificate certificate);
    @Nullable public Certificate getCertificate() { return mCertificate; }
}
