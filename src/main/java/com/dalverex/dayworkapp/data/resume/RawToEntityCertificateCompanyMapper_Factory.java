/*
 * Supplies RawToEntityCertificateCompanyMapper objects to Dagger without any dependencies. Each
 * get() builds a new mapper through newInstance.
 */
package com.dalverex.dayworkapp.data.resume;

import dagger.internal.Factory;

public final class RawToEntityCertificateCompanyMapper_Factory implements Factory<RawToEntityCertificateCompanyMapper> {
  @Override
  public RawToEntityCertificateCompanyMapper get() {
    return newInstance();
  }

  public static RawToEntityCertificateCompanyMapper_Factory create() {
    // The JVM initializes InstanceHolder once, on the first call here, so the single factory is
    // created only when first needed.
    return InstanceHolder.INSTANCE;
  }

  public static RawToEntityCertificateCompanyMapper newInstance() {
    return new RawToEntityCertificateCompanyMapper();
  }

  private static final class InstanceHolder {
    private static final RawToEntityCertificateCompanyMapper_Factory INSTANCE = new RawToEntityCertificateCompanyMapper_Factory();
  }
}
