/*
 * Supplies a SchedulerProvider to a ChatGroupMessageStore that is already built by forwarding the
 * store and the provider's current value to ReactiveStore_MembersInjector. It mirrors the call
 * that ChatGroupMessageStore_Factory.get makes for the stores it creates.
 */
package com.dalverex.dayworkapp.data.chat_group;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.data.ReactiveStore_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatGroupMessageStore_MembersInjector implements MembersInjector<ChatGroupMessageStore> {
  private final Provider<SchedulerProvider> schedulerProvider;

  public ChatGroupMessageStore_MembersInjector(Provider<SchedulerProvider> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  public static MembersInjector<ChatGroupMessageStore> create(
      Provider<SchedulerProvider> schedulerProvider) {
    return new ChatGroupMessageStore_MembersInjector(schedulerProvider);
  }

  @Override
  public void injectMembers(ChatGroupMessageStore instance) {
    // Provider.get runs on every injection, so whether stores share one SchedulerProvider depends
    // on that provider's scope.
    ReactiveStore_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
  }
}
