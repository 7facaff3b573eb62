/*
 * Dagger factory glue for PlacesInitializer: create stores the Context provider, get() resolves it
 * into newInstance, and newInstance calls the constructor.
 */
package com.dalverex.dayworkapp.core.initializer;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Produces a PlacesInitializer from the injected Context; the provider is queried anew on every
 * get().
 */
public final class PlacesInitializer_Factory implements Factory<PlacesInitializer> {
  private final Provider<Context> contextProvider;

  public PlacesInitializer_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PlacesInitializer get() {
    return newInstance(contextProvider.get());
  }

  public static PlacesInitializer_Factory create(Provider<Context> contextProvider) {
    return new PlacesInitializer_Factory(contextProvider);
  }

  /**
   * The Context is only stored here; it is read when initialize() runs, so it must still be usable
   * then.
   */
  public static PlacesInitializer newInstance(Context context) {
    return new PlacesInitializer(context);
  }
}
