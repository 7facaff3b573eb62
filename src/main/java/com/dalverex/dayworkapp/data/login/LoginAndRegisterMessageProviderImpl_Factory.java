/*
 * Builds LoginAndRegisterMessageProviderImpl from an Android Context that is looked up only when
 * get() runs. Unlike the shared factories for classes with no dependencies, create() makes a new
 * factory on each call.
 */
package com.dalverex.dayworkapp.data.login;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginAndRegisterMessageProviderImpl_Factory
    implements Factory<LoginAndRegisterMessageProviderImpl> {
  private final Provider<Context> mContextProvider;

  public LoginAndRegisterMessageProviderImpl_Factory(Provider<Context> mContextProvider) {
    this.mContextProvider = mContextProvider;
  }

  public static LoginAndRegisterMessageProviderImpl_Factory create(
      Provider<Context> mContextProvider) {
    return new LoginAndRegisterMessageProviderImpl_Factory(mContextProvider);
  }

  public static LoginAndRegisterMessageProviderImpl newInstance(Context mContext) {
    return new LoginAndRegisterMessageProviderImpl(mContext);
  }

  /**
   * Resolves the Context and returns a new message provider on each call.
   */
  @Override
  public LoginAndRegisterMessageProviderImpl get() {
    return newInstance(mContextProvider.get());
  }
}
