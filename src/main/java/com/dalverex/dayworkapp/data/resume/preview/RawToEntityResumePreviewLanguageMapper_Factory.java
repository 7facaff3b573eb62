/*
 * Builds RawToEntityResumePreviewLanguageMapper objects for Dagger, passing each one a
 * LanguageProvider from the stored Provider. Construction of the factory only keeps the Provider;
 * it is first queried when get runs.
 */
package com.dalverex.dayworkapp.data.resume.preview;

import app.account.usecase.LanguageProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RawToEntityResumePreviewLanguageMapper_Factory implements Factory<RawToEntityResumePreviewLanguageMapper> {
  private final Provider<LanguageProvider> languageProvider;

  public RawToEntityResumePreviewLanguageMapper_Factory(Provider<LanguageProvider> languageProvider) {
    this.languageProvider = languageProvider;
  }

  @Override
  public RawToEntityResumePreviewLanguageMapper get() {
    // Each call yields a new mapper, while the LanguageProvider it receives may or may not be
    // shared, depending on its Provider's binding.
    return newInstance(languageProvider.get());
  }

  public static RawToEntityResumePreviewLanguageMapper_Factory create(
      Provider<LanguageProvider> languageProvider) {
    return new RawToEntityResumePreviewLanguageMapper_Factory(languageProvider);
  }

  public static RawToEntityResumePreviewLanguageMapper newInstance(
      LanguageProvider languageProvider) {
    return new RawToEntityResumePreviewLanguageMapper(languageProvider);
  }
}
