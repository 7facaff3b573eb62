package com.dalverex.dayworkapp.core.initializer;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Produces a PlacesInitializer from the injected Context; the provider is queried anew on every
 * get().
 */
public final class ContextServiceFactory implements Factory<PlacesInitializer> {
  private final Provider<Context> contextProvider;

  public ContextServiceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PlacesInitializer get() {
    return newInstance(contextProvider.get());
  }

  public static ContextServiceFactory create(Provider<Context> contextProvider) {
    return new ContextServiceFactory(contextProvider);
  }

  public static PlacesInitializer newInstance(Context context) {
    return new PlacesInitializer(context);
  }
}
