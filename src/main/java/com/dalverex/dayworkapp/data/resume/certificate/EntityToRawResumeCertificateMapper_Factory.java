/*
 * Supplies EntityToRawResumeCertificateMapper objects: get and newInstance both call the
 * no-argument constructor, so every request yields a separate mapper.
 */
package com.dalverex.dayworkapp.data.resume.certificate;

import dagger.internal.Factory;

public final class EntityToRawResumeCertificateMapper_Factory implements Factory<EntityToRawResumeCertificateMapper> {
  @Override
  public EntityToRawResumeCertificateMapper get() {
    return newInstance();
  }

  public static EntityToRawResumeCertificateMapper_Factory create() {
    // One shared factory; the holder class is initialized only on first access, so the instance is
    // created lazily without locking.
    return InstanceHolder.INSTANCE;
  }

  public static EntityToRawResumeCertificateMapper newInstance() {
    return new EntityToRawResumeCertificateMapper();
  }

  private static final class InstanceHolder {
    private static final EntityToRawResumeCertificateMapper_Factory INSTANCE = new EntityToRawResumeCertificateMapper_Factory();
  }
}
