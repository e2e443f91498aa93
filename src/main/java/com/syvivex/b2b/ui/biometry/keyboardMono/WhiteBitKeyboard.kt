/*
 * A numeric keypad view that inflates its layout, reads three boolean style attributes to decide
 * whether the touch-id and decimal keys show, and registers itself as click and touch listener on
 * all thirteen keys. Touch events only toggle a pressed look and return false, so the same press
 * then reaches onClick. onClick maps the pressed view's id to a key string, a remove event or a
 * touch-id event and forwards it to whichever listeners were set. setSmallStyle and
 * showTouchButton adjust the keys afterwards and depend on init having assigned the key fields
 * outside edit mode.
 */
package com.syvivex.b2b.ui.biometry.keyboardMono

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TableLayout
import android.widget.TableRow

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children

import com.syvivex.b2b.extensions.dpToPx
import com.syvivex.b2b.ui.biometry.keyboardMono.callback.OnKeyboardClickListener
import com.syvivex.b2b.ui.biometry.keyboardMono.callback.OnKeyboardLongClickListener
import com.syvivex.b2b.ui.biometry.keyboardMono.callback.OnKeyboardTouchListener

import ua.com.evnotia.demo.R.styleable
import ua.com.evnotia.databinding.ViewMonoKeyboardBinding
import ua.com.evnotia.demo.R

/**
 * Keypad view that is both the click and the touch listener for its own keys, telling keys apart
 * by view id in onClick and onTouch.
 */
class WhiteBitKeyboard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    FrameLayout(context, attrs, defStyle), View.OnClickListener, View.OnTouchListener {

    /**
     * Inflated with attachToRoot true, so the keypad layout becomes this FrameLayout's child; it
     * is kept to reach views that have no cached field, such as monoKeyDecimalTv.
     */
    private val binding: ViewMonoKeyboardBinding
    /**
     * Both listeners start null, so key presses before the setters are called are dropped by the
     * safe calls in onClick.
     */
    private var keyboardClickListener: OnKeyboardClickListener? = null
    private var keyboardTouchListener: OnKeyboardTouchListener? = null
    /**
     * The initial values of these three flags match the defaults passed to getBoolean, so edit
     * mode and a missing attribute give the same setup.
     */
    private var shouldShowTouch = false
    private var isPinCodeMode = true
    private var isDot = false
    private lateinit var keyboardRootView: ConstraintLayout
    private lateinit var keyOne: AppCompatTextView
    private lateinit var keyTwo: AppCompatTextView
    private lateinit var keyThree: AppCompatTextView
    private lateinit var keyFour: AppCompatTextView
    private lateinit var keyFive: AppCompatTextView
    private lateinit var keySix: AppCompatTextView
    private lateinit var keySeven: AppCompatTextView
    private lateinit var keyEight: AppCompatTextView
    private lateinit var keyNine: AppCompatTextView
    private lateinit var keyZero: AppCompatTextView
    private lateinit var keyDecimal: FrameLayout
    private lateinit var keyRemove: FrameLayout
    private lateinit var keyTouchId: FrameLayout
    private lateinit var touchBackView: View
    private lateinit var removeBackView: View

    init {
        val inflater = LayoutInflater.from(context)
        binding = ViewMonoKeyboardBinding.inflate(inflater, this, true)
        // Outside edit mode the lateinit key fields above are assigned. In the layout preview they
        // stay unassigned, so any method that touches them would throw there.
        if (!isInEditMode) {
            // Zero for defStyleAttr and defStyleRes means the constructor's defStyle argument
            // plays no part in resolving these attributes.
            val styledAttributes = context.obtainStyledAttributes(attrs, styleable.WhiteBitKeyboard, 0, 0)
            // The numbers are positions in the WhiteBitKeyboard styleable array, not resource ids,
            // so reordering that declaration changes which flag each read fills.
            shouldShowTouch = styledAttributes.getBoolean(2, false)
            isPinCodeMode = styledAttributes.getBoolean(1, true)
            isDot = styledAttributes.getBoolean(0, false)
            styledAttributes.recycle()

            keyboardRootView = binding.keyboardRootView
            keyOne = binding.monoKey1Tv
            keyTwo = binding.monoKey2Tv
            keyThree = binding.monoKey3Tv
            keyFour = binding.monoKey4Tv
            keyFive = binding.monoKey5Tv
            keySix = binding.monoKey6Tv
            keySeven = binding.monoKey7Tv
            keyEight = binding.monoKey8Tv
            keyNine = binding.monoKey9Tv
            keyZero = binding.monoKey0Tv
            keyDecimal = binding.monoKeyDecimalFl
            keyRemove = binding.monoKeyRemoveFl
            keyTouchId = binding.monoKeyTouchIdFl
            touchBackView = binding.touchIdBackView
            removeBackView = binding.removeBackView

            // In pin code mode touch-id is made INVISIBLE rather than GONE, so its cell keeps its
            // space and the other keys in its row stay in place.
            if (isPinCodeMode) {
                keyTouchId.visibility = if (shouldShowTouch) View.VISIBLE else View.INVISIBLE
            } else {
                // Outside pin code mode the touch-id cell is removed from layout and the decimal
                // key is shown.
                keyTouchId.visibility = View.GONE
                keyDecimal.visibility = View.VISIBLE
            }
            if (isDot) {
                // Without the dot flag the decimal key keeps whatever text the layout gives it,
                // and onClick sends that text.
                binding.monoKeyDecimalTv.text = "."
            }
            // Every key gets both listeners; onTouch returns false, so the pressed look and the
            // click both happen for one tap.
            keyOne.setOnClickListener(this)
            keyOne.setOnTouchListener(this)
            keyTwo.setOnClickListener(this)
            keyTwo.setOnTouchListener(this)
            keyThree.setOnClickListener(this)
            keyThree.setOnTouchListener(this)
            keyFour.setOnClickListener(this)
            keyFour.setOnTouchListener(this)
            keyFive.setOnClickListener(this)
            keyFive.setOnTouchListener(this)
            keySix.setOnClickListener(this)
            keySix.setOnTouchListener(this)
            keySeven.setOnClickListener(this)
            keySeven.setOnTouchListener(this)
            keyEight.setOnClickListener(this)
            keyEight.setOnTouchListener(this)
            keyNine.setOnClickListener(this)
            keyNine.setOnTouchListener(this)
            keyZero.setOnClickListener(this)
            keyZero.setOnTouchListener(this)
            keyDecimal.setOnClickListener(this)
            keyDecimal.setOnTouchListener(this)
            keyRemove.setOnClickListener(this)
            keyRemove.setOnTouchListener(this)
            keyTouchId.setOnClickListener(this)
            keyTouchId.setOnTouchListener(this)
        }
    }

    override fun onClick(view: View) {
        var key = ""
        when (view.id) {
            // The key sent is the view's current text, so changing a key's label in the layout
            // changes what onKeyClick receives.
            R.id.mono_key_1_tv -> key = keyOne.text.toString()
            R.id.mono_key_2_tv -> key = keyTwo.text.toString()
            R.id.mono_key_3_tv -> key = keyThree.text.toString()
            R.id.mono_key_4_tv -> key = keyFour.text.toString()
            R.id.mono_key_5_tv -> key = keyFive.text.toString()
            R.id.mono_key_6_tv -> key = keySix.text.toString()
            R.id.mono_key_7_tv -> key = keySeven.text.toString()
            R.id.mono_key_8_tv -> key = keyEight.text.toString()
            R.id.mono_key_9_tv -> key = keyNine.text.toString()
            R.id.mono_key_0_tv -> key = keyZero.text.toString()
            // The click lands on the decimal FrameLayout, so its label is read from the inner text
            // view.
            R.id.mono_key_decimal_fl -> key = binding.monoKeyDecimalTv.text.toString()
            // Remove and touch-id call their own callbacks here, and execution then still reaches
            // the onKeyClick call after the when.
            R.id.mono_key_remove_fl -> keyboardClickListener?.onRemoveClick()
            R.id.mono_key_touch_id_fl -> keyboardTouchListener?.onTouchIdClick()
        }
        // Runs once for every clicked key, after the when has picked the value of key.
        keyboardClickListener?.onKeyClick(key)
    }

    /**
     * Draws the pressed state by hand: ACTION_DOWN adds a highlight or shows a backing view, and
     * ACTION_UP or ACTION_CANCEL undoes it.
     */
    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        if (motionEvent.action == MotionEvent.ACTION_DOWN) {
            when (view.id) {
                R.id.mono_key_1_tv ->
                    keyOne.setBackgroundResource(R.drawable.bg_selected_num_btn)

                R.id.mono_key_2_tv ->
                    keyTwo.setBackgroundResource(R.drawable.bg_selected_num_btn)

                R.id.mono_key_3_tv ->
                    keyThree.setBackgroundResource(R.drawable.bg_selected_num_btn)

                R.id.mono_key_4_tv ->
                    keyFour.setBackgroundResource(R.drawable.bg_selected_num_btn)

                R.id.mono_key_5_tv ->
                    keyFive.setBackgroundResource(R.drawable.bg_selected_num_btn)

                R.id.mono_key_6_tv ->
                    keySix.setBackgroundResource(R.drawable.bg_selected_num_btn)

                R.id.mono_key_7_tv ->
                    keySeven.setBackgroundResource(R.drawable.bg_selected_num_btn)

                R.id.mono_key_8_tv ->
                    keyEight.setBackgroundResource(R.drawable.bg_selected_num_btn)

                R.id.mono_key_9_tv ->
                    keyNine.setBackgroundResource(R.drawable.bg_selected_num_btn)

                R.id.mono_key_0_tv ->
                    keyZero.setBackgroundResource(R.drawable.bg_selected_num_btn)

                // The highlight goes on the inner text view, not on the FrameLayout that received
                // the touch.
                R.id.mono_key_decimal_fl ->
                    binding.monoKeyDecimalTv.setBackgroundResource(R.drawable.bg_selected_num_btn)

                // Remove and touch-id show a separate backing view instead of changing their own
                // background.
                R.id.mono_key_remove_fl -> removeBackView.visibility = View.VISIBLE
                R.id.mono_key_touch_id_fl -> touchBackView.visibility = View.VISIBLE
            }
        } else if (motionEvent.action == MotionEvent.ACTION_UP || motionEvent.action == MotionEvent.ACTION_CANCEL) {
            // Handling ACTION_CANCEL too means a gesture taken over by a parent does not leave a
            // key highlighted.
            when (view.id) {
                // Resource id 0 clears the background entirely rather than restoring one from the
                // layout.
                R.id.mono_key_1_tv ->
                    keyOne.setBackgroundResource(0)

                R.id.mono_key_2_tv ->
                    keyTwo.setBackgroundResource(0)

                R.id.mono_key_3_tv ->
                    keyThree.setBackgroundResource(0)

                R.id.mono_key_4_tv ->
                    keyFour.setBackgroundResource(0)

                R.id.mono_key_5_tv ->
                    keyFive.setBackgroundResource(0)

                R.id.mono_key_6_tv ->
                    keySix.setBackgroundResource(0)

                R.id.mono_key_7_tv ->
                    keySeven.setBackgroundResource(0)

                R.id.mono_key_8_tv ->
                    keyEight.setBackgroundResource(0)

                R.id.mono_key_9_tv ->
                    keyNine.setBackgroundResource(0)

                R.id.mono_key_0_tv ->
                    keyZero.setBackgroundResource(0)

                R.id.mono_key_decimal_fl ->
                    binding.monoKeyDecimalTv.setBackgroundResource(0)

                R.id.mono_key_remove_fl -> removeBackView.visibility = View.GONE
                R.id.mono_key_touch_id_fl -> touchBackView.visibility = View.GONE
            }
        }
        // Returning false leaves the event unconsumed, so the view's own click handling still runs
        // and onClick fires.
        return false
    }

    /**
     * Replaces any earlier click listener; only one is kept.
     */
    fun setKeyboardListener(listener: OnKeyboardClickListener) {
        this.keyboardClickListener = listener
    }

    fun setKeyboardLongClickListener(listener: OnKeyboardLongClickListener) {
        // Consumes the long press on the remove key without further action
        keyRemove.setOnLongClickListener {
            return@setOnLongClickListener true
        }
    }

    /**
     * The touch-id listener is held apart from the click listener, so touch-id presses reach it
     * only through onTouchIdClick.
     */
    fun setKeyboardTouchListener(listener: OnKeyboardTouchListener) {
        this.keyboardTouchListener = listener
    }

    /**
     * Walks root, then TableLayout, then TableRow, then FrameLayout cells, and sets each cell and
     * each AppCompatTextView directly inside it to a 48dp square; views outside that nesting keep
     * their size. It reads keyboardRootView, so it must only run after init outside edit mode.
     */
    fun setSmallStyle() {
        // The 48dp size is converted to pixels once and reused for every cell and label.
        val smallSize = dpToPx(view = this, dp = 48f)
        val buttons: Sequence<View> = keyboardRootView.children
        for (buttonsContainer in buttons) {
            if (buttonsContainer is TableLayout) {
                val rows: Sequence<View> = buttonsContainer.children
                for (row in rows) {
                    if (row is TableRow) {
                        val elements: Sequence<View> = row.children
                        for (element in elements) {
                            if (element is FrameLayout) {
                                // The existing params object is changed and assigned back, which
                                // keeps its type and margins while only height and width change.
                                element.layoutParams = element.layoutParams.apply {
                                    height = smallSize
                                    width = smallSize
                                }
                                // Only direct AppCompatTextView children are resized; other
                                // children of a cell, such as icons or backing views, keep their
                                // size.
                                element.children.forEach { child ->
                                    if (child is AppCompatTextView) {
                                        child.layoutParams = child.layoutParams.apply {
                                            height = smallSize
                                            width = smallSize
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Asks for a new layout pass so all changed sizes are measured together.
        requestLayout()
    }

    /**
     * Ignores isPinCodeMode: passing true shows the touch-id key even when init made it GONE, and
     * false leaves it INVISIBLE, still taking up its space.
     */
    fun showTouchButton(show: Boolean) {
        keyTouchId.visibility = if (show) View.VISIBLE else View.INVISIBLE
    }

}
