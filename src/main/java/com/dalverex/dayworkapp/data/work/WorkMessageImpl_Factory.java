/*
 * Builds WorkMessageImpl instances from a Context provider and an ErrorMessageProvider provider:
 * create stores both, get reads each once per call, and newInstance passes the two values to the
 * constructor.
 */
package com.dalverex.dayworkapp.data.work;

import android.content.Context;

import app.account.usecase.ErrorMessageProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkMessageImpl_Factory implements Factory<WorkMessageImpl> {
  private final Provider<Context> contextProvider;

  /**
   * Holds a Provider of ErrorMessageProvider, not the ErrorMessageProvider itself; newInstance's
   * parameter of the same name is the resolved value.
   */
  private final Provider<ErrorMessageProvider> generalMessageProvider;

  public WorkMessageImpl_Factory(Provider<Context> contextProvider,
      Provider<ErrorMessageProvider> generalMessageProvider) {
    this.contextProvider = contextProvider;
    this.generalMessageProvider = generalMessageProvider;
  }

  @Override
  public WorkMessageImpl get() {
    // Context is read before the ErrorMessageProvider because arguments are evaluated left to
    // right; if either provider throws, no WorkMessageImpl is built.
    return newInstance(contextProvider.get(), generalMessageProvider.get());
  }

  public static WorkMessageImpl_Factory create(Provider<Context> contextProvider,
      Provider<ErrorMessageProvider> generalMessageProvider) {
    return new WorkMessageImpl_Factory(contextProvider, generalMessageProvider);
  }

  public static WorkMessageImpl newInstance(Context context,
      ErrorMessageProvider generalMessageProvider) {
    return new WorkMessageImpl(context, generalMessageProvider);
  }
}
