/*
 * Supplies ResetPasswordMessageProviderImpl objects to Dagger, each built from an Android Context
 * that an injected Provider supplies.
 */
package com.dalverex.dayworkapp.data.reset_password;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResetPasswordMessageProviderImpl_Factory implements Factory<ResetPasswordMessageProviderImpl> {
  private final Provider<Context> mContextProvider;

  public ResetPasswordMessageProviderImpl_Factory(Provider<Context> mContextProvider) {
    this.mContextProvider = mContextProvider;
  }

  @Override
  public ResetPasswordMessageProviderImpl get() {
    // Each call builds a new instance and asks the Provider again, so the factory keeps no Context
    // of its own.
    return newInstance(mContextProvider.get());
  }

  public static ResetPasswordMessageProviderImpl_Factory create(Provider<Context> mContextProvider) {
    return new ResetPasswordMessageProviderImpl_Factory(mContextProvider);
  }

  public static ResetPasswordMessageProviderImpl newInstance(Context mContext) {
    return new ResetPasswordMessageProviderImpl(mContext);
  }
}
