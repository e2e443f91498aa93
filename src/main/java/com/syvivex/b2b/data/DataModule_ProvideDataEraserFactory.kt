/*
 * Provider that assembles a DataEraser from eleven injected providers: one for the database and
 * one for each preference store. get pulls the current value from every provider at call time and
 * hands them to the static provideDataEraser. That method passes them to DataEraser in the same
 * order as DataModule.provideDataEraser, and that order is the order in which erase clears them.
 */
package com.syvivex.b2b.data

import com.syvivex.b2b.data.preference.AuthToken
import com.syvivex.b2b.data.preference.CatalogSchedulePrefs
import com.syvivex.b2b.data.preference.CatalogUpdate
import com.syvivex.b2b.data.preference.DeveloperFeatures
import com.syvivex.b2b.data.preference.ExchangeRate
import com.syvivex.b2b.data.preference.PlanFactUpdate
import com.syvivex.b2b.data.preference.RefreshToken
import com.syvivex.b2b.data.preference.Settings
import com.syvivex.b2b.data.preference.UserBalance
import com.syvivex.b2b.data.preference.Warehouses

import javax.inject.Provider

class DataModule_ProvideDataEraserFactory(
    private val module: DataModule,
    private val appDatabaseProvider: Provider<AppDatabase>,
    private val authTokenProvider: Provider<AuthToken>,
    private val refreshTokenProvider: Provider<RefreshToken>,
    private val catalogUpdateProvider: Provider<CatalogUpdate>,
    private val planFactUpdateProvider: Provider<PlanFactUpdate>,
    private val exchangeRateProvider: Provider<ExchangeRate>,
    private val userBalanceProvider: Provider<UserBalance>,
    private val warehousesProvider: Provider<Warehouses>,
    private val settingsProvider: Provider<Settings>,
    private val developerFeaturesProvider: Provider<DeveloperFeatures>,
    private val catalogSchedulePrefsProvider: Provider<CatalogSchedulePrefs>,
) : Provider<DataEraser> {
    /**
     * Each call builds a new DataEraser from whatever the providers return at that moment.
     */
    override fun get(): DataEraser {
        return provideDataEraser(
            module,
            appDatabaseProvider.get(),
            authTokenProvider.get(),
            refreshTokenProvider.get(),
            catalogUpdateProvider.get(),
            planFactUpdateProvider.get(),
            exchangeRateProvider.get(),
            userBalanceProvider.get(),
            warehousesProvider.get(),
            settingsProvider.get(),
            developerFeaturesProvider.get(),
            catalogSchedulePrefsProvider.get(),
        )
    }

    companion object {
        /**
         * JvmStatic makes this callable as a static method from Java as well as through the
         * companion. It only forwards its arguments, and the database goes first so its tables are
         * wiped before the preferences.
         */
        @JvmStatic
        fun provideDataEraser(
            instance: DataModule,
            appDatabase: AppDatabase,
            authToken: AuthToken,
            refreshToken: RefreshToken,
            catalogUpdate: CatalogUpdate,
            planFactUpdate: PlanFactUpdate,
            exchangeRate: ExchangeRate,
            userBalance: UserBalance,
            warehouses: Warehouses,
            settings: Settings,
            developerFeatures: DeveloperFeatures,
            catalogSchedulePrefs: CatalogSchedulePrefs,
        ): DataEraser {
            // Reordering these arguments changes the erase order, so keep them in step with
            // DataModule.provideDataEraser.
            return DataEraser(
                appDatabase,
                authToken,
                refreshToken,
                catalogUpdate,
                planFactUpdate,
                exchangeRate,
                userBalance,
                warehouses,
                settings,
                developerFeatures,
                catalogSchedulePrefs,
            )
        }
    }
}
