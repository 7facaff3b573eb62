/*
 * Fills the fetchCoinsTransactionUseCase field of an existing
 * UserCoinsTransactionRefresherService. injectMembers() resolves the stored provider and passes
 * the result to the static injectFetchCoinsTransactionUseCase, which assigns the field directly.
 * The service must therefore already exist, and the field must be reachable from this package.
 */
package com.dalverex.dayworkapp.data.point;

import app.coins.FetchCoinsTransactionUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserCoinsTransactionRefresherService_MembersInjector implements MembersInjector<UserCoinsTransactionRefresherService> {
  private final Provider<FetchCoinsTransactionUseCase> fetchCoinsTransactionUseCaseProvider;

  public UserCoinsTransactionRefresherService_MembersInjector(
      Provider<FetchCoinsTransactionUseCase> fetchCoinsTransactionUseCaseProvider) {
    this.fetchCoinsTransactionUseCaseProvider = fetchCoinsTransactionUseCaseProvider;
  }

  @Override
  public void injectMembers(UserCoinsTransactionRefresherService instance) {
    // The provider is resolved again on each injection, so injecting the same service twice can
    // leave it with a different use case instance than before.
    injectFetchCoinsTransactionUseCase(instance, fetchCoinsTransactionUseCaseProvider.get());
  }

  public static MembersInjector<UserCoinsTransactionRefresherService> create(
      Provider<FetchCoinsTransactionUseCase> fetchCoinsTransactionUseCaseProvider) {
    return new UserCoinsTransactionRefresherService_MembersInjector(fetchCoinsTransactionUseCaseProvider);
  }

  /**
   * This assigns the given value without consulting any provider, which lets a caller supply its
   * own use case, such as a prepared instance.
   */
  public static void injectFetchCoinsTransactionUseCase(
      UserCoinsTransactionRefresherService instance,
      FetchCoinsTransactionUseCase fetchCoinsTransactionUseCase) {
    instance.fetchCoinsTransactionUseCase = fetchCoinsTransactionUseCase;
  }
}
