/*
 * Implements the resume repository on top of a remote API and a set of in-memory stores: one store
 * per resume section, plus one for progress and one for conclusion. Each fetch method first loads
 * a Firebase token. It then calls the API with that token and, for most sections, the app
 * language, maps the raw items to entities, and writes them to the section's store. A missing
 * payload becomes an UnhandledApiException. The retrieve methods only expose a store as a
 * Flowable, and this class writes to a store only from its fetch methods. Each update method sends
 * the edited section, then re-fetches that section, then re-fetches resume progress and
 * conclusion, in that order.
 */
package com.dalverex.dayworkapp.data.resume

import javax.inject.Inject
import app.account.usecase.LanguageProvider
import app.resume.ResumeRepository
import app.resume.certificate.ResumeCertificateState
import resume.detail.ResumePreviewEntity
import resume.education.EducationEntity
import resume.education.EducationLevelEntity
import app.resume.education.factory.ResumeConclusionEntity
import app.resume.education.factory.ResumeProgressEntity
import resume.jobinterest.JobInterestEntity
import resume.language.LanguageEntity
import resume.photo.PhotoEntity
import resume.province.DistrictResumeEntity as DistrictEntity
import resume.province.ProvinceResumeEntity as ProvinceEntity
import app.resume.skill.factory.ResumeDetailEntity
import resume.skills.SkillEntity
import app.resume.usecase.UserCharacterEntity
import resume.videos.VideoEntity
import resume.workexp.WorkExpStateEntity
import app.network.error.ApiException2.UnhandledApiException
import com.dalverex.dayworkapp.core.base.SchedulerProvider
import com.dalverex.dayworkapp.core.auth.FirebaseTokenLoader
import com.dalverex.dayworkapp.core.usecase.invoke
import com.dalverex.dayworkapp.data.ApiService
import com.dalverex.dayworkapp.data.mapSingleNetworkErrors
import com.dalverex.dayworkapp.data.resume.certificate.EntityToRawResumeCertificateMapper
import com.dalverex.dayworkapp.data.resume.certificate.ResumeCertificateContainer
import com.dalverex.dayworkapp.data.resume.certificate.ResumeCertificateStateStore
import com.dalverex.dayworkapp.data.resume.conclusion.RawToEntityConclusionMapper
import com.dalverex.dayworkapp.data.resume.conclusion.RawToEntityProgressMapper
import com.dalverex.dayworkapp.data.resume.conclusion.ResumeConclusionStore
import com.dalverex.dayworkapp.data.resume.conclusion.ResumeProgressStore
import com.dalverex.dayworkapp.data.resume.detail.EntityToRawResumeDetailMapper
import com.dalverex.dayworkapp.data.resume.detail.RawToEntityResumeMoreDetail
import com.dalverex.dayworkapp.data.resume.detail.RequestUpdateResumeDetail
import com.dalverex.dayworkapp.data.resume.detail.ResumeDetailStore
import com.dalverex.dayworkapp.data.resume.education.ResumeEducationLevelStore
import com.dalverex.dayworkapp.data.resume.education.ResumeEducationStore
import com.dalverex.dayworkapp.data.resume.job_interest.ResumeJobInterestStore
import com.dalverex.dayworkapp.data.resume.language.EntityToRawResumeLanguageMapper
import com.dalverex.dayworkapp.data.resume.language.RawToEntityResumeLanguageMapper
import com.dalverex.dayworkapp.data.resume.language.RequestUpdateResumeLanguages
import com.dalverex.dayworkapp.data.resume.language.ResumeLanguageStore
import com.dalverex.dayworkapp.data.resume.photo.EntityToRawPhotoMapper
import com.dalverex.dayworkapp.data.resume.photo.RawToEntityPhotoMapper
import com.dalverex.dayworkapp.data.resume.photo.RequestUpdatePhotos
import com.dalverex.dayworkapp.data.resume.photo.ResumePhotoStore
import com.dalverex.dayworkapp.data.resume.preview.RawToEntityResumePreviewMapper
import com.dalverex.dayworkapp.data.resume.province.RawToEntityResumeDistrictMapper
import com.dalverex.dayworkapp.data.resume.province.RawToEntityResumeProvinceMapper
import com.dalverex.dayworkapp.data.resume.province.RequestUpdateResumeDistrict
import com.dalverex.dayworkapp.data.resume.province.ResumeProvinceStore
import com.dalverex.dayworkapp.data.resume.user_character.RawToEntityUserCharacter
import com.dalverex.dayworkapp.data.resume.user_character.RequestUpdateUserCharacter
import com.dalverex.dayworkapp.data.resume.user_character.ResumeUserCharacterStore
import com.dalverex.dayworkapp.data.resume.video.EntityToRawVideoMapper
import com.dalverex.dayworkapp.data.resume.video.RawToEntityVideoMapper
import com.dalverex.dayworkapp.data.resume.video.RequestUpdateVideos
import com.dalverex.dayworkapp.data.resume.video.ResumeVideoStore
import com.dalverex.dayworkapp.data.resume.work_exp.EntityToRawResumeWorkExpMapper
import com.dalverex.dayworkapp.data.resume.work_exp.RawToEntityResumeWorkExpMapper

import io.reactivex.Flowable
import io.reactivex.Completable
import io.reactivex.Single

/**
 * The class keeps no mutable state of its own; all cached resume data lives in the injected
 * stores, and the mappers convert between raw API types and entities in both directions. The token
 * loader is called like a function, through the imported invoke operator, and its result is
 * unwrapped with requireData() before each request.
 */
class ResumeRepositoryImpl @Inject constructor(
    private val schedulerProvider: SchedulerProvider,
    private val apiService: ApiService,
    private val getUserFireBaseToken: FirebaseTokenLoader,
    private val languageProvider: LanguageProvider,

    private val resumeWorkExpStore: ResumeWorkExpStore,
    private val resumeSkillStore: ResumeSkillStore,
    private val resumeLanguageStore: ResumeLanguageStore,
    private val resumeEducationLevelStore: ResumeEducationLevelStore,
    private val resumeEducationStore: ResumeEducationStore,
    private val resumeJobInterestStore: ResumeJobInterestStore,
    private val resumePhotoStore: ResumePhotoStore,
    private val resumeVideoStore: ResumeVideoStore,
    private val resumeUserCharacterStore: ResumeUserCharacterStore,
    private val resumeDetailStore: ResumeDetailStore,
    private val resumeProvinceStore: ResumeProvinceStore,
    private val resumeCertificateStore: ResumeCertificateStateStore,
    private val resumeConclusionStore: ResumeConclusionStore,
    private val resumeProgressStore: ResumeProgressStore,

    private val entityToRawResumeCertificateMapper: EntityToRawResumeCertificateMapper,
    private val entityToRawResumeWorkExpMapper: EntityToRawResumeWorkExpMapper,
    private val entityToRawResumeLanguageMapper: EntityToRawResumeLanguageMapper,
    private val entityToRawEducationMapper: EntityToRawEducationMapper,
    private val entityToRawPhotoMapper: EntityToRawPhotoMapper,
    private val entityToRawVideoMapper: EntityToRawVideoMapper,
    private val entityToRawResumeDetailMapper: EntityToRawResumeDetailMapper,

    private val rawToEntityResumeCertificateMapper: RawToEntityResumeCertificateMapper,
    private val rawToEntityProgressMapper: RawToEntityProgressMapper,
    private val rawToEntityConclusionMapper: RawToEntityConclusionMapper,
    private val rawToEntityResumeDistrictMapper: RawToEntityResumeDistrictMapper,
    private val rawToEntityResumeProvinceMapper: RawToEntityResumeProvinceMapper,
    private val rawToEntityResumeMoreDetail: RawToEntityResumeMoreDetail,
    private val rawToEntityUserCharacter: RawToEntityUserCharacter,
    private val rawToEntityVideoMapper: RawToEntityVideoMapper,
    private val rawToEntityPhotoMapper: RawToEntityPhotoMapper,
    private val rawToEntityJobInterestMapper: RawToEntityJobInterestMapper,
    private val rawToEntityEducationMapper: RawToEntityEducationMapper,
    private val rawToEntityEducationLevelMapper: RawToEntityEducationLevelMapper,
    private val rawToEntityWorkResumeWorkExpMapper: RawToEntityResumeWorkExpMapper,
    private val rawToEntitySkillMapper: RawToEntitySkillMapper,
    private val rawToEntityResumeLanguageMapper: RawToEntityResumeLanguageMapper,
    private val rawToEntityResumePreviewMapper: RawToEntityResumePreviewMapper
) : ResumeRepository {

    // Education arrives as a list of levels, each carrying its own educations, so one response
    // fills both the level store and the education store.
    override fun fetchEducation(): Completable {
        // The API Single is subscribed on the io scheduler inside flatMap. The outer
        // subscribeOn(compute) only moves the subscription to the token load, so the mapping and
        // store writes run on whatever thread the API result arrives on.
        val updateEducationAPIResult = getUserFireBaseToken().flatMap { token ->
            apiService.getEducation(token.requireData(), languageProvider.getAppLanguage())
                .compose(mapSingleNetworkErrors())
                .subscribeOn(schedulerProvider.io())
        }.doOnSuccess { educationResponse ->
            if (educationResponse.data?.items != null) {
                // A flat list of every education across all levels, filled as a side effect while
                // the levels are being mapped.
                val educationEntities: ArrayList<EducationEntity> = ArrayList()
                // Example: two levels, the first with three educations and the second with a null
                // rsEducations, give a level list of size 2 and an education list of size 3. Each
                // education is paired with its own level entity.
                val educationEntityLevels = educationResponse.data.items.map { educationResponse ->
                    val educationEntityLevel =
                        rawToEntityEducationLevelMapper.apply(educationResponse)
                    // A null rsEducations adds nothing instead of failing, so a level can be
                    // stored with no educations.
                    educationEntities.addAll(
                        educationResponse.rsEducations?.map { educationRaw ->
                            rawToEntityEducationMapper.apply(Pair(educationEntityLevel, educationRaw))
                        } ?: emptyList())
                    return@map educationEntityLevel
                }
                // The level store is written before the education store, and neither is written
                // when items is null.
                resumeEducationLevelStore.setValue(educationEntityLevels)
                resumeEducationStore.setValue(educationEntities)
            } else {
                // RxJava delivers a throw inside doOnSuccess to the subscriber as an error, so the
                // Completable fails and neither store is touched. The message and code are taken
                // from the response error and may both be null.
                throw UnhandledApiException(message = educationResponse.error?.message, errorCode = educationResponse.error?.code )
            }
        }
        // Success carries no value; callers see the new data through retrieveUserEducation and
        // retrieveEducationLevel.
        return updateEducationAPIResult
            .subscribeOn(schedulerProvider.compute())
            .flatMapCompletable { Completable.complete() }
    }

    // Unlike fetchEducation, the mapping happens in map and the store write in doOnSuccess, so a
    // null items list fails before the store is reached.
    override fun fetchJobInterest(): Completable {
        val updateJobInterestAPIResult = getUserFireBaseToken().flatMap { token ->
            apiService.getJobInterest(token.requireData(), languageProvider.getAppLanguage())
                .compose(mapSingleNetworkErrors())
                .subscribeOn(schedulerProvider.io())
        }.map { jobInterestResponse ->
            return@map if (jobInterestResponse.data?.items != null) {
                // Each raw item maps to exactly one entity. An empty items list is still stored,
                // as an empty list; only a null one fails.
                jobInterestResponse.data.items.map { jobInterestRaw ->
                    rawToEntityJobInterestMapper.apply(jobInterestRaw)
                }
            } else {
                throw UnhandledApiException(message = jobInterestResponse.error?.message, errorCode = jobInterestResponse.error?.code )
            }
        }.doOnSuccess { jobInterest ->
            resumeJobInterestStore.setValue(jobInterest)
        }
        // Success carries no value; the mapped list reaches readers only through the job-interest
        // store.
        return updateJobInterestAPIResult
            .subscribeOn(schedulerProvider.compute())
            .flatMapCompletable { Completable.complete() }
    }

    // Makes no network call; the values in this store come from fetchEducation's writes.
    override fun retrieveUserEducation(): Flowable<List<EducationEntity>> {
        return resumeEducationStore.retrieve()
    }

    // Makes no network call; the level store is written only by fetchEducation.
    override fun retrieveEducationLevel(): Flowable<List<EducationLevelEntity>> {
        return resumeEducationLevelStore.retrieve()
    }

    // Makes no network call; the job-interest store is written only by fetchJobInterest.
    override fun retrieveJobInterest(): Flowable<List<JobInterestEntity>> {
        return resumeJobInterestStore.retrieve()
    }

    // Only each entity's jobInterestId is sent. The token and the request are built together in
    // map and handed on as a Pair.
    override fun updateJobInterest(jobsInterest: List<JobInterestEntity>): Completable {
        val updateEducationAPIResult = getUserFireBaseToken().map { token ->
            return@map Pair(token.requireData(), RequestUpdateJobInterest(jobsInterest.map { it.jobInterestId }))
        }.flatMap {
            // flatMapCompletable discards the update response body, so the chain fails only if
            // this Single emits an error.
            apiService.updateJobInterest(
                it.first,it.second
            ).compose(mapSingleNetworkErrors())
                .subscribeOn(schedulerProvider.io())
        }
        // The re-fetch starts only after the update succeeds, and progress is fetched only after
        // the re-fetch succeeds; any failure skips the later steps.
        return updateEducationAPIResult
            .subscribeOn(schedulerProvider.compute())
            .flatMapCompletable { Completable.complete() }
            .andThen(fetchJobInterest())
            .andThen(fetchResumeConclusionAndProgress())
    }

    // Unlike the other updates, the response is turned into a Completable by handleByCompletable,
    // and that Completable is subscribed. The response itself therefore decides whether the chain
    // goes on to re-fetch education and progress.
    override fun updateEducation(resumeEducations: List<EducationEntity>): Completable {
        return getUserFireBaseToken()
            .flatMap { token -> apiService.updateEducation(
                token.requireData(),
                RequestUpdateResumeEducation(
                    resumeEducations.map { entityToRawEducationMapper.apply(it) }
                )
            ).compose(mapSingleNetworkErrors())
                .subscribeOn(schedulerProvider.io())
            }.map { it.handleByCompletable() }
            .subscribeOn(schedulerProvider.compute())
            .flatMapCompletable { it }
            .andThen(fetchEducation())
            .andThen(fetchResumeConclusionAndProgress())
    }

    // Languages are requested in the app language and mapped one-to-one. A null items list fails
    // the Completable and leaves the store unchanged.
    override fun fetchLanguages(): Completable {
        val resumeLanguagesAPI = getUserFireBaseToken()
            .flatMap { token ->
                apiService.getResumeLanguages(
                    token.requireData(),
                    languageProvider.getAppLanguage()
                ).compose(mapSingleNetworkErrors())
                    .subscribeOn(schedulerProvider.io())
            }
            .map { languageResponse ->
                val data = languageResponse.data
                if (data?.items != null) {
                    data.items.map {
                        rawToEntityResumeLanguageMapper.apply(it)
                    }
                } else {
                    throw UnhandledApiException(message = languageResponse.error?.message, errorCode = languageResponse.error?.code )
                }
            }
            .subscribeOn(schedulerProvider.compute())
            .doOnSuccess { resumeLanguageStore.setValue(it) }
        // subscribeOn sits before doOnSuccess here, but placement does not matter: subscribeOn
        // only moves where subscription happens, not where the store write runs.
        return resumeLanguagesAPI
            .flatMapCompletable { Completable.complete() }
    }

    // Makes no network call; the language store is written only by fetchLanguages.
    override fun retrieveLanguages(): Flowable<List<LanguageEntity>> {
        return resumeLanguageStore.retrieve()
    }

    // Every language entity is converted to raw form under rsLanguages. The response body is
    // discarded, then languages and progress are re-fetched in that order.
    override fun updateLanguages(resumeLanguages: List<LanguageEntity>): Completable {
        return getUserFireBaseToken()
            .flatMap { token ->
                apiService.updateResumeLanguages(
                    token.requireData(),
                    RequestUpdateResumeLanguages(
                        rsLanguages = resumeLanguages.map { entityToRawResumeLanguageMapper.apply(it) }
                    )
                ).compose(mapSingleNetworkErrors())
                    .subscribeOn(schedulerProvider.io())
            }.subscribeOn(schedulerProvider.compute())
            .flatMapCompletable { Completable.complete() }
            .andThen(fetchLanguages())
            .andThen(fetchResumeConclusionAndProgress())
    }

    // Makes no network call; the photo store is written only by fetchPhotos.
    override fun retrievePhotos(): Flowable<List<PhotoEntity>> {
        return resumePhotoStore.retrieve()
    }

    // Photos are converted to raw form inside map, before the API call. The token and the request
    // then travel to flatMap as a Pair.
    override fun updatePhotos(photos: List<PhotoEntity>): Completable {
        return getUserFireBaseToken().map { token ->
            return@map Pair(
                token.requireData(),
                RequestUpdatePhotos( photos.map { entityToRawPhotoMapper.apply(it) } )
            )
        }.subscribeOn(schedulerProvider.compute())
            .flatMap {
                // The call is subscribed on io; its result is dropped, and only success or error
                // decides whether the re-fetches run.
                apiService.updatePhotos(it.first, it.second).compose(mapSingleNetworkErrors())
                    .subscribeOn(schedulerProvider.io())
            }
            .flatMapCompletable { Completable.complete() }
            .andThen(fetchPhotos())
            .andThen(fetchResumeConclusionAndProgress())
    }

    // Photos are requested without the app language, unlike most other sections.
    override fun fetchPhotos(): Completable {
        val updatePhotosAPIResult = getUserFireBaseToken().flatMap { token ->
            apiService.getPhotos(token.requireData())
                .compose(mapSingleNetworkErrors())
                .subscribeOn(schedulerProvider.io())
        }.map {
            if (it.data?.items != null) {
                // mapNotNull drops every item the photo mapper maps to null, so the stored list
                // can be shorter than the server's. For example, five raw items with one
                // unmappable item store four.
                return@map it.data.items.mapNotNull { rawToEntityPhotoMapper.apply(it) }
            } else {
                throw UnhandledApiException(message = it.error?.message, errorCode = it.error?.code )
            }
        }.doOnSuccess { resumePhotoStore.setValue(it) }
            .subscribeOn(schedulerProvider.compute())
        return updatePhotosAPIResult
            .flatMapCompletable { Completable.complete() }
    }

    // Makes no network call; the video store is written only by fetchVideos.
    override fun retrieveVideos(): Flowable<List<VideoEntity>> {
        return resumeVideoStore.retrieve()
    }

    // Same flow as updatePhotos: convert each video to raw form, send, then re-fetch videos and
    // progress.
    override fun updateVideos(videos: List<VideoEntity>): Completable {
        return getUserFireBaseToken().map { token ->
            return@map Pair(
                token.requireData(),
                RequestUpdateVideos( videos.map { entityToRawVideoMapper.apply(it) } )
            )
        }.subscribeOn(schedulerProvider.compute())
            .flatMap {
                apiService.updateVideos(it.first, it.second).compose(mapSingleNetworkErrors())
                    .subscribeOn(schedulerProvider.io())
            }
            .flatMapCompletable { Completable.complete() }
            .andThen(fetchVideos())
            .andThen(fetchResumeConclusionAndProgress())
    }

    // Videos are requested without the app language; a null items list fails without writing the
    // store.
    override fun fetchVideos(): Completable {
        val updateVideosAPIResult = getUserFireBaseToken().flatMap { token ->
            apiService.getVideos(token.requireData())
                .compose(mapSingleNetworkErrors())
                .subscribeOn(schedulerProvider.io())
        }.map {
            if (it.data?.items != null) {
                // As with photos, raw videos that the mapper maps to null are left out of the
                // store.
                return@map it.data.items.mapNotNull { rawToEntityVideoMapper.apply(it) }
            } else {
                throw UnhandledApiException(message = it.error?.message, errorCode = it.error?.code )
            }
        }.doOnSuccess { resumeVideoStore.setValue(it) }
            .subscribeOn(schedulerProvider.compute())
        return updateVideosAPIResult
            .flatMapCompletable { Completable.complete() }
    }

    // Makes no network call; the character store is written only by fetchUserCharacters.
    override fun retrieveUserCharacters(): Flowable<List<UserCharacterEntity>> {
        return resumeUserCharacterStore.retrieve()
    }

    // Only the characters' ids go into the request.
    override fun updateUserCharacters(characters: List<UserCharacterEntity>): Completable {
        return getUserFireBaseToken()
            .map { token -> Pair(token.requireData(), RequestUpdateUserCharacter(characters.map { it.id })) }
            .subscribeOn(schedulerProvider.compute())
            .flatMap { userCharactersRequest ->
                apiService.updateUserCharacters(userCharactersRequest.first, userCharactersRequest.second).compose(mapSingleNetworkErrors())
                    .subscribeOn(schedulerProvider.io())
            }.flatMapCompletable { Completable.complete() }
            .andThen(fetchUserCharacters())
            .andThen(fetchResumeConclusionAndProgress())
    }

    // Characters are requested in the app language and mapped with mapNotNull, so unmappable items
    // are dropped before storing.
    override fun fetchUserCharacters(): Completable {
        val fetchUserCharactersAPIResult = getUserFireBaseToken().flatMap { token ->
            apiService.getUserCharacter(token.requireData(), languageProvider.getAppLanguage())
                .compose(mapSingleNetworkErrors())
                .subscribeOn(schedulerProvider.io())
        }.map {
            if (it.data?.items != null) {
                return@map it.data.items.mapNotNull { rawToEntityUserCharacter.apply(it) }
            } else {
                throw UnhandledApiException(message = it.error?.message, errorCode = it.error?.code )
            }
        }.doOnSuccess { resumeUserCharacterStore.setValue(it) }
            .subscribeOn(schedulerProvider.compute())
        return fetchUserCharactersAPIResult
            .flatMapCompletable { Completable.complete() }
    }

    // Makes no network call; the detail store is written only by fetchResumeDetail.
    override fun retrieveResumeDetail(): Flowable<List<ResumeDetailEntity>> {
        return resumeDetailStore.retrieve()
    }

    // Each detail entity is converted to raw form. An empty details list still sends a request,
    // with an empty list, rather than skipping the call.
    override fun updateResumeDetail(details: List<ResumeDetailEntity>): Completable {
        return getUserFireBaseToken().map { token ->
            val detailRequest = RequestUpdateResumeDetail(
                if (details.isEmpty()) {
                    emptyList()
                } else {
                    details.map {
                        entityToRawResumeDetailMapper.apply(it)
                    }
                }
            )
            return@map Pair(
                token.requireData(),
                detailRequest
            )
        }.subscribeOn(schedulerProvider.compute())
            .flatMap {
                apiService.updateResumeMoreDetail(it.first, it.second).compose(mapSingleNetworkErrors())
                    .subscribeOn(schedulerProvider.io())
            }
            .flatMapCompletable { Completable.complete() }
            .andThen(fetchResumeDetail())
            .andThen(fetchResumeConclusionAndProgress())
    }

    // Detail items go through map, not mapNotNull, so every raw item produces one stored entity.
    override fun fetchResumeDetail(): Completable  {
        val fetchResumeDetailAPIResult = getUserFireBaseToken().flatMap { token ->
            apiService.getResumeMoreDetail(token.requireData())
                .compose(mapSingleNetworkErrors())
                .subscribeOn(schedulerProvider.io())
        }.map {
            if (it.data?.items != null) {
                return@map it.data.items.map { rawToEntityResumeMoreDetail.apply(it) }
            } else {
                throw UnhandledApiException(message = it.error?.message, errorCode = it.error?.code )
            }
        }.doOnSuccess { resumeDetailStore.setValue(it) }
            .subscribeOn(schedulerProvider.compute())
        return fetchResumeDetailAPIResult
            .flatMapCompletable { Completable.complete() }
    }

    // Makes no network call; the province store is written only by fetchResumeProvince.
    override fun retrieveResumeProvince(): Flowable<List<ProvinceEntity>> {
        return resumeProvinceStore.retrieve()
    }

    // Only the district ids of every province go into the request, and the stored province list is
    // then reloaded from the server.
    override fun updateResumeProvince(provinceWithDistricts: List<ProvinceEntity>): Completable = getUserFireBaseToken()
        .map { token -> Pair(token.requireData(), RequestUpdateResumeDistrict(provinceWithDistricts.flatMap { it.districts.map { district -> district.id } })) }
        .subscribeOn(schedulerProvider.compute())
        .flatMap { provinceDistrictRequest ->
            apiService.updateResumeDistricts(provinceDistrictRequest.first, provinceDistrictRequest.second).compose(mapSingleNetworkErrors())
                .subscribeOn(schedulerProvider.io())
        }.flatMapCompletable { Completable.complete() }
        .andThen(fetchResumeProvince())
        .andThen(fetchResumeConclusionAndProgress())

    // Provinces are requested in the app language, and items the mapper maps to null are dropped.
    // The chain is returned directly but behaves like the other fetches: store on success, fail on
    // a null items list.
    override fun fetchResumeProvince(): Completable {
        return getUserFireBaseToken().flatMap { token ->
            apiService.getResumeProvinces(token.requireData(), languageProvider.getAppLanguage())
                .compose(mapSingleNetworkErrors())
                .subscribeOn(schedulerProvider.io())
        }.map {
            if (it.data?.items != null) {
                return@map it.data.items.mapNotNull { rawToEntityResumeProvinceMapper.apply(it) }
            } else {
                throw UnhandledApiException(message = it.error?.message, errorCode = it.error?.code )
            }
        }.doOnSuccess { resumeProvinceStore.setValue(it) }
            .subscribeOn(schedulerProvider.compute())
            .flatMapCompletable { Completable.complete() }
    }

    // Unlike the fetch methods, the districts are returned to the caller and never stored, so
    // nothing is cached here between calls.
    override fun getAllDistrictsInProvince(provinceId: Int): Single<List<DistrictEntity>> {
        // The province id is sent as its decimal string, so 12 becomes "12".
        return getUserFireBaseToken().flatMap { token ->
            apiService.getResumeDistricts(token.requireData(), provinceId.toString(), languageProvider.getAppLanguage())
                .compose(mapSingleNetworkErrors())
                .subscribeOn(schedulerProvider.io())
        }
        .map { districtResponse ->
            if (districtResponse.data?.items != null) {
                // Districts that the mapper maps to null are dropped. A null items list fails the
                // Single, and the caller receives the error.
                return@map districtResponse.data.items.mapNotNull { rawToEntityResumeDistrictMapper.apply(it) }
            } else {
                throw UnhandledApiException(message = districtResponse.error?.message, errorCode = districtResponse.error?.code )
            }
        }
        .subscribeOn(schedulerProvider.compute())
    }

    // Skills are requested in the app language and mapped one-to-one. A null items list fails
    // without touching the skill store.
    override fun fetchSkills(): Completable {
        val fetchSkillsAPIResult =  getUserFireBaseToken().flatMap { token ->
            apiService.getResumeSkills(token.requireData(), languageProvider.getAppLanguage())
                .compose(mapSingleNetworkErrors())
                .subscribeOn(schedulerProvider.io())
        }.map {
            if (it.data?.items != null) {
                it.data.items.map { skillRaw -> rawToEntitySkillMapper.apply(skillRaw) }
            } else {
                throw UnhandledApiException(message = it.error?.message, errorCode = it.error?.code )
            }
        }.subscribeOn(schedulerProvider.compute())
            .doOnSuccess { resumeSkillStore.setValue(it) }
        return fetchSkillsAPIResult
            .flatMapCompletable { Completable.complete() }
    }

    // Only each entity's skillID is sent. This chain applies no subscribeOn(compute) to the token
    // load, unlike most other update methods.
    override fun updateSkills(skillsToUpdate: List<SkillEntity>): Completable {
        return getUserFireBaseToken().flatMap { token ->
            apiService
                .updateResumeSkills(
                    token.requireData(),
                    RequestUpdateResumeSkills(skillsToUpdate.map { it.skillID })
                )
                .compose(mapSingleNetworkErrors())
                .subscribeOn(schedulerProvider.io())
        }.flatMapCompletable { Completable.complete() }
        .andThen(fetchSkills())
        .andThen(fetchResumeConclusionAndProgress())
    }

    // Makes no network call; the skill store is written only by fetchSkills.
    override fun retrieveSkills(): Flowable<List<SkillEntity>> {
        return resumeSkillStore.retrieve()
    }

    // Makes no network call; the work-experience store is written only by fetchWorkExpState.
    override fun retrieveWorkExpState(): Flowable<WorkExpStateEntity> {
        return resumeWorkExpStore.retrieve()
    }

    // Work experience is requested without the app language, and only a null data fails. Data that
    // is present with a null item still succeeds.
    override fun fetchWorkExpState(): Completable {
        val getWorkExpAPIResult = getUserFireBaseToken().flatMap { token ->
            apiService.getWorkExperiences(token.requireData())
                .compose(mapSingleNetworkErrors())
                .subscribeOn(schedulerProvider.io())
        }.map {
            if (it.data != null) {
                val resumeEntities = it.data.item?.rsCareerHistories?.map { workExpRaw ->
                    rawToEntityWorkResumeWorkExpMapper.apply(workExpRaw)
                }
                // Missing pieces fall back to defaults: a null item gives
                // WorkExpStateEntity(false, empty list), and a null rsCareerHistories keeps the
                // flag but stores no experiences. Example: an item with noExperience=true and no
                // histories stores (true, []).
                WorkExpStateEntity(it.data.item?.noExperience ?: false, resumeEntities ?: emptyList())
            } else {
                throw UnhandledApiException(message = it.error?.message, errorCode = it.error?.code )
            }
        }.subscribeOn(schedulerProvider.compute())
            .doOnSuccess { resumeWorkExpStore.setValue(it) }
        return getWorkExpAPIResult
            .flatMapCompletable { Completable.complete() }
    }

    // Sends the noExperiences flag together with every work experience converted to raw form as
    // careerList, then re-fetches the work-experience state and progress.
    override fun updateWorkExpState(workExpStateEntity: WorkExpStateEntity): Completable {
        return getUserFireBaseToken().flatMap { token ->
            apiService
                .updateWorkExperiences(
                    token.requireData(),
                    RequestResumeWorkExperience(
                        noExperience = workExpStateEntity.noExperiences,
                        careerList = workExpStateEntity.workExperiences.map {
                            entityToRawResumeWorkExpMapper.apply(it)
                        }
                    )
                )
                .compose(mapSingleNetworkErrors())
                .subscribeOn(schedulerProvider.io())
        }.flatMapCompletable { Completable.complete() }
            .andThen(fetchWorkExpState())
            .andThen(fetchResumeConclusionAndProgress())
    }

    // #region certificate
    fun retrieveResumeCertificateState(): Flowable<ResumeCertificateState> {
        // Makes no network call; the certificate store is written only by
        // fetchResumeCertificateState.
        return resumeCertificateStore.retrieve()
    }

    // Builds the stored state in two steps: first a Pair of certificate entities and the
    // no-experience flag, then a ResumeCertificateState.
    override fun fetchResumeCertificateState(): Completable {
        val certifiedQuestionsAPIResult = getUserFireBaseToken().flatMap {  token ->
            apiService.getResumeCertificate(token.requireData())
                .compose(mapSingleNetworkErrors())
                .subscribeOn(schedulerProvider.io())
        }.map { responseBaseCertificateAPI ->
            if(responseBaseCertificateAPI.data == null){
                // Only a missing data fails here, and the certificate store is not written.
                throw UnhandledApiException(message = responseBaseCertificateAPI.error?.message, errorCode = responseBaseCertificateAPI.error?.code )
            } else {
                // A null item or a null rsCertificates gives an empty list, and a null
                // noExperience gives false. A response with data but no item therefore stores a
                // state with false and no certificates.
                val certificateEntities = responseBaseCertificateAPI.data.item?.rsCertificates
                    ?.map { certificateRaw ->
                        return@map rawToEntityResumeCertificateMapper.apply(certificateRaw)
                    } ?: emptyList()
                val noExperience = responseBaseCertificateAPI.data.item?.noExperience ?: false
                return@map Pair(certificateEntities, noExperience)
            }
        }.map {
            val listCertificateEntity = it.first
            val noExperience = it.second
            // The constructor takes the flag first and the list second, the reverse of the Pair's
            // order.
            ResumeCertificateState(noExperience, listCertificateEntity)
        }.subscribeOn(schedulerProvider.compute())
            .doOnSuccess { certificateState -> resumeCertificateStore.setValue(certificateState) }
        return certifiedQuestionsAPIResult
            .flatMapCompletable { Completable.complete() }
    }

    // Sends the flag and every certificate converted to raw form, then re-fetches the certificate
    // state and progress.
    override fun updateResumeCertificateState(resumeCertificateState: ResumeCertificateState): Completable {
        return getUserFireBaseToken().flatMap { token ->
            apiService
                .updateResumeCertificate(
                    token.requireData(),
                    ResumeCertificateContainer(
                        noExperience = resumeCertificateState.noExperience,
                        rsCertificates = resumeCertificateState.rsCertificates.map {
                            entityToRawResumeCertificateMapper.apply(it)
                        }
                    )
                )
                .compose(mapSingleNetworkErrors())
                .subscribeOn(schedulerProvider.io())
        }.flatMapCompletable { Completable.complete() }
            .andThen(fetchResumeCertificateState())
            .andThen(fetchResumeConclusionAndProgress())
    }
    // #endregion certificate

    override fun fetchResumeConclusionAndProgress(): Completable {
        // Progress and conclusion come from a single request in the app language. The raw item is
        // mapped once to a progress entity, and its rsProgressiveTypes list to conclusion
        // entities.
        val resultAPI = getUserFireBaseToken().flatMap { token ->
            apiService
                .getResumeConclusion(token.requireData(), languageProvider.getAppLanguage())
                .compose(mapSingleNetworkErrors())
                .subscribeOn(schedulerProvider.io())
        }.map {
            // Stores only when item is non-null; otherwise the exception thrown below goes to
            // doOnError.
            if (it.data?.item != null) {
                it.data.item.let { resumeProgressContainerRaw ->
                    val progressEntity = rawToEntityProgressMapper.apply(resumeProgressContainerRaw)
                    // A null rsProgressiveTypes gives an empty conclusion list, while progress is
                    // still stored.
                    val conclusionEntity = resumeProgressContainerRaw.rsProgressiveTypes?.let { resumeConclusionEntityRaw ->
                        resumeConclusionEntityRaw.map { resumeConclusionEntityRawItem ->
                            rawToEntityConclusionMapper.apply(resumeConclusionEntityRawItem)
                        }
                    } ?: emptyList()
                    // Progress is written before conclusion. Both writes happen inside map, so
                    // they finish before the Single succeeds.
                    resumeProgressStore.setValue(progressEntity)
                    resumeConclusionStore.setValue(conclusionEntity)
                }
            } else {
                throw UnhandledApiException(message = it.error?.message, errorCode = it.error?.code )
            }
        }.doOnError {
            // Fall back to an empty progress and conclusion when the request fails
            resumeProgressStore.setValue(ResumeProgressEntity(
                percentage = 0,
                description = "Resume progress not present!"
            ))
            // doOnError does not swallow the error. After writing these fallbacks the Completable
            // still fails, and so does every update method that ends with this call, even if its
            // own update and re-fetch succeeded. The handler also runs for the
            // UnhandledApiException thrown above, not only for network failures.
            resumeConclusionStore.setValue(emptyList())
        }
        return resultAPI
            .subscribeOn(schedulerProvider.compute())
            .flatMapCompletable { Completable.complete() }
    }

    // Makes no network call; this store holds either server conclusions or the empty fallback.
    override fun retrieveResumeConclusion(): Flowable<List<ResumeConclusionEntity>> {
        return resumeConclusionStore.retrieve()
    }

    // Makes no network call; this store holds either the server progress or the fallback with
    // percentage 0.
    override fun retrieveResumeProgress(): Flowable<ResumeProgressEntity> {
        return resumeProgressStore.retrieve()
    }

    // Loads a full resume preview straight to the caller; nothing is stored.
    override fun resumeFetchResumeDetail(): Single<ResumePreviewEntity> {
        val resultAPI = getUserFireBaseToken().flatMap { token ->
            apiService.requestResumeDetail(token.requireData())
                .compose(mapSingleNetworkErrors())
                .subscribeOn(schedulerProvider.io())
        }.map {
            if (it.data?.item != null) {
                val resumePreviewEntity = rawToEntityResumePreviewMapper.apply(it.data.item)
                // The preview mapper may return null. A null item and a null mapping both end in
                // the throw below.
                if (resumePreviewEntity != null) {
                    return@map resumePreviewEntity
                }
            }
            // When data is present but cannot be mapped, the response error may be null, so the
            // exception can carry a null message and a null code.
            throw UnhandledApiException(message = it.error?.message, errorCode = it.error?.code )
        }
        return resultAPI.subscribeOn(schedulerProvider.compute())
    }
}
