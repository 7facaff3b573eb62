/*
 * A Dagger factory for TransporterStatusLabelMapper. create() wraps a Context provider, get()
 * resolves it and calls newInstance, and newInstance can also be called directly with a Context.
 */
package com.dalverex.dayworkapp.presentation.delivery_hospital.status;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Stores only the provider; the context is fetched on each get(), and each call yields a new label
 * mapper.
 */
public final class TransporterStatusLabelMapper_Factory implements Factory<TransporterStatusLabelMapper> {
  private final Provider<Context> contextProvider;

  public TransporterStatusLabelMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TransporterStatusLabelMapper get() {
    return newInstance(contextProvider.get());
  }

  public static TransporterStatusLabelMapper_Factory create(Provider<Context> contextProvider) {
    return new TransporterStatusLabelMapper_Factory(contextProvider);
  }

  /**
   * No provider is involved here; the given Context is passed to the constructor as is.
   */
  public static TransporterStatusLabelMapper newInstance(Context context) {
    return new TransporterStatusLabelMapper(context);
  }
}
