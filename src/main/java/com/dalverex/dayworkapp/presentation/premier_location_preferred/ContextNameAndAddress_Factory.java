/*
 * Supplies ContextNameAndAddress objects to the dependency graph. The factory keeps a Context
 * provider, and get resolves it and passes the result to newInstance, which is a plain constructor
 * call.
 */
package com.dalverex.dayworkapp.presentation.premier_location_preferred;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Wraps whatever context the provider returns at each get call.
 */
public final class ContextNameAndAddress_Factory implements Factory<ContextNameAndAddress> {
  private final Provider<Context> contextProvider;

  public ContextNameAndAddress_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ContextNameAndAddress get() {
    return newInstance(contextProvider.get());
  }

  /**
   * Static creator kept alongside the constructor; both build a new factory.
   */
  public static ContextNameAndAddress_Factory create(Provider<Context> contextProvider) {
    return new ContextNameAndAddress_Factory(contextProvider);
  }

  /**
   * Code outside the graph can use this when it already has a Context, because it performs no
   * injection.
   */
  public static ContextNameAndAddress newInstance(Context context) {
    return new ContextNameAndAddress(context);
  }
}
