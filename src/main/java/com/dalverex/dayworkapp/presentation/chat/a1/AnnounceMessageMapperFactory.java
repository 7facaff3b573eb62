package com.dalverex.dayworkapp.presentation.chat.a1;

import app.datetime.format.DateTimeMapper;

/**
 * Builds an AnnounceMessageMapper from the DateTimeMapper provider. Each get() call asks the
 * provider again and returns a new mapper.
 */
public final class AnnounceMessageMapperFactory implements h.b.c<AnnounceMessageMapper> {
  private final j.a.a<DateTimeMapper> provider;

  public AnnounceMessageMapperFactory(j.a.a<DateTimeMapper> provider) {
    this.provider = provider;
  }

  public static AnnounceMessageMapperFactory create(j.a.a<DateTimeMapper> provider) {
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
