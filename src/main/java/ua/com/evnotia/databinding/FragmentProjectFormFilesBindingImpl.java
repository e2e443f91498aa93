/*
 * Binds the project-form files screen to a ProjectFormViewState, with two-way binding between the
 * state's comment field and the comment edit text. Text from the state is pushed into the field,
 * and edits are written back into the same observable. Replacing the state, changing the comment
 * and a full invalidation each set one bit in mDirtyFlags and request a rebind. executeBindings
 * then takes and clears those bits under the object lock and refreshes only the views whose bits
 * are set. On a full invalidation it also gives the four annotation texts the fixed values 1 to 4
 * and installs the text watcher.
 */
package ua.com.evnotia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvivex.b2b.ui.viewstate.ProjectFormViewState;

import ua.com.evnotia.demo.R;

public final class FragmentProjectFormFilesBindingImpl extends FragmentProjectFormFilesBinding  {

    /**
     * Maps view ids to slots 6 to 14 of the bindings array. Slots 0 to 5 hold the root and the
     * five views cast in the private constructor, so new entries must stay above 5 and below the
     * count of 15 passed to mapBindings.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.introText, 6);
        sViewsWithIds.put(R.id.divider2, 7);
        sViewsWithIds.put(R.id.filesTitle, 8);
        sViewsWithIds.put(R.id.filesContainerRecyclerView, 9);
        sViewsWithIds.put(R.id.buttonLoadFile, 10);
        sViewsWithIds.put(R.id.filesDescription, 11);
        sViewsWithIds.put(R.id.divider, 12);
        sViewsWithIds.put(R.id.commentLayout, 13);
        sViewsWithIds.put(R.id.buttonSend, 14);
    }
    // Writes the edited comment text back into state.comment
    public androidx.databinding.InverseBindingListener commentEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the edited text as a String. This listener only fires after executeBindings
            // has installed it on commentEditText during a full invalidation.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(commentEditText);
            // state != null
            boolean stateJavaLangObjectNull = false;
            // state
            ProjectFormViewState state = mState;
            // state.comment != null
            boolean stateGetCommentJavaLangStringCallbackArg0JavaLangObjectNull = false;
            // state.comment
            androidx.databinding.ObservableField<java.lang.String> stateGetCommentCallbackArg0 = null;



            // If no state is bound, or its comment field is null, the edit is dropped silently
            // rather than failing.
            stateJavaLangObjectNull = (state) != (null);
            if (stateJavaLangObjectNull) {

                stateGetCommentCallbackArg0 = state.comment;

                stateGetCommentJavaLangStringCallbackArg0JavaLangObjectNull = (stateGetCommentCallbackArg0) != (null);
                if (stateGetCommentJavaLangStringCallbackArg0JavaLangObjectNull) {




                    // Setting the observable reaches onChangeStateComment through the slot 0
                    // registration, which marks bit 0x1 and triggers a rebind. That rebind pushes
                    // the same text back, and TextViewBindingAdapter.setText compares it with the
                    // current text first.
                    stateGetCommentCallbackArg0.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Bit 0x1 means the comment content changed, 0x2 means the state was replaced, and 0x4 means a
     * full invalidation. It starts at -1 (all bits set), so hasPendingBindings is true even before
     * invalidateAll runs. It is only read or written inside synchronized(this).
     */
    public long mDirtyFlags = -1L;

    public FragmentProjectFormFilesBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // 15 is the total slot count: the root at 0, bound views at 1 to 5, and id-only views at 6
        // to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }
    private FragmentProjectFormFilesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            );
        // Tags on the bound views are cleared once those views have been placed in the bindings
        // array.
        this.commentEditText.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.annotationText1.setTag(null);
        this.annotationText2.setTag(null);
        this.annotationText3.setTag(null);
        this.annotationText4.setTag(null);
        setRootTag(root);
        // The first pass runs with bit 0x4 set, so it installs the text watcher and the annotation
        // texts that later passes skip.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, which drops other pending bits. Nothing is lost,
                // because both masks tested in executeBindings (0x7 and 0x4) include 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 81 is the same id that setState passes to notifyPropertyChanged. Any other id returns
        // false, telling the caller this layout does not take that variable.
        if (81 == variableId) {
            setState((ProjectFormViewState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setState(@Nullable ProjectFormViewState State) {
        // Only the reference is stored here; the state's comment observable is registered later,
        // in executeBindings.
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field id 0 is the slot that executeBindings uses when it registers
                // state.comment.
                return onChangeStateComment((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStateComment(androidx.databinding.ObservableField<java.lang.String> State_comment, int fieldId) {
        // fieldId 0 is what ObservableField reports when its value is set. Returning true tells
        // the base class to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means flags raised while binding land in
            // mDirtyFlags for the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            java.lang.String stateCommentJavaLangStringGet = null;
        // state != null
        boolean stateJavaLangObjectNull = false;
        // state
        ProjectFormViewState state = mState;
        // state.comment
        androidx.databinding.ObservableField<java.lang.String> stateComment = null;
        // state.comment != null
        boolean stateCommentJavaLangObjectNull = false;



        // Any of the three bits causes state.comment to be reread. With a null state, stateComment
        // stays null, and the registration below drops the previous observer.
        if ((dirtyFlags & 0x7L) != 0) {
            stateJavaLangObjectNull = (state) != (null);
            if (stateJavaLangObjectNull) {


                stateComment = state.comment;
            }
            // observe state.comment so text changes trigger a rebind
            updateRegistration(0, stateComment);

            stateCommentJavaLangObjectNull = (stateComment) != (null);
            if (stateCommentJavaLangObjectNull) {




                stateCommentJavaLangStringGet = stateComment.get();
            }
        }
        // Example: after setState only bit 0x2 is set, so this block is skipped and only the
        // comment text below is refreshed.
        if ((dirtyFlags & 0x4L) != 0) {

            com.syvivex.b2b.ui.BindingAdaptersKt.textFromArrayNeededFiles(this.annotationText1, 1);
            com.syvivex.b2b.ui.BindingAdaptersKt.textFromArrayNeededFiles(this.annotationText2, 2);
            com.syvivex.b2b.ui.BindingAdaptersKt.textFromArrayNeededFiles(this.annotationText3, 3);
            com.syvivex.b2b.ui.BindingAdaptersKt.textFromArrayNeededFiles(this.annotationText4, 4);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.commentEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, commentEditTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With no state or a null comment field, the edit text is given null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentEditText, stateCommentJavaLangStringGet);
        }
    }
}
