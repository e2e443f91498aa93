/*
 * Supplies dependency-free NovaPostaInterceptor objects; get() constructs a new interceptor on
 * every call.
 */
package com.syvivex.b2b.network.interceptor;

import javax.inject.Provider;

public final class NovaPostaInterceptor_Factory implements Provider<NovaPostaInterceptor> {
  @Override
  public NovaPostaInterceptor get() {
    return new NovaPostaInterceptor();
  }

  /**
   * The shared factory is created when this holder class is first initialized.
   */
  public static final class InstanceHolder {
    public static final NovaPostaInterceptor_Factory INSTANCE = new NovaPostaInterceptor_Factory();
  }
}
