/*
 * Supplies Warehouses objects, building a new one in each get() call from the Context its single
 * provider returns.
 */
package com.syvivex.b2b.data.preference;

import android.content.Context;

import javax.inject.Provider;

public final class Warehouses_Factory implements Provider<Warehouses> {
  public final Provider<Context> contextProvider;

  public Warehouses_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Warehouses get() {
    return new Warehouses(contextProvider.get());
  }
}
