/*
 * Supplies ContextOtpMessageProvider objects to the dependency graph. The factory stores a Context
 * provider, and get resolves it and passes the context to newInstance, which is a plain
 * constructor call.
 */
package com.dalverex.dayworkapp.presentation.otp_manage;

import android.content.Context;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Each get call builds a new message provider around the context supplied at that moment.
 */
public final class ContextOtpMessageProvider_Factory implements Factory<ContextOtpMessageProvider> {
  private final Provider<Context> contextProvider;

  public ContextOtpMessageProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ContextOtpMessageProvider get() {
    return newInstance(contextProvider.get());
  }

  public static ContextOtpMessageProvider_Factory create(Provider<Context> contextProvider) {
    return new ContextOtpMessageProvider_Factory(contextProvider);
  }

  /**
   * Performs no injection, so code outside the graph can use it to build a message provider from
   * any Context it already has.
   */
  public static ContextOtpMessageProvider newInstance(Context context) {
    return new ContextOtpMessageProvider(context);
  }
}
