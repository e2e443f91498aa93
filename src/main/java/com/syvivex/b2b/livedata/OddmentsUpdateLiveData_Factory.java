/*
 * Creates one new OddmentsUpdateLiveData per get call through an untyped Provider. InstanceHolder
 * provides the shared factory, built lazily on first use.
 */
package com.syvivex.b2b.livedata;

import javax.inject.Provider;

public final class OddmentsUpdateLiveData_Factory implements Provider {
  @Override
  public final Object get() {
    return new OddmentsUpdateLiveData();
  }

  public static final class InstanceHolder {
    public static final OddmentsUpdateLiveData_Factory INSTANCE = new OddmentsUpdateLiveData_Factory();
  }
}
