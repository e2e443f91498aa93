package com.syvivex.b2b.livedata

import androidx.lifecycle.MutableLiveData

import java.util.Calendar

/** LiveData в который пришёл результат выбора даты в календаре */
class CalendarResultLiveData : MutableLiveData<Calendar>()
