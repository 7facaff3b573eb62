/*
 * Builds PointTransactionMessageProviderImpl objects, each taking an Android Context from the
 * stored provider. get() resolves the Context on every call, while newInstance() accepts a Context
 * that the caller already holds.
 */
package com.dalverex.dayworkapp.data.point;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PointTransactionMessageProviderImpl_Factory implements Factory<PointTransactionMessageProviderImpl> {
  private final Provider<Context> mContextProvider;

  public PointTransactionMessageProviderImpl_Factory(Provider<Context> mContextProvider) {
    this.mContextProvider = mContextProvider;
  }

  @Override
  public PointTransactionMessageProviderImpl get() {
    // Which Context arrives here, whether application-wide or narrower, is decided by how the
    // provider is bound, not by this factory.
    return newInstance(mContextProvider.get());
  }

  public static PointTransactionMessageProviderImpl_Factory create(
      Provider<Context> mContextProvider) {
    return new PointTransactionMessageProviderImpl_Factory(mContextProvider);
  }

  public static PointTransactionMessageProviderImpl newInstance(Context mContext) {
    return new PointTransactionMessageProviderImpl(mContext);
  }
}
