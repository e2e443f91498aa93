/*
 * Rebuilds the userSearch view's popular-search rows from a List of UserSearchModel. An empty list
 * marks the popular section empty, and when the last section is also empty the close callback
 * fires. The container is then cleared and refilled with one single-line TextView per query, each
 * clicking through UserSearchViewLambda2.
 */
package com.syvivex.b2b.ui.activity

import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.syvivex.b2b.data.model.UserSearchModel
import com.syvivex.b2b.extensions.margin
import com.syvivex.b2b.ui.view.UserSearchViewLambda2
import ua.com.evnotia.demo.R

internal class PopularSearchesUpdate(private val activity: SearchActivity) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        it as List<UserSearchModel>
        with(activity.binding.userSearch) {
            if (it.isEmpty()) {
                // Only set here, never reset, so a later non-empty list leaves the flag true.
                isPopularEmpty = true
            }
            if (isLastEmpty && isPopularEmpty) {
                onCloseClickCallback?.invoke()
            }
            // Clearing first stops repeated updates from stacking duplicate rows.
            binding.containerPopular.removeAllViews()
            it.forEach { item ->
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                    .let { lp ->
                        TextView(context).apply {
                            layoutParams = lp
                            maxLines = 1
                            text = item.query
                            margin(bottomMargin = 4f)

                            setTextColor(ContextCompat.getColor(context, R.color.black_white))
                        }.let {
                            binding.containerPopular.addView(it)
                            it.setOnClickListener(UserSearchViewLambda2(0, this, item))
                        }

                    }
            }
        }
    }
}
