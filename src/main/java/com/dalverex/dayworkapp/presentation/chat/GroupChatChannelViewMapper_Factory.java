/*
 * Gives Dagger a single shared factory with no fields for GroupChatChannelViewMapper. create()
 * always hands back the one holder instance, while get() and newInstance() each call the mapper's
 * no-argument constructor.
 */
package com.dalverex.dayworkapp.presentation.chat;

import dagger.internal.Factory;

/**
 * Stateless factory shared through a lazily loaded holder singleton. Each get() still returns a
 * new GroupChatChannelViewMapper.
 */
public final class GroupChatChannelViewMapper_Factory implements Factory<GroupChatChannelViewMapper> {
  public static GroupChatChannelViewMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GroupChatChannelViewMapper newInstance() {
    return new GroupChatChannelViewMapper();
  }

  @Override
  public GroupChatChannelViewMapper get() {
    return newInstance();
  }

  /**
   * The holder class is loaded on the first getInstance() call, which makes creation lazy and
   * thread-safe.
   */
  private static final class InstanceHolder {
    /**
     * Built when InstanceHolder is first initialised, which the first create() call triggers.
     */
    private static final GroupChatChannelViewMapper_Factory INSTANCE = new GroupChatChannelViewMapper_Factory();
  }
}
