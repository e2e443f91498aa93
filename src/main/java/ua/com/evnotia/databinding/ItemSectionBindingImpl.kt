/*
 * Binds a Section to a card item by showing its name in a text view and loading a thumbnail into
 * an image view. The thumbnail comes from the section's embedded base64 bitmap when that decodes,
 * and from its image URL otherwise. setSection and invalidateAll set bits in mDirtyFlags under a
 * lock and request a rebind. executeBindings then takes and clears those bits in one step and
 * updates the views only when the section bit or the full-invalidate bit is set. Construction maps
 * the views, clears their tags and invalidates everything, so the first pass binds every view.
 */
package ua.com.evnotia.databinding

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.syvivex.b2b.data.model.Section

import timber.log.Timber

import ua.com.evnotia.demo.R

import com.syvivex.b2b.ui.DrawableAlwaysCrossFadeFactory

/**
 * The private constructor receives the array built by mapBindings, where index 0 is the root
 * CardView and indices 1 and 2 are the thumbnail and the name text handed to the parent.
 */
class ItemSectionBindingImpl private constructor(
    bindingComponent: View,
    root: DataBindingComponent?,
    os: Array<Any?>
) : ItemSectionBinding(
    bindingComponent,
    os[1] as ImageView,
    os[2] as TextView,
    root
) {
    /**
     * Bit 0x1 means the section changed and 0x4 means a full invalidate. The start value of -1
     * sets every bit, so a binding counts as pending before its first pass.
     */
    @JvmField
    var mDirtyFlags: Long = -1L

    /**
     * Tags were only needed by mapBindings to locate the views, so they are cleared before the
     * first full rebind is scheduled.
     */
    init {
        imageThumbnail.setTag(null)
        (os[0] as CardView).setTag(null)
        textSDCode.setTag(null)
        setRootTag(bindingComponent)
        invalidateAll()
    }

    /**
     * mapBindings fills 4 slots, and sViewsWithIds adds the views found by id.
     */
    constructor(
        bindingComponent: View,
        root: DataBindingComponent?
    ) : this(bindingComponent, root, ViewDataBinding.mapBindings(root, bindingComponent, 4, null, sViewsWithIds))

    /**
     * No observable is registered here, so no field change ever marks the binding dirty.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Assigns 0x4 instead of OR-ing it in. 0x4 is inside every mask that executeBindings checks,
     * so the next pass redraws all views.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    /**
     * Has no body, so the value passed for id 31 through setVariable is discarded even though
     * setVariable reports it as handled.
     */
    override fun setIsDefaultSection() = Unit

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            31 -> setIsDefaultSection()
            78 -> setSection(variable as Section?)
            else -> return false
        }
        return true
    }

    /**
     * Stores the section before raising bit 0x1, and notifies with id 78, the same id setVariable
     * dispatches on.
     */
    override fun setSection(section: Section?) {
        mSection = section
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(78)
        super.requestRebind()
    }

    /**
     * Reading and zeroing the flags under one lock means a setter that runs during this pass
     * leaves its bit for the next pass rather than losing it.
     */
    override fun executeBindings() {
        var sec: Section? = null
        var textSectionName: String? = null
        var mDirtyFlags: Long
        synchronized(this) {
            mDirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0x0L
        }

        // Mask 0x5 is the section bit or the invalidate bit. For example, flags 0x1 after
        // setSection pass this check, and a null section leaves the name null.
        if (mDirtyFlags and 0x5L != 0L) {
            sec = mSection

            if (sec != null) {
                textSectionName = sec.name
            }
        }

        if (mDirtyFlags and 0x5L != 0x0L) {

            val imageURL = sec?.imageUrl
            val imageBase64 = sec?.imageBase64
            var image: Bitmap? = null

            // BitmapFactory returns null for bytes that are not image data, and that case is only
            // logged, so control falls through to the URL branch.
            if (imageBase64 != null) {
                val imgBase64Bytes = Base64.decode(imageBase64, Base64.DEFAULT)
                image = BitmapFactory.decodeByteArray(imgBase64Bytes, 0, imgBase64Bytes.size)

                if (image == null) {
                    Timber.e("Decoded base64 error in decodeBitmapFromBase64()")
                }
            }

            // Falls back to the image URL when there is no decodable embedded image
            if (image != null) {
                // An in-memory bitmap is loaded with disk caching turned off, and
                // bg_default_section is shown if loading fails.
                Glide.with(imageThumbnail.context)
                    .setDefaultRequestOptions(RequestOptions().error(R.drawable.bg_default_section))
                    .load(image)
                    .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
                    .transition(DrawableTransitionOptions.with(DrawableAlwaysCrossFadeFactory()))
                    .into(imageThumbnail)
            } else {
                Glide.with(imageThumbnail.context)
                    .setDefaultRequestOptions(RequestOptions().error(R.drawable.bg_default_section))
                    .load(imageURL)
                    .transition(DrawableTransitionOptions.with(DrawableAlwaysCrossFadeFactory()))
                    .into(imageThumbnail)
            }
            // A null name, which comes from a null section, clears the text.
            TextViewBindingAdapter.setText(textSDCode, textSectionName)
        }
    }

    /**
     * R.id.view has no binding expression but is still placed in slot 3 of the mapped array.
     */
    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray? = SparseIntArray().apply {
            put(R.id.view, 3)
        }
    }
}
