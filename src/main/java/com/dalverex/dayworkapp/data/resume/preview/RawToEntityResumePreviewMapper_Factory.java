/*
 * Assembles RawToEntityResumePreviewMapper objects from three collaborators: a work-experience
 * mapper, a preview language mapper and a preview education mapper. Each collaborator arrives
 * through its own Provider, kept in a final field and resolved only inside get. The static create
 * wraps the three Providers in a factory, while newInstance takes ready-made mappers and calls the
 * constructor directly, bypassing the Providers.
 */
package com.dalverex.dayworkapp.data.resume.preview;

import com.dalverex.dayworkapp.data.resume.work_exp.RawToEntityResumeWorkExpMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RawToEntityResumePreviewMapper_Factory implements Factory<RawToEntityResumePreviewMapper> {
  private final Provider<RawToEntityResumeWorkExpMapper> rawToEntityWorkResumeWorkExpMapperProvider;

  private final Provider<RawToEntityResumePreviewLanguageMapper> rawToEntityResumePreviewLanguageMapperProvider;

  private final Provider<RawToEntityResumePreviewEducationMapper> rawToEntityResumePreviewEducationMapperProvider;

  /**
   * Only stores the Providers and calls none of them, so building this factory creates no mappers
   * yet.
   */
  public RawToEntityResumePreviewMapper_Factory(
      Provider<RawToEntityResumeWorkExpMapper> rawToEntityWorkResumeWorkExpMapperProvider,
      Provider<RawToEntityResumePreviewLanguageMapper> rawToEntityResumePreviewLanguageMapperProvider,
      Provider<RawToEntityResumePreviewEducationMapper> rawToEntityResumePreviewEducationMapperProvider) {
    this.rawToEntityWorkResumeWorkExpMapperProvider = rawToEntityWorkResumeWorkExpMapperProvider;
    this.rawToEntityResumePreviewLanguageMapperProvider = rawToEntityResumePreviewLanguageMapperProvider;
    this.rawToEntityResumePreviewEducationMapperProvider = rawToEntityResumePreviewEducationMapperProvider;
  }

  @Override
  public RawToEntityResumePreviewMapper get() {
    // All three Providers are queried again on every call, and their results are passed by
    // position, work experience first, then language, then education, matching the constructor
    // call in newInstance.
    return newInstance(rawToEntityWorkResumeWorkExpMapperProvider.get(), rawToEntityResumePreviewLanguageMapperProvider.get(), rawToEntityResumePreviewEducationMapperProvider.get());
  }

  public static RawToEntityResumePreviewMapper_Factory create(
      Provider<RawToEntityResumeWorkExpMapper> rawToEntityWorkResumeWorkExpMapperProvider,
      Provider<RawToEntityResumePreviewLanguageMapper> rawToEntityResumePreviewLanguageMapperProvider,
      Provider<RawToEntityResumePreviewEducationMapper> rawToEntityResumePreviewEducationMapperProvider) {
    return new RawToEntityResumePreviewMapper_Factory(rawToEntityWorkResumeWorkExpMapperProvider, rawToEntityResumePreviewLanguageMapperProvider, rawToEntityResumePreviewEducationMapperProvider);
  }

  /**
   * Usable without the Providers, for example when the three mappers are already at hand.
   */
  public static RawToEntityResumePreviewMapper newInstance(
      RawToEntityResumeWorkExpMapper rawToEntityWorkResumeWorkExpMapper,
      RawToEntityResumePreviewLanguageMapper rawToEntityResumePreviewLanguageMapper,
      RawToEntityResumePreviewEducationMapper rawToEntityResumePreviewEducationMapper) {
    return new RawToEntityResumePreviewMapper(rawToEntityWorkResumeWorkExpMapper, rawToEntityResumePreviewLanguageMapper, rawToEntityResumePreviewEducationMapper);
  }
}
