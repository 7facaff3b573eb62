/*
 * Creates ScanSession objects with no arguments; get delegates to newInstance, so both paths build
 * sessions the same way.
 */
package com.dalverex.dayworkapp.presentation.delivery_hospital.patientcase;

import dagger.internal.Factory;

public final class ScanSession_Factory implements Factory<ScanSession> {
  @Override
  public ScanSession get() {
    return newInstance();
  }

  /**
   * One shared stateless factory; get() creates a new session on every call, so sessions are not
   * shared through it.
   */
  public static ScanSession_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ScanSession newInstance() {
    return new ScanSession();
  }

  /**
   * Holds the one factory, built when create() first touches INSTANCE.
   */
  private static final class InstanceHolder {
    private static final ScanSession_Factory INSTANCE = new ScanSession_Factory();
  }
}
