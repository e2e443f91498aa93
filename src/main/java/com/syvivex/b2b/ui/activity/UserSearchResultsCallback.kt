/*
 * Rebuilds the recent-searches section of the user-search panel from a result list, turning each
 * query into a single-line clickable text row with a bottom margin. A null list is ignored. An
 * empty list marks the recent section empty, and if the popular section is also empty the panel's
 * close callback fires before the container is cleared.
 */
package com.syvivex.b2b.ui.activity

import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.syvivex.b2b.data.model.UserSearchModel
import com.syvivex.b2b.extensions.margin
import com.syvivex.b2b.ui.view.UserSearchViewLambda1
import ua.com.evnotia.demo.R

class UserSearchResultsCallback(val activity: SearchActivity) :
    Function1<List<UserSearchModel>?, Unit> {
    override fun invoke(searches: List<UserSearchModel>?) {
        searches ?: return
        val userSearch = activity.binding.userSearch
        // The flag is only ever set to true here; a non-empty list does not clear it.
        if (searches.isEmpty()) userSearch.isLastEmpty = true
        if (userSearch.isLastEmpty && userSearch.isPopularEmpty) {
            userSearch.onCloseClickCallback?.invoke()
        }
        // The old rows are removed first, so each delivery replaces the list instead of adding to
        // it.
        userSearch.binding.containerLast.removeAllViews()
        searches.forEach { item ->
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            val container = TextView(userSearch.context)
            container.layoutParams = params
            container.maxLines = 1
            container.text = item.query
            container.margin(bottomMargin = 4f)
            container.setTextColor(
                ContextCompat.getColor(
                    userSearch.context,
                    R.color.black_white
                )
            )
            userSearch.binding.containerLast.addView(container)
            // Each row gets its own listener built with 0, the panel and that row's item.
            container.setOnClickListener(
                UserSearchViewLambda1(
                    0,
                    userSearch,
                    item
                )
            )
        }
    }
}
