package com.dalverex.dayworkapp.presentation.delivery_hospital.status;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Stores only the provider; the context is fetched on each get(), and each call yields a new label
 * mapper.
 */
public final class ContextPresenterFactory implements Factory<TransporterStatusLabelMapper> {
  private final Provider<Context> contextProvider;

  public ContextPresenterFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TransporterStatusLabelMapper get() {
    return newInstance(contextProvider.get());
  }

  public static ContextPresenterFactory create(Provider<Context> contextProvider) {
    return new ContextPresenterFactory(contextProvider);
  }

  public static TransporterStatusLabelMapper newInstance(Context context) {
    return new TransporterStatusLabelMapper(context);
  }
}
