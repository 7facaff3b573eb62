package com.dalverex.dayworkapp.presentation.delivery_hospital.patientcase;

import dagger.internal.Factory;

public final class ScanSessionFactory implements Factory<ScanSession> {
  @Override
  public ScanSession get() {
    return newInstance();
  }

  /**
   * One shared stateless factory; get() creates a new session on every call, so sessions are not
   * shared through it.
   */
  public static ScanSessionFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static ScanSession newInstance() {
    return new ScanSession();
  }

  private static final class InstanceHolder {
    private static final ScanSessionFactory INSTANCE = new ScanSessionFactory();
  }
}
