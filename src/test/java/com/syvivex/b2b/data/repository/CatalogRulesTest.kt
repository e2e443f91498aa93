/*
 * Runs view models from the app's injector against the StandIn server, signed in with the
 * catalogue downloaded before each test. Repositories answer through callbacks, so each read
 * stores the answer in a local and waits with waitUntil. waitUntil idles the main looper until the
 * callback has run, and fails after its timeout.
 */
package com.syvivex.b2b.data.repository

import com.syvivex.b2b.data.enums.CatalogType
import com.syvivex.b2b.data.model.Promotion
import com.syvivex.b2b.data.model.Section
import com.syvivex.b2b.di.Injector
import com.syvivex.b2b.viewmodel.AccountViewModel
import com.syvivex.b2b.viewmodel.CategoriesGroupViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The rules the catalogue screens rest on: the order and visibility of the sections, and which promotions are
 * kept for the access the user has.
 */
@RunWith(RobolectricTestRunner::class)
class CatalogRulesTest {

    @get:Rule val backend = StandInRule()
    /**
     * Lazy, so the injector is asked only after the rule has started the server and start has
     * signed in.
     */
    private val groups by lazy { Injector.component.viewModelFactory().create(CategoriesGroupViewModel::class.java) }
    private val account by lazy { Injector.component.viewModelFactory().create(AccountViewModel::class.java) }

    @Before
    fun start() {
        backend.signIn("client@example.com", withCatalogue = true)
    }


    /**
     * sections stays null until the callback runs, and the null check is how the wait knows an
     * answer has come.
     */
    private fun sortedSections(): List<Section> {
        var sections: List<Section>? = null
        groups.productRepository.getSortedSections { sections = it }
        waitUntil { sections != null }
        return sections!!
    }

    @Test
    fun sectionsFollowTheirSortOrderAndDefectiveNeedsPermission() {
        // The client's defective permission is set before each read. With it, all five sections
        // come in their sort order; without it, no section of type DEFECTIVE is returned.
        groups.currentClient.isDefectiveAvailable = true
        assertEquals(listOf("Бренди", "Категорії", "Уцінка", "Акції", "Серія K"), sortedSections().map { it.name })
        groups.currentClient.isDefectiveAvailable = false
        assertFalse(sortedSections().any { it.catalogType == CatalogType.DEFECTIVE })
    }

    private fun storedPromotions(): List<String?> {
        var promotions: List<Promotion>? = null
        account.accountRepository.getPromotions { promotions = it }
        waitUntil { promotions != null }
        return promotions!!.map { it.title }
    }

    @Test
    fun promotionIsDroppedWhenABrandItNeedsIsUnavailable() {
        account.appStatePrefs._isBannerEnableFromRemote = true
        val brands = groups.brandRepository.brandDao
        // One pass with the brand available and one without, so the second pass shows the
        // promotion going away after it was present.
        for (available in listOf(true, false)) {
            // Room refuses queries on the main thread, as in the app.
            Thread { brands.updateBrands(arrayListOf(brands.getBrandByRef("b-therm")!!.also { it.available = available })) }
                .apply { start(); join() }
            account.accountRepository.fetchPromotions(true)
            // Rereads the stored promotions on each loop until the brand's promotion is present
            // exactly when the brand is available, while the other promotion stays in both passes.
            waitUntil { storedPromotions().let { ("Радіатори ThermoPro" in it) == available && "Тиждень AquaLine" in it } }
        }
    }
}
