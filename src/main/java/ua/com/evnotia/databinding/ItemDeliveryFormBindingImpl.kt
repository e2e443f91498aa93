/*
 * Binds one delivery product row: the product name, vendor code and thumbnail, per-warehouse
 * oddments, a quantity badge and a highlight bar, with the warehouse views shown only when the
 * account may view oddments. Each setter stores its value, ORs one bit into mDirtyFlags and
 * requests a rebind. The three observable inputs are also registered, so their later changes reach
 * onFieldChange, which sets the same bits. executeBindings takes and clears the bits under the
 * lock and refreshes only the views whose inputs changed, with bit 128 standing for a full rebind.
 * Setters, change callbacks and binding all share mDirtyFlags, so every access to it is
 * synchronized.
 */
package ua.com.evnotia.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableDouble
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter

import com.syvivex.b2b.data.model.DeliveryProduct
import com.syvivex.b2b.data.model.UserAccount
import com.syvivex.b2b.data.model.isDefective
import com.syvivex.b2b.data.preference.Warehouses
import com.syvivex.b2b.ui.oddmentNames
import com.syvivex.b2b.ui.oddmentValues
import com.syvivex.b2b.ui.setMediumImage

import ua.com.evnotia.demo.R

class ItemDeliveryFormBindingImpl : ItemDeliveryFormBinding {

    /**
     * The bits mean: 1 selected warehouses, 2 quantity, 4 multiple deliveries, 8 product, 16 image
     * root path, 32 warehouses, 64 account and 128 full rebind. The field starts with all bits
     * set, and the constructor replaces that with 128 through invalidateAll.
     */
    @JvmField
    var mDirtyFlags = -1L

    /**
     * Maps the 10 tagged views under root into an array. Slots 8 and 9 are filled from
     * sViewsWithIds and are not handed to the superclass.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds)
    )

    /**
     * Passes the mapped views in the order the superclass declares them, which is not the array
     * order, so a wrong index casts the wrong view.
     */
    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(
        bindingComponent,
        root,
        bindings[1] as ImageView,
        bindings[4] as TextView,
        bindings[2] as TextView,
        bindings[3] as TextView,
        bindings[6] as TextView,
        bindings[5] as TextView,
        bindings[7] as View
    ) {
        // Clears the tags used during mapping, gives the root the binding's own tag, and schedules
        // the first full bind through invalidateAll.
        imageThumbnail.tag = null
        labelWarehouse.tag = null
        (bindings[0] as CardView).tag = null
        textCode.tag = null
        textName.tag = null
        textQuantityInComposition.tag = null
        textWarehouse.tag = null
        viewHighlight.tag = null
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Replaces the bit set with the full-rebind bit rather than ORing it in, because 128 is part
     * of every mask that executeBindings tests.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 128L
        }
        requestRebind()
    }

    /**
     * localFieldId is the slot each setter passes to updateRegistration: 0 selected warehouses, 1
     * quantity, 2 multiple-deliveries flag. It returns true only when a dirty bit was set, so any
     * other slot reports no change.
     */
    public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeSelectedWarehouses(obj as ObservableArrayList<Long>?, fieldId)
            }
            1 -> {
                return onChangeQuantity(obj as ObservableDouble?, fieldId)
            }
            2 -> {
                return onChangeHasMultipleDeliveries(obj as ObservableBoolean?, fieldId)
            }
        }
        return false
    }

    /**
     * fieldId 0 means the whole observable changed and marks it dirty; any other field id is
     * ignored and returns false.
     */
    private fun onChangeSelectedWarehouses(SelectedWarehouses: ObservableArrayList<Long>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
            }
            return true
        }
        return false
    }

    private fun onChangeQuantity(Quantity: ObservableDouble?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2L
            }
            return true
        }
        return false
    }

    private fun onChangeHasMultipleDeliveries(HasMultipleDeliveries: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 4L
            }
            return true
        }
        return false
    }

    /**
     * Returns true while any bit, including the full-rebind bit, is waiting for executeBindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Takes and clears the bits in one locked step, so a change that arrives during binding sets
     * fresh bits for the next pass. For example, after setProduct alone (bit 8) the pass reads
     * oddments, name and vendor code, reloads the thumbnail if a root path is set, and refreshes
     * both warehouse views and both texts. Visibility, quantity and highlight are left untouched.
     */
    public override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        // Copies the fields to locals so that one pass works from a single consistent set of
        // inputs.
        val SelectedWarehouses = mSelectedWarehouses
        val Product = mProduct
        val ImageRootPath = mImageRootPath
        val Warehouses = mWarehouses
        val Account = mAccount
        val Quantity = mQuantity
        val HasMultipleDeliveries = mHasMultipleDeliveries
        var oddments: Map<Long, Double>? = null
        var vendorCodeText: String? = null
        var name: String? = null
        var vendorCode = 0L
        // Mask 0xb9 covers product, warehouses, image root path, selected warehouses and full
        // rebind, which are all the inputs that need a value read from the product.
        if (dirtyFlags and 0xb9L != 0L) {
            // Both warehouse views need the oddments, so they are read when the product,
            // warehouses or selected warehouses change.
            if (dirtyFlags and 0xa9L != 0L) {
                Product?.isDefective
                oddments = Product?.oddments
            }
            if (dirtyFlags and 0x88L != 0L && Product != null) {
                name = Product.name
            }
            // The vendor code is also read when only the image root path changed (bit 16), because
            // the thumbnail is loaded by vendor code. Its text is built only on a product or full
            // change. A null product leaves the code at 0.
            if (dirtyFlags and 0x98L != 0L) {
                if (Product != null) {
                    vendorCode = Product.vendorCode
                }
                if (dirtyFlags and 0x88L != 0L) {
                    vendorCodeText = vendorCode.toString()
                }
            }
        }
        // Holds a View visibility value: 0 is visible and 8 is gone. A null account counts as not
        // allowed to view oddments, which hides both warehouse views.
        var warehouseVisibility = 0
        if (dirtyFlags and 0xc0L != 0L) {
            val viewOddments = if (Account != null) Account.viewOddments else false
            if (dirtyFlags and 0xc0L != 0L) {
                dirtyFlags = if (viewOddments) dirtyFlags or 512L else dirtyFlags or 256L
            }
            warehouseVisibility = if (viewOddments) 0 else 8
        }
        // Reads the quantity only on a quantity or full change. A null observable gives 0.0, which
        // the badge shows as empty.
        val quantity = if (dirtyFlags and 0x82L != 0L && Quantity != null) Quantity.get() else 0.0
        var highlightVisibility = 0
        if (dirtyFlags and 0x84L != 0L) {
            // A null flag counts as false, which sets the highlight to gone.
            val hasMultipleDeliveries = if (HasMultipleDeliveries != null) HasMultipleDeliveries.get() else false
            if (dirtyFlags and 0x84L != 0L) {
                dirtyFlags = if (hasMultipleDeliveries) dirtyFlags or 2048L else dirtyFlags or 1024L
            }
            highlightVisibility = if (hasMultipleDeliveries) 0 else 8
        }
        // Without an image root path the thumbnail keeps whatever it showed before.
        if (dirtyFlags and 0x98L != 0L && ImageRootPath != null) {
            imageThumbnail.setMediumImage(vendorCode, ImageRootPath)
        }
        if (dirtyFlags and 0xc0L != 0L) {
            labelWarehouse.visibility = warehouseVisibility
            textWarehouse.visibility = warehouseVisibility
        }
        // Warehouse names depend only on warehouses and oddments, so selected warehouses are not
        // in this mask, unlike the values below.
        if (dirtyFlags and 0xa8L != 0L) {
            labelWarehouse.oddmentNames(Warehouses, oddments)
        }
        if (dirtyFlags and 0x88L != 0L) {
            TextViewBindingAdapter.setText(textCode, vendorCodeText)
            TextViewBindingAdapter.setText(textName, name)
        }
        if (dirtyFlags and 0x80L != 0L) {
            // Constant toast text, bound only on a full rebind
            val builder = StringBuilder("")
            ClipboardCopier.copyToClipboard(
                textCode,
                R.string.toast_code_copied,
                builder,
                textCode
            )
        }
        if (dirtyFlags and 0x82L != 0L) {
            // The quantity is truncated for display, so 2.7 shows as "2x". Zero or a negative
            // quantity clears the badge.
            if (quantity <= 0.0) {
                textQuantityInComposition.text = ""
            } else {
                textQuantityInComposition.text = "${quantity.toInt()}x"
            }
        }
        // The values also depend on the selected warehouses, so a change to product, warehouses,
        // selected warehouses or a full rebind refreshes them.
        if (dirtyFlags and 0xa9L != 0L) {
            textWarehouse.oddmentValues(Warehouses, oddments, SelectedWarehouses)
        }
        if (dirtyFlags and 0x84L != 0L) {
            viewHighlight.visibility = highlightVisibility
        }
    }

    /**
     * Registers the list in slot 0 before storing it, so later list changes reach onFieldChange
     * and set bit 1 again. The id passed to notifyPropertyChanged is the same one setVariable
     * dispatches on.
     */
    override fun setSelectedWarehouses(SelectedWarehouses: ObservableArrayList<Long>?) {
        updateRegistration(0, SelectedWarehouses)
        mSelectedWarehouses = SelectedWarehouses
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        notifyPropertyChanged(79)
        super.requestRebind()
    }

    /**
     * Product, image path, warehouses and account are stored without registration. Changes inside
     * these objects are not observed; only a new setter call marks them dirty.
     */
    override fun setProduct(Product: DeliveryProduct?) {
        mProduct = Product
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 8L
        }
        notifyPropertyChanged(70)
        super.requestRebind()
    }

    override fun setImageRootPath(ImageRootPath: String?) {
        mImageRootPath = ImageRootPath
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 16L
        }
        notifyPropertyChanged(24)
        super.requestRebind()
    }

    override fun setWarehouses(Warehouses: Warehouses?) {
        mWarehouses = Warehouses
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 32L
        }
        notifyPropertyChanged(91)
        super.requestRebind()
    }

    override fun setAccount(Account: UserAccount?) {
        mAccount = Account
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 64L
        }
        notifyPropertyChanged(1)
        super.requestRebind()
    }

    override fun setQuantity(Quantity: ObservableDouble?) {
        updateRegistration(1, Quantity)
        mQuantity = Quantity
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2L
        }
        notifyPropertyChanged(73)
        super.requestRebind()
    }

    override fun setHasMultipleDeliveries(HasMultipleDeliveries: ObservableBoolean?) {
        updateRegistration(2, HasMultipleDeliveries)
        mHasMultipleDeliveries = HasMultipleDeliveries
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4L
        }
        notifyPropertyChanged(22)
        super.requestRebind()
    }

    /**
     * Dispatches a variable id to its setter. Each id matches the one that setter passes to
     * notifyPropertyChanged, and ids this layout does not bind return false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (79 == variableId) {
            setSelectedWarehouses(variable as ObservableArrayList<Long>?)
        } else if (70 == variableId) {
            setProduct(variable as DeliveryProduct?)
        } else if (24 == variableId) {
            setImageRootPath(variable as String?)
        } else if (91 == variableId) {
            setWarehouses(variable as Warehouses?)
        } else if (1 == variableId) {
            setAccount(variable as UserAccount?)
        } else if (73 == variableId) {
            setQuantity(variable as ObservableDouble?)
        } else if (22 == variableId) {
            setHasMultipleDeliveries(variable as ObservableBoolean?)
        } else {
            return false
        }
        return true
    }

    /**
     * Lists views that have ids but no binding expression; they fill array slots 8 and 9 after the
     * bound views.
     */
    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.barrier, 8)
            sViewsWithIds.put(R.id.divider, 9)
        }
    }
}
