/*
 * Supplies RawToEntityCertificateExceptionMapper objects without dependencies. create() hands out
 * one lazily created shared factory, while get() builds a new mapper on each call.
 */
package com.dalverex.dayworkapp.data.certificate;

import dagger.internal.Factory;

public final class RawToEntityCertificateExceptionMapper_Factory implements Factory<RawToEntityCertificateExceptionMapper> {
  @Override
  public RawToEntityCertificateExceptionMapper get() {
    return newInstance();
  }

  public static RawToEntityCertificateExceptionMapper_Factory create() {
    // The holder class is initialized on first access, which makes this single factory once and in
    // a thread-safe way.
    return InstanceHolder.INSTANCE;
  }

  public static RawToEntityCertificateExceptionMapper newInstance() {
    return new RawToEntityCertificateExceptionMapper();
  }

  private static final class InstanceHolder {
    private static final RawToEntityCertificateExceptionMapper_Factory INSTANCE = new RawToEntityCertificateExceptionMapper_Factory();
  }
}
