/*
 * Supplies RawToEntityChatGroupUserMapper objects to Dagger. get() and newInstance() build a new
 * mapper on each call. create() returns one shared factory kept in a nested holder class, which
 * the JVM initializes the first time INSTANCE is read.
 */
package com.dalverex.dayworkapp.data.chat_group;

import dagger.internal.Factory;

public final class RawToEntityChatGroupUserMapper_Factory implements Factory<RawToEntityChatGroupUserMapper> {
  @Override
  public RawToEntityChatGroupUserMapper get() {
    return newInstance();
  }

  public static RawToEntityChatGroupUserMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RawToEntityChatGroupUserMapper newInstance() {
    return new RawToEntityChatGroupUserMapper();
  }

  private static final class InstanceHolder {
    private static final RawToEntityChatGroupUserMapper_Factory INSTANCE = new RawToEntityChatGroupUserMapper_Factory();
  }
}
