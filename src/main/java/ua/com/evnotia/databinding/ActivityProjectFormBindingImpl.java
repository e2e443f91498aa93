/*
 * Binds the project form layout, whose only expression loads a fixed image address into the title
 * logo. The constructor resolves the logo by tag and the title container and navigation host by
 * id. It then sets the full-rebind bit, so the first executeBindings call loads the image.
 * setVariable accepts a view state under id 81, but that state affects neither the flags nor any
 * view.
 */
package ua.com.evnotia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.syvivex.b2b.ui.BindingAdaptersKt;
import com.syvivex.b2b.ui.viewstate.ProjectFormViewState;

import ua.com.evnotia.demo.R;

public final class ActivityProjectFormBindingImpl extends ActivityProjectFormBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views without expressions are located by id into slots 2 and 3; the logo, which has an
        // expression, takes slot 1.
        sViewsWithIds.put(R.id.titleContainer, 2);
        sViewsWithIds.put(R.id.nav_host_fragment, 3);
    }

    public ActivityProjectFormBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityProjectFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.titleLogo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the only flag this binding uses, so this is what triggers the image load.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // A variable with id 81 must be a ProjectFormViewState or the cast throws
            // ClassCastException.
            if (81 == variableId) {
                // The view state is accepted but not bound to any view
                ProjectFormViewState viewState = (ProjectFormViewState) variable;
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Nothing but invalidateAll sets bit 0x2, so the image is loaded on the first pass and
        // again only after another full invalidation.
        if ((dirtyFlags & 0x2L) != 0) {

            BindingAdaptersKt.setAvatarImageUrl(this.titleLogo, "https://shop.example/img/icon-brand-light.png");
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): null
    flag mapping end*/
}
