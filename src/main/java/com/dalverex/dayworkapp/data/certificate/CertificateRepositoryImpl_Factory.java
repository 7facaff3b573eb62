/*
 * Builds CertificateRepositoryImpl objects for Dagger from eleven providers. The constructor and
 * create() only store the providers. Each get() resolves all eleven and passes them to
 * newInstance, which forwards them unchanged and in the same order to the repository constructor.
 * The dependencies include an Android Context, the token loader, a language provider and several
 * mappers, among them RawToEntityBankMapper from the bank package, which the bank repository's
 * factory also takes. Nothing is cached here, so every get() yields a new repository.
 */
package com.dalverex.dayworkapp.data.certificate;

import android.content.Context;

import com.dalverex.dayworkapp.core.auth.FirebaseTokenLoader;
import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.data.ApiService;
import com.dalverex.dayworkapp.data.bank.RawToEntityBankMapper;

import app.account.usecase.LanguageProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CertificateRepositoryImpl_Factory implements Factory<CertificateRepositoryImpl> {
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<ApiService> apiServiceProvider;

  /**
   * Which Context is supplied is decided by the binding; the repository receives it as given.
   */
  private final Provider<Context> contextProvider;

  /**
   * Supplies the FirebaseTokenLoader, which reaches the repository under the parameter name
   * getUserFireBaseToken, as in BankAccountRepositoryImpl_Factory.
   */
  private final Provider<FirebaseTokenLoader> getUserFireBaseTokenProvider;

  private final Provider<LanguageProvider> languageProvider;

  /**
   * This mapper is built by its own factory from province, district and sub-district mappers, so
   * resolving it can pull in those three as well.
   */
  private final Provider<RawToEntityUserCertificateMapper> rawToEntityUserCertificateMapperProvider;

  /**
   * Its factory needs no dependencies and is shared as a single instance, though each get() on it
   * still builds a new mapper.
   */
  private final Provider<EntityToCreateUpdateUserCertificateRequestMapper> entityToCreateUpdateUserCertificateRequestMapperProvider;

  private final Provider<RawToEntityCertificateExceptionMapper> rawToEntityCertificateExceptionMapperProvider;

  /**
   * The field name ends in MapperProvider while the type, RawToEntityProcessedIDCardInfo, has no
   * Mapper suffix. The constructor, create() and newInstance all use this same name for it.
   */
  private final Provider<RawToEntityProcessedIDCardInfo> rawToEntityProcessedIDCardInfoMapperProvider;

  private final Provider<RawToEntityFlashAIExceptionMapper> rawToEntityFlashAIExceptionMapperProvider;

  /**
   * Taken from the bank package; the same mapper type is also a dependency of
   * BankAccountRepositoryImpl.
   */
  private final Provider<RawToEntityBankMapper> rawToEntityBankMapperProvider;

  public CertificateRepositoryImpl_Factory(Provider<SchedulerProvider> schedulerProvider,
      Provider<ApiService> apiServiceProvider, Provider<Context> contextProvider,
      Provider<FirebaseTokenLoader> getUserFireBaseTokenProvider,
      Provider<LanguageProvider> languageProvider,
      Provider<RawToEntityUserCertificateMapper> rawToEntityUserCertificateMapperProvider,
      Provider<EntityToCreateUpdateUserCertificateRequestMapper> entityToCreateUpdateUserCertificateRequestMapperProvider,
      Provider<RawToEntityCertificateExceptionMapper> rawToEntityCertificateExceptionMapperProvider,
      Provider<RawToEntityProcessedIDCardInfo> rawToEntityProcessedIDCardInfoMapperProvider,
      Provider<RawToEntityFlashAIExceptionMapper> rawToEntityFlashAIExceptionMapperProvider,
      Provider<RawToEntityBankMapper> rawToEntityBankMapperProvider) {
    this.schedulerProvider = schedulerProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.contextProvider = contextProvider;
    this.getUserFireBaseTokenProvider = getUserFireBaseTokenProvider;
    this.languageProvider = languageProvider;
    this.rawToEntityUserCertificateMapperProvider = rawToEntityUserCertificateMapperProvider;
    this.entityToCreateUpdateUserCertificateRequestMapperProvider = entityToCreateUpdateUserCertificateRequestMapperProvider;
    this.rawToEntityCertificateExceptionMapperProvider = rawToEntityCertificateExceptionMapperProvider;
    this.rawToEntityProcessedIDCardInfoMapperProvider = rawToEntityProcessedIDCardInfoMapperProvider;
    this.rawToEntityFlashAIExceptionMapperProvider = rawToEntityFlashAIExceptionMapperProvider;
    this.rawToEntityBankMapperProvider = rawToEntityBankMapperProvider;
  }

  @Override
  public CertificateRepositoryImpl get() {
    // All eleven providers are resolved on every call, left to right, in the order newInstance
    // declares. Since RawToEntityUserCertificateMapper has dependencies of its own, resolving it
    // can in turn resolve its three address mappers. If any provider throws, no repository is
    // built and the rest are not resolved.
    return newInstance(schedulerProvider.get(), apiServiceProvider.get(), contextProvider.get(), getUserFireBaseTokenProvider.get(), languageProvider.get(), rawToEntityUserCertificateMapperProvider.get(), entityToCreateUpdateUserCertificateRequestMapperProvider.get(), rawToEntityCertificateExceptionMapperProvider.get(), rawToEntityProcessedIDCardInfoMapperProvider.get(), rawToEntityFlashAIExceptionMapperProvider.get(), rawToEntityBankMapperProvider.get());
  }

  /**
   * Static entry point that wraps the eleven given providers, in the same order, in a new factory
   * and resolves none of them yet.
   */
  public static CertificateRepositoryImpl_Factory create(
      Provider<SchedulerProvider> schedulerProvider, Provider<ApiService> apiServiceProvider,
      Provider<Context> contextProvider,
      Provider<FirebaseTokenLoader> getUserFireBaseTokenProvider,
      Provider<LanguageProvider> languageProvider,
      Provider<RawToEntityUserCertificateMapper> rawToEntityUserCertificateMapperProvider,
      Provider<EntityToCreateUpdateUserCertificateRequestMapper> entityToCreateUpdateUserCertificateRequestMapperProvider,
      Provider<RawToEntityCertificateExceptionMapper> rawToEntityCertificateExceptionMapperProvider,
      Provider<RawToEntityProcessedIDCardInfo> rawToEntityProcessedIDCardInfoMapperProvider,
      Provider<RawToEntityFlashAIExceptionMapper> rawToEntityFlashAIExceptionMapperProvider,
      Provider<RawToEntityBankMapper> rawToEntityBankMapperProvider) {
    return new CertificateRepositoryImpl_Factory(schedulerProvider, apiServiceProvider, contextProvider, getUserFireBaseTokenProvider, languageProvider, rawToEntityUserCertificateMapperProvider, entityToCreateUpdateUserCertificateRequestMapperProvider, rawToEntityCertificateExceptionMapperProvider, rawToEntityProcessedIDCardInfoMapperProvider, rawToEntityFlashAIExceptionMapperProvider, rawToEntityBankMapperProvider);
  }

  /**
   * Builds a repository straight from already resolved dependencies, skipping the providers.
   * Because get() delegates here, both paths call the constructor with the same eleven arguments
   * in the same order.
   */
  public static CertificateRepositoryImpl newInstance(SchedulerProvider schedulerProvider,
      ApiService apiService, Context context, FirebaseTokenLoader getUserFireBaseToken,
      LanguageProvider languageProvider,
      RawToEntityUserCertificateMapper rawToEntityUserCertificateMapper,
      EntityToCreateUpdateUserCertificateRequestMapper entityToCreateUpdateUserCertificateRequestMapper,
      RawToEntityCertificateExceptionMapper rawToEntityCertificateExceptionMapper,
      RawToEntityProcessedIDCardInfo rawToEntityProcessedIDCardInfoMapper,
      RawToEntityFlashAIExceptionMapper rawToEntityFlashAIExceptionMapper,
      RawToEntityBankMapper rawToEntityBankMapper) {
    return new CertificateRepositoryImpl(schedulerProvider, apiService, context, getUserFireBaseToken, languageProvider, rawToEntityUserCertificateMapper, entityToCreateUpdateUserCertificateRequestMapper, rawToEntityCertificateExceptionMapper, rawToEntityProcessedIDCardInfoMapper, rawToEntityFlashAIExceptionMapper, rawToEntityBankMapper);
  }
}
