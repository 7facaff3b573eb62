/*
 * Creates RawToEntityChatGroupChannelMembersMapper objects, which have no dependencies. create
 * always returns the single factory stored in InstanceHolder, whereas get and newInstance
 * construct a fresh mapper each time.
 */
package com.dalverex.dayworkapp.data.chat_group;

import dagger.internal.Factory;

public final class RawToEntityChatGroupChannelMembersMapper_Factory implements Factory<RawToEntityChatGroupChannelMembersMapper> {
  @Override
  public RawToEntityChatGroupChannelMembersMapper get() {
    return newInstance();
  }

  public static RawToEntityChatGroupChannelMembersMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RawToEntityChatGroupChannelMembersMapper newInstance() {
    return new RawToEntityChatGroupChannelMembersMapper();
  }

  /**
   * Class initialisation of this holder happens on first access to INSTANCE, giving a lazy,
   * thread-safe single factory.
   */
  private static final class InstanceHolder {
    private static final RawToEntityChatGroupChannelMembersMapper_Factory INSTANCE = new RawToEntityChatGroupChannelMembersMapper_Factory();
  }
}
