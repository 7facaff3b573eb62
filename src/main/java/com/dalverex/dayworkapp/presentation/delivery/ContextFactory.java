package com.dalverex.dayworkapp.presentation.delivery;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Creates a DeliveryStateLabelMapper around a Context obtained from the provider on each get.
 */
public final class ContextFactory implements Factory<DeliveryStateLabelMapper> {
  private final Provider<Context> contextProvider;

  public ContextFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ContextFactory create(Provider<Context> contextProvider) {
    return new ContextFactory(contextProvider);
  }

  public static DeliveryStateLabelMapper newInstance(Context context) {
    return new DeliveryStateLabelMapper(context);
  }

  @Override
  public DeliveryStateLabelMapper get() {
    return newInstance(contextProvider.get());
  }
}
