/*
 * Creates a PlanFactRepository on each get() call from a database provider, a plan-fact API client
 * factory and a settings provider, taking one instance from each at that moment.
 */
package com.syvivex.b2b.data.repository;

import com.syvivex.b2b.data.AppDatabase;
import com.syvivex.b2b.data.preference.Settings;
import com.syvivex.b2b.network.client.PlanFactApiClient;
import com.syvivex.b2b.network.client.PlanFactApiClient_Factory;

import javax.inject.Provider;

public final class PlanFactRepository_Factory implements Provider<PlanFactRepository> {
    public final Provider<AppDatabase> appDatabaseProvider;
    public final Provider<PlanFactApiClient> clientProvider;
    public final Provider<Settings> settingsProvider;

    /**
     * The database and settings parameters are raw Provider types, so their element type goes
     * unchecked on assignment; a provider yielding the wrong type would surface only as a
     * ClassCastException when get() runs. The client parameter is the concrete
     * PlanFactApiClient_Factory, which the field accepts as a Provider of PlanFactApiClient.
     */
    public PlanFactRepository_Factory(Provider appDatabaseProvider, PlanFactApiClient_Factory clientProvider, Provider settingsProvider) {
        this.appDatabaseProvider = appDatabaseProvider;
        this.clientProvider = clientProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public final PlanFactRepository get() {
        return new PlanFactRepository(appDatabaseProvider.get(), clientProvider.get(), settingsProvider.get());
    }
}
