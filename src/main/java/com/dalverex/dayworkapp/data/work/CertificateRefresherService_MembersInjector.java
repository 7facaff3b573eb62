/*
 * Completes a CertificateRefresherService that was constructed elsewhere, instead of creating one.
 * injectMembers pulls a FetchUserCertificateUseCase from the stored provider and hands it to the
 * static helper. The helper writes it straight into the service's fetchUserCertificateUseCase
 * field. Until injectMembers runs, that field keeps whatever value the service gave it itself.
 */
package com.dalverex.dayworkapp.data.work;

import app.certificate.FetchUserCertificateUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CertificateRefresherService_MembersInjector implements MembersInjector<CertificateRefresherService> {
  private final Provider<FetchUserCertificateUseCase> fetchUserCertificateUseCaseProvider;

  public CertificateRefresherService_MembersInjector(
      Provider<FetchUserCertificateUseCase> fetchUserCertificateUseCaseProvider) {
    this.fetchUserCertificateUseCaseProvider = fetchUserCertificateUseCaseProvider;
  }

  @Override
  public void injectMembers(CertificateRefresherService instance) {
    // A new provider lookup happens on each injection. Injecting twice can therefore replace the
    // field with a different use-case object.
    injectFetchUserCertificateUseCase(instance, fetchUserCertificateUseCaseProvider.get());
  }

  public static MembersInjector<CertificateRefresherService> create(
      Provider<FetchUserCertificateUseCase> fetchUserCertificateUseCaseProvider) {
    return new CertificateRefresherService_MembersInjector(fetchUserCertificateUseCaseProvider);
  }

  public static void injectFetchUserCertificateUseCase(CertificateRefresherService instance,
      FetchUserCertificateUseCase fetchUserCertificateUseCase) {
    // This is a plain field write, so the field must be visible from this package. A null argument
    // is stored as given, with no check.
    instance.fetchUserCertificateUseCase = fetchUserCertificateUseCase;
  }
}
