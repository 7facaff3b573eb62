/*
 * Builds ChatListMessageProviderImpl for Dagger from a Context provider. get() asks the provider
 * for a Context on each call and constructs a new instance. create() returns a new factory around
 * the given provider rather than a shared one.
 */
package com.dalverex.dayworkapp.data.chat_list;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatListMessageProviderImpl_Factory implements Factory<ChatListMessageProviderImpl> {
  private final Provider<Context> contextProvider;

  public ChatListMessageProviderImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ChatListMessageProviderImpl get() {
    return newInstance(contextProvider.get());
  }

  public static ChatListMessageProviderImpl_Factory create(Provider<Context> contextProvider) {
    return new ChatListMessageProviderImpl_Factory(contextProvider);
  }

  public static ChatListMessageProviderImpl newInstance(Context context) {
    return new ChatListMessageProviderImpl(context);
  }
}
