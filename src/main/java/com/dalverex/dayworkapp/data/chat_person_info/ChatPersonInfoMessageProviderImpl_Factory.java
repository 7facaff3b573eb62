/*
 * Dagger factory that builds ChatPersonInfoMessageProviderImpl from a Context provider; get() asks
 * the provider for a Context on every call and builds a new instance, so nothing is cached here,
 * while newInstance does the same construction with a Context already in hand.
 */
package com.dalverex.dayworkapp.data.chat_person_info;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatPersonInfoMessageProviderImpl_Factory implements Factory<ChatPersonInfoMessageProviderImpl> {
  private final Provider<Context> mContextProvider;

  public ChatPersonInfoMessageProviderImpl_Factory(Provider<Context> mContextProvider) {
    this.mContextProvider = mContextProvider;
  }

  @Override
  public ChatPersonInfoMessageProviderImpl get() {
    return newInstance(mContextProvider.get());
  }

  public static ChatPersonInfoMessageProviderImpl_Factory create(Provider<Context> mContextProvider) {
    return new ChatPersonInfoMessageProviderImpl_Factory(mContextProvider);
  }

  public static ChatPersonInfoMessageProviderImpl newInstance(Context mContext) {
    return new ChatPersonInfoMessageProviderImpl(mContext);
  }
}
