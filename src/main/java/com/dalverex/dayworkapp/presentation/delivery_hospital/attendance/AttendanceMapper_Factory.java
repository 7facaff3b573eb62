/*
 * Builds AttendanceMapper objects with its no-argument constructor; get and newInstance each
 * return a new one per call.
 */
package com.dalverex.dayworkapp.presentation.delivery_hospital.attendance;

import dagger.internal.Factory;

public final class AttendanceMapper_Factory implements Factory<AttendanceMapper> {
  @Override
  public AttendanceMapper get() {
    return newInstance();
  }

  /**
   * Returns one shared factory; sharing is harmless because it holds no state and each get() still
   * builds a new mapper.
   */
  public static AttendanceMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AttendanceMapper newInstance() {
    return new AttendanceMapper();
  }

  /**
   * The JVM initializes this holder on first use, so the shared factory is created on the first
   * create() call.
   */
  private static final class InstanceHolder {
    private static final AttendanceMapper_Factory INSTANCE = new AttendanceMapper_Factory();
  }
}
