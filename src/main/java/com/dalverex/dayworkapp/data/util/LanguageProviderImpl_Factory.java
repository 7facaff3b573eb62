/*
 * Produces LanguageProviderImpl objects for Dagger, each built around a Context taken from the
 * stored provider. The provider is read at get time, not at create time. Nothing is reused between
 * calls, so every get returns a separate instance.
 */
package com.dalverex.dayworkapp.data.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LanguageProviderImpl_Factory implements Factory<LanguageProviderImpl> {
  private final Provider<Context> mContextProvider;

  public LanguageProviderImpl_Factory(Provider<Context> mContextProvider) {
    this.mContextProvider = mContextProvider;
  }

  @Override
  public LanguageProviderImpl get() {
    return newInstance(mContextProvider.get());
  }

  public static LanguageProviderImpl_Factory create(Provider<Context> mContextProvider) {
    return new LanguageProviderImpl_Factory(mContextProvider);
  }

  public static LanguageProviderImpl newInstance(Context mContext) {
    return new LanguageProviderImpl(mContext);
  }
}
