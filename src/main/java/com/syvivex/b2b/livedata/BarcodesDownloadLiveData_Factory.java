/*
 * Raw Provider that builds a fresh BarcodesDownloadLiveData on every get. InstanceHolder keeps one
 * field-less factory object to reuse.
 */
package com.syvivex.b2b.livedata;

import javax.inject.Provider;

public final class BarcodesDownloadLiveData_Factory implements Provider {
  @Override
  public final Object get() {
    return new BarcodesDownloadLiveData();
  }

  public static final class InstanceHolder {
    public static final BarcodesDownloadLiveData_Factory INSTANCE = new BarcodesDownloadLiveData_Factory();
  }
}
