/*
 * Creates BankMessageImpl objects from an Android Context and an ErrorMessageProvider. Both are
 * resolved from their providers on each get() and passed to the constructor in that order through
 * newInstance.
 */
package com.dalverex.dayworkapp.data.bank;

import android.content.Context;

import app.account.usecase.ErrorMessageProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BankMessageImpl_Factory implements Factory<BankMessageImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<ErrorMessageProvider> generalMessageProvider;

  public BankMessageImpl_Factory(Provider<Context> contextProvider,
      Provider<ErrorMessageProvider> generalMessageProvider) {
    this.contextProvider = contextProvider;
    this.generalMessageProvider = generalMessageProvider;
  }

  @Override
  public BankMessageImpl get() {
    // Each call resolves both providers again, so every BankMessageImpl gets whatever Context and
    // message provider the bindings supply at that moment.
    return newInstance(contextProvider.get(), generalMessageProvider.get());
  }

  public static BankMessageImpl_Factory create(Provider<Context> contextProvider,
      Provider<ErrorMessageProvider> generalMessageProvider) {
    return new BankMessageImpl_Factory(contextProvider, generalMessageProvider);
  }

  /**
   * The ErrorMessageProvider arrives under the parameter name generalMessage and goes to the
   * constructor unchanged.
   */
  public static BankMessageImpl newInstance(Context context,
      ErrorMessageProvider generalMessage) {
    return new BankMessageImpl(context, generalMessage);
  }
}
