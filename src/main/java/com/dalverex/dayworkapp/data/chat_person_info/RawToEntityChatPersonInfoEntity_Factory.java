/*
 * Dagger factory for RawToEntityChatPersonInfoEntity, which takes no constructor arguments; the
 * factory is one shared instance held in InstanceHolder, while get() builds a fresh mapper on
 * every call.
 */
package com.dalverex.dayworkapp.data.chat_person_info;

import dagger.internal.Factory;

public final class RawToEntityChatPersonInfoEntity_Factory implements Factory<RawToEntityChatPersonInfoEntity> {
  @Override
  public RawToEntityChatPersonInfoEntity get() {
    return newInstance();
  }

  public static RawToEntityChatPersonInfoEntity_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RawToEntityChatPersonInfoEntity newInstance() {
    return new RawToEntityChatPersonInfoEntity();
  }

  private static final class InstanceHolder {
    private static final RawToEntityChatPersonInfoEntity_Factory INSTANCE = new RawToEntityChatPersonInfoEntity_Factory();
  }
}
