/*
 * Returns a new CalendarResultLiveData from each get call, so instances are not shared.
 * InstanceHolder.INSTANCE gives one reusable factory.
 */
package com.syvivex.b2b.livedata;

import javax.inject.Provider;

public final class CalendarResultLiveData_Factory implements Provider<CalendarResultLiveData> {
  @Override
  public final CalendarResultLiveData get() {
    return new CalendarResultLiveData();
  }

  public static final class InstanceHolder {
    public static final CalendarResultLiveData_Factory INSTANCE = new CalendarResultLiveData_Factory();
  }
}
