/*
 * Untyped Provider whose get constructs a new CatalogDownloadProgressLiveData on every call. The
 * single factory lives in InstanceHolder.INSTANCE and is created when that holder class first
 * loads.
 */
package com.syvivex.b2b.livedata;

import javax.inject.Provider;

public final class CatalogDownloadProgressLiveData_Factory implements Provider {
  @Override
  public final Object get() {
    return new CatalogDownloadProgressLiveData();
  }

  public static final class InstanceHolder {
    public static final CatalogDownloadProgressLiveData_Factory INSTANCE = new CatalogDownloadProgressLiveData_Factory();
  }
}
