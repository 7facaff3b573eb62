/*
 * Builds ResumeRepositoryImpl objects for the Dagger graph from 41 javax.inject Provider handles:
 * four shared services, fourteen resume store types, seven entity-to-raw mappers and sixteen
 * raw-to-entity mappers. The public constructor or the static create method captures the providers
 * once. Each later call to get resolves every provider and passes the results to newInstance,
 * which calls the repository constructor with them in one fixed positional order. newInstance can
 * also be called directly with ready-made objects, with no providers involved. Beyond the final
 * provider fields the factory keeps no state and caches nothing.
 */
package com.dalverex.dayworkapp.data.resume;

import com.dalverex.dayworkapp.core.auth.FirebaseTokenLoader;
import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.data.ApiService;
import com.dalverex.dayworkapp.data.resume.certificate.EntityToRawResumeCertificateMapper;
import com.dalverex.dayworkapp.data.resume.certificate.ResumeCertificateStateStore;
import com.dalverex.dayworkapp.data.resume.conclusion.RawToEntityConclusionMapper;
import com.dalverex.dayworkapp.data.resume.conclusion.RawToEntityProgressMapper;
import com.dalverex.dayworkapp.data.resume.conclusion.ResumeConclusionStore;
import com.dalverex.dayworkapp.data.resume.conclusion.ResumeProgressStore;
import com.dalverex.dayworkapp.data.resume.detail.EntityToRawResumeDetailMapper;
import com.dalverex.dayworkapp.data.resume.detail.RawToEntityResumeMoreDetail;
import com.dalverex.dayworkapp.data.resume.detail.ResumeDetailStore;
import com.dalverex.dayworkapp.data.resume.education.ResumeEducationLevelStore;
import com.dalverex.dayworkapp.data.resume.education.ResumeEducationStore;
import com.dalverex.dayworkapp.data.resume.job_interest.ResumeJobInterestStore;
import com.dalverex.dayworkapp.data.resume.language.EntityToRawResumeLanguageMapper;
import com.dalverex.dayworkapp.data.resume.language.RawToEntityResumeLanguageMapper;
import com.dalverex.dayworkapp.data.resume.language.ResumeLanguageStore;
import com.dalverex.dayworkapp.data.resume.photo.EntityToRawPhotoMapper;
import com.dalverex.dayworkapp.data.resume.photo.RawToEntityPhotoMapper;
import com.dalverex.dayworkapp.data.resume.photo.ResumePhotoStore;
import com.dalverex.dayworkapp.data.resume.preview.RawToEntityResumePreviewMapper;
import com.dalverex.dayworkapp.data.resume.province.RawToEntityResumeDistrictMapper;
import com.dalverex.dayworkapp.data.resume.province.RawToEntityResumeProvinceMapper;
import com.dalverex.dayworkapp.data.resume.province.ResumeProvinceStore;
import com.dalverex.dayworkapp.data.resume.user_character.RawToEntityUserCharacter;
import com.dalverex.dayworkapp.data.resume.user_character.ResumeUserCharacterStore;
import com.dalverex.dayworkapp.data.resume.video.EntityToRawVideoMapper;
import com.dalverex.dayworkapp.data.resume.video.RawToEntityVideoMapper;
import com.dalverex.dayworkapp.data.resume.video.ResumeVideoStore;
import com.dalverex.dayworkapp.data.resume.work_exp.EntityToRawResumeWorkExpMapper;
import com.dalverex.dayworkapp.data.resume.work_exp.RawToEntityResumeWorkExpMapper;

import app.account.usecase.LanguageProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory interface, so the graph obtains repositories from it through get.
 * This class adds no caching of its own, so each get builds a new ResumeRepositoryImpl, and any
 * sharing of one instance has to come from whatever holds this factory.
 */
public final class ResumeRepositoryImpl_Factory implements Factory<ResumeRepositoryImpl> {
  /**
   * Supplies the scheduler abstraction. It is the first argument resolved in get, so it is the
   * first provider called each time a repository is built.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Supplies the ApiService passed as the second constructor argument. Like every field here it is
   * final and is assigned only in the constructor.
   */
  private final Provider<ApiService> apiServiceProvider;

  /**
   * The field name stands as given, while its type is Provider<FirebaseTokenLoader>. The object it
   * yields becomes the third constructor argument, named getUserFireBaseToken in newInstance.
   */
  private final Provider<FirebaseTokenLoader> getUserFireBaseTokenProvider;

  /**
   * The LanguageProvider type comes from the app.account.usecase package and is the only
   * dependency type imported from outside com.dalverex.dayworkapp. It supplies the fourth
   * constructor argument.
   */
  private final Provider<LanguageProvider> languageProvider;

  /**
   * This field and the thirteen that follow, through resumeProgressStoreProvider, hold one
   * provider per resume store class. Together they fill constructor arguments 5 to 18, with this
   * work-experience store at position 5.
   */
  private final Provider<ResumeWorkExpStore> resumeWorkExpStoreProvider;

  private final Provider<ResumeSkillStore> resumeSkillStoreProvider;

  private final Provider<ResumeLanguageStore> resumeLanguageStoreProvider;

  private final Provider<ResumeEducationLevelStore> resumeEducationLevelStoreProvider;

  private final Provider<ResumeEducationStore> resumeEducationStoreProvider;

  private final Provider<ResumeJobInterestStore> resumeJobInterestStoreProvider;

  private final Provider<ResumePhotoStore> resumePhotoStoreProvider;

  private final Provider<ResumeVideoStore> resumeVideoStoreProvider;

  private final Provider<ResumeUserCharacterStore> resumeUserCharacterStoreProvider;

  private final Provider<ResumeDetailStore> resumeDetailStoreProvider;

  private final Provider<ResumeProvinceStore> resumeProvinceStoreProvider;

  /**
   * The field name leaves out State, although the type is ResumeCertificateStateStore. The object
   * it yields is the sixteenth constructor argument.
   */
  private final Provider<ResumeCertificateStateStore> resumeCertificateStoreProvider;

  private final Provider<ResumeConclusionStore> resumeConclusionStoreProvider;

  private final Provider<ResumeProgressStore> resumeProgressStoreProvider;

  /**
   * Seven entity-to-raw mapper providers start here, one each for certificate, work experience,
   * language, education, photo, video and detail. They are passed to the repository as arguments
   * 19 to 25.
   */
  private final Provider<EntityToRawResumeCertificateMapper> entityToRawResumeCertificateMapperProvider;

  private final Provider<EntityToRawResumeWorkExpMapper> entityToRawResumeWorkExpMapperProvider;

  private final Provider<EntityToRawResumeLanguageMapper> entityToRawResumeLanguageMapperProvider;

  /**
   * EntityToRawEducationMapper has no import, and neither do RawToEntityResumeCertificateMapper,
   * RawToEntityJobInterestMapper, RawToEntityEducationMapper, RawToEntityEducationLevelMapper and
   * RawToEntitySkillMapper. Java therefore resolves each of them to a class in this same package,
   * which is where to look for them.
   */
  private final Provider<EntityToRawEducationMapper> entityToRawEducationMapperProvider;

  private final Provider<EntityToRawPhotoMapper> entityToRawPhotoMapperProvider;

  private final Provider<EntityToRawVideoMapper> entityToRawVideoMapperProvider;

  private final Provider<EntityToRawResumeDetailMapper> entityToRawResumeDetailMapperProvider;

  /**
   * Sixteen raw-to-entity mapper providers follow, ending with
   * rawToEntityResumePreviewMapperProvider. They fill arguments 26 to 41 of the repository
   * constructor.
   */
  private final Provider<RawToEntityResumeCertificateMapper> rawToEntityResumeCertificateMapperProvider;

  private final Provider<RawToEntityProgressMapper> rawToEntityProgressMapperProvider;

  private final Provider<RawToEntityConclusionMapper> rawToEntityConclusionMapperProvider;

  private final Provider<RawToEntityResumeDistrictMapper> rawToEntityResumeDistrictMapperProvider;

  private final Provider<RawToEntityResumeProvinceMapper> rawToEntityResumeProvinceMapperProvider;

  private final Provider<RawToEntityResumeMoreDetail> rawToEntityResumeMoreDetailProvider;

  private final Provider<RawToEntityUserCharacter> rawToEntityUserCharacterProvider;

  private final Provider<RawToEntityVideoMapper> rawToEntityVideoMapperProvider;

  private final Provider<RawToEntityPhotoMapper> rawToEntityPhotoMapperProvider;

  private final Provider<RawToEntityJobInterestMapper> rawToEntityJobInterestMapperProvider;

  private final Provider<RawToEntityEducationMapper> rawToEntityEducationMapperProvider;

  private final Provider<RawToEntityEducationLevelMapper> rawToEntityEducationLevelMapperProvider;

  /**
   * Typed Provider<RawToEntityResumeWorkExpMapper>. The same field spelling is repeated in the
   * constructor, in create and in get, so a rename has to touch all of those together.
   */
  private final Provider<RawToEntityResumeWorkExpMapper> rawToEntityWorkResumeWorkExpMapperProvider;

  private final Provider<RawToEntitySkillMapper> rawToEntitySkillMapperProvider;

  private final Provider<RawToEntityResumeLanguageMapper> rawToEntityResumeLanguageMapperProvider;

  /**
   * This is the last provider, and it supplies the 41st and final constructor argument.
   */
  private final Provider<RawToEntityResumePreviewMapper> rawToEntityResumePreviewMapperProvider;

  /**
   * Stores each provider as given, without calling get and without null checks. Building the
   * factory therefore never creates any store, mapper or service, and a null provider only shows
   * up as a NullPointerException once get dereferences it. Provider is invariant in its type
   * argument and all 41 types differ, so two providers passed in swapped positions fail to compile
   * rather than wiring the wrong object.
   */
  public ResumeRepositoryImpl_Factory(Provider<SchedulerProvider> schedulerProvider,
      Provider<ApiService> apiServiceProvider, Provider<FirebaseTokenLoader> getUserFireBaseTokenProvider,
      Provider<LanguageProvider> languageProvider, Provider<ResumeWorkExpStore> resumeWorkExpStoreProvider,
      Provider<ResumeSkillStore> resumeSkillStoreProvider,
      Provider<ResumeLanguageStore> resumeLanguageStoreProvider,
      Provider<ResumeEducationLevelStore> resumeEducationLevelStoreProvider,
      Provider<ResumeEducationStore> resumeEducationStoreProvider,
      Provider<ResumeJobInterestStore> resumeJobInterestStoreProvider,
      Provider<ResumePhotoStore> resumePhotoStoreProvider, Provider<ResumeVideoStore> resumeVideoStoreProvider,
      Provider<ResumeUserCharacterStore> resumeUserCharacterStoreProvider,
      Provider<ResumeDetailStore> resumeDetailStoreProvider,
      Provider<ResumeProvinceStore> resumeProvinceStoreProvider,
      Provider<ResumeCertificateStateStore> resumeCertificateStoreProvider,
      Provider<ResumeConclusionStore> resumeConclusionStoreProvider,
      Provider<ResumeProgressStore> resumeProgressStoreProvider,
      Provider<EntityToRawResumeCertificateMapper> entityToRawResumeCertificateMapperProvider,
      Provider<EntityToRawResumeWorkExpMapper> entityToRawResumeWorkExpMapperProvider,
      Provider<EntityToRawResumeLanguageMapper> entityToRawResumeLanguageMapperProvider,
      Provider<EntityToRawEducationMapper> entityToRawEducationMapperProvider,
      Provider<EntityToRawPhotoMapper> entityToRawPhotoMapperProvider,
      Provider<EntityToRawVideoMapper> entityToRawVideoMapperProvider,
      Provider<EntityToRawResumeDetailMapper> entityToRawResumeDetailMapperProvider,
      Provider<RawToEntityResumeCertificateMapper> rawToEntityResumeCertificateMapperProvider,
      Provider<RawToEntityProgressMapper> rawToEntityProgressMapperProvider,
      Provider<RawToEntityConclusionMapper> rawToEntityConclusionMapperProvider,
      Provider<RawToEntityResumeDistrictMapper> rawToEntityResumeDistrictMapperProvider,
      Provider<RawToEntityResumeProvinceMapper> rawToEntityResumeProvinceMapperProvider,
      Provider<RawToEntityResumeMoreDetail> rawToEntityResumeMoreDetailProvider,
      Provider<RawToEntityUserCharacter> rawToEntityUserCharacterProvider,
      Provider<RawToEntityVideoMapper> rawToEntityVideoMapperProvider,
      Provider<RawToEntityPhotoMapper> rawToEntityPhotoMapperProvider,
      Provider<RawToEntityJobInterestMapper> rawToEntityJobInterestMapperProvider,
      Provider<RawToEntityEducationMapper> rawToEntityEducationMapperProvider,
      Provider<RawToEntityEducationLevelMapper> rawToEntityEducationLevelMapperProvider,
      Provider<RawToEntityResumeWorkExpMapper> rawToEntityWorkResumeWorkExpMapperProvider,
      Provider<RawToEntitySkillMapper> rawToEntitySkillMapperProvider,
      Provider<RawToEntityResumeLanguageMapper> rawToEntityResumeLanguageMapperProvider,
      Provider<RawToEntityResumePreviewMapper> rawToEntityResumePreviewMapperProvider) {
    // No provider is invoked during these assignments. Every dependency is resolved later, once
    // per get call.
    this.schedulerProvider = schedulerProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.getUserFireBaseTokenProvider = getUserFireBaseTokenProvider;
    this.languageProvider = languageProvider;
    this.resumeWorkExpStoreProvider = resumeWorkExpStoreProvider;
    this.resumeSkillStoreProvider = resumeSkillStoreProvider;
    this.resumeLanguageStoreProvider = resumeLanguageStoreProvider;
    this.resumeEducationLevelStoreProvider = resumeEducationLevelStoreProvider;
    this.resumeEducationStoreProvider = resumeEducationStoreProvider;
    this.resumeJobInterestStoreProvider = resumeJobInterestStoreProvider;
    this.resumePhotoStoreProvider = resumePhotoStoreProvider;
    this.resumeVideoStoreProvider = resumeVideoStoreProvider;
    this.resumeUserCharacterStoreProvider = resumeUserCharacterStoreProvider;
    this.resumeDetailStoreProvider = resumeDetailStoreProvider;
    this.resumeProvinceStoreProvider = resumeProvinceStoreProvider;
    this.resumeCertificateStoreProvider = resumeCertificateStoreProvider;
    this.resumeConclusionStoreProvider = resumeConclusionStoreProvider;
    this.resumeProgressStoreProvider = resumeProgressStoreProvider;
    this.entityToRawResumeCertificateMapperProvider = entityToRawResumeCertificateMapperProvider;
    this.entityToRawResumeWorkExpMapperProvider = entityToRawResumeWorkExpMapperProvider;
    this.entityToRawResumeLanguageMapperProvider = entityToRawResumeLanguageMapperProvider;
    this.entityToRawEducationMapperProvider = entityToRawEducationMapperProvider;
    this.entityToRawPhotoMapperProvider = entityToRawPhotoMapperProvider;
    this.entityToRawVideoMapperProvider = entityToRawVideoMapperProvider;
    this.entityToRawResumeDetailMapperProvider = entityToRawResumeDetailMapperProvider;
    this.rawToEntityResumeCertificateMapperProvider = rawToEntityResumeCertificateMapperProvider;
    this.rawToEntityProgressMapperProvider = rawToEntityProgressMapperProvider;
    this.rawToEntityConclusionMapperProvider = rawToEntityConclusionMapperProvider;
    this.rawToEntityResumeDistrictMapperProvider = rawToEntityResumeDistrictMapperProvider;
    this.rawToEntityResumeProvinceMapperProvider = rawToEntityResumeProvinceMapperProvider;
    this.rawToEntityResumeMoreDetailProvider = rawToEntityResumeMoreDetailProvider;
    this.rawToEntityUserCharacterProvider = rawToEntityUserCharacterProvider;
    this.rawToEntityVideoMapperProvider = rawToEntityVideoMapperProvider;
    this.rawToEntityPhotoMapperProvider = rawToEntityPhotoMapperProvider;
    this.rawToEntityJobInterestMapperProvider = rawToEntityJobInterestMapperProvider;
    this.rawToEntityEducationMapperProvider = rawToEntityEducationMapperProvider;
    this.rawToEntityEducationLevelMapperProvider = rawToEntityEducationLevelMapperProvider;
    this.rawToEntityWorkResumeWorkExpMapperProvider = rawToEntityWorkResumeWorkExpMapperProvider;
    this.rawToEntitySkillMapperProvider = rawToEntitySkillMapperProvider;
    this.rawToEntityResumeLanguageMapperProvider = rawToEntityResumeLanguageMapperProvider;
    // After this last assignment all 41 fields are set, and because each field is final the
    // factory does not change afterwards.
    this.rawToEntityResumePreviewMapperProvider = rawToEntityResumePreviewMapperProvider;
  }

  /**
   * Only calls the constructor, with the same 41 providers in the same order. For example,
   * create(p1, ..., p41).get() and new ResumeRepositoryImpl_Factory(p1, ..., p41).get() build
   * repositories from identical inputs.
   */
  public static ResumeRepositoryImpl_Factory create(Provider<SchedulerProvider> schedulerProvider,
      Provider<ApiService> apiServiceProvider, Provider<FirebaseTokenLoader> getUserFireBaseTokenProvider,
      Provider<LanguageProvider> languageProvider, Provider<ResumeWorkExpStore> resumeWorkExpStoreProvider,
      Provider<ResumeSkillStore> resumeSkillStoreProvider,
      Provider<ResumeLanguageStore> resumeLanguageStoreProvider,
      Provider<ResumeEducationLevelStore> resumeEducationLevelStoreProvider,
      Provider<ResumeEducationStore> resumeEducationStoreProvider,
      Provider<ResumeJobInterestStore> resumeJobInterestStoreProvider,
      Provider<ResumePhotoStore> resumePhotoStoreProvider, Provider<ResumeVideoStore> resumeVideoStoreProvider,
      Provider<ResumeUserCharacterStore> resumeUserCharacterStoreProvider,
      Provider<ResumeDetailStore> resumeDetailStoreProvider,
      Provider<ResumeProvinceStore> resumeProvinceStoreProvider,
      Provider<ResumeCertificateStateStore> resumeCertificateStoreProvider,
      Provider<ResumeConclusionStore> resumeConclusionStoreProvider,
      Provider<ResumeProgressStore> resumeProgressStoreProvider,
      Provider<EntityToRawResumeCertificateMapper> entityToRawResumeCertificateMapperProvider,
      Provider<EntityToRawResumeWorkExpMapper> entityToRawResumeWorkExpMapperProvider,
      Provider<EntityToRawResumeLanguageMapper> entityToRawResumeLanguageMapperProvider,
      Provider<EntityToRawEducationMapper> entityToRawEducationMapperProvider,
      Provider<EntityToRawPhotoMapper> entityToRawPhotoMapperProvider,
      Provider<EntityToRawVideoMapper> entityToRawVideoMapperProvider,
      Provider<EntityToRawResumeDetailMapper> entityToRawResumeDetailMapperProvider,
      Provider<RawToEntityResumeCertificateMapper> rawToEntityResumeCertificateMapperProvider,
      Provider<RawToEntityProgressMapper> rawToEntityProgressMapperProvider,
      Provider<RawToEntityConclusionMapper> rawToEntityConclusionMapperProvider,
      Provider<RawToEntityResumeDistrictMapper> rawToEntityResumeDistrictMapperProvider,
      Provider<RawToEntityResumeProvinceMapper> rawToEntityResumeProvinceMapperProvider,
      Provider<RawToEntityResumeMoreDetail> rawToEntityResumeMoreDetailProvider,
      Provider<RawToEntityUserCharacter> rawToEntityUserCharacterProvider,
      Provider<RawToEntityVideoMapper> rawToEntityVideoMapperProvider,
      Provider<RawToEntityPhotoMapper> rawToEntityPhotoMapperProvider,
      Provider<RawToEntityJobInterestMapper> rawToEntityJobInterestMapperProvider,
      Provider<RawToEntityEducationMapper> rawToEntityEducationMapperProvider,
      Provider<RawToEntityEducationLevelMapper> rawToEntityEducationLevelMapperProvider,
      Provider<RawToEntityResumeWorkExpMapper> rawToEntityWorkResumeWorkExpMapperProvider,
      Provider<RawToEntitySkillMapper> rawToEntitySkillMapperProvider,
      Provider<RawToEntityResumeLanguageMapper> rawToEntityResumeLanguageMapperProvider,
      Provider<RawToEntityResumePreviewMapper> rawToEntityResumePreviewMapperProvider) {
    // The argument list repeats the parameter order exactly. A provider of the wrong type in any
    // slot fails to compile for the same invariance reason as in the constructor.
    return new ResumeRepositoryImpl_Factory(schedulerProvider, apiServiceProvider, getUserFireBaseTokenProvider, languageProvider, resumeWorkExpStoreProvider, resumeSkillStoreProvider, resumeLanguageStoreProvider, resumeEducationLevelStoreProvider, resumeEducationStoreProvider, resumeJobInterestStoreProvider, resumePhotoStoreProvider, resumeVideoStoreProvider, resumeUserCharacterStoreProvider, resumeDetailStoreProvider, resumeProvinceStoreProvider, resumeCertificateStoreProvider, resumeConclusionStoreProvider, resumeProgressStoreProvider, entityToRawResumeCertificateMapperProvider, entityToRawResumeWorkExpMapperProvider, entityToRawResumeLanguageMapperProvider, entityToRawEducationMapperProvider, entityToRawPhotoMapperProvider, entityToRawVideoMapperProvider, entityToRawResumeDetailMapperProvider, rawToEntityResumeCertificateMapperProvider, rawToEntityProgressMapperProvider, rawToEntityConclusionMapperProvider, rawToEntityResumeDistrictMapperProvider, rawToEntityResumeProvinceMapperProvider, rawToEntityResumeMoreDetailProvider, rawToEntityUserCharacterProvider, rawToEntityVideoMapperProvider, rawToEntityPhotoMapperProvider, rawToEntityJobInterestMapperProvider, rawToEntityEducationMapperProvider, rawToEntityEducationLevelMapperProvider, rawToEntityWorkResumeWorkExpMapperProvider, rawToEntitySkillMapperProvider, rawToEntityResumeLanguageMapperProvider, rawToEntityResumePreviewMapperProvider);
  }

  /**
   * Takes already resolved objects instead of providers, so a caller can build a repository from
   * plain instances without any Provider. It adds no logic and no null checks and forwards its 41
   * arguments unchanged.
   */
  public static ResumeRepositoryImpl newInstance(SchedulerProvider schedulerProvider,
      ApiService apiService, FirebaseTokenLoader getUserFireBaseToken,
      LanguageProvider languageProvider, ResumeWorkExpStore resumeWorkExpStore,
      ResumeSkillStore resumeSkillStore, ResumeLanguageStore resumeLanguageStore,
      ResumeEducationLevelStore resumeEducationLevelStore,
      ResumeEducationStore resumeEducationStore, ResumeJobInterestStore resumeJobInterestStore,
      ResumePhotoStore resumePhotoStore, ResumeVideoStore resumeVideoStore,
      ResumeUserCharacterStore resumeUserCharacterStore, ResumeDetailStore resumeDetailStore,
      ResumeProvinceStore resumeProvinceStore,
      ResumeCertificateStateStore resumeCertificateStore,
      ResumeConclusionStore resumeConclusionStore, ResumeProgressStore resumeProgressStore,
      EntityToRawResumeCertificateMapper entityToRawResumeCertificateMapper,
      EntityToRawResumeWorkExpMapper entityToRawResumeWorkExpMapper,
      EntityToRawResumeLanguageMapper entityToRawResumeLanguageMapper,
      EntityToRawEducationMapper entityToRawEducationMapper,
      EntityToRawPhotoMapper entityToRawPhotoMapper, EntityToRawVideoMapper entityToRawVideoMapper,
      EntityToRawResumeDetailMapper entityToRawResumeDetailMapper,
      RawToEntityResumeCertificateMapper rawToEntityResumeCertificateMapper,
      RawToEntityProgressMapper rawToEntityProgressMapper,
      RawToEntityConclusionMapper rawToEntityConclusionMapper,
      RawToEntityResumeDistrictMapper rawToEntityResumeDistrictMapper,
      RawToEntityResumeProvinceMapper rawToEntityResumeProvinceMapper,
      RawToEntityResumeMoreDetail rawToEntityResumeMoreDetail,
      RawToEntityUserCharacter rawToEntityUserCharacter,
      RawToEntityVideoMapper rawToEntityVideoMapper, RawToEntityPhotoMapper rawToEntityPhotoMapper,
      RawToEntityJobInterestMapper rawToEntityJobInterestMapper,
      RawToEntityEducationMapper rawToEntityEducationMapper,
      RawToEntityEducationLevelMapper rawToEntityEducationLevelMapper,
      RawToEntityResumeWorkExpMapper rawToEntityWorkResumeWorkExpMapper,
      RawToEntitySkillMapper rawToEntitySkillMapper,
      RawToEntityResumeLanguageMapper rawToEntityResumeLanguageMapper,
      RawToEntityResumePreviewMapper rawToEntityResumePreviewMapper) {
    // Each call returns a new object. Java binds arguments only by position, so this sequence must
    // match both this method's parameter list and the ResumeRepositoryImpl constructor.
    return new ResumeRepositoryImpl(schedulerProvider, apiService, getUserFireBaseToken, languageProvider, resumeWorkExpStore, resumeSkillStore, resumeLanguageStore, resumeEducationLevelStore, resumeEducationStore, resumeJobInterestStore, resumePhotoStore, resumeVideoStore, resumeUserCharacterStore, resumeDetailStore, resumeProvinceStore, resumeCertificateStore, resumeConclusionStore, resumeProgressStore, entityToRawResumeCertificateMapper, entityToRawResumeWorkExpMapper, entityToRawResumeLanguageMapper, entityToRawEducationMapper, entityToRawPhotoMapper, entityToRawVideoMapper, entityToRawResumeDetailMapper, rawToEntityResumeCertificateMapper, rawToEntityProgressMapper, rawToEntityConclusionMapper, rawToEntityResumeDistrictMapper, rawToEntityResumeProvinceMapper, rawToEntityResumeMoreDetail, rawToEntityUserCharacter, rawToEntityVideoMapper, rawToEntityPhotoMapper, rawToEntityJobInterestMapper, rawToEntityEducationMapper, rawToEntityEducationLevelMapper, rawToEntityWorkResumeWorkExpMapper, rawToEntitySkillMapper, rawToEntityResumeLanguageMapper, rawToEntityResumePreviewMapper);
  }

  /**
   * This is the method Dagger calls when a ResumeRepositoryImpl is requested from this binding.
   */
  @Override
  public ResumeRepositoryImpl get() {
    // Java evaluates arguments left to right, so the 41 providers are called in the listed order,
    // from the scheduler first to the preview mapper last. If, say, the tenth provider,
    // resumeJobInterestStoreProvider, throws, the remaining 31 are never called and no repository
    // is built. A provider that is not scoped can hand back a fresh object on every call, so two
    // get calls may yield repositories holding separate store instances.
    return newInstance(schedulerProvider.get(), apiServiceProvider.get(), getUserFireBaseTokenProvider.get(), languageProvider.get(), resumeWorkExpStoreProvider.get(), resumeSkillStoreProvider.get(), resumeLanguageStoreProvider.get(), resumeEducationLevelStoreProvider.get(), resumeEducationStoreProvider.get(), resumeJobInterestStoreProvider.get(), resumePhotoStoreProvider.get(), resumeVideoStoreProvider.get(), resumeUserCharacterStoreProvider.get(), resumeDetailStoreProvider.get(), resumeProvinceStoreProvider.get(), resumeCertificateStoreProvider.get(), resumeConclusionStoreProvider.get(), resumeProgressStoreProvider.get(), entityToRawResumeCertificateMapperProvider.get(), entityToRawResumeWorkExpMapperProvider.get(), entityToRawResumeLanguageMapperProvider.get(), entityToRawEducationMapperProvider.get(), entityToRawPhotoMapperProvider.get(), entityToRawVideoMapperProvider.get(), entityToRawResumeDetailMapperProvider.get(), rawToEntityResumeCertificateMapperProvider.get(), rawToEntityProgressMapperProvider.get(), rawToEntityConclusionMapperProvider.get(), rawToEntityResumeDistrictMapperProvider.get(), rawToEntityResumeProvinceMapperProvider.get(), rawToEntityResumeMoreDetailProvider.get(), rawToEntityUserCharacterProvider.get(), rawToEntityVideoMapperProvider.get(), rawToEntityPhotoMapperProvider.get(), rawToEntityJobInterestMapperProvider.get(), rawToEntityEducationMapperProvider.get(), rawToEntityEducationLevelMapperProvider.get(), rawToEntityWorkResumeWorkExpMapperProvider.get(), rawToEntitySkillMapperProvider.get(), rawToEntityResumeLanguageMapperProvider.get(), rawToEntityResumePreviewMapperProvider.get());
  }
}
