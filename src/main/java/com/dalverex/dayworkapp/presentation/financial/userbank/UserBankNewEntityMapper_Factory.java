/*
 * Creates UserBankNewEntityMapper instances for Dagger from a single Context provider. get()
 * resolves the context and passes it through newInstance to the mapper constructor.
 */
package com.dalverex.dayworkapp.presentation.financial.userbank;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserBankNewEntityMapper_Factory implements Factory<UserBankNewEntityMapper> {
  private final Provider<Context> contextProvider;

  /**
   * Holds the context provider so a new mapper is built with a freshly resolved context on each
   * get().
   */
  public UserBankNewEntityMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UserBankNewEntityMapper get() {
    return newInstance(contextProvider.get());
  }

  /**
   * Only wraps the provider; the context is first resolved in get().
   */
  public static UserBankNewEntityMapper_Factory create(Provider<Context> contextProvider) {
    return new UserBankNewEntityMapper_Factory(contextProvider);
  }

  /**
   * Takes the context directly, for callers that already hold one and skip the provider.
   */
  public static UserBankNewEntityMapper newInstance(Context context) {
    return new UserBankNewEntityMapper(context);
  }
}
