/*
 * Binds an AccountHeaderViewState to a drawer header layout using the data binding library's
 * dirty-bit scheme. setState and changes in the state's seven observable fields set bits in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * object's lock and pushes only the affected values into the views. Each observable field is
 * registered under a local id from 0 to 6 during executeBindings, so onFieldChange can map a later
 * change back to its bit. A full rebind also passes the email and name views their
 * copy-to-clipboard hint strings.
 */
package ua.com.evnotia.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.syvivex.b2b.ui.copyToClipboard
import com.syvivex.b2b.ui.viewstate.AccountHeaderViewState
import com.mahfa.dnswitch.DayNightSwitch
import ua.com.evnotia.demo.R

/**
 * Views arrive in the os array built by mapBindings: slots 0 to 9 are the bound views and slot 22
 * is the DayNightSwitch. The parameter named root is the DataBindingComponent and bindingComponent
 * is the root view, and the superclass receives them in the order root, bindingComponent.
 */
class ViewDrawerHeaderBindingImpl private constructor(bindingComponent: View, root: DataBindingComponent?, os: Array<Any?>) : ViewDrawerHeaderBinding(root, bindingComponent, os[6] as ImageView?, os[22] as DayNightSwitch?, os[5] as View?, os[3] as TextView?, os[0] as ConstraintLayout?, os[4] as TextView?, os[7] as TextView?, os[2] as TextView?, os[8] as TextView?, os[1] as TextView?, os[9] as TextView?) {
    // Bits 0x1-0x40 track the state's observable fields, 0x80 the state itself, 0x100 a full rebind.
    var mDirtyFlags: Long = -1L

    /**
     * Collects views below the root view into a 25-slot array, placing those listed in
     * sViewsWithIds at their mapped indexes.
     */
    constructor(bindingComponent: View, root: DataBindingComponent?) : this(bindingComponent, root, ViewDataBinding.mapBindings(root, bindingComponent, 25, null, sViewsWithIds))

    /**
     * Clears the tags of the bound views and marks the root view. invalidateAll then forces the
     * first full bind.
     */
    init {
        this.alertUpdateIcon.setTag(null)
        this.divider.setTag(null)
        this.labelArrears.setTag(null)
        this.materialDrawerAccountHeader.setTag(null)
        this.textArrears.setTag(null)
        this.textBalance.setTag(null)
        this.textEmail.setTag(null)
        this.textExchangeRate.setTag(null)
        this.textName.setTag(null)
        this.updateDate.setTag(null)
        setRootTag(bindingComponent)
        invalidateAll()
    }

    /**
     * Replaces the flags rather than ORing them, because 0x100 alone already selects every branch
     * of executeBindings: each update mask includes it.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x100L
        }
        requestRebind()
    }

    /**
     * Any set bit, including the full-rebind bit, means executeBindings still has work to do.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Only variable id 81 is handled. Any other id returns false, so the caller knows the variable
     * was not consumed.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (81 != variableId) {
            variableSet = false
        } else {
            setState(variable as AccountHeaderViewState?)
        }
        return variableSet
    }

    /**
     * Marks the whole state dirty with 0x80, which every field mask in executeBindings includes.
     * As a result, all seven fields are re-read and re-registered against the new state object.
     */
    override fun setState(State: AccountHeaderViewState?) {
        this.mState = State
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x80L
        }
        // Observers of this binding see the variable change before the rebind is queued.
        notifyPropertyChanged(81)
        super.requestRebind()
    }

    /**
     * localFieldId is the id used with updateRegistration in executeBindings: 0 name, 1 last
     * update, 2 arrears, 3 email, 4 need-update flag, 5 exchange rate, 6 balance. Only fieldId 0
     * sets the matching bit, and a true result tells the base class that a rebind is needed. For
     * example, a change in the email field arrives as id 3 and sets 0x8.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                var data = `object` as ObservableField<String?>?
                if (fieldId == 0) {
                    synchronized(this@ViewDrawerHeaderBindingImpl) {
                        mDirtyFlags = mDirtyFlags or 0x1L
                    }
                    return true
                }
                return false
            }
            1 -> {
                var data = `object` as ObservableField<String?>?
                if (fieldId == 0) {
                    synchronized(this@ViewDrawerHeaderBindingImpl) {
                        mDirtyFlags = mDirtyFlags or 0x2L
                    }
                    return true
                }
                return false
            }
            2 -> {
                var data = `object` as ObservableField<String?>?
                if (fieldId == 0) {
                    synchronized(this@ViewDrawerHeaderBindingImpl) {
                        mDirtyFlags = mDirtyFlags or 0x4L
                    }
                    return true
                }
                return false
            }
            3 -> {
                var data = `object` as ObservableField<String?>?
                if (fieldId == 0) {
                    synchronized(this@ViewDrawerHeaderBindingImpl) {
                        mDirtyFlags = mDirtyFlags or 0x8L
                    }
                    return true
                }
                return false
            }
            4 -> {
                var data = `object` as ObservableField<Boolean?>?
                if (fieldId == 0) {
                    synchronized(this@ViewDrawerHeaderBindingImpl) {
                        mDirtyFlags = mDirtyFlags or 0x10L
                    }
                    return true
                }
                return false
            }
            5 -> {
                var data = `object` as ObservableField<String?>?
                if (fieldId == 0) {
                    synchronized(this@ViewDrawerHeaderBindingImpl) {
                        mDirtyFlags = mDirtyFlags or 0x20L
                    }
                    return true
                }
                return false
            }
            6 -> {
                var data = `object` as ObservableField<String?>?
                if (fieldId == 0) {
                    synchronized(this@ViewDrawerHeaderBindingImpl) {
                        mDirtyFlags = mDirtyFlags or 0x40L
                    }
                    return true
                }
                return false
            }
            else -> return false
        }
    }

    /**
     * Snapshots and clears the flags inside the lock. Any change that arrives while the views are
     * being written therefore sets fresh bits for the next pass rather than being wiped.
     */
    public override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }
        val state = this.mState
        var viewStateNameGet: String? = null
        var viewStateLastUpdateGet: String? = null
        var viewStateArrearsVisibility = 0
        var viewStateEmailGet: String? = null
        var viewStateUpdateDateColor = 0
        var viewStateBalanceGet: String? = null
        var viewStateExchangeRateGet: String? = null
        var viewStateArrearsGet: String? = null
        // 0x1FF covers every field bit plus the state and full-rebind bits. Each inner mask is one
        // field bit plus 0x180; for example, 0x181 is the name bit 0x1 plus state 0x80 plus full
        // 0x100.
        if (dirtyFlags and 0x1FFL != 0L) {
            // updateRegistration moves the id 0 listener onto the current name field before its
            // value is read. With a null state, the field and the text are both null.
            if (dirtyFlags and 0x181L != 0L) {
                val viewStateName = state?.name
                updateRegistration(0, viewStateName)
                viewStateNameGet = viewStateName?.get()
            }
            if (dirtyFlags and 0x182L != 0L) {
                val viewStateLastUpdate = state?.lastOperationalDataUpdate
                updateRegistration(1, viewStateLastUpdate)
                viewStateLastUpdateGet = viewStateLastUpdate?.get()
            }
            // A null arrears value hides the arrears group with GONE, while any non-null value
            // shows it. The same mask later decides whether the views are updated.
            if (dirtyFlags and 0x184L != 0L) {
                val viewStateArrears = state?.arrears
                updateRegistration(2, viewStateArrears)
                viewStateArrearsGet = viewStateArrears?.get()
                val viewStateArrearsIsNull = viewStateArrearsGet == null
                if (dirtyFlags and 0x184L != 0L) {
                    dirtyFlags = dirtyFlags or if (viewStateArrearsIsNull) 0x1000L else 0x800L
                }
                viewStateArrearsVisibility = if (viewStateArrearsIsNull) View.GONE else View.VISIBLE
            }
            if (dirtyFlags and 0x188L != 0L) {
                val viewStateEmail = state?.email
                updateRegistration(3, viewStateEmail)
                viewStateEmailGet = viewStateEmail?.get()
            }
            // safeUnbox turns a null Boolean, or a missing field, into false, so the date falls
            // back to the text_light colour. A true value turns it red_low.
            if (dirtyFlags and 0x190L != 0L) {
                val viewStateNeedUpdate = state?.isNeedOperationalDataUpdate
                updateRegistration(4, viewStateNeedUpdate)
                val viewStateNeedUpdateBoolean = ViewDataBinding.safeUnbox(viewStateNeedUpdate?.get())
                if (dirtyFlags and 0x190L != 0L) {
                    dirtyFlags = dirtyFlags or if (viewStateNeedUpdateBoolean) 0x400L else 0x200L
                }
                viewStateUpdateDateColor = if (viewStateNeedUpdateBoolean) getColorFromResource(this.updateDate, R.color.red_low) else getColorFromResource(this.updateDate, R.color.text_light)
            }
            if (dirtyFlags and 0x1A0L != 0L) {
                val viewStateExchangeRate = state?.exchangeRate
                updateRegistration(5, viewStateExchangeRate)
                viewStateExchangeRateGet = viewStateExchangeRate?.get()
            }
            if (dirtyFlags and 0x1C0L != 0L) {
                val viewStateBalance = state?.balance
                updateRegistration(6, viewStateBalance)
                viewStateBalanceGet = viewStateBalance?.get()
            }
        }
        // The same visibility is applied to the alert icon, divider, label and value, so they
        // appear and disappear together.
        if (dirtyFlags and 0x184L != 0L) {
            this.alertUpdateIcon.setVisibility(viewStateArrearsVisibility)
            this.divider.setVisibility(viewStateArrearsVisibility)
            this.labelArrears.setVisibility(viewStateArrearsVisibility)
            TextViewBindingAdapter.setText(this.textArrears, viewStateArrearsGet)
            this.textArrears.setVisibility(viewStateArrearsVisibility)
        }
        if (dirtyFlags and 0x1C0L != 0L) {
            TextViewBindingAdapter.setText(this.textBalance, viewStateBalanceGet)
        }
        if (dirtyFlags and 0x188L != 0L) {
            TextViewBindingAdapter.setText(this.textEmail, viewStateEmailGet)
        }
        // Runs only on a full rebind, because the hint strings come from string resources rather
        // than from the state.
        if (dirtyFlags and 0x100L != 0L) {
            val textEmailCopiedHint = "" + this.textEmail.resources.getString(R.string.email_copied)
            this.textEmail.copyToClipboard(textEmailCopiedHint)
            val textNameCopiedHint = "" + this.textName.resources.getString(R.string.name_copied)
            this.textName.copyToClipboard(textNameCopiedHint)
        }
        if (dirtyFlags and 0x1A0L != 0L) {
            TextViewBindingAdapter.setText(this.textExchangeRate, viewStateExchangeRateGet)
        }
        if (dirtyFlags and 0x181L != 0L) {
            TextViewBindingAdapter.setText(this.textName, viewStateNameGet)
        }
        if (dirtyFlags and 0x182L != 0L) {
            TextViewBindingAdapter.setText(this.updateDate, viewStateLastUpdateGet)
        }
        // The colour is computed only when 0x10, 0x80 or 0x100 is set, so it is applied under the
        // same mask; otherwise the default 0 would be written.
        if (dirtyFlags and 0x190L != 0L) {
            this.updateDate.setTextColor(viewStateUpdateDateColor)
        }
    }

    /**
     * Maps layout view ids to their slots in the array built by mapBindings. Slots 10 to 24 hold
     * these looked-up views, and of them only slot 22 is passed to the superclass.
     */
    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.material_drawer_account_header_background, 10)
            sViewsWithIds.put(R.id.material_drawer_statusbar_guideline, 11)
            sViewsWithIds.put(R.id.material_drawer_account_header_current, 12)
            sViewsWithIds.put(R.id.material_drawer_account_header_small_first, 13)
            sViewsWithIds.put(R.id.material_drawer_account_header_small_second, 14)
            sViewsWithIds.put(R.id.material_drawer_account_header_small_third, 15)
            sViewsWithIds.put(R.id.material_drawer_text_guideline, 16)
            sViewsWithIds.put(R.id.material_drawer_account_header_name, 17)
            sViewsWithIds.put(R.id.material_drawer_account_header_email, 18)
            sViewsWithIds.put(R.id.material_drawer_account_header_text_switcher, 19)
            sViewsWithIds.put(R.id.labelBalance, 20)
            sViewsWithIds.put(R.id.labelExchangeRate, 21)
            // Slot 22 is the entry cast to DayNightSwitch in the primary constructor.
            sViewsWithIds.put(R.id.dayNightSwitch, 22)
            sViewsWithIds.put(R.id.updateIcon, 23)
            sViewsWithIds.put(R.id.labelCurrencyInfo, 24)
        }
    }
}
