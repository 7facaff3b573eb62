/*
 * Builds a WorkEntity for a job listing from a WorkItem, acting as an RxJava Function that hands
 * nested company, branch, work unit, category and full-time unit objects to injected mappers. The
 * private helpers normalise lists first: empty lists become null and placeholder text becomes
 * empty strings. apply resolves the work period before anything else, because that value decides
 * the location type and, when unknown, stops the mapping with an exception. The branch list is
 * mapped once and reused both for the branches field and for the full-time unit's branch.
 */
package com.dalverex.dayworkapp.data.work

import javax.inject.Inject
import app.network.error.ApiException2
import com.dalverex.dayworkapp.core.safe.callIfNotNull2
import com.dalverex.dayworkapp.domain.work.BranchEntity
import com.dalverex.dayworkapp.domain.work.JobPostType
import com.dalverex.dayworkapp.domain.work.OutsideWorkLocation
import com.dalverex.dayworkapp.domain.work.WorkBenefitsEntity
import com.dalverex.dayworkapp.domain.work.WorkEntity
import com.dalverex.dayworkapp.domain.work.WorkFavoriteEntity
import com.dalverex.dayworkapp.domain.work.WorkLocationType
import com.dalverex.dayworkapp.domain.work.WorkTab
import com.dalverex.dayworkapp.domain.work.WorkUnitEntity

import io.reactivex.functions.Function

class RawToEntityWorkMapper @Inject constructor(
    private val rawToEntityWorkUnitMapper: RawToEntityWorkUnitMapper,
    private val rawToEntityFullTimeUnitMapper: RawToEntityFullTimeUnitMapper,
    private val rawToEntityCompanyMapper: RawToEntityCompanyMapper,
    private val rawToEntityBranchMapper: RawToEntityBranchMapper,
    private val rawToEntityWorkCategoryMapper: RawToEntityWorkCategoryMapper
) : Function<WorkItem, WorkEntity> {

    private fun mapWorkUnits(workUnits: List<WorkUnit>?): List<WorkUnitEntity>? {
        // Unlike the other list helpers, an empty work-unit list stays an empty list rather than
        // becoming null.
        if (workUnits == null) return null
        return workUnits.map { rawToEntityWorkUnitMapper.apply(it) }
    }

    private fun mapBranches(branches: List<Branch>?): List<BranchEntity>? {
        if (branches == null || branches.isEmpty()) return null
        return branches.map { rawToEntityBranchMapper.apply(it) }
    }

    // A "-" or blank name is turned into an empty string
    private fun mapWorkQualifications(workQualifications: List<WorkQualification>?): List<String>? {
        if (workQualifications == null || workQualifications.isEmpty()) return null
        return workQualifications.map { if (it.name != "-" && it.name.isNotBlank()) it.name else "" }
    }

    private fun mapWorkDescriptions(workDetail: List<WorkDetail>?): List<String>? {
        if (workDetail == null || workDetail.isEmpty()) return null
        // Uses the same rule as qualifications: for names ["Pack boxes", "-", "  "] the result is
        // ["Pack boxes", "", ""], so positions stay aligned with the input.
        return workDetail.map { if (it.name != "-" && it.name.isNotBlank()) it.name else "" }
    }

    private fun mapWorkBenefits(workBenefits: List<WorkBenefit>?): List<WorkBenefitsEntity>? {
        if (workBenefits == null || workBenefits.isEmpty()) return null
        return workBenefits.map { WorkBenefitsEntity(if (it.name != "-" && it.name.isNotBlank()) it.name else "") }
    }

    private fun mapWorkFavorite(data: WorkFavorite?): WorkFavoriteEntity? {
        return if (data == null) null else WorkFavoriteEntity(data.workID, data.workFavoriteID)
    }

    override fun apply(item: WorkItem): WorkEntity {
        // Only the image URLs are kept, and a null image list stays null.
        val workImages = item.workImages?.map { it.imageUrl }
        // branches is null when the raw list is null or empty. Its first element is the branch
        // handed to the full-time unit mapper together with fullTimeUnitID, fullTimeRegistration
        // and imageRequired.
        val branches = mapBranches(item.branches)

        // An unrecognised workPeriodID throws StateNotRecognizedException carrying the field name
        // and value, so when this runs inside an RxJava map the stream receives an error instead
        // of a WorkEntity.
        val workPeriod = when (item.workPeriodID) {
            WorkTab.UpcomingTab.value -> WorkTab.UpcomingTab
            WorkTab.HistoryTab.value -> WorkTab.HistoryTab
            else -> throw ApiException2.StateNotRecognizedException(
                "workPeriodID",
                item.workPeriodID
            )
        }

        // A missing clockingable defaults to true and a missing isVerifiedByDW to false, while
        // isHasGreetingMessage only records whether greetingMessage is present. The category ID
        // from the nested workCategory object wins, and the flat workCategoryID is used only when
        // that object is absent.
        return WorkEntity(
            workId = item.workID,
            workCategoryId = item.workCategory?.workCategoryID ?: item.workCategoryID,
            workPeriodType = workPeriod,
            workName = item.name,
            company = item.company?.let { rawToEntityCompanyMapper.apply(it) },
            workUnits = mapWorkUnits(item.workUnits),
            workQualification = mapWorkQualifications(item.workQualifications),
            workDescription = mapWorkDescriptions(item.workDetails),
            workImages = workImages,
            workBenefits = mapWorkBenefits(item.workBenefits),
            workFavorite = mapWorkFavorite(item.workFavorite),
            createdDateTime = item.createdAt,
            registrable = item.registrable,
            branches = branches,
            distance = item.distance,
            dynamicLink = item.dynamicLink,
            workingTimes = item.workingTimes,
            workingDates = item.workingDates,
            imageRequired = item.imageRequired,
            fullTimeUnitEntity =
                callIfNotNull2(
                    item.fullTimeUnitID,
                    branches?.getOrNull(0)
                ) { fullTimeUnitID, branch ->
                    rawToEntityFullTimeUnitMapper.apply(
                        RawToEntityFullTimeUnitMapper.Input(
                            fullTimeWorkUnitId = fullTimeUnitID,
                            fullTimeRegistration = item.fullTimeRegistration,
                            branch,
                            item.imageRequired
                        )
                    )
                },
            payment = item.compensationAmount,
            positionCount = item.numberOfPeopleRecruiting,
            workCategory = item.workCategory?.let { rawToEntityWorkCategoryMapper.apply(it) },
            // Work in the history tab is always treated as remote
            workLocationType = when (workPeriod) {
                // For upcoming work the workAtID code is decoded; for example, a null workAtID
                // gives Nowhere(0).
                WorkTab.UpcomingTab -> {
                    when (item.workAtID) {
                        WorkLocationType.OnsiteType.value -> WorkLocationType.OnsiteType
                        WorkLocationType.RemoteType.value -> WorkLocationType.RemoteType
                        WorkLocationType.AnywhereType.value -> WorkLocationType.AnywhereType
                        else -> WorkLocationType.Nowhere(item.workAtID ?: 0)
                    }
                }
                WorkTab.HistoryTab -> {
                    WorkLocationType.RemoteType
                }
            },
            outsideWorkLocation = callIfNotNull2(item.lat, item.lng, ::OutsideWorkLocation),
            clockingable = item.clockingable ?: true,
            jobPost = when (val jobType = item.jobType) {
                // A job post is built only when jobType is present. Empty description,
                // qualification or welfare text becomes "-", as does a null qualification or
                // welfare.
                null -> null
                else -> JobPostType(
                    jobType = jobType,
                    description = item.description.ifEmpty { null } ?: "-",
                    jobQualification = item.jobQualification?.ifEmpty { null } ?: "-",
                    jobWelfare = item.jobWelfare?.ifEmpty { null } ?: "-",
                )
            },
            isVerifiedByDW = item.isVerifiedByDW ?: false,
            isHasGreetingMessage = item.greetingMessage != null,
        )
    }
}
