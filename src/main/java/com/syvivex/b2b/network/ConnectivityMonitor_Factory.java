/*
 * Builds a new ConnectivityMonitor on every get, first asking the Context provider for its
 * Context. The result is returned as Object through the raw Provider type.
 */
package com.syvivex.b2b.network;

import android.content.Context;

import javax.inject.Provider;

public final class ConnectivityMonitor_Factory implements Provider {
  public final Provider<Context> contextProvider;

  public ConnectivityMonitor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public final Object get() {
    Context context = contextProvider.get();
    return new ConnectivityMonitor(context);
  }
}
