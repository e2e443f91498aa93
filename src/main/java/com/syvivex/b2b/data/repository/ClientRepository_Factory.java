/*
 * Supplies ClientRepository objects whose only dependency is the app database; each get() queries
 * the database provider and constructs a new repository.
 */
package com.syvivex.b2b.data.repository;

import com.syvivex.b2b.data.AppDatabase;

import javax.inject.Provider;

public final class ClientRepository_Factory implements Provider<ClientRepository> {
  public final Provider<AppDatabase> appDatabaseProvider;

  public ClientRepository_Factory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public ClientRepository get() {
    return new ClientRepository(appDatabaseProvider.get());
  }
}
