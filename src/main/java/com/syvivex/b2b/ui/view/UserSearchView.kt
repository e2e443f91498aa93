/*
 * Search panel layout that inflates its views into itself and routes the close button to
 * onCloseClickCallback through UserSearchViewLambda0 with id 0. Item clicks reach onClickCallback
 * through the other listener classes.
 */
package com.syvivex.b2b.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.syvivex.b2b.data.model.UserSearchModel
import ua.com.evnotia.databinding.ViewUserSearchBinding

class UserSearchView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    val binding: ViewUserSearchBinding
    var onClickCallback: ((UserSearchModel) -> Unit)? = null
    var onCloseClickCallback: (() -> Unit)? = null
    var isLastEmpty = false
    var isPopularEmpty = false

    init {
        binding = ViewUserSearchBinding.inflate(LayoutInflater.from(context), this, true)
        binding.buttonClose.setOnClickListener(UserSearchViewLambda0(this, 0))
    }
}
