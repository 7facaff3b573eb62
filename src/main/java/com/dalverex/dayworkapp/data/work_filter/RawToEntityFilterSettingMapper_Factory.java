/*
 * Supplies RawToEntityFilterSettingMapper objects, which need no inputs.
 */
package com.dalverex.dayworkapp.data.work_filter;

import dagger.internal.Factory;

public final class RawToEntityFilterSettingMapper_Factory implements Factory<RawToEntityFilterSettingMapper> {
  @Override
  public RawToEntityFilterSettingMapper get() {
    return newInstance();
  }

  public static RawToEntityFilterSettingMapper_Factory create() {
    // Returns the same stateless factory each time. It comes from InstanceHolder, whose static
    // field is set when that nested class first loads.
    return InstanceHolder.INSTANCE;
  }

  public static RawToEntityFilterSettingMapper newInstance() {
    return new RawToEntityFilterSettingMapper();
  }

  private static final class InstanceHolder {
    private static final RawToEntityFilterSettingMapper_Factory INSTANCE = new RawToEntityFilterSettingMapper_Factory();
  }
}
