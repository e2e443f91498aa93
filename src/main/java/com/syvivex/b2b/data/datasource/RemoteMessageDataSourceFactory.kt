/*
 * Builds paging data sources for remote messages and publishes each new one through
 * itemLiveDataSource. Every source shares the same repository and the two signal LiveData objects,
 * so error and empty signals from any source reach the same observers.
 */
package com.syvivex.b2b.data.datasource

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import androidx.paging.PageKeyedDataSource

import com.syvivex.b2b.data.model.RemoteMessage
import com.syvivex.b2b.data.repository.AccountRepository
import com.syvivex.b2b.exception.HandledException

class RemoteMessageDataSourceFactory(
        private val accountRepository: AccountRepository,
        private val exceptionLiveData: MutableLiveData<HandledException>,
        private val dataEmptyLiveData: MutableLiveData<Unit>
) : DataSource.Factory<Int, RemoteMessage>() {

    /**
     * Holds the most recently created source, so observers can reach it.
     */
    val itemLiveDataSource = MutableLiveData<PageKeyedDataSource<Int, RemoteMessage>>()

    override fun create(): DataSource<Int, RemoteMessage> {
        val dataSource = RemoteMessagesDataSource(accountRepository, exceptionLiveData, dataEmptyLiveData)
        // postValue delivers on the main thread later, possibly after create returns.
        itemLiveDataSource.postValue(dataSource)
        return dataSource
    }
}
