/*
 * Raw Provider that yields a new CartUpdateLiveData per get. Callers receive Object and must cast
 * it.
 */
package com.syvivex.b2b.livedata;

import javax.inject.Provider;

public final class CartUpdateLiveData_Factory implements Provider {
  @Override
  public final Object get() {
    return new CartUpdateLiveData();
  }

  public static final class InstanceHolder {
    public static final CartUpdateLiveData_Factory INSTANCE = new CartUpdateLiveData_Factory();
  }
}
