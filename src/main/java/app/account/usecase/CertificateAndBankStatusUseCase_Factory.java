/*
 * Supplies the injection graph with a CertificateAndBankStatusUseCase built from a
 * certificate-store use case and a cached bank-list use case. Each get() asks the two use-case
 * providers once and constructs through newInstance. Only then does it set the scheduler through
 * the FlowableUseCase injector, so construction and scheduler setup are separate steps, and
 * nothing is cached between calls.
 */
package app.account.usecase;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.core.usecase.FlowableUseCase_MembersInjector;
import com.dalverex.dayworkapp.domain.bank.CachedUserBankListUseCase;

import app.certificate.UserCertificateStoreUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds CertificateAndBankStatusUseCase from a certificate-store use case and a cached bank-list
 * use case. The field named bankService holds the certificate use case, not a bank one.
 */
public final class CertificateAndBankStatusUseCase_Factory implements Factory<CertificateAndBankStatusUseCase> {

  private final Provider<UserCertificateStoreUseCase> bankService;

  private final Provider<CachedUserBankListUseCase> bankDomain;

  /**
   * Provider of the SchedulerProvider; it is read last in get(), after the instance exists.
   */
  private final Provider<SchedulerProvider> settings;

  public CertificateAndBankStatusUseCase_Factory(Provider<UserCertificateStoreUseCase> bankService,
      Provider<CachedUserBankListUseCase> bankDomain, Provider<SchedulerProvider> settings) {
    this.bankService = bankService;
    this.bankDomain = bankDomain;
    this.settings = settings;
  }

  /**
   * Only forwards to the constructor, so create and new give the same factory.
   */
  public static CertificateAndBankStatusUseCase_Factory create(Provider<UserCertificateStoreUseCase> bankService,
      Provider<CachedUserBankListUseCase> bankDomain, Provider<SchedulerProvider> settings) {
    return new CertificateAndBankStatusUseCase_Factory(bankService, bankDomain, settings);
  }

  /**
   * The argument order matters: the certificate use case comes first and the bank-list use case
   * second. Both are passed to the constructor in that order.
   */
  public static CertificateAndBankStatusUseCase newInstance(UserCertificateStoreUseCase bankService,
      CachedUserBankListUseCase bankDomain) {
    return new CertificateAndBankStatusUseCase(bankService, bankDomain);
  }

  @Override
  public CertificateAndBankStatusUseCase get() {
    CertificateAndBankStatusUseCase instance = newInstance(bankService.get(), bankDomain.get());
    // Applied after newInstance returns; an instance built through newInstance alone gets no
    // scheduler from this factory.
    FlowableUseCase_MembersInjector
        .injectSchedulerProvider(instance, settings.get());
    return instance;
  }
}
