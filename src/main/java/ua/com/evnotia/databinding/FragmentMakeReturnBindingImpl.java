/*
 * Binds the return-making screen's views to three observables: a boolean that switches between the
 * product list and an empty-state group, and two string fields kept in two-way sync with the
 * comment and search text inputs. The setters and the observable callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later snapshots and clears those bits and
 * pushes just the affected values into the views. User edits travel back through the two
 * InverseBindingListener fields, which write the typed text into whichever ObservableField is
 * currently bound.
 */
package ua.com.evnotia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ua.com.evnotia.demo.R;

public final class FragmentMakeReturnBindingImpl extends FragmentMakeReturnBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Ids of views that have no binding expression but still need a slot in the bindings
        // array; each number is the slot mapBindings fills for that view, so 4 to 13 follow the
        // four bound slots 0 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.description, 4);
        sViewsWithIds.put(R.id.searchLayout, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.barrier2, 7);
        sViewsWithIds.put(R.id.commentLayout, 8);
        sViewsWithIds.put(R.id.buttonNext, 9);
        sViewsWithIds.put(R.id.buttonBack, 10);
        sViewsWithIds.put(R.id.buttonSend, 11);
        sViewsWithIds.put(R.id.imageEmpty, 12);
        sViewsWithIds.put(R.id.labelEmpty, 13);
    }

    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public InverseBindingListener commentEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(commentEditText);
            ObservableField<String> comment = mComment;
            if (comment != null) {
                comment.set(callbackArg_0);
            }
        }
    };
    @NonNull
    public InverseBindingListener searchEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(searchEditText);
            ObservableField<String> search = mSearch;
            if (search != null) {
                search.set(callbackArg_0);
            }
        }
    };
    /**
     * Bit set of pending work, shared under this object's monitor by the setters, the field-change
     * callbacks and executeBindings, which reads and clears it.
     */
    public long mDirtyFlags;

    public FragmentMakeReturnBindingImpl(@NonNull View rootView, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings walks the inflated tree into a 14-slot array; slots 0 to 3 are the root,
        // search input, comment input and no-products group, as the casts below show.
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 14, sIncludes, sViewsWithIds));
    }

    private FragmentMakeReturnBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view
                , (Button) bindings[10]
                , (Button) bindings[9]
                , (Button) bindings[11]
                , (TextInputEditText) bindings[2]
                , (TextInputLayout) bindings[8]
                , (TextView) bindings[4]
                , (Group) bindings[3]
                , (RecyclerView) bindings[6]
                , (TextInputEditText) bindings[1]
                , (TextInputLayout) bindings[5]
        );
        // invalidateAll below overwrites this with the single full-rebind bit 0x8, so the first
        // executeBindings runs every block.
        this.mDirtyFlags = -1L;
        // Drops the tag mapBindings used to locate each bound view.
        this.commentEditText.setTag(null);
        this.groupNoProducts.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.searchEditText.setTag(null);
        // Ties the root view back to this binding before the first pass is scheduled.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the full-rebind bit from construction, means executeBindings
            // still has work.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each accepted id stores one variable in its own registration slot (0 hasItems, 1
        // comment, 2 search), and onFieldChange later receives that slot as localFieldId; an
        // unknown id returns false and changes nothing.
        if (21 == variableId) {
            setHasItems((ObservableBoolean) variable);
        } else if (11 == variableId) {
            // Re-registering slot 1 detaches the listener from any previous comment field, so only
            // the current one can mark bit 0x2.
            updateRegistration(1, (ObservableField<java.lang.String>) variable);
            this.mComment = (ObservableField<java.lang.String>) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(11);
            super.requestRebind();
        } else if (76 == variableId) {
            updateRegistration(2, (ObservableField<java.lang.String>) variable);
            this.mSearch = (ObservableField<java.lang.String>) variable;
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(76);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHasItems(@Nullable ObservableBoolean HasItems) {
        // Passing null removes the slot 0 listener; executeBindings then treats hasItems as false
        // and shows the empty state.
        updateRegistration(0, HasItems);
        this.mHasItems = HasItems;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 0x8 alone matches every mask in executeBindings (0x9,
            // 0xa, 0xc and 0x8), so any other pending bits would add nothing.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHasItems((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeComment((ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onChangeSearch((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHasItems(ObservableBoolean HasItems, int fieldId) {
        // fieldId 0 is the whole-object change reported when the observable's value is set; any
        // other property id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeComment(ObservableField<java.lang.String> Comment, int fieldId) {
        // Same rule as for hasItems, marking bit 0x2 for the comment field.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSearch(ObservableField<java.lang.String> Search, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change arriving mid-pass sets a fresh bit
            // and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean hasItemsGet = false;
        ObservableBoolean hasItems = mHasItems;
        int hasItemsMboundView0AndroidColorBackground_light_darkAndroidColorTransparent = 0;
        String commentGet = null;
        ObservableField<String> comment = mComment;
        ObservableField<String> search = mSearch;
        String searchGet = null;
        int hasItemsGroupNoProductsAndroidVisibilityGoneAndroidVisibilityVisible = 0;

        // Mask 0x9 means hasItems changed or a full rebind is due; a null observable leaves
        // hasItemsGet false.
        if ((dirtyFlags & 0x9L) != 0) {


            if (hasItems != null) {
                // read hasItems.get()
                hasItemsGet = hasItems.get();
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (hasItemsGet) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                }
            }
            // Example: hasItems true gives 8 (View.GONE) for the no-products group and the
            // background_light_dark colour on the root, while false or null gives 0 (View.VISIBLE)
            // and transparent.
            hasItemsGroupNoProductsAndroidVisibilityGoneAndroidVisibilityVisible = (hasItemsGet) ? 8 : 0;
            hasItemsMboundView0AndroidColorBackground_light_darkAndroidColorTransparent = (hasItemsGet) ?


                    getColorFromResource(mboundView0, R.color.background_light_dark) : getColorFromResource(mboundView0, android.R.color.transparent);
        }
        // Mask 0xa means comment changed or a full rebind is due; a null field yields null text.
        if ((dirtyFlags & 0xaL) != 0) {


            if (comment != null) {
                // read comment.get()
                commentGet = comment.get();
            }
        }
        // Mask 0xc means search changed or a full rebind is due.
        if ((dirtyFlags & 0xcL) != 0) {


            if (search != null) {
                // read search.get()
                searchGet = search.get();
            }
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {

            TextViewBindingAdapter.setText(this.commentEditText, commentGet);
        }
        // Text watchers are attached only on a full rebind; on the first pass the comment text is
        // already set above, so the initial value is not echoed back into mComment.
        if ((dirtyFlags & 0x8L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.commentEditText, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, commentEditTextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.searchEditText, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, searchEditTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.groupNoProducts.setVisibility(hasItemsGroupNoProductsAndroidVisibilityGoneAndroidVisibilityVisible);
            // The colour int chosen above is wrapped as a drawable before becoming the root's
            // background.
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(hasItemsMboundView0AndroidColorBackground_light_darkAndroidColorTransparent));
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Like the comment text, the search text is pushed only when its bit or the
            // full-rebind bit is set.
            TextViewBindingAdapter.setText(this.searchEditText, searchGet);
        }
    }

    /* flag mapping
        flag 0 (0x1L): hasItems
        flag 1 (0x2L): comment
        flag 2 (0x4L): search
        flag 3 (0x8L): null
    flag mapping end*/
}
