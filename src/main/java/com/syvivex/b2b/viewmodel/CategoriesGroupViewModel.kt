/*
 * Backs a screen of brand groups, categories and sections. Each loader method creates a fresh
 * MutableLiveData, starts a repository request, and fills the result through postValue when the
 * callback fires. Callers must therefore observe the instance returned by that call. The view
 * state is registered with the base class save-state handler at construction, while onShow,
 * onClientClick and onCurrentSectionLiveData are never set inside this class.
 */
package com.syvivex.b2b.viewmodel

import androidx.lifecycle.MutableLiveData
import com.syvivex.b2b.data.enums.DefectiveEvent
import com.syvivex.b2b.data.model.Category
import com.syvivex.b2b.data.model.GroupWithBrandsWithPlanFact
import com.syvivex.b2b.data.model.Section
import com.syvivex.b2b.data.preference.CurrentClient
import com.syvivex.b2b.data.preference.ProjectUrls
import com.syvivex.b2b.data.repository.AccountRepository
import com.syvivex.b2b.data.repository.BrandRepository
import com.syvivex.b2b.data.repository.ProductRepository
import com.syvivex.b2b.ui.viewstate.BrandGroupViewState

class CategoriesGroupViewModel(val brandRepository: BrandRepository,
                               val currentClient: CurrentClient,
                               val projectUrls: ProjectUrls,
                               val accountRepository: AccountRepository,
                               val productRepository: ProductRepository
) : BaseViewModel() {

    val state = BrandGroupViewState()
    val onShow: MutableLiveData<Unit?> = MutableLiveData()
    var onClientClick: (() -> Unit)? = null

    var onCurrentSectionLiveData = MutableLiveData<Section>()

    init {
        addSaveStateHandler(state)
    }

    fun sendAnalyticsEvent(event: DefectiveEvent, isDefective: Boolean, category: String? = null, brand: String? = null) {
        // The product argument is always passed as null; only category and brand are forwarded.
        productRepository.sendAnalyticsEvent(event, isDefective, category, null, brand)
    }

    /**
     * The returned LiveData holds no value until the callback posts; postValue allows that
     * callback to run off the main thread.
     */
    fun getCategories(categoryRefs: ArrayList<String>) = MutableLiveData<List<Category>>().apply {
        productRepository.getCategoriesDirectly(categoryRefs) {
            postValue(it)
        }
    }

    fun getSections() = MutableLiveData<List<Section>>().apply {
        productRepository.getSortedSections { sections ->
            postValue(sections)
        }
    }

    fun groupWithBrandsPlanFactLiveData() = MutableLiveData<List<GroupWithBrandsWithPlanFact>>().apply {
        brandRepository.getGroupWithBrandsPlanFact { data ->
            postValue(data)
        }
    }

    /**
     * Returns whatever setupDefaultSections returns, and passes its Boolean straight to onEmpty
     * unchanged.
     */
    fun setupDefaultSections(onEmpty: (isEmpty: Boolean) -> Unit) = productRepository.setupDefaultSections {
        onEmpty.invoke(it)
    }

}
