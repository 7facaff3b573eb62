/*
 * Supplies a SchedulerProvider to a ChatGroupChannelStore that is already built by forwarding the
 * store and the provider's current value to ReactiveStore_MembersInjector. It covers stores not
 * created through ChatGroupChannelStore_Factory, whose get makes the same call.
 */
package com.dalverex.dayworkapp.data.chat_group;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.data.ReactiveStore_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatGroupChannelStore_MembersInjector implements MembersInjector<ChatGroupChannelStore> {
  private final Provider<SchedulerProvider> schedulerProvider;

  public ChatGroupChannelStore_MembersInjector(Provider<SchedulerProvider> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  public static MembersInjector<ChatGroupChannelStore> create(
      Provider<SchedulerProvider> schedulerProvider) {
    return new ChatGroupChannelStore_MembersInjector(schedulerProvider);
  }

  @Override
  public void injectMembers(ChatGroupChannelStore instance) {
    // Provider.get is called again for every store injected, so the value depends on how that
    // provider is scoped.
    ReactiveStore_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
  }
}
