package com.dalverex.dayworkapp.presentation.id_card;

import app.error.mapper.DayWorkExceptionMapper;
import app.certificate.GetUserCertificateUseCase;
import app.certificate.UserCertificateStore;
import com.dalverex.dayworkapp.core.viewmodel.UserContextMembersInjector;
import com.dalverex.dayworkapp.domain.user.CheckUserLoggedIn;

/**
 * Builds IDCardViewModel with two constructor dependencies, then injects the login check and
 * exception mapper as members.
 */
public final class IdCardFragmentFactory implements h.b.c<IDCardViewModel> {
  private final j.a.a<GetUserCertificateUseCase> repositoryProvider;

  private final j.a.a<UserCertificateStore> userCertificateStoreProvider;

  private final j.a.a<CheckUserLoggedIn> checkUserLoggedInProvider;

  private final j.a.a<DayWorkExceptionMapper> exceptionMapperProvider;

  public IdCardFragmentFactory(j.a.a<GetUserCertificateUseCase> repositoryProvider,
      j.a.a<UserCertificateStore> userCertificateStoreProvider,
      j.a.a<CheckUserLoggedIn> checkUserLoggedInProvider,
      j.a.a<DayWorkExceptionMapper> exceptionMapperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.userCertificateStoreProvider = userCertificateStoreProvider;
    this.checkUserLoggedInProvider = checkUserLoggedInProvider;
    this.exceptionMapperProvider = exceptionMapperProvider;
  }

  public static IdCardFragmentFactory create(j.a.a<GetUserCertificateUseCase> repositoryProvider,
      j.a.a<UserCertificateStore> userCertificateStoreProvider,
      j.a.a<CheckUserLoggedIn> checkUserLoggedInProvider,
      j.a.a<DayWorkExceptionMapper> exceptionMapperProvider) {
    return new IdCardFragmentFactory(repositoryProvider, userCertificateStoreProvider, checkUserLoggedInProvider, exceptionMapperProvider);
  }

  /**
   * Only the use case and store are passed; a view model built here lacks the user check and
   * exception mapper until they are injected.
   */
  public static IDCardViewModel newInstance(GetUserCertificateUseCase repository,
      UserCertificateStore userCertificateStore) {
    return new IDCardViewModel(repository, userCertificateStore);
  }

  @Override
  public IDCardViewModel get() {
    IDCardViewModel instance = newInstance(repositoryProvider.get(), userCertificateStoreProvider.get())
        ;
    // Must run after construction, so the constructor cannot rely on these two members.
    UserContextMembersInjector.injectUser(instance, checkUserLoggedInProvider.get());
    UserContextMembersInjector.injectConfig(instance, exceptionMapperProvider.get());
    return instance;
  }
}
