/*
 * Extension helpers for Android views. They colour and highlight text, inflate data-binding
 * layouts, fade lists in and out, wire text, IME, spinner, search, pager and swipe listeners,
 * convert dp to pixels and scroll to list items. The listener helpers wrap the listener classes in
 * this package. scrollToPositionWithOffset posts a SmoothScrollRunnable so that measuring happens
 * after layout. fadeGone and fadeGoneFast both use the view's tag as a marker that the first call
 * has already happened.
 */
package com.syvivex.b2b.extensions

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.FrameLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.ernestoyaquello.dragdropswiperecyclerview.DragDropSwipeAdapter
import com.ernestoyaquello.dragdropswiperecyclerview.DragDropSwipeRecyclerView
import com.ernestoyaquello.dragdropswiperecyclerview.listener.OnItemSwipeListener
import com.ferfalk.simplesearchview.SimpleSearchView
import com.google.android.material.textfield.TextInputLayout
import com.syvivex.b2b.util.settings.SwipeDirection
import com.syvivex.b2b.util.span.RoundedBackgroundSpan
import java.util.regex.Pattern
import timber.log.Timber
import ua.com.evnotia.demo.R

/**
 * Takes a colour resource id, not a raw ARGB value, and resolves it against the view's context.
 */
fun TextView.setTextColorRes(@ColorRes colorRes: Int) {
    setTextColor(ContextCompat.getColor(context, colorRes))
}

/**
 * Shows value with every occurrence of each word of find highlighted. Lowercasing both sides makes
 * the match case-insensitive. Text colour and background are reset first, so a reused view does
 * not keep an earlier highlight.
 */
fun TextView.setTextWithSpannable(value: String?, find: String?) {
    val view = this
    view.text = value
    view.setTextColor(ContextCompat.getColor(view.context, R.color.text_primary))
    // Resolving the theme's selectableItemBackground restores the default background, replacing
    // bg_full_span if an earlier call set it.
    val typedValue = TypedValue()
    view.context.theme.resolveAttribute(
        android.R.attr.selectableItemBackground,
        typedValue,
        true,
    )
    view.setBackgroundResource(typedValue.resourceId)
    // A null value leaves the text empty with the default colour and background.
    if (value == null) return
    // A null find leaves indexesToStrings null, so the text is shown without spans.
    val indexesToStrings = find?.let {
        try {
            val indexes = ArrayList<Pair<Int, Int>>()
            for (word in it.queryToWords()) {
                // Each word is compiled as a regular expression, so characters with regex meaning
                // act as syntax. An invalid pattern throws, is caught below, and the text shows no
                // highlighting.
                val matcher = Pattern.compile(word.lowercase())
                    .matcher(value.lowercase())
                while (matcher.find()) {
                    // a match touching the last range extends it instead of adding a new one
                    if (indexes.isNotEmpty() && indexes.last().second == matcher.start()) {
                        val last = indexes.removeLast()
                        indexes.add(Pair(last.first, matcher.end()))
                        continue
                    }
                    // A match that ends where the last range starts extends that range backwards.
                    // Example: for "abcd", the word "cd" gives (2,4), then "ab" gives (0,2), which
                    // merges into (0,4). Only the last range is checked.
                    if (indexes.isNotEmpty() && indexes.last().first == matcher.end()) {
                        val last = indexes.removeLast()
                        indexes.add(Pair(matcher.start(), last.second))
                        continue
                    }
                    indexes.add(Pair(matcher.start(), matcher.end()))
                }
            }
            indexes
        } catch (ex: Exception) {
            Timber.e(it + "findIndexes exception in text: ")
            null
        }
    }
    val builder = SpannableString(value)
    indexesToStrings?.forEach {
        // A range that covers the whole value makes the whole view highlighted instead: white text
        // on bg_full_span. The method then returns, so no spans are applied. Example: value "milk"
        // with find "milk" gives (0,4).
        if (it.first == 0 && it.second == value.length) {
            view.text = value
            view.setTextColor(ContextCompat.getColor(view.context, R.color.md_white_1000))
            view.background = ContextCompat.getDrawable(view.context, R.drawable.bg_full_span)
            return
        } else {
            try {
                builder.setSpan(
                    RoundedBackgroundSpan(view.context),
                    it.first,
                    it.second,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
            } catch (ex: Exception) {
                Timber.e(ex.message)
            }
        }
    }

    view.text = builder
}

/**
 * Bolds only the first occurrence of bold, and the match is case-sensitive. A null value or bold
 * returns before the text is set, so the view keeps its old text.
 */
fun TextView.setTextWithSpannableBold(value: String?, bold: String?) {
    if (value == null) return
    if (bold == null) return
    val spannableString = SpannableString(value)
    val boldSpan = StyleSpan(Typeface.BOLD)
    val index = value.indexOf(bold)
    if (index != -1) spannableString.setSpan(
        boldSpan,
        index,
        index + bold.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    text = spannableString
}

/**
 * Inflates layoutId with this group as the parent for layout params but does not attach it. The
 * caller adds the root view.
 */
fun <T : ViewDataBinding> ViewGroup.bindWith(@LayoutRes layoutId: Int): T {
    val inflater =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    return DataBindingUtil.inflate(inflater, layoutId, this, false)
}

/**
 * The first call sets visibility at once and stores true in the tag. Any later call, with the tag
 * non-null, fades the list instead.
 */
fun RecyclerView.fadeGone(change: Boolean) {
    if (tag == null) {
        tag = true
        visibility = if (change) View.VISIBLE else View.GONE
    } else {
        // Stops a running fade before the opposite one starts. The view's animator keeps the last
        // listener set, so each branch sets its own listener.
        animate().cancel()
        if (change) {
            visibility = View.VISIBLE
            // Setting alpha to 0 first makes the fade-in start from fully transparent even if the
            // list was already visible.
            alpha = 0f
            animate()
                .alpha(1f)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        alpha = 1f
                    }
                })
        } else {
            animate()
                .alpha(0f)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // Alpha goes back to 1 after hiding, so the next visibility change shows
                        // the list opaque.
                        alpha = 1f
                        visibility = View.GONE
                    }
                })
        }
    }
}

/**
 * Same tag-based first-call rule as fadeGone. Here the fade-in takes 300 ms and the fade-out 1 ms,
 * which hides the list almost at once.
 */
fun RecyclerView.fadeGoneFast(visible: Boolean) {
    if (tag == null) {
        tag = true
        visibility = if (visible) View.VISIBLE else View.GONE
    } else {
        animate().cancel()
        if (visible) {
            visibility = View.VISIBLE
            alpha = 0f
            animate()
                .setDuration(300L)
                .alpha(1f)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        alpha = 1f
                    }
                })
        } else {
            animate()
                .setDuration(1L)
                .alpha(0f)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        alpha = 1f
                        visibility = View.GONE
                    }
                })
        }
    }
}

/**
 * Does nothing if the layout has no EditText. Each call adds another watcher and keeps the earlier
 * ones.
 */
fun TextInputLayout.onTextChanged(cb: (String?) -> Unit) {
    editText?.addTextChangedListener(textWatcher(cb))
}

/**
 * A watcher that calls cb with the whole current text on every change.
 */
fun onTextChanged(cb: (String?) -> Unit): TextWatcher = textWatcher(cb)

/**
 * Only onTextChanged forwards anything: cb receives the whole current text, or null if the
 * CharSequence is null.
 */
private fun textWatcher(cb: (String?) -> Unit): TextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {}

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            cb(
                s?.toString()
            )
        }
    }

/**
 * Hides the soft keyboard for the window this view is attached to.
 */
fun View.hideKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(windowToken, 0)
}

fun Context.hideKeyboard(view: View) = view.hideKeyboard()

/**
 * Search, Next and Done call cb and return true, which consumes the action, so the default
 * handling for that key does not run. Other actions return false and keep their default handling.
 */
fun TextInputLayout.onImeDoneAction(cb: () -> Unit) {
    editText?.setOnEditorActionListener { _, actionId, _ ->
        when (actionId) {
            EditorInfo.IME_ACTION_SEARCH, EditorInfo.IME_ACTION_NEXT, EditorInfo.IME_ACTION_DONE -> {
                cb()
                true
            }
            else -> false
        }
    }
}

/**
 * The result is truncated toward zero. Example: 1.5 dp at density 2.625 is 3.9375, giving 3 px.
 */
fun Float.dpToPx(context: Context): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, this, context.resources.displayMetrics
    ).toInt()
}

/**
 * Same conversion, using the density from the view's context.
 */
fun dpToPx(view: View, dp: Float): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp, view.context.resources.displayMetrics
    ).toInt()
}

fun FrameLayout.blinkAnimation() {
    val layout = this
    val colorFrom = ContextCompat.getColor(layout.context, R.color.empty)
    val colorTo = ContextCompat.getColor(layout.context, R.color.blink_color)
    // Animates the background colour from empty to blink_color and back. ArgbEvaluator blends each
    // colour channel, where plain int interpolation would give wrong colours.
    val colorAnimation: ObjectAnimator =
        ObjectAnimator.ofInt(
            layout,
            "backgroundColor",
            colorFrom, colorTo, colorFrom
        )
    colorAnimation.duration = 300
    colorAnimation.setEvaluator(ArgbEvaluator())
    colorAnimation.repeatMode = ValueAnimator.REVERSE
    // With REVERSE and a repeat count of 3, the 300 ms cycle plays four times, 1.2 s in all. The
    // values are symmetric, so each reversed play looks the same.
    colorAnimation.repeatCount = 3
    colorAnimation.start()
}

/**
 * Replaces any existing selection listener. cb receives the selected position, or null when
 * nothing is selected.
 */
fun Spinner.onItemSelected(cb: (Int?) -> Unit) {
    onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(
            parent: AdapterView<*>?,
            view: View?,
            position: Int,
            id: Long
        ) {
            cb(position)
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
            cb(null)
        }

    }
}

/**
 * Sets only the margins that are passed, converting dp to pixels. It does nothing unless the
 * params are MarginLayoutParams. It makes no requestLayout call, so the new margins apply at the
 * next layout pass.
 */
fun View.margin(marginLeft: Float? = null, bottomMargin: Float? = null) {
    val params = layoutParams
    if (params is ViewGroup.MarginLayoutParams) {
        marginLeft?.also {
            params.leftMargin = dpToPx(view = this, dp = it)
        }
        bottomMargin?.also {
            params.bottomMargin = dpToPx(view = this, dp = it)
        }
    }
}

/**
 * Sets this adapter on view with a vertical linear layout manager and the given item layout, turns
 * off up and down dragging, and sets the swipe directions from direction. A swipe passes the
 * swiped item to swipeCallback.
 */
fun <T, U : DragDropSwipeAdapter.ViewHolder> DragDropSwipeAdapter<T, U>.attach(
    view: DragDropSwipeRecyclerView,
    layoutId: Int,
    direction: SwipeDirection,
    swipeCallback: (T) -> Unit,
) {
    val right =
        DragDropSwipeRecyclerView.ListOrientation.DirectionFlag.RIGHT
    val left =
        DragDropSwipeRecyclerView.ListOrientation.DirectionFlag.LEFT

    view.layoutManager = LinearLayoutManager(view.context)

    view.adapter = this
    view.setItemLayoutId(layoutId)

    // orientation is nullable. If it is null, none of these drag or swipe flag changes apply.
    view.orientation?.removeDragDirectionFlag(DragDropSwipeRecyclerView.ListOrientation.DirectionFlag.UP)
    view.orientation?.removeDragDirectionFlag(DragDropSwipeRecyclerView.ListOrientation.DirectionFlag.DOWN)

    // Any SwipeDirection value other than these three leaves the swipe flags as they were.
    when (direction) {
        SwipeDirection.BOTH -> {
            view.orientation?.addSwipeDirectionFlag(left)
            view.orientation?.addSwipeDirectionFlag(right)
        }
        SwipeDirection.LEFT -> {
            view.orientation?.addSwipeDirectionFlag(left)
            view.orientation?.removeSwipeDirectionFlag(right)
        }
        SwipeDirection.RIGHT -> {
            view.orientation?.addSwipeDirectionFlag(right)
            view.orientation?.removeSwipeDirectionFlag(left)
        }
        else -> {}
    }
    // Sets the colour, icon margin and delete icon drawn behind an item while it is being swiped.
    view.setBehindSwipedItemBackgroundColor(Color.parseColor("#FF473D"))
    view.setBehindSwipedItemIconMargin(ResourcesCompat.getFloat(view.resources, R.dimen.swipe_item_icon_margin))
    view.setBehindSwipedItemIconDrawableId(R.drawable.ic_delete)

    view.setReduceItemAlphaOnSwiping(true)
    view.setSwipeListener(object : OnItemSwipeListener<T> {
        override fun onItemSwiped(
            swipeDirection: OnItemSwipeListener.SwipeDirection,
            item: T
        ) {
            // The swipe direction is ignored. Left and right swipes both call swipeCallback.
            swipeCallback.invoke(item)
        }
    })
}

/**
 * The call form with the adapter as a named argument.
 */
@JvmName("attachAdapter")
fun <T, U : DragDropSwipeAdapter.ViewHolder> attach(
    commercialOfferAdapter: DragDropSwipeAdapter<T, U>,
    recyclerView: DragDropSwipeRecyclerView,
    layoutId: Int,
    swipeDirection: SwipeDirection,
    onItemDismissed: (T) -> Unit,
) = commercialOfferAdapter.attach(recyclerView, layoutId, swipeDirection, onItemDismissed)

/**
 * Passes each text change to block, and null when the query is cleared. It replaces any previous
 * query listener.
 */
fun SimpleSearchView.onQueryChange(block: (String?) -> Unit) = setOnQueryTextListener(QueryChangeListener(block))

/**
 * When the search view opens, the query is set from openBlock, and when it closes, from
 * closeBlock.
 */
fun SimpleSearchView.provideQueryOnOpen(openBlock: () -> String?, closeBlock: () -> String?) =
    setOnSearchViewListener(QueryOnOpenListener(this, openBlock, closeBlock))

/**
 * Adds a listener rather than replacing one, so repeated calls stack and each callback runs on
 * every page selection.
 */
fun ViewPager.onPageChanged(callback: (position: Int) -> Unit) = addOnPageChangeListener(PageSelectedListener(callback))

/**
 * Scrolls [nestedScrollView] to the child at [position] once this list has been laid out.
 */
fun RecyclerView.scrollToPositionWithOffset(position: Int, offsetDp: Int?, nestedScrollView: NestedScrollView) =
    post(SmoothScrollRunnable(this, position, offsetDp, nestedScrollView))
