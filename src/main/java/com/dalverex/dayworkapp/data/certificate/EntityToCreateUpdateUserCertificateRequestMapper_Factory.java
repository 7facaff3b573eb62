/*
 * Supplies EntityToCreateUpdateUserCertificateRequestMapper objects, which need no dependencies.
 * One lazily created factory instance is shared by every caller, while each get() still builds a
 * new mapper.
 */
package com.dalverex.dayworkapp.data.certificate;

import dagger.internal.Factory;

public final class EntityToCreateUpdateUserCertificateRequestMapper_Factory implements Factory<EntityToCreateUpdateUserCertificateRequestMapper> {
  @Override
  public EntityToCreateUpdateUserCertificateRequestMapper get() {
    return newInstance();
  }

  public static EntityToCreateUpdateUserCertificateRequestMapper_Factory create() {
    // Always returns the same holder-owned factory instead of allocating a new one.
    return InstanceHolder.INSTANCE;
  }

  public static EntityToCreateUpdateUserCertificateRequestMapper newInstance() {
    return new EntityToCreateUpdateUserCertificateRequestMapper();
  }

  private static final class InstanceHolder {
    private static final EntityToCreateUpdateUserCertificateRequestMapper_Factory INSTANCE = new EntityToCreateUpdateUserCertificateRequestMapper_Factory();
  }
}
