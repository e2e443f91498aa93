/*
 * Produces CatalogUpdate instances for injection, calling the Context provider inside each get()
 * and returning a new CatalogUpdate built from that Context.
 */
package com.syvivex.b2b.data.preference;

import android.content.Context;

import javax.inject.Provider;

public final class CatalogUpdate_Factory implements Provider<CatalogUpdate> {
  public final Provider<Context> contextProvider;

  public CatalogUpdate_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CatalogUpdate get() {
    return new CatalogUpdate(contextProvider.get());
  }
}
