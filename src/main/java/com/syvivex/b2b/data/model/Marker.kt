/*
 * Room entity for the "markers" table that can render itself as a compact Material chip. buildChip
 * takes its text from getNameInProductCart and its colors from getTextColor and
 * getBackgroundColor, which parse the strings in style with Color.parseColor, so a malformed color
 * string makes chip building throw IllegalArgumentException.
 */
package com.syvivex.b2b.data.model

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.widget.LinearLayout

import androidx.annotation.Keep
import androidx.core.content.res.ResourcesCompat
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.android.material.chip.Chip
import com.syvivex.b2b.extensions.dpToPx

import ua.com.evnotia.demo.R

@Keep
@Entity(tableName = "markers")
data class Marker(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val idRemote: String,
    val label: String,
    val sortOrder: Double,
    val name: String,
    val description: String,
    val style: Style
) {
    fun buildChip(context: Context): Chip {
        // Binds the parsed background color to the enabled state for chipBackgroundColor below.
        val colorStateList = ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_enabled)),
            intArrayOf(getBackgroundColor())
        )
        val chip = Chip(context)
        chip.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
        )
        chip.id = chip.id
        // The label is stored as the tag so code holding only the view can tell which marker it
        // shows.
        chip.tag = label
        // Disabling the touch-target inset and zeroing minimum sizes and paddings lets the chip
        // shrink to its text plus the explicit padding set further down.
        chip.setEnsureMinTouchTargetSize(false)
        chip.text = getNameInProductCart()
        chip.chipMinHeight = 24f
        chip.minHeight = 0
        chip.minWidth = 0
        chip.includeFontPadding = false
        // The semi-bold font resource is further requested in bold style.
        chip.typeface = Typeface.create(ResourcesCompat.getFont(context, R.font.source_sans_pro_semi_bold), Typeface.BOLD)
        chip.setTextColor(getTextColor())
        chip.chipBackgroundColor = colorStateList
        chip.textAlignment = View.TEXT_ALIGNMENT_CENTER
        chip.chipStartPadding = 0f
        chip.chipEndPadding = 0f
        chip.textStartPadding = 0f
        chip.textEndPadding = 0f
        chip.minimumWidth = 0
        chip.closeIcon = null
        // Padding is given in dp and converted to pixels: 6 left, 2 top, 7 right, 2 bottom.
        chip.setPadding(6f.dpToPx(context), 2f.dpToPx(context), 7f.dpToPx(context), 2f.dpToPx(context))
        chip.setBackgroundColor(getBackgroundColor())
        return chip
    }

    fun getTextColor(): Int {
        return Color.parseColor(style.color)
    }

    fun getBackgroundColor(): Int {
        return Color.parseColor(style.backgroundColor)
    }

    fun getNameInProductCart() = name.toString()

}
