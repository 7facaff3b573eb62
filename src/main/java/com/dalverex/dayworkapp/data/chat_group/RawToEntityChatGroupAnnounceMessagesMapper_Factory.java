/*
 * Creates RawToEntityChatGroupAnnounceMessagesMapper objects, which need no dependencies. create
 * hands out one shared factory held in InstanceHolder, while get builds a new mapper on every
 * call.
 */
package com.dalverex.dayworkapp.data.chat_group;

import dagger.internal.Factory;

public final class RawToEntityChatGroupAnnounceMessagesMapper_Factory implements Factory<RawToEntityChatGroupAnnounceMessagesMapper> {
  @Override
  public RawToEntityChatGroupAnnounceMessagesMapper get() {
    return newInstance();
  }

  public static RawToEntityChatGroupAnnounceMessagesMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RawToEntityChatGroupAnnounceMessagesMapper newInstance() {
    return new RawToEntityChatGroupAnnounceMessagesMapper();
  }

  /**
   * The JVM initialises this nested class on first use, so INSTANCE is created lazily, exactly
   * once, and without explicit locking.
   */
  private static final class InstanceHolder {
    private static final RawToEntityChatGroupAnnounceMessagesMapper_Factory INSTANCE = new RawToEntityChatGroupAnnounceMessagesMapper_Factory();
  }
}
