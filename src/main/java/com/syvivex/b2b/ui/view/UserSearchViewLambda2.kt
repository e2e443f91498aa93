/*
 * Click listener whose classId picks the target: 0 passes a UserSearchModel to a UserSearchView's
 * onClickCallback, and any other id passes a CartProduct to a CommercialOfferAdapter's
 * onItemClickListener. Mismatched target or argument types make the casts throw.
 */
package com.syvivex.b2b.ui.view

import android.view.View
import com.syvivex.b2b.data.model.CartProduct
import com.syvivex.b2b.data.model.UserSearchModel
import com.syvivex.b2b.ui.adapter.CommercialOfferAdapter

class UserSearchViewLambda2(private val classId: Int, private val target: Any, private val argument: Any) : View.OnClickListener {

    override fun onClick(v: View) {
        when (classId) {
            0 -> {
                val view = target as UserSearchView
                val item = argument as UserSearchModel
                view.onClickCallback?.invoke(item)
            }
            else -> {
                val adapter = target as CommercialOfferAdapter
                val product = argument as CartProduct
                adapter.onItemClickListener?.invoke(product)
            }
        }
    }
}
