/*
 * Declares the certificates list screen's bound views (a no-certificates group, a RecyclerView and
 * a toolbar) and its one Boolean variable. An implementing class supplies setHasCertificates and
 * the binding logic.
 */
package ua.com.evnotia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityCertificatesListBinding extends ViewDataBinding {

    /**
     * This is a nullable Boolean, and getHasCertificates returns it as it is, null included.
     */
    @Bindable
    public Boolean mHasCertificates;

    @NonNull
    public final androidx.constraintlayout.widget.Group groupNoCertificates;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    public ActivityCertificatesListBinding(Object _bindingComponent, View _root
        , androidx.constraintlayout.widget.Group groupNoCertificates
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.appcompat.widget.Toolbar toolbar
        ) {
        // There are zero observed local fields, because the Boolean variable is plain and its
        // changes arrive only through the setter.
        super(_bindingComponent, _root, 0);
        this.groupNoCertificates = groupNoCertificates;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
    public abstract void setHasCertificates(@Nullable Boolean hasCertificates);
    @Nullable public Boolean getHasCertificates() { return mHasCertificates; }
}
