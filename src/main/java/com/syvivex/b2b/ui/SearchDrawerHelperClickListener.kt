package com.syvivex.b2b.ui

import android.view.View

import com.syvivex.b2b.ui.fragment.ProductFragment

/**
 * classId 0 закрывает меню поиска, иначе нажатие передаётся во фрагмент товара.
 */
class SearchDrawerHelperClickListener(private val target: Any, private val classId: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // target must match classId, SearchDrawerHelper for 0 and ProductFragment otherwise, or
        // the cast throws.
        when (classId) {
            0 -> {
                val helper = target as SearchDrawerHelper
                helper.drawer.closeDrawer()
            }
            else -> ProductFragment.handleViewClick(target as ProductFragment)
        }
    }
}
