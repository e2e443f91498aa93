/*
 * Binds a Shipment and an ObservableBoolean to a shipment list item. It fills the order code, date
 * and one price text per currency, toggles a spreadsheet icon and toggles a single-price label. A
 * currency text is shown only when its amount is non-null and single pricing is off, and the
 * single-price label only when the flag is true. The observable is registered as local field 0, so
 * its set() calls arrive through onFieldChange. Those changes, setShipment and invalidateAll raise
 * bits in mDirtyFlags, and executeBindings takes and clears them to update only the view groups
 * those bits affect. Tapping the icon opens the shipment's xls URL in a viewing activity, and
 * tapping the code copies it.
 */
package ua.com.evnotia.databinding

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat.startActivity
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.recyclerview.widget.RecyclerView

import com.syvivex.b2b.data.model.Shipment

import ua.com.evnotia.demo.R

/**
 * Index 0 of the mapped array is the root ConstraintLayout. The other indices are handed to the
 * parent constructor in the order it declares them.
 */
class ItemShipmentBindingImpl private constructor(
    bindingComponent: View,
    root: DataBindingComponent?,
    os: Array<Any?>
) : ItemShipmentBinding(
    root,
    bindingComponent,
    os[3] as ImageView,
    os[10] as RecyclerView,
    os[1] as TextView,
    os[2] as TextView,
    os[6] as TextView,
    os[4] as TextView,
    os[7] as TextView,
    os[5] as TextView
) {
    /**
     * Bit 0x1 means the single-price flag changed, 0x2 the shipment changed and 0x4 a full
     * invalidate. executeBindings sets bits from 0x8 upward only on its local copy, to record
     * which branch each condition took. The start value of -1 marks everything pending.
     */
    @JvmField
    var mDirtyFlags: Long = -1L

    /**
     * Tags were only needed by mapBindings, so they are cleared before the first full rebind is
     * scheduled.
     */
    init {
        this.imageXls.setTag(null)
        (os[0] as ConstraintLayout).setTag(null)
        this.textCode.setTag(null)
        this.textDate.setTag(null)
        this.textEur.setTag(null)
        this.textSinglePrice.setTag(null)
        this.textUah.setTag(null)
        this.textUsd.setTag(null)
        setRootTag(bindingComponent)
        invalidateAll()
    }

    /**
     * mapBindings fills 13 slots, and slots 8 to 12 come from sViewsWithIds.
     */
    constructor(
        bindingComponent: View,
        root: DataBindingComponent?
    ) : this(bindingComponent, root, ViewDataBinding.mapBindings(root, bindingComponent, 13, null, sViewsWithIds))

    /**
     * Only local field 0, the observable registered in setIsSinglePrice, with fieldId 0 raises bit
     * 0x1 and returns true to ask for a rebind. Every other combination returns false.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return when (fieldId) {
                    0 -> {
                        synchronized(this) {
                            mDirtyFlags = mDirtyFlags or 0x1L
                        }
                        true
                    }
                    else -> false
                }
            }

            else -> return false
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Assigns 0x4, which lies inside every mask checked in executeBindings, so the next pass
     * redraws all views.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    /**
     * updateRegistration moves the change listener from the previous observable to this one, so
     * later set() calls reach onFieldChange.
     */
    override fun setIsSinglePrice(isSinglePrice: ObservableBoolean?) {
        updateRegistration(0, isSinglePrice)
        mIsSinglePrice = isSinglePrice
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(58)
        super.requestRebind()
    }

    /**
     * The shipment itself is not observed, so edits to its fields after this call show only after
     * another setShipment or invalidateAll.
     */
    override fun setShipment(shipment: Shipment?) {
        mShipment = shipment
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(80)
        super.requestRebind()
    }

    /**
     * Returns true only for ids 58 and 80, which match the ids notified by the two setters.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            58 -> setIsSinglePrice(variable as ObservableBoolean?)
            80 -> setShipment(variable as Shipment?)
            else -> return false
        }
        return true
    }

    /**
     * Taking and zeroing the flags under one lock keeps a concurrent setter's bit for the next
     * pass.
     */
    override fun executeBindings() {
        var mDirtyFlags: Long
        synchronized(this) {
            mDirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0x0L
        }
        val isSinglePriceField = mIsSinglePrice
        val shipment = mShipment

        var isSinglePrice = false
        var singlePriceVisibility = View.VISIBLE

        // A null observable counts as false, so the single-price label becomes GONE.
        if (mDirtyFlags and 0x5L != 0x0L) {
            if (isSinglePriceField != null) {
                isSinglePrice = isSinglePriceField.get()
            }
            if (isSinglePrice) {
                mDirtyFlags = mDirtyFlags or 0x100L
            } else {
                mDirtyFlags = mDirtyFlags or 0x80L
            }

            if (isSinglePrice) {
                singlePriceVisibility = View.VISIBLE
            } else {
                singlePriceVisibility = View.GONE
            }
        }

        var usdPresence = false
        var eURPresence = false
        var uAHPresence = false
        var uSDText: String? = null
        var eURText: String? = null
        var uAHText: String? = null
        var dateText: String? = null
        var codeText: String? = null
        var xlsUrl: String? = null
        var imageXlsVisibility = View.VISIBLE

        // Mask 0x7 includes the single-price bit because currency visibility depends on both the
        // shipment amounts and the flag.
        if (mDirtyFlags and 0x7L != 0x0L) {
            var uSD: String? = null
            var eUR: String? = null
            var uAH: String? = null
            if (shipment != null) {
                uSD = shipment.usd
                eUR = shipment.eur
                uAH = shipment.uah
            }

            // Presence means a non-null amount. Bits 0x400, 0x10000 and 0x4000 mark USD, EUR and
            // UAH as present and are read through mask 0x14400 below.
            usdPresence = uSD != null
            eURPresence = eUR != null
            uAHPresence = uAH != null

            if (usdPresence) {
                mDirtyFlags = mDirtyFlags or 0x400L
            } else {
                mDirtyFlags = mDirtyFlags or 0x200L
            }
            if (eURPresence) {
                mDirtyFlags = mDirtyFlags or 0x10000L
            } else {
                mDirtyFlags = mDirtyFlags or 0x8000L
            }
            if (uAHPresence) {
                mDirtyFlags = mDirtyFlags or 0x4000L
            } else {
                mDirtyFlags = mDirtyFlags or 0x2000L
            }

            // Texts are rebuilt only when the shipment changes or on invalidate. For example, a
            // usd value of "12.50" becomes "12.50 " followed by label_usd. A null amount
            // concatenates as the word null, but that view is hidden by the visibility step below.
            if (mDirtyFlags and 0x6L != 0x0L) {
                uSDText = uSD + " " + textUsd.resources.getString(R.string.label_usd)
                eURText = eUR + " " + textEur.resources.getString(R.string.label_eur)
                uAHText = uAH + " " + textUah.resources.getString(R.string.label_uah)
            }

            if (mDirtyFlags and 0x6L != 0x0L) {
                if (shipment != null) {
                    dateText = shipment.date
                    codeText = shipment.code
                    xlsUrl = shipment.xlsUrl
                }

                // Without an xls URL the icon becomes GONE.
                if (xlsUrl == null) {
                    mDirtyFlags = mDirtyFlags or 0x1000L
                } else {
                    mDirtyFlags = mDirtyFlags or 0x800L
                }
                imageXlsVisibility = if (xlsUrl == null) View.GONE else View.VISIBLE
            }
        }

        // Per-currency prices are shown only when the single price is not
        var showPrices = false
        // 0x14400 is the three present bits, so showPrices is computed only when at least one
        // currency has an amount. Otherwise it stays false, which has no effect because every
        // currency view is hidden then.
        if (mDirtyFlags and 0x14400L != 0x0L) {
            if (isSinglePriceField != null) {
                isSinglePrice = isSinglePriceField.get()
            }
            if (mDirtyFlags and 0x5L != 0L) {
                if (isSinglePrice) {
                    mDirtyFlags = mDirtyFlags or 0x100L
                } else {
                    mDirtyFlags = mDirtyFlags or 0x80L
                }
            }
            showPrices = !isSinglePrice
        }

        var usdVisibility = View.VISIBLE
        var eURVisibility = View.VISIBLE
        var uAHVisibility = View.VISIBLE

        // Each currency is visible only if it is present and showPrices is true. For example, with
        // usd "10", eur null and single pricing false, USD is VISIBLE and EUR is GONE. With single
        // pricing true, all three are GONE.
        if (mDirtyFlags and 0x7L != 0x0L) {
            val showUsd = if (usdPresence) showPrices else false
            val showUah = if (uAHPresence) showPrices else false
            val showEur = if (eURPresence) showPrices else false

            if (showUsd) {
                mDirtyFlags = mDirtyFlags or 0x40000L
            } else {
                mDirtyFlags = mDirtyFlags or 0x20000L
            }
            if (showUah) {
                mDirtyFlags = mDirtyFlags or 0x40L
            } else {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            if (showEur) {
                mDirtyFlags = mDirtyFlags or 0x10L
            } else {
                mDirtyFlags = mDirtyFlags or 0x8L
            }

            usdVisibility = if (showUsd) View.VISIBLE else View.GONE
            uAHVisibility = if (showUah) View.VISIBLE else View.GONE
            eURVisibility = if (showEur) View.VISIBLE else View.GONE
        }

        // The listener captures the current URL in a local, so each rebind for a new shipment
        // installs a listener bound to that shipment's URL.
        if (mDirtyFlags and 0x6L != 0L) {
            imageXls.setVisibility(imageXlsVisibility)

            val url = xlsUrl
            imageXls.setOnClickListener { v ->
                if (url != null) {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(url)
                    startActivity(v.context, intent, null)
                }
            }
            TextViewBindingAdapter.setText(textCode, codeText)
            TextViewBindingAdapter.setText(textDate, dateText)
            TextViewBindingAdapter.setText(textEur, eURText)
            TextViewBindingAdapter.setText(textUah, uAHText)
            TextViewBindingAdapter.setText(textUsd, uSDText)
        }
        // The copy listener is installed only on a full invalidate. It reads textCode.text at
        // click time, so it copies whatever code is shown then.
        if (mDirtyFlags and 0x4L != 0L) {
            // Tapping the order number copies it to the clipboard
            val copiedMessage = "" + textCode.resources.getString(R.string.toast_order_number_copied)
            textCode.setOnClickListener { v ->
                val clipboard = v.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText(null, textCode.text))
                Toast.makeText(v.context, copiedMessage, Toast.LENGTH_SHORT).show()
            }
        }
        // Currency visibility is applied for any input change, while the texts above change only
        // with the shipment.
        if (mDirtyFlags and 0x7L != 0x0L) {
            textEur.setVisibility(eURVisibility)
            textUah.setVisibility(uAHVisibility)
            textUsd.setVisibility(usdVisibility)
        }
        if (mDirtyFlags and 0x5L != 0x0L) {
            textSinglePrice.setVisibility(singlePriceVisibility)
        }
    }

    /**
     * Slots 8 to 12 hold views found by id. recyclerView, in slot 10, is passed to the parent, and
     * the other ids carry no binding expressions.
     */
    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray? = SparseIntArray().apply {
            put(R.id.background, 8)
            put(R.id.labelOrder, 9)
            put(R.id.recyclerView, 10)
            put(R.id.bottomLine, 11)
            put(R.id.labelTotal, 12)
        }
    }
}
