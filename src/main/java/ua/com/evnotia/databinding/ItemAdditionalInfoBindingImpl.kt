/*
 * Binds six observable values (three booleans and three counts) to three icons and three quantity
 * labels of one item layout. Each setter registers its observable, sets one bit in mDirtyFlags and
 * requests a rebind. A change inside an observable reaches onFieldChange, which sets the same bit.
 * executeBindings then takes the accumulated bits and updates only the views those bits affect.
 * Bit 0x40 marks a full refresh and is set by invalidateAll from init, so the first pass writes
 * every view.
 */
package ua.com.evnotia.databinding

import android.graphics.PorterDuff
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import com.syvivex.b2b.ui.setAnalogsTint
import ua.com.evnotia.demo.R

// The views are mapped before the superclass constructor runs, so the mapped array is passed along
class ItemAdditionalInfoBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ItemAdditionalInfoBinding(
    bindingComponent,
    root,
    bindings[1] as ImageView,
    bindings[5] as ImageView,
    bindings[3] as ImageView,
    bindings[2] as TextView,
    bindings[4] as TextView,
    bindings[6] as TextView
) {
            /**
             * Public entry point: mapBindings walks the root view once and fills a 13-slot array,
             * indices 0 to 12, which the private constructor then casts into typed views. Slots 7
             * to 12 come from sViewsWithIds.
             */
            constructor(root: View, bindingComponent: DataBindingComponent?) : this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds)
            )

            /**
             * Bit set of pending updates, one bit per source as listed in the flag mapping, with
             * 0x40 meaning everything. The starting value of -1 is replaced by 0x40 when init
             * calls invalidateAll. Reads and writes go through synchronized(this), because setters
             * and listener callbacks can run on another thread than executeBindings.
             */
            @JvmField
            var mDirtyFlags: Long = -1L

            init {
                // Views with ids that have no binding expressions
                bindings[8] as View?
                bindings[9] as View?
                bindings[10] as TextView?
                bindings[12] as TextView?
                bindings[11] as TextView?
                bindings[7] as TextView?
                analogIcon.setTag(null)
                // Clearing the tag on each bound view after mapping leaves the views with no tag
                // once the binding owns them.
                compositionIconOpened.setTag(null)
                defectiveIcon.setTag(null)
                (bindings[0] as ConstraintLayout).setTag(null)
                textQuantityAnalog.setTag(null)
                textQuantityDefective.setTag(null)
                textQuantityInCompositionOpened.setTag(null)
                // The root is tagged before invalidateAll so that the first rebind can find this
                // binding from its root view; invalidateAll then queues a full pass.
                setRootTag(root)
                invalidateAll()
            }

            /**
             * Routes a variable id to its typed setter. A value of the wrong type fails at the
             * cast, and an id this layout does not use returns false instead of throwing.
             */
            override fun setVariable(variableId: Int, variable: Any?): Boolean  {
                when(variableId) {
                    37 -> {
                        setIsHasAnalog(variable as androidx.databinding.ObservableBoolean?)
                    }
                    16 -> {
                        setDefectiveCount(variable as androidx.databinding.ObservableInt?)
                    }
                    29 -> {
                        setIsComposition(variable as androidx.databinding.ObservableBoolean?)
                    }
                    14 -> {
                        setCountComposition(variable as androidx.databinding.ObservableInt?)
                    }
                    3 -> {
                        setAnalogCount(variable as androidx.databinding.ObservableInt?)
                    }
                    39 -> {
                        setIsHasDefective(variable as androidx.databinding.ObservableBoolean?)
                    }
                    else -> return false
                }
                // Reached only after one of the six setters ran, telling the caller the variable
                // belongs to this binding.
                return true
            }

            /**
             * Every setter follows this same order: swap the listened-to observable, store the
             * field, mark its dirty bit, notify, then schedule executeBindings. Marking the bit
             * before requestRebind matters, since a pass that runs without the bit would skip
             * these views.
             */
            override fun setIsHasAnalog(IsHasAnalog: androidx.databinding.ObservableBoolean?) {
                // Stops listening to the previous observable in slot IS_HAS_ANALOG and starts
                // listening to the new one. A later change inside it then calls onFieldChange with
                // localFieldId 0.
                updateRegistration(IS_HAS_ANALOG, IsHasAnalog)
                mIsHasAnalog = IsHasAnalog
                // The bit is ORed in rather than assigned, so bits already pending from other
                // setters survive until the next executeBindings.
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                // Notifies listeners of this binding, under the same id that setVariable maps to
                // this setter.
                notifyPropertyChanged(37)
                super.requestRebind()
            }

            /**
             * Same pattern with slot DEFECTIVE_COUNT and bit 0x2; the other four setters below use
             * bits 0x4, 0x8, 0x10 and 0x20.
             */
            override fun setDefectiveCount(DefectiveCount: androidx.databinding.ObservableInt?) {
                updateRegistration(DEFECTIVE_COUNT, DefectiveCount)
                mDefectiveCount = DefectiveCount
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                notifyPropertyChanged(16)
                super.requestRebind()
            }

            override fun setIsComposition(IsComposition: androidx.databinding.ObservableBoolean?) {
                updateRegistration(IS_COMPOSITION, IsComposition)
                mIsComposition = IsComposition
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                notifyPropertyChanged(29)
                super.requestRebind()
            }

            override fun setCountComposition(CountComposition: androidx.databinding.ObservableInt?) {
                updateRegistration(COUNT_COMPOSITION, CountComposition)
                mCountComposition = CountComposition
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
                }
                notifyPropertyChanged(14)
                super.requestRebind()
            }

            override fun setAnalogCount(AnalogCount: androidx.databinding.ObservableInt?) {
                updateRegistration(ANALOG_COUNT, AnalogCount)
                mAnalogCount = AnalogCount
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10L
                }
                notifyPropertyChanged(3)
                super.requestRebind()
            }

            override fun setIsHasDefective(IsHasDefective: androidx.databinding.ObservableBoolean?) {
                updateRegistration(IS_HAS_DEFECTIVE, IsHasDefective)
                mIsHasDefective = IsHasDefective
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x20L
                }
                notifyPropertyChanged(39)
                super.requestRebind()
            }

            /**
             * Computes values only for groups whose bits are set, then writes only the matching
             * views. A boolean group drives an icon's tint plus its label's alpha; a count group
             * drives that label's text.
             */
            public override fun executeBindings() {
                    var dirtyFlags = 0L
                    // The bits are copied and cleared under the lock. A setter running during the
                    // rest of this pass leaves its bit for the next pass instead of being lost.
                    synchronized(this) {
                        dirtyFlags = mDirtyFlags
                        mDirtyFlags = 0
                    }
                    // The fields are read once into locals, so one pass works from a single set of
                    // observables even if a setter replaces a field meanwhile.
                    val isHasAnalog = mIsHasAnalog
                    val defectiveCount = mDefectiveCount
                    val isComposition = mIsComposition
                    val countComposition = mCountComposition
                    val analogCount = mAnalogCount
                    val isHasDefective = mIsHasDefective
                    // 0x41 combines the isHasAnalog bit with the full-refresh bit. After only
                    // setAnalogCount, dirtyFlags is 0x10, 0x10 and 0x41 is 0, so the analog tint
                    // and alpha are left unchanged.
                    val analogFlags = dirtyFlags and 0x41L
                    var defectiveAlpha = 0f
                    var isHasDefectiveValue = false
                    var isHasAnalogValue = false
                    var analogAlpha = 0f
                    if (analogFlags != 0L) {
                        // With no observable set, the value stays false, giving alpha 0.5 and the
                        // off state of the tint.
                        if (isHasAnalog != null) {
                            // read isHasAnalog.get()
                            isHasAnalogValue = isHasAnalog.get()
                        }
                        if (analogFlags != 0L) {
                            if (isHasAnalogValue) {
                                    dirtyFlags = dirtyFlags or 0x1000L
                            }
                            else {
                                    dirtyFlags = dirtyFlags or 0x800L
                            }
                        }
                        // read isHasAnalog ? 1.0f : 0.5f
                        analogAlpha = if (isHasAnalogValue) 1.0f else 0.5f
                    }
                    var defectiveCountValue = 0
                    // The defectiveCount group uses 0x2 or 0x40. A missing observable leaves 0, so
                    // the label later shows "0".
                    if ((dirtyFlags and 0x42L) != 0L) {
                        if (defectiveCount != null) {
                            // read defectiveCount.get()
                            defectiveCountValue = defectiveCount.get()
                        }
                    }
                    // The same scheme applies to isComposition with 0x4 or 0x40: true gives alpha
                    // 1.0, false or a missing observable gives 0.5.
                    val compositionFlags = dirtyFlags and 0x44L
                    var isCompositionValue = false
                    var compositionAlpha = 0f
                    if (compositionFlags != 0L) {
                        if (isComposition != null) {
                            // read isComposition.get()
                            isCompositionValue = isComposition.get()
                        }
                        if (compositionFlags != 0L) {
                            if (isCompositionValue) {
                                    dirtyFlags = dirtyFlags or 0x400L
                            }
                            else {
                                    dirtyFlags = dirtyFlags or 0x200L
                            }
                        }
                        // read isComposition ? 1.0f : 0.5f
                        compositionAlpha = if (isCompositionValue) 1.0f else 0.5f
                    }
                    var countCompositionValue = 0
                    // The countComposition group uses 0x8 or 0x40 and defaults to 0 when no
                    // observable is set.
                    if ((dirtyFlags and 0x48L) != 0L) {
                        if (countComposition != null) {
                            // read countComposition.get()
                            countCompositionValue = countComposition.get()
                        }
                    }
                    var analogCountValue = 0
                    // The analogCount group uses 0x10 or 0x40 and defaults to 0 when no observable
                    // is set.
                    if ((dirtyFlags and 0x50L) != 0L) {
                        if (analogCount != null) {
                            // read analogCount.get()
                            analogCountValue = analogCount.get()
                        }
                    }
                    // The isHasDefective group uses 0x20 or 0x40. Its boolean later drives both
                    // the defective icon and the defective label's alpha.
                    val defectiveFlags = dirtyFlags and 0x60L
                    if (defectiveFlags != 0L) {
                        if (isHasDefective != null) {
                            // read isHasDefective.get()
                            isHasDefectiveValue = isHasDefective.get()
                        }
                        if (defectiveFlags != 0L) {
                            if (isHasDefectiveValue) {
                                    dirtyFlags = dirtyFlags or 0x100L
                            }
                            else {
                                    dirtyFlags = dirtyFlags or 0x80L
                            }
                        }
                        // read isHasDefective ? 1.0f : 0.5f
                        defectiveAlpha = if (isHasDefectiveValue) 1.0f else 0.5f
                    }
                    // Views are written only after every value is computed. For example, after
                    // invalidateAll, dirtyFlags has 0x40, so every test below passes and all six
                    // views are updated.
                    if ((dirtyFlags and 0x41L) != 0L) {
                        this.analogIcon.setAnalogsTint(isHasAnalogValue)
                        // View.setAlpha exists only from API level 11, so the alpha write is
                        // guarded by the build SDK version.
                        if (ViewDataBinding.getBuildSdkInt() >= 11) {
                            this.textQuantityAnalog.setAlpha(analogAlpha)
                        }
                    }
                    if ((dirtyFlags and 0x44L) != 0L) {
                        val compositionIconOpened = this.compositionIconOpened
                        // The icon colour is picked from two colour resources according to the
                        // composition flag, resolved against the icon's own context.
                        val color = if (isCompositionValue) {
                            ContextCompat.getColor(compositionIconOpened.context, R.color.composition_cart)
                        } else {
                            ContextCompat.getColor(compositionIconOpened.context, R.color.composition_cart_disabled)
                        }
                        // SRC_IN keeps the drawable's shape and alpha but replaces its colours
                        // with the chosen colour.
                        compositionIconOpened.setColorFilter(color, PorterDuff.Mode.SRC_IN)
                        if (ViewDataBinding.getBuildSdkInt() >= 11) {
                            this.textQuantityInCompositionOpened.setAlpha(compositionAlpha)
                        }
                    }
                    if ((dirtyFlags and 0x60L) != 0L) {
                        // The defective icon goes through the same setAnalogsTint extension as the
                        // analog icon, driven by its own boolean.
                        this.defectiveIcon.setAnalogsTint(isHasDefectiveValue)
                        if (ViewDataBinding.getBuildSdkInt() >= 11) {
                            this.textQuantityDefective.setAlpha(defectiveAlpha)
                        }
                    }
                    // Counts are shown through toString with no formatting, so a count of 12
                    // becomes "12" and a negative value keeps its sign.
                    if ((dirtyFlags and 0x50L) != 0L) {
                        this.textQuantityAnalog.setText(analogCountValue.toString())
                    }
                    if ((dirtyFlags and 0x42L) != 0L) {
                        this.textQuantityDefective.setText(defectiveCountValue.toString())
                    }
                    if ((dirtyFlags and 0x48L) != 0L) {
                        this.textQuantityInCompositionOpened.setText(countCompositionValue.toString())
                    }
            }
            /**
             * The mask is assigned, not ORed, because 0x40 alone already satisfies every group
             * test in executeBindings.
             */
            override fun invalidateAll() {
                synchronized(this) {
                    mDirtyFlags = 0x40L
                }
                requestRebind();
            }

            /**
             * Any nonzero bit counts as pending, including bits set by a setter after the last
             * pass.
             */
            override fun hasPendingBindings(): Boolean {
                synchronized(this) {
                        if (mDirtyFlags != 0L) {
                            return true
                        }
                }
                return false;
            }
        // fieldId 0 is BR._all
        public override fun onFieldChange(localFieldId: Int, _object: Any?, fieldId: Int) : Boolean {
            // Called through the registrations made in the setters. Only fieldId 0 marks the
            // slot's bit, and a true return asks the base class to rebind.
            when (localFieldId) {
                IS_HAS_ANALOG -> {
                        _object as ObservableBoolean?
                        if (fieldId == 0) {
                            synchronized(this) {
                                mDirtyFlags = mDirtyFlags or 0x1L
                            }
                            return true
                        }
                        return false
                }
                DEFECTIVE_COUNT -> {
                        _object as ObservableInt?
                        if (fieldId == 0) {
                            synchronized(this) {
                                mDirtyFlags = mDirtyFlags or 0x2L
                            }
                            return true
                        }
                        return false
                }
                IS_COMPOSITION -> {
                        _object as ObservableBoolean?
                        if (fieldId == 0) {
                            synchronized(this) {
                                mDirtyFlags = mDirtyFlags or 0x4L
                            }
                            return true
                        }
                        return false
                }
                COUNT_COMPOSITION -> {
                        _object as ObservableInt?
                        if (fieldId == 0) {
                            synchronized(this) {
                                mDirtyFlags = mDirtyFlags or 0x8L
                            }
                            return true
                        }
                        return false
                }
                ANALOG_COUNT -> {
                        _object as ObservableInt?
                        if (fieldId == 0) {
                            synchronized(this) {
                                mDirtyFlags = mDirtyFlags or 0x10L
                            }
                            return true
                        }
                        return false
                }
                IS_HAS_DEFECTIVE -> {
                        _object as ObservableBoolean?
                        if (fieldId == 0) {
                            synchronized(this) {
                                mDirtyFlags = mDirtyFlags or 0x20L
                            }
                            return true
                        }
                        return false
                }
            }
            // A local field id outside the six slots changes nothing and reports no update.
            return false;
        }
                /**
                 * The constants are the local field slots passed to updateRegistration and matched
                 * in onFieldChange. Their order, 0 to 5, matches the dirty bits 0x1 to 0x20.
                 */
                companion object {
                private const val IS_HAS_ANALOG = 0
                private const val DEFECTIVE_COUNT = 1
                private const val IS_COMPOSITION = 2
                private const val COUNT_COMPOSITION = 3
                private const val ANALOG_COUNT = 4
                private const val IS_HAS_DEFECTIVE = 5

                @JvmField
                val sViewsWithIds = SparseIntArray()
init {
                    // Slots 7 to 12 follow slots 0 to 6, the root and six bound views. That makes
                    // the array length of 13 passed to mapBindings.
                    sViewsWithIds.put(R.id.labelPrice, 7)
                    sViewsWithIds.put(R.id.divider1, 8)
                    sViewsWithIds.put(R.id.divider2, 9)
                    sViewsWithIds.put(R.id.labelAnalog, 10)
                    sViewsWithIds.put(R.id.labelDefective, 11)
                    sViewsWithIds.put(R.id.labelComposition, 12)
                }
            }
        }
        /* flag mapping
            flag 0 (0x1L): isHasAnalog
            flag 1 (0x2L): defectiveCount
            flag 2 (0x4L): isComposition
            flag 3 (0x8L): countComposition
            flag 4 (0x10L): analogCount
            flag 5 (0x20L): isHasDefective
            flag 6 (0x40L): invalidateAll
        flag mapping end*/
