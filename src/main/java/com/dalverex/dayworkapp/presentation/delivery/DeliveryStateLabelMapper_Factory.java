/*
 * Builds DeliveryStateLabelMapper objects whose only dependency is an Android Context, resolved
 * lazily from a stored provider.
 */
package com.dalverex.dayworkapp.presentation.delivery;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Creates a DeliveryStateLabelMapper around a Context obtained from the provider on each get.
 */
public final class DeliveryStateLabelMapper_Factory implements Factory<DeliveryStateLabelMapper> {
  private final Provider<Context> contextProvider;

  public DeliveryStateLabelMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static DeliveryStateLabelMapper_Factory create(Provider<Context> contextProvider) {
    return new DeliveryStateLabelMapper_Factory(contextProvider);
  }

  /**
   * Usable without a provider when a Context is already at hand.
   */
  public static DeliveryStateLabelMapper newInstance(Context context) {
    return new DeliveryStateLabelMapper(context);
  }

  @Override
  public DeliveryStateLabelMapper get() {
    // A new DeliveryStateLabelMapper is built every time, and the factory keeps no reference to it
    // after returning.
    return newInstance(contextProvider.get());
  }
}
