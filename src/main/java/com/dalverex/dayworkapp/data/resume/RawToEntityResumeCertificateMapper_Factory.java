/*
 * Supplies RawToEntityResumeCertificateMapper objects to Dagger, each built around a
 * RawToEntityCertificateCompanyMapper that comes from an injected Provider. get() resolves that
 * Provider and passes the result to newInstance, which calls the constructor.
 */
package com.dalverex.dayworkapp.data.resume;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RawToEntityResumeCertificateMapper_Factory implements Factory<RawToEntityResumeCertificateMapper> {
  private final Provider<RawToEntityCertificateCompanyMapper> rawToEntityResumeCertificateCompanyMapperProvider;

  public RawToEntityResumeCertificateMapper_Factory(
      Provider<RawToEntityCertificateCompanyMapper> rawToEntityResumeCertificateCompanyMapperProvider) {
    this.rawToEntityResumeCertificateCompanyMapperProvider = rawToEntityResumeCertificateCompanyMapperProvider;
  }

  @Override
  public RawToEntityResumeCertificateMapper get() {
    // The Provider is asked again on each call, so whether the company mapper is shared depends on
    // its binding. Because this factory holds a Provider, it is created per call to create() and
    // has no shared instance.
    return newInstance(rawToEntityResumeCertificateCompanyMapperProvider.get());
  }

  public static RawToEntityResumeCertificateMapper_Factory create(
      Provider<RawToEntityCertificateCompanyMapper> rawToEntityResumeCertificateCompanyMapperProvider) {
    return new RawToEntityResumeCertificateMapper_Factory(rawToEntityResumeCertificateCompanyMapperProvider);
  }

  public static RawToEntityResumeCertificateMapper newInstance(
      RawToEntityCertificateCompanyMapper rawToEntityResumeCertificateCompanyMapper) {
    return new RawToEntityResumeCertificateMapper(rawToEntityResumeCertificateCompanyMapper);
  }
}
