package com.syvivex.b2b.network.client

import com.syvivex.b2b.data.model.RecipientData
import com.syvivex.b2b.extensions.call
import com.syvivex.b2b.network.CreateOrderBody
import com.syvivex.b2b.network.CreateOrderResponse
import com.syvivex.b2b.network.api.CartApi
import com.syvivex.b2b.util.Wish

class CartApiClient(
    @JvmField val api: CartApi
) {
    /**
     * Only the checkout part of the answer (order id and server time in seconds) is passed on.
     */
    fun createOrder(body: CreateOrderBody): Wish<CreateOrderResponse> = api.createOrder(body)
        .call()
        .map { it.checkout }

    /**
     * Saved cash recipients; the sum is not stored by the server, so money starts empty.
     */
    fun getRecipientsData(): Wish<List<RecipientData>> = api.getRecipientsData()
        .call()
        .map { list ->
            list.map {
                RecipientData(
                    id = 0L,
                    firstName = it.data.name,
                    lastName = it.data.surname,
                    thirdName = it.data.patronymic ?: "",
                    phone = it.data.phone,
                    money = "",
                    other = ""
                )
            }
        }
}
