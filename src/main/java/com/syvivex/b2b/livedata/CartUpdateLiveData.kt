package com.syvivex.b2b.livedata

import androidx.lifecycle.MutableLiveData

import com.syvivex.b2b.data.model.CartItem

/**
 * Служит как флаг необходимости обновить используемый список с
 * товарами в корзине или уже добавленные значения в него
 */
class CartUpdateLiveData : MutableLiveData<List<CartItem>>()
