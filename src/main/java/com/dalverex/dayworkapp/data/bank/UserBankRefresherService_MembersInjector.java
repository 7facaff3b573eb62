/*
 * Injects the FetchUserBanksUseCase field of a UserBankRefresherService that was constructed
 * elsewhere. Because the service is not built by Dagger's constructor injection, injectMembers has
 * to run on it before the service relies on that field.
 */
package com.dalverex.dayworkapp.data.bank;

import com.dalverex.dayworkapp.domain.bank.FetchUserBanksUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserBankRefresherService_MembersInjector implements MembersInjector<UserBankRefresherService> {
  private final Provider<FetchUserBanksUseCase> fetchUserBanksUseCaseProvider;

  public UserBankRefresherService_MembersInjector(
      Provider<FetchUserBanksUseCase> fetchUserBanksUseCaseProvider) {
    this.fetchUserBanksUseCaseProvider = fetchUserBanksUseCaseProvider;
  }

  public static MembersInjector<UserBankRefresherService> create(
      Provider<FetchUserBanksUseCase> fetchUserBanksUseCaseProvider) {
    return new UserBankRefresherService_MembersInjector(fetchUserBanksUseCaseProvider);
  }

  @Override
  public void injectMembers(UserBankRefresherService instance) {
    // Resolves the use case at injection time, not when the injector is created, so every injected
    // service gets what the provider returns then.
    injectFetchUserBanksUseCase(instance, fetchUserBanksUseCaseProvider.get());
  }

  public static void injectFetchUserBanksUseCase(UserBankRefresherService instance,
      FetchUserBanksUseCase fetchUserBanksUseCase) {
    // The field is written directly from this class, so it cannot be private in
    // UserBankRefresherService.
    instance.fetchUserBanksUseCase = fetchUserBanksUseCase;
  }
}
