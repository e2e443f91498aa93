package com.syvivex.b2b.livedata

import androidx.lifecycle.MutableLiveData

import com.syvivex.b2b.data.model.Oddments

/**
 * Служит как флаг необходимости обновить используемый список с
 * остатками товаров или уже добавленные значения в него
 */
class OddmentsUpdateLiveData : MutableLiveData<List<Oddments>>()
