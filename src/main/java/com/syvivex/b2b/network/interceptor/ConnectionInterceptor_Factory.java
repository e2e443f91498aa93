/*
 * Supplies ConnectionInterceptor instances built around a ConnectivityMonitor from the injected
 * provider, creating a new interceptor on each get() call; the monitor is fetched per call, not at
 * factory construction.
 */
package com.syvivex.b2b.network.interceptor;

import com.syvivex.b2b.network.ConnectivityMonitor;

import javax.inject.Provider;

public final class ConnectionInterceptor_Factory implements Provider<ConnectionInterceptor> {
  public final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  public ConnectionInterceptor_Factory(Provider<ConnectivityMonitor> connectivityMonitorProvider) {
    this.connectivityMonitorProvider = connectivityMonitorProvider;
  }

  @Override
  public ConnectionInterceptor get() {
    return new ConnectionInterceptor(connectivityMonitorProvider.get());
  }
}
