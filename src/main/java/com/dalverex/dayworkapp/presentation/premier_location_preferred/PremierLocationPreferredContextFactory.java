package com.dalverex.dayworkapp.presentation.premier_location_preferred;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Wraps whatever context the provider returns at each get call.
 */
public final class PremierLocationPreferredContextFactory implements Factory<PremierLocationPreferredContext> {
  private final Provider<Context> contextProvider;

  public PremierLocationPreferredContextFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PremierLocationPreferredContext get() {
    return newInstance(contextProvider.get());
  }

  /**
   * Static creator kept alongside the constructor; both build a new factory.
   */
  public static PremierLocationPreferredContextFactory create(Provider<Context> contextProvider) {
    return new PremierLocationPreferredContextFactory(contextProvider);
  }

  public static PremierLocationPreferredContext newInstance(Context context) {
    return new PremierLocationPreferredContext(context);
  }
}
