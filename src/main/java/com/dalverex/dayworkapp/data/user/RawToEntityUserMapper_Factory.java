/*
 * Supplies RawToEntityUserMapper objects that need an Android Context. The factory holds a Context
 * provider and reads it on every get(), then passes the Context to newInstance, which calls the
 * mapper's constructor.
 */
package com.dalverex.dayworkapp.data.user;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RawToEntityUserMapper_Factory implements Factory<RawToEntityUserMapper> {
  private final Provider<Context> mContextProvider;

  public RawToEntityUserMapper_Factory(Provider<Context> mContextProvider) {
    this.mContextProvider = mContextProvider;
  }

  public static RawToEntityUserMapper_Factory create(Provider<Context> mContextProvider) {
    return new RawToEntityUserMapper_Factory(mContextProvider);
  }

  public static RawToEntityUserMapper newInstance(Context mContext) {
    return new RawToEntityUserMapper(mContext);
  }

  /**
   * The Context is fetched per call, so each new mapper receives whatever Context the provider
   * currently returns.
   */
  @Override
  public RawToEntityUserMapper get() {
    return newInstance(mContextProvider.get());
  }
}
