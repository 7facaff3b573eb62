/*
 * Fills the fetchUserCoinsUseCase field of a UserCoinsRefresherService that already exists, taking
 * the value from the stored provider. injectMembers() resolves the provider and hands the result
 * to the static injectFetchUserCoinsUseCase. That static method writes the field directly, so the
 * field must be reachable from this package.
 */
package com.dalverex.dayworkapp.data.point;

import app.coins.FetchUserCoinsUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserCoinsRefresherService_MembersInjector implements MembersInjector<UserCoinsRefresherService> {
  private final Provider<FetchUserCoinsUseCase> fetchUserCoinsUseCaseProvider;

  public UserCoinsRefresherService_MembersInjector(
      Provider<FetchUserCoinsUseCase> fetchUserCoinsUseCaseProvider) {
    this.fetchUserCoinsUseCaseProvider = fetchUserCoinsUseCaseProvider;
  }

  @Override
  public void injectMembers(UserCoinsRefresherService instance) {
    // The provider is asked for a value on every call, so injecting the service again can replace
    // the use case with a new instance.
    injectFetchUserCoinsUseCase(instance, fetchUserCoinsUseCaseProvider.get());
  }

  public static MembersInjector<UserCoinsRefresherService> create(
      Provider<FetchUserCoinsUseCase> fetchUserCoinsUseCaseProvider) {
    return new UserCoinsRefresherService_MembersInjector(fetchUserCoinsUseCaseProvider);
  }

  /**
   * This is a plain assignment that skips the provider. Any value is accepted, including one the
   * caller built itself.
   */
  public static void injectFetchUserCoinsUseCase(UserCoinsRefresherService instance,
      FetchUserCoinsUseCase fetchUserCoinsUseCase) {
    instance.fetchUserCoinsUseCase = fetchUserCoinsUseCase;
  }
}
