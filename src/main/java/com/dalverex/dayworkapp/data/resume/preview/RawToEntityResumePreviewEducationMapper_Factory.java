/*
 * Builds RawToEntityResumePreviewEducationMapper objects for Dagger, handing each one a
 * LanguageProvider taken from the stored Provider. The Provider is only held at construction and
 * queried inside get, so no LanguageProvider is obtained until a mapper is asked for.
 */
package com.dalverex.dayworkapp.data.resume.preview;

import app.account.usecase.LanguageProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RawToEntityResumePreviewEducationMapper_Factory implements Factory<RawToEntityResumePreviewEducationMapper> {
  private final Provider<LanguageProvider> languageProvider;

  public RawToEntityResumePreviewEducationMapper_Factory(Provider<LanguageProvider> languageProvider) {
    this.languageProvider = languageProvider;
  }

  @Override
  public RawToEntityResumePreviewEducationMapper get() {
    // Every call constructs a new mapper; whether the LanguageProvider is shared between mappers
    // depends on how its Provider is bound.
    return newInstance(languageProvider.get());
  }

  public static RawToEntityResumePreviewEducationMapper_Factory create(
      Provider<LanguageProvider> languageProvider) {
    return new RawToEntityResumePreviewEducationMapper_Factory(languageProvider);
  }

  public static RawToEntityResumePreviewEducationMapper newInstance(
      LanguageProvider languageProvider) {
    return new RawToEntityResumePreviewEducationMapper(languageProvider);
  }
}
