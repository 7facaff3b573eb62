/*
 * Supplies EntityToRawUserCharacter objects, which take no dependencies. create always returns one
 * shared factory held in a lazily initialised holder class, while each get call constructs a new
 * EntityToRawUserCharacter.
 */
package com.dalverex.dayworkapp.data.resume.user_character;

import dagger.internal.Factory;

public final class EntityToRawUserCharacter_Factory implements Factory<EntityToRawUserCharacter> {
  @Override
  public EntityToRawUserCharacter get() {
    return newInstance();
  }

  public static EntityToRawUserCharacter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EntityToRawUserCharacter newInstance() {
    return new EntityToRawUserCharacter();
  }

  private static final class InstanceHolder {
    private static final EntityToRawUserCharacter_Factory INSTANCE = new EntityToRawUserCharacter_Factory();
  }
}
