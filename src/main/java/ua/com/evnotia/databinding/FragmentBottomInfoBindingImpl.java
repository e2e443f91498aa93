/*
 * Binds the account id and last-update date to the bottom info text views. Each setter stores its
 * value, sets its own dirty bit and requests a rebind. executeBindings then writes only the text
 * views whose bits, or the full-invalidation bit 0x4, are set.
 */
package ua.com.evnotia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ua.com.evnotia.demo.R;

public final class FragmentBottomInfoBindingImpl extends FragmentBottomInfoBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The alert icon has no binding expression, so it gets slot 3 and is not exposed as a
        // field.
        sViewsWithIds.put(R.id.alertUpdateIcon, 3);
    }

    public FragmentBottomInfoBindingImpl(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Four slots: container 0, account id text 1, update date text 2, alert icon 3.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }
    private FragmentBottomInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.container.setTag(null);
        this.viewBottomInfoAccountID.setTag(null);
        this.viewBottomInfoUpdateDate.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is included in both masks below (0x5 and 0x6), so a full invalidation
                // rewrites both texts.
                mDirtyFlags = 0x4L;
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
        // Id 2 sets the account id and id 61 sets the date; any other id returns false.
        if (2 == variableId) {
            setAccountID((Long) variable);
        }
        else if (61 == variableId) {
            setLastUpdateDate((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setAccountID(@Nullable Long AccountID) {
        this.mAccountID = AccountID;
        synchronized(this) {
            // Bit 0x1 tells executeBindings to rewrite only the account id text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void setLastUpdateDate(@Nullable String LastUpdateDate) {
        this.mLastUpdateDate = LastUpdateDate;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never mark anything dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Long accountID = mAccountID;
        java.lang.String lastUpdateDate = mLastUpdateDate;
        java.lang.String accountIDText = null;

        if ((dirtyFlags & 0x5L) != 0) {
                // safeUnbox turns a null id into 0, so a missing account shows "0" rather than
                // "null"; an id of 42 shows "42".
                accountIDText = String.valueOf(ViewDataBinding.safeUnbox(accountID));
        }

        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.viewBottomInfoAccountID, accountIDText);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The date string is shown as given, including null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.viewBottomInfoUpdateDate, lastUpdateDate);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): accountID
        flag 1 (0x2L): lastUpdateDate
        flag 2 (0x4L): null
    flag mapping end*/
}
