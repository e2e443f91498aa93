/*
 * Binds a work-type step's comment field two ways to a ProjectFormViewState's customWorkType, and
 * shows or hides the comment layout from a nullable Boolean variable. setState,
 * setIsHasCustomViewType and field changes set bits in mDirtyFlags (0x1 field, 0x2 state, 0x4
 * flag, 0x8 full setup) and request a rebind. executeBindings then consumes the bits and updates
 * the text, the watcher or the visibility. The first visibility update is applied directly; later
 * ones fade the layout.
 */
package ua.com.evnotia.databinding

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.LinearLayout

import androidx.annotation.NonNull
import androidx.annotation.Nullable
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.library.baseAdapters.BR

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.syvivex.b2b.ui.viewstate.ProjectFormViewState

import ua.com.evnotia.demo.R

/**
 * Maps the six-slot view array: slot 0 is the root, slots 1 and 2 are the comment layout and edit
 * text, and slots 4 and 5 come from sViewsWithIds.
 */
class FragmentProjectFormWorkTypesBindingImpl private constructor(root: DataBindingComponent?, bindingComponent: View, os: Array<Any?>) : FragmentProjectFormWorkTypesBinding(root, bindingComponent, os[5] as Button?, os[4] as LinearLayout?, os[2] as TextInputEditText?, os[1] as TextInputLayout?)  {
    /**
     * The -1 start is overwritten by invalidateAll in init to 0x8, which both masks 0xb and 0xc
     * include.
     */
    var mDirtyFlags: Long = -1L
    /**
     * Copies commentEditText's text into the current state's customWorkType on every change; the
     * edit is dropped when the state or field is null.
     */
    val commentEditTextandroidTextAttrChanged = object: InverseBindingListener {
        override fun onChange() {
            val `tmp_commentEditText_androidText` = TextViewBindingAdapter.getTextString(commentEditText)
            val roomDelegateGet = mState;
            if (roomDelegateGet != null) {
                val customWorkType = roomDelegateGet.customWorkType;
                if (customWorkType != null) {
                    customWorkType.set(`tmp_commentEditText_androidText`)
                }
            }
        }
    }

    /**
     * commentLayout's tag must start null, since executeBindings uses it to tell the first
     * visibility update from later animated ones.
     */
    init {
        this.commentEditText.setTag(null)
        this.commentLayout.setTag(null)
        (os[0] as ConstraintLayout).setTag(null)
        setRootTag(bindingComponent)
        invalidateAll()
    }

    constructor(@NonNull bindingComponent: View, @Nullable root: DataBindingComponent?) : this(root,bindingComponent,ViewDataBinding.mapBindings(root, bindingComponent, 6, null, sViewsWithIds))

    /**
     * After the first pass the layout tag is already set, so a later invalidateAll refreshes the
     * text and watcher and animates visibility instead of setting it directly.
     */
    override fun invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L
        }
        requestRebind();
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false;
    }

    /**
     * Id 81 sets the state and id 38 the custom-type flag; other ids return false.
     */
    override fun setVariable(variableId: Int, @Nullable variable: Any?) : Boolean  {
        var variableSet = true;
        if (81 == variableId) {
            setState(variable as ProjectFormViewState?)
        }
        else if (38 == variableId) {
            setIsHasCustomViewType(variable as Boolean?)
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only flags 0x2 and schedules the rebind; the text and the field registration follow on the
     * next pass.
     */
    override fun setState(@Nullable State: ProjectFormViewState?) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    /**
     * Flags 0x4 only, so the next pass touches visibility but not text.
     */
    override fun setIsHasCustomViewType(@Nullable IsHasCustomViewType: Boolean?) {
        this.mIsHasCustomViewType = IsHasCustomViewType;
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    /**
     * Slot 0, the customWorkType field registered in executeBindings, is the only observed field.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) : Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeStateCustomWorkType((`object`) as ObservableField<String>?, fieldId)
            }
        }
        return false;
    }
    /**
     * Whole-object changes (BR._all) mark 0x1 and return true; other ids are ignored.
     */
    private fun onChangeStateCustomWorkType(StateCustomWorkType: ObservableField<String>?, fieldId: Int) : Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false;
    }

    /**
     * Example: setIsHasCustomViewType alone leaves 0x4. Mask 0xb misses, so the text and
     * registration are untouched, and 0xc hits, so only visibility runs.
     */
    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val roomDelegateGet = mState;
        val isHasCustomViewType = mIsHasCustomViewType;
        val customWorkType_get: String?
        val stateCustomWorkType: ObservableField<String>?
        val BR_isHasCustomViewType_true: Boolean

        if ((dirtyFlags and 0xbL) != 0L) {

                stateCustomWorkType = roomDelegateGet?.customWorkType;

            // Ties slot 0 to the current state's customWorkType so its changes come back through
            // onFieldChange.
            updateRegistration(0, stateCustomWorkType)


            customWorkType_get = stateCustomWorkType?.get();

        } else {
            customWorkType_get = null;
        }
        if ((dirtyFlags and 0xcL) != 0L) {

            // safeUnbox turns null into false, so a null flag hides the layout.
            BR_isHasCustomViewType_true = ViewDataBinding.safeUnbox(isHasCustomViewType);

        } else
        {
            BR_isHasCustomViewType_true = false;
        }
        if ((dirtyFlags and 0xbL) != 0L) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentEditText, customWorkType_get);
        }
        if ((dirtyFlags and 0x8L) != 0L) {

                // The watcher is attached only on the setup pass or after invalidateAll.
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.commentEditText, null, null, null, commentEditTextandroidTextAttrChanged);
        }
        if ((dirtyFlags and 0xcL) != 0L) {

                val commentLayout = this.commentLayout
                // First binding sets visibility directly; later changes fade in or out
                if (commentLayout.tag == null) {
                    commentLayout.tag = true
                    commentLayout.visibility = if (!BR_isHasCustomViewType_true) View.GONE else View.VISIBLE
                } else {
                    // Stops a fade still running before the new one starts.
                    commentLayout.animate().cancel()
                    if (BR_isHasCustomViewType_true) {
                        commentLayout.visibility = View.VISIBLE
                        // Made visible at alpha 0 before fading in, so the layout holds its space
                        // for the whole fade.
                        commentLayout.alpha = 0.0f
                        commentLayout.animate().alpha(1.0f)
                                .setListener(object : AnimatorListenerAdapter() {
                                    override fun onAnimationEnd(animation: Animator) {
                                        commentLayout.visibility = View.VISIBLE
                                    }
                                })
                    } else {
                        // Fades from the current alpha while still visible and becomes GONE only
                        // when the fade ends.
                        commentLayout.animate().alpha(0.0f)
                                .setListener(object : AnimatorListenerAdapter() {
                                    override fun onAnimationEnd(animation: Animator) {
                                        commentLayout.visibility = View.GONE
                                    }
                                })
                    }
                }
        }
    }

    companion object {

        /**
         * Views with ids but no binding expressions: introText maps to slot 3, ckeckBoxContainer
         * to slot 4 and buttonNext to slot 5.
         */
        @Nullable
        val sViewsWithIds = run {
            SparseIntArray().also {
                it.put(R.id.introText, 3)
                it.put(R.id.ckeckBoxContainer, 4)
                it.put(R.id.buttonNext, 5)
            }
        }
    }
}
