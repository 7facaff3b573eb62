package com.dalverex.dayworkapp.presentation.chat.a1;

import app.datetime.format.DateTimeMapper;

/**
 * Builds an AnnounceMessageMapper from the DateTimeMapper provider. Each get() call asks the
 * provider again and returns a new mapper.
 */
public final class AnnounceMessageMapperFactory implements dagger.internal.Factory<AnnounceMessageMapper> {
  private final javax.inject.Provider<DateTimeMapper> provider;

  public AnnounceMessageMapperFactory(javax.inject.Provider<DateTimeMapper> provider) {
    this.provider = provider;
  }

  public static AnnounceMessageMapperFactory create(javax.inject.Provider<DateTimeMapper> provider) {
    return new AnnounceMessageMapperFactory(provider);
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
