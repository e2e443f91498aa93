/*
 * Typed Provider that constructs a separate PendingDeliveryReturnLiveData on each get. The nested
 * InstanceHolder holds one factory, initialized only when the holder class is first touched.
 */
package com.syvivex.b2b.livedata;

import javax.inject.Provider;

public final class PendingDeliveryReturnLiveData_Factory implements Provider<PendingDeliveryReturnLiveData> {
  @Override
  public final PendingDeliveryReturnLiveData get() {
    return new PendingDeliveryReturnLiveData();
  }

  public static final class InstanceHolder {
    public static final PendingDeliveryReturnLiveData_Factory INSTANCE = new PendingDeliveryReturnLiveData_Factory();
  }
}
