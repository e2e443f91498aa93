/*
 * Loads remote messages one numbered page at a time. The first load asks the repository for page
 * 1; each later load asks for the page its key names and hands the neighbouring number on as the
 * next key. Successful results go to the paging callback. A failure is posted to
 * exceptionLiveData, and an empty first page also signals dataEmptyLiveData.
 */
package com.syvivex.b2b.data.datasource

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource

import com.syvivex.b2b.data.model.RemoteMessage
import com.syvivex.b2b.data.repository.AccountRepository
import com.syvivex.b2b.exception.HandledException

class RemoteMessagesDataSource(
        private val accountRepository: AccountRepository,
        private val exceptionLiveData: MutableLiveData<HandledException>,
        private val dataEmptyLiveData: MutableLiveData<Unit>
) : PageKeyedDataSource<Int, RemoteMessage>() {

    /**
     * Example: key 2 fetches page 2 and passes 3 as the next key.
     */
    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, RemoteMessage>) {
        val key = params.key
        val onLoaded = fun(messages: List<RemoteMessage>) {
            callback.onResult(messages, key + 1)
        }
        accountRepository.getRemoteMessages(key, { wish ->
            if (wish.ok) onLoaded(wish.successValue!!)
            if (!wish.ok) exceptionLiveData.postValue(wish.exceptionValue!!)
        })
    }

    /**
     * loadInitial returns a null previous key, so the paging library never asks for a page before
     * page 1.
     */
    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, RemoteMessage>) {
        val key = params.key
        val onLoaded = fun(messages: List<RemoteMessage>) {
            callback.onResult(messages, key - 1)
        }
        accountRepository.getRemoteMessages(key, { wish ->
            if (wish.ok) onLoaded(wish.successValue!!)
            if (!wish.ok) exceptionLiveData.postValue(wish.exceptionValue!!)
        })
    }

    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, RemoteMessage>) {
        val onLoaded = fun(messages: List<RemoteMessage>) {
            // An empty first page still reaches the callback after the empty signal is posted.
            if (messages.isEmpty()) dataEmptyLiveData.postValue(Unit)
            callback.onResult(messages, null, 2)
        }
        // On failure the callback is not called; only the exception is posted.
        accountRepository.getRemoteMessages(1, { wish ->
            if (wish.ok) onLoaded(wish.successValue!!)
            if (!wish.ok) exceptionLiveData.postValue(wish.exceptionValue!!)
        })
    }
}
