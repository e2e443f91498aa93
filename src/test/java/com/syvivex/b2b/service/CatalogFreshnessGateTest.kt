package com.syvivex.b2b.service

import android.content.Context
import com.syvivex.b2b.data.preference.CatalogUpdate
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * J22: cart, search and add-to-cart open only while the downloaded catalogue's checksum equals the
 * one the server last reported.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CatalogFreshnessGateTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun gateOpensOnlyWhileLocalChecksumEqualsServers() {
        // never downloaded
        assertFalse(CatalogUpdate(context).isCatalogUpToDate())

        CatalogUpdate(context).catalogUpdated("sum-1")
        assertTrue(CatalogUpdate(context).isCatalogUpToDate())

        // operational data reports a newer catalogue
        CatalogUpdate(context).setServerHash("sum-2")
        assertFalse(CatalogUpdate(context).isCatalogUpToDate())

        // a download without a checksum keeps the gate shut
        CatalogUpdate(context).catalogUpdated("")
        assertFalse(CatalogUpdate(context).isCatalogUpToDate())
    }
}
