/*
 * Declares the resume data source that the use cases depend on. Most sections follow one pattern:
 * a fetch call that only signals completion, a retrieve call returning a Flowable that observes
 * the stored list or state, and an update call that writes a new value. Callers therefore run
 * fetch before reading, as ResumeCertificateStateUseCase does with andThen.
 */
package app.resume

import app.resume.usecase.UserCharacterEntity
import app.resume.certificate.ResumeCertificateState
import app.resume.education.factory.ResumeConclusionEntity
import app.resume.education.factory.ResumeProgressEntity
import app.resume.skill.factory.ResumeDetailEntity
import resume.education.EducationEntity
import resume.education.EducationLevelEntity
import resume.jobinterest.JobInterestEntity
import resume.language.LanguageEntity
import resume.photo.PhotoEntity
import resume.detail.ResumePreviewEntity
import resume.province.DistrictResumeEntity as DistrictEntity
import resume.province.ProvinceResumeEntity as ProvinceEntity
import resume.skills.SkillEntity
import resume.videos.VideoEntity
import resume.workexp.WorkExpStateEntity
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

interface ResumeRepository {
    fun retrieveUserEducation(): Flowable<List<EducationEntity>>
    fun fetchEducation(): Completable
    fun updateEducation(educations: List<EducationEntity>): Completable

    fun fetchResumeProvince(): Completable
    fun retrieveResumeProvince(): Flowable<List<ProvinceEntity>>
    fun updateResumeProvince(provinces: List<ProvinceEntity>): Completable

    /**
     * Unlike the stream-based sections, districts come back directly as a one-shot Single for the
     * given province id.
     */
    fun getAllDistrictsInProvince(provinceId: Int): Single<List<DistrictEntity>>

    fun retrieveLanguages(): Flowable<List<LanguageEntity>>
    fun fetchLanguages(): Completable
    fun updateLanguages(languages: List<LanguageEntity>): Completable

    fun fetchSkills(): Completable
    fun retrieveSkills(): Flowable<List<SkillEntity>>
    fun updateSkills(skills: List<SkillEntity>): Completable

    fun fetchResumeDetail(): Completable
    fun retrieveResumeDetail(): Flowable<List<ResumeDetailEntity>>
    fun updateResumeDetail(details: List<ResumeDetailEntity>): Completable

    fun fetchPhotos(): Completable
    fun retrievePhotos(): Flowable<List<PhotoEntity>>
    fun updatePhotos(photos: List<PhotoEntity>): Completable

    fun fetchVideos(): Completable
    fun retrieveVideos(): Flowable<List<VideoEntity>>
    fun updateVideos(videos: List<VideoEntity>): Completable

    fun fetchWorkExpState(): Completable
    /**
     * Work-experience state is observed as a single entity rather than a list.
     */
    fun retrieveWorkExpState(): Flowable<WorkExpStateEntity>
    fun updateWorkExpState(state: WorkExpStateEntity): Completable

    fun fetchJobInterest(): Completable
    fun retrieveJobInterest(): Flowable<List<JobInterestEntity>>
    fun updateJobInterest(jobInterests: List<JobInterestEntity>): Completable

    fun fetchUserCharacters(): Completable
    fun retrieveUserCharacters(): Flowable<List<UserCharacterEntity>>
    fun updateUserCharacters(characters: List<UserCharacterEntity>): Completable

    /**
     * Certificate state has no retrieve method here; readers get it from
     * ResumeCertificateStateStore, and UpdateResumeCertificateUseCase follows each update with a
     * fetch.
     */
    fun fetchResumeCertificateState(): Completable
    fun updateResumeCertificateState(state: ResumeCertificateState): Completable

    /**
     * One fetch covers both the conclusion and the progress, which are then observed through their
     * two separate retrieve streams.
     */
    fun fetchResumeConclusionAndProgress(): Completable
    fun retrieveResumeConclusion(): Flowable<List<ResumeConclusionEntity>>
    fun retrieveResumeProgress(): Flowable<ResumeProgressEntity>

    /**
     * Returns the preview as a one-shot Single instead of a fetch-then-retrieve pair.
     */
    fun resumeFetchResumeDetail(): Single<ResumePreviewEntity>
    fun retrieveEducationLevel(): Flowable<List<EducationLevelEntity>>
}
