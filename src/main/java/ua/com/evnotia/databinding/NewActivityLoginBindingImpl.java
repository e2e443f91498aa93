/*
 * Wires the login layout's views into the binding's fields by id and runs an empty binding cycle.
 * A LoginViewState may be passed under variable id 81 and is accepted. It is not stored and sets
 * no dirty bit, so binding never reads it. executeBindings only clears the flags.
 */
package ua.com.evnotia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syvivex.b2b.ui.viewstate.LoginViewState;

import ua.com.evnotia.demo.R;

public final class NewActivityLoginBindingImpl extends NewActivityLoginBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The ids map to slots 1 to 8 of a 9-slot array, with slot 0 the root. The logo, top
        // label, description and question label are located but not kept in fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageLogo, 1);
        sViewsWithIds.put(R.id.label_top, 2);
        sViewsWithIds.put(R.id.description, 3);
        sViewsWithIds.put(R.id.buttonLoginPhone, 4);
        sViewsWithIds.put(R.id.buttonLoginEmail, 5);
        sViewsWithIds.put(R.id.label_question, 6);
        sViewsWithIds.put(R.id.buttonRegistration, 7);
        sViewsWithIds.put(R.id.label_privacy_policy, 8);
    }

    public long mDirtyFlags = -1L;

    public NewActivityLoginBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private NewActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the field order while the indices follow the id table above:
        // buttonLoginEmail is slot 5 and buttonLoginPhone is slot 4. Swapping the indices would
        // bind each field to the other button.
        super(bindingComponent, root
            , (Button) bindings[5]
            , (Button) bindings[4]
            , (Button) bindings[7]
            , (TextView) bindings[8]
            , (ConstraintLayout) bindings[0]
            );
        this.parent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The single bit 0x2 only makes hasPendingBindings true; executeBindings does not
                // test it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A value that is not a LoginViewState fails the cast with ClassCastException, while null
        // passes.
        if (81 == variableId) {
            // the state variable is accepted but not bound to any view
            LoginViewState state = (LoginViewState) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
