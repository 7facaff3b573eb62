/*
 * Supplies AnnounceMessageMapper to Dagger by keeping one DateTimeMapper provider. On each get(),
 * it passes that provider's current value to the mapper constructor through newInstance().
 */
package com.dalverex.dayworkapp.presentation.chat.a1;

import app.datetime.format.DateTimeMapper;

/**
 * Builds an AnnounceMessageMapper from the DateTimeMapper provider. Each get() call asks the
 * provider again and returns a new mapper.
 */
public final class AnnounceMessageMapper_Factory implements dagger.internal.Factory<AnnounceMessageMapper> {
  /**
   * The only dependency; asked on every get(), never during factory construction.
   */
  private final javax.inject.Provider<DateTimeMapper> provider;

  public AnnounceMessageMapper_Factory(javax.inject.Provider<DateTimeMapper> provider) {
    this.provider = provider;
  }

  /**
   * Static entry that wraps the provider in a new factory; it does not call the provider.
   */
  public static AnnounceMessageMapper_Factory create(javax.inject.Provider<DateTimeMapper> provider) {
    return new AnnounceMessageMapper_Factory(provider);
  }

  /**
   * Creates a mapper directly from a ready DateTimeMapper, with no provider involved.
   */
  public static AnnounceMessageMapper newInstance(DateTimeMapper dateTimeMapper) {
    return new AnnounceMessageMapper(dateTimeMapper);
  }

  @Override
  public AnnounceMessageMapper get() {
    return newInstance(provider.get());
  }
}
