/*
 * MutableLiveData of Wish wrapping a SelectClientService.State, adding no behavior.
 */
package com.syvivex.b2b.service

import androidx.lifecycle.MutableLiveData

import com.syvivex.b2b.util.Wish

class SelectClientLiveData : MutableLiveData<Wish<SelectClientService.State>>()
