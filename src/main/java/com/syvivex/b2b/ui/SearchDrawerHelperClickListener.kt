package com.syvivex.b2b.ui

import android.view.View

/**
 * classId 0 закрывает меню поиска.
 */
class SearchDrawerHelperClickListener(private val target: Any, private val classId: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Only classId 0 (the search drawer header) is handled.
        when (classId) {
            0 -> {
                val helper = target as SearchDrawerHelper
                helper.drawer.closeDrawer()
            }
        }
    }
}
