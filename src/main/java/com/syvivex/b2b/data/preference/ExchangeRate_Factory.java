/*
 * Supplies ExchangeRate instances, building each one in get() from the Context the held provider
 * yields; no instance is kept between calls.
 */
package com.syvivex.b2b.data.preference;

import android.content.Context;

import javax.inject.Provider;

public final class ExchangeRate_Factory implements Provider<ExchangeRate> {
  public final Provider<Context> contextProvider;

  public ExchangeRate_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ExchangeRate get() {
    return new ExchangeRate(contextProvider.get());
  }
}
