/*
 * Supplies GeneralMessageImpl objects to Dagger from one Android Context provider. get resolves
 * the Context on every call and hands it to newInstance, so each request gets a new
 * GeneralMessageImpl. create only stores the provider.
 */
package com.dalverex.dayworkapp.data.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GeneralMessageImpl_Factory implements Factory<GeneralMessageImpl> {
  private final Provider<Context> mContextProvider;

  public GeneralMessageImpl_Factory(Provider<Context> mContextProvider) {
    this.mContextProvider = mContextProvider;
  }

  @Override
  public GeneralMessageImpl get() {
    return newInstance(mContextProvider.get());
  }

  public static GeneralMessageImpl_Factory create(Provider<Context> mContextProvider) {
    return new GeneralMessageImpl_Factory(mContextProvider);
  }

  /**
   * Static path for callers that already hold a Context. It skips the provider entirely.
   */
  public static GeneralMessageImpl newInstance(Context mContext) {
    return new GeneralMessageImpl(mContext);
  }
}
