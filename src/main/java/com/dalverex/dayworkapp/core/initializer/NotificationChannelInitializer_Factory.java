/*
 * Dagger factory glue for NotificationChannelInitializer: create keeps the Context provider, get()
 * passes its Context to newInstance, and only newInstance calls the constructor.
 */
package com.dalverex.dayworkapp.core.initializer;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Produces a NotificationChannelInitializer from the injected Context; every get() creates a new
 * instance.
 */
public final class NotificationChannelInitializer_Factory implements Factory<NotificationChannelInitializer> {
  private final Provider<Context> contextProvider;

  public NotificationChannelInitializer_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationChannelInitializer get() {
    // The Context is resolved lazily on each get(), not captured when the factory is built.
    return newInstance(contextProvider.get());
  }

  public static NotificationChannelInitializer_Factory create(Provider<Context> contextProvider) {
    return new NotificationChannelInitializer_Factory(contextProvider);
  }

  /**
   * For building one without Dagger: the initializer later reads a string resource and the
   * NotificationManager from this Context, so it must be able to provide both.
   */
  public static NotificationChannelInitializer newInstance(Context context) {
    return new NotificationChannelInitializer(context);
  }
}
