/*
 * Gives the UI access to pattern operations in PatternsRepository. Each repository call takes a
 * callback, and each method here returns a new MutableLiveData that the callback fills with
 * postValue. The pattern to apply is read from state.patternId.
 */
package com.syvivex.b2b.viewmodel

import androidx.lifecycle.MutableLiveData

import com.syvivex.b2b.data.preference.ExchangeRate
import com.syvivex.b2b.data.preference.ProjectUrls
import com.syvivex.b2b.data.repository.AccountRepository
import com.syvivex.b2b.data.repository.PatternsRepository
import com.syvivex.b2b.data.repository.ProductRepository
import com.syvivex.b2b.ui.viewstate.CartViewState
import com.syvivex.b2b.ui.viewstate.PatternItemViewState

class PatternsViewModel(
    val patternsRepository: PatternsRepository,
    val productRepository: ProductRepository,
    val accountRepository: AccountRepository,
    val urls: ProjectUrls,
    val exchangeRate: ExchangeRate
) : BaseViewModel() {

    val state = PatternItemViewState()
    val cartState = CartViewState(exchangeRate)

    init {
        // Passes state to the base class's save-state handling before any method reads
        // state.patternId.
        addSaveStateHandler(state)
    }

    /**
     * Each call creates its own LiveData, and postValue lets the repository callback deliver its
     * result from any thread.
     */
    fun applyPatternToCart(cleanCart: Boolean) = MutableLiveData<Unit>().apply {
        patternsRepository.applyPatternToCart(state.patternId, cleanCart) {
            postValue(Unit)
        }
    }

    fun removeItemFromPattern(ref: String) = MutableLiveData<Boolean>().apply {
        patternsRepository.removeItemFromPattern(ref) {
            postValue(it)
        }
    }

    fun syncAllPatterns() = MutableLiveData<Boolean>().apply {
        patternsRepository.syncAllPatterns {
            postValue(it)
        }
    }

}
