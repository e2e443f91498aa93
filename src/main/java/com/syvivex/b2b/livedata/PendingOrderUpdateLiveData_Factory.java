/*
 * Each get yields a new PendingOrderUpdateLiveData, so any caching must be done by whoever holds
 * this Provider. InstanceHolder.INSTANCE is the one shared factory.
 */
package com.syvivex.b2b.livedata;

import javax.inject.Provider;

public final class PendingOrderUpdateLiveData_Factory implements Provider<PendingOrderUpdateLiveData> {
  @Override
  public final PendingOrderUpdateLiveData get() {
    return new PendingOrderUpdateLiveData();
  }

  public static final class InstanceHolder {
    public static final PendingOrderUpdateLiveData_Factory INSTANCE = new PendingOrderUpdateLiveData_Factory();
  }
}
