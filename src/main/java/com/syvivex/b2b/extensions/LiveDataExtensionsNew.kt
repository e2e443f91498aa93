package com.syvivex.b2b.extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Observes with a single observer per owner: the owner's earlier observers of this live data are
 * removed first, so repeated calls do not stack callbacks. Null values are skipped.
 */
fun <T> LiveData<T>.singleObserve(lifecycleOwner: LifecycleOwner, block: (T) -> Unit) {
    removeObservers(lifecycleOwner)
    observe(lifecycleOwner) { value -> value?.let(block) }
}

/**
 * As singleObserve, but null values are passed on too.
 */
@Suppress("UNCHECKED_CAST")
fun <T> LiveData<T>.singleObserveNullable(lifecycleOwner: LifecycleOwner, block: (T?) -> Unit) {
    removeObservers(lifecycleOwner)
    observe(lifecycleOwner, ForwardingObserver { block(it as T?) })
}

/**
 * Delivers the first non-null value once, then stops observing.
 */
fun <T> LiveData<T>.singleResult(lifecycleOwner: LifecycleOwner, block: (T) -> Unit) {
    val holder = LifecycleHolder<T>()
    holder.observer = Observer { value ->
        if (value != null) {
            holder.observer?.let { removeObserver(it) }
            block(value)
        }
    }
    observe(lifecycleOwner, holder.observer!!)
}

/**
 * Plain observation: every value, null included, reaches the block.
 */
fun <T> LiveData<T>.observeData(lifecycleOwner: LifecycleOwner, block: (T) -> Unit) {
    observe(lifecycleOwner) { value -> block(value) }
}

/**
 * The call forms that take the live data as the first argument; they observe the same way.
 */
@JvmName("singleObserveOf")
fun <T> singleObserve(liveData: LiveData<T>, lifecycleOwner: LifecycleOwner, block: (T) -> Unit) =
    liveData.singleObserve(lifecycleOwner, block)

@JvmName("singleObserveNullableOf")
fun <T> singleObserveNullable(liveData: LiveData<T>, lifecycleOwner: LifecycleOwner, block: (T?) -> Unit) =
    liveData.singleObserveNullable(lifecycleOwner, block)

@JvmName("singleResultOf")
fun <T> singleResult(liveData: LiveData<T>, lifecycleOwner: LifecycleOwner, block: (T) -> Unit) =
    liveData.singleResult(lifecycleOwner, block)
