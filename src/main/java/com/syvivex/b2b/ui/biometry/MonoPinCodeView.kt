/*
 * Draws a four-symbol PIN entry as four dots, each with a background view behind it, inflated from
 * a data-binding layout whose views init stores in fields. Assigning pinCode redraws through
 * updateView. For a length N from 0 to 4, updateView shows the first N backgrounds and fills the
 * first N dots, and any other length leaves the views as they were. setErrorState and
 * setSuccessState restyle the fourth background and colour the bottom text, whose content
 * setBottomText sets.
 */
package com.syvivex.b2b.ui.biometry

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import java.util.LinkedHashMap

import ua.com.evnotia.databinding.ViewMonoPinCodeBinding
import ua.com.evnotia.demo.R

class MonoPinCodeView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) :
  ConstraintLayout(context, attrs, defStyleAttr) {

  companion object {
    /**
     * Each entry may be null, so the actions passed in use safe calls.
     */
    private fun applyActionToViews(views: Array<View?>, action: (View?) -> Unit) {
      for (el in views) {
        action(el)
      }
    }
  }

  private var symbolOne: View? = null
  private var symbolTwo: View? = null
  private var symbolThree: View? = null
  private var symbolFour: View? = null
  private var bgOne: View? = null
  private var bgTwo: View? = null
  private var bgThree: View? = null
  private var bgFour: View? = null
  private var bottomText: TextView? = null

  /**
   * Every assignment redraws, even when the value is unchanged; only lengths 0 to 4 change the
   * view.
   */
  var pinCode: String = ""
    set(value) {
      field = value
      updateView()
    }

  init {
    val inflater = LayoutInflater.from(context)
    // attachToRoot is true, so the layout's views become children of this ConstraintLayout.
    val binding =
      DataBindingUtil.inflate<ViewMonoPinCodeBinding>(
        inflater,
        R.layout.view_mono_pin_code,
        this,
        true
      )

    binding.run {
      symbolOne = viewSymbolOne
      symbolTwo = viewSymbolTwo
      symbolThree = viewSymbolThree
      symbolFour = viewSymbolFour
      bgOne = viewOneBg
      bgTwo = viewTwoBg
      bgThree = viewThreeBg
      bgFour = viewFourBg
      bottomText = binding.tvMessage
    }

    LinkedHashMap<Int, View>()
  }

  fun setBottomText(text: String) {
    bottomText?.text = text
  }

  fun updateView() {
    // For example, "12" takes branch 2: backgrounds one and two are visible and three and four
    // hidden; dots one and two are filled and three and four show the empty dot. A length of 5
    // matches no branch and changes nothing.
    when (pinCode.length) {
      0 -> {
        applyActionToViews(arrayOf(bgOne, bgTwo, bgThree, bgFour)) {
          it?.visibility = View.INVISIBLE
        }
        applyActionToViews(arrayOf(symbolOne, symbolTwo, symbolThree, symbolFour)) {
          it?.background = ContextCompat.getDrawable(context, R.drawable.mono_pin_code_input_empty_dot_bg)
        }
      }
      1 -> {
        applyActionToViews(arrayOf(bgTwo, bgThree, bgFour)) { it?.visibility = View.INVISIBLE }
        applyActionToViews(arrayOf(bgOne)) { it?.visibility = View.VISIBLE }
        applyActionToViews(arrayOf(symbolOne)) {
          it?.background = ContextCompat.getDrawable(context, R.drawable.mono_pin_code_input_symbol_filled_bg)
        }
        applyActionToViews(arrayOf(symbolTwo, symbolThree, symbolFour)) {
          it?.background = ContextCompat.getDrawable(context, R.drawable.mono_pin_code_input_empty_dot_bg)
        }
      }
      2 -> {
        applyActionToViews(arrayOf(bgThree, bgFour)) { it?.visibility = View.INVISIBLE }
        applyActionToViews(arrayOf(bgOne, bgTwo)) { it?.visibility = View.VISIBLE }
        applyActionToViews(arrayOf(symbolOne, symbolTwo)) {
          it?.background = ContextCompat.getDrawable(context, R.drawable.mono_pin_code_input_symbol_filled_bg)
        }
        applyActionToViews(arrayOf(symbolThree, symbolFour)) {
          it?.background = ContextCompat.getDrawable(context, R.drawable.mono_pin_code_input_empty_dot_bg)
        }
      }
      3 -> {
        applyActionToViews(arrayOf(bgFour)) { it?.visibility = View.INVISIBLE }
        applyActionToViews(arrayOf(bgOne, bgTwo, bgThree)) { it?.visibility = View.VISIBLE }
        applyActionToViews(arrayOf(symbolOne, symbolTwo, symbolThree)) {
          it?.background = ContextCompat.getDrawable(context, R.drawable.mono_pin_code_input_symbol_filled_bg)
        }
        applyActionToViews(arrayOf(symbolFour)) {
          it?.background = ContextCompat.getDrawable(context, R.drawable.mono_pin_code_input_empty_dot_bg)
        }
      }
      // Every slot is filled, so nothing is hidden here.
      4 -> {
        applyActionToViews(arrayOf(bgOne, bgTwo, bgThree, bgFour)) { it?.visibility = View.VISIBLE }
        applyActionToViews(arrayOf(symbolOne, symbolTwo, symbolThree, symbolFour)) {
          it?.background = ContextCompat.getDrawable(context, R.drawable.mono_pin_code_input_symbol_filled_bg)
        }
      }
    }
  }

  fun setErrorState() {
    // updateView only changes the visibility of the background views, so this error drawable stays
    // in place after later pinCode changes.
    findViewById<View>(R.id.view_four_bg).apply {
      visibility = View.VISIBLE
      background = ContextCompat.getDrawable(context, R.drawable.mono_pin_code_input_error_bg)
    }
    // The colour stays on the bottom text for any message set later with setBottomText.
    bottomText?.setTextColor(ContextCompat.getColor(
      context,
      R.color.mono_reg_pass_hint_invalid_color_bg)
    )
  }

  fun setSuccessState() {
    // Like setErrorState, this shows the fourth background, here with the success drawable, which
    // stays in place through later updateView calls.
    findViewById<View>(R.id.view_four_bg).apply {
      visibility = View.VISIBLE
      background = ContextCompat.getDrawable(context, R.drawable.mono_pin_code_input_success_bg)
    }
    bottomText?.setTextColor(ContextCompat.getColor(
      context,
      R.color.mono_reg_pass_validation_hint_well_bg_color)
    )
  }
}
