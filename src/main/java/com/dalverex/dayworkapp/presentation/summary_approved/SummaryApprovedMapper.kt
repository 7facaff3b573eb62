/*
 * Turns a loaded work plus its selectors into the SummaryApprovedViewEntity texts, as an RxJava
 * Function. apply formats the notification time and picks which work units to describe. It then
 * builds one multi-line block per unit through appendWorkUnitDetail, or a single work-and-branch
 * block through appendBranchDetail, and assembles the company approval sentence. Labels come from
 * string resources through the injected Context, and times go through DateTimeMapper's RFC 3339
 * formatting.
 */
package com.dalverex.dayworkapp.presentation.summary_approved

import javax.inject.Inject
import android.content.Context

import app.coins.CoinsLabelFormatter
import app.datetime.format.DateTimeMapper
import app.datetime.format.DateTimeMapper.FormatType

import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.domain.work.WorkEntity
import com.dalverex.dayworkapp.domain.work.WorkUnitEntity

import io.reactivex.functions.Function

class SummaryApprovedMapper @Inject constructor(
    private val dateTimeMapper: DateTimeMapper,
    private val context: Context,
    private val pointUnitMapper: CoinsLabelFormatter
) : Function<InputEntityToSummaryApprovedWorkViewMapper, SummaryApprovedViewEntity> {

    /**
     * Adds one block of five lines: start date, start and end clock times with the suffix, work
     * name, branch name (empty when the unit has no branch), and the payment pair from
     * WorkUnitEntity.formatUnitPoint. Only the end's time is shown, not its date.
     */
    private fun appendWorkUnitDetail(
        unit: WorkUnitEntity,
        work: WorkEntity,
        detailList: MutableList<String>,
        pointUnitMapper: CoinsLabelFormatter
    ) {
        val startDateTime =
            dateTimeMapper.formatRfc3339(
                unit.startDateTime,
                FormatType.DateAndTimeType2
            )

        val endDateTime =
            dateTimeMapper.formatRfc3339(
                unit.endDateTime,
                FormatType.DateAndTimeType2
            )

        detailList.add(
            (context.getString(R.string.label_working_date) +
                    " ${startDateTime.localDate}") +
                    (("${startDateTime.localTime} - ${endDateTime.localTime}" +
                            " ${context.getString(R.string.label_time_suffix)}").run {
                        "\n${context.getString(R.string.label_working_time)} $this"
                    }) +
                    "\n${context.getString(R.string.label_work_literal)} ${work.workName}" +
                    "\n${context.getString(R.string.label_working_place)} ${unit.branchEntity?.branchName ?: ""}" +
                    (WorkUnitEntity.formatUnitPoint(
                        unit,
                        pointUnitMapper
                    ).run {
                        "\n${context.getString(R.string.label_job_payment)} $first $second"
                    })
        )
    }

    /**
     * Used when no unit selector exists: describes the work name and its first branch, with an
     * empty branch name when branches is null or empty.
     */
    private fun appendBranchDetail(workEntity: WorkEntity, detailList: MutableList<String>) {
        val branchEntity = workEntity.branches?.firstOrNull()

        detailList.add(
            "${context.getString(R.string.label_work_name_prefix)} ${workEntity.workName}" +
                    "\n${context.getString(R.string.label_branch_name_prefix)} ${branchEntity?.branchName ?: ""}"
        )
    }

    override fun apply(input: InputEntityToSummaryApprovedWorkViewMapper): SummaryApprovedViewEntity {
        val work = input.mWorkEntity

        val workUnitId = input.mWorkUnitId

        val workGroupId = input.mWorkGroupId

        val workUnitIds = input.mWorkUnitIDs

        val workGroupIds = input.mWorkGroupIDs

        // A null creation time yields an empty string; otherwise the result is the local date and
        // local time joined by one space.
        val notificationIssuedDateTime = run {
            input.notificationCreatedDateTime?.let {
                dateTimeMapper
                    .formatRfc3339(
                        it,
                        FormatType.DateAndTimeType2
                    )
            }?.run {
                "$localDate $localTime"
            } ?: ""
        }

        val workUnitDetail: MutableList<String> = mutableListOf()

        // One unit, one unit group, the work alone when no ids were given, or else every unit
        when {
            // The branch order sets priority: a unit id wins over a group id, which wins over the
            // id lists. A unit id that matches no unit leaves the list empty.
            workUnitId != -1 -> {
                work.workUnits?.firstOrNull {
                    it.workUnitId == workUnitId
                }?.also { unit ->
                    appendWorkUnitDetail(
                        unit = unit,
                        work = work,
                        detailList = workUnitDetail,
                        pointUnitMapper = pointUnitMapper
                    )
                }
            }
            // Every unit of the group is added, in workUnits order.
            workGroupId != -1 -> {
                work.workUnits?.forEach { unit ->
                    if (unit.workGroupId == workGroupId) {
                        appendWorkUnitDetail(
                            unit = unit,
                            work = work,
                            detailList = workUnitDetail,
                            pointUnitMapper = pointUnitMapper
                        )
                    }
                }
            }
            // Reached only when both single ids are -1.
            workUnitIds.isNullOrEmpty() && workGroupIds.isNullOrEmpty() -> {
                appendBranchDetail(workEntity = work, detailList = workUnitDetail)
            }
            else -> {
                // The id lists are not used to filter: with workUnitIds [3] and both single ids
                // -1, every unit of the work is listed.
                work.workUnits?.forEach { unit ->
                    appendWorkUnitDetail(
                        unit = unit,
                        work = work,
                        detailList = workUnitDetail,
                        pointUnitMapper = pointUnitMapper
                    )
                }
            }
        }

        // With no company or location, the name is empty, leaving two spaces between the two
        // labels.
        val companyApproveYou: String =
            "${context.getString(R.string.label_company_literal)} " +
                    "${work.company?.location?.name ?: ""} " +
                    context.getString(R.string.label_suffix_company_approved)

        // The input unit and group ids are passed through unchanged, including -1.
        return SummaryApprovedViewEntity(
            mWorkId = work.workId,
            mWorkPeriodType = work.workPeriodType,
            mWorkUnitId = workUnitId,
            mWorkGroupId = workGroupId,
            mNotificationIssuedDate = notificationIssuedDateTime,
            mCompanyApproveYouLabel = companyApproveYou,
            mWorkUnitDetail = workUnitDetail
        )
    }

}
