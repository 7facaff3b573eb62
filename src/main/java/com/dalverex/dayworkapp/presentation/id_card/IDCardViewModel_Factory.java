/*
 * Supplies IDCardViewModel in two stages. get() first constructs it from a certificate use case
 * and a certificate store, then sets a login check and an exception mapper through the shared
 * user-context injector. The four providers are captured by create() or the constructor and are
 * resolved only inside get(), each once per call. A caller of newInstance directly gets a view
 * model with only the first stage done.
 */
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
public final class IDCardViewModel_Factory implements dagger.internal.Factory<IDCardViewModel> {
  /**
   * Despite its name, this supplies the GetUserCertificateUseCase that is passed as the view
   * model's first constructor argument.
   */
  private final javax.inject.Provider<GetUserCertificateUseCase> repositoryProvider;

  private final javax.inject.Provider<UserCertificateStore> userCertificateStoreProvider;

  /**
   * These last two providers feed member injection, not the constructor, which is why newInstance
   * takes no parameters for them.
   */
  private final javax.inject.Provider<CheckUserLoggedIn> checkUserLoggedInProvider;

  private final javax.inject.Provider<DayWorkExceptionMapper> exceptionMapperProvider;

  public IDCardViewModel_Factory(javax.inject.Provider<GetUserCertificateUseCase> repositoryProvider,
      javax.inject.Provider<UserCertificateStore> userCertificateStoreProvider,
      javax.inject.Provider<CheckUserLoggedIn> checkUserLoggedInProvider,
      javax.inject.Provider<DayWorkExceptionMapper> exceptionMapperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.userCertificateStoreProvider = userCertificateStoreProvider;
    this.checkUserLoggedInProvider = checkUserLoggedInProvider;
    this.exceptionMapperProvider = exceptionMapperProvider;
  }

  public static IDCardViewModel_Factory create(javax.inject.Provider<GetUserCertificateUseCase> repositoryProvider,
      javax.inject.Provider<UserCertificateStore> userCertificateStoreProvider,
      javax.inject.Provider<CheckUserLoggedIn> checkUserLoggedInProvider,
      javax.inject.Provider<DayWorkExceptionMapper> exceptionMapperProvider) {
    return new IDCardViewModel_Factory(repositoryProvider, userCertificateStoreProvider, checkUserLoggedInProvider, exceptionMapperProvider);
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
    // The exception mapper goes in through injectConfig. get() returns only after both injections,
    // so callers of get() always receive both members set.
    UserContextMembersInjector.injectConfig(instance, exceptionMapperProvider.get());
    return instance;
  }
}
