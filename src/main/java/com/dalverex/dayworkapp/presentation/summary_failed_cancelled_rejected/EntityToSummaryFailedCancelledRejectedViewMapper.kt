/*
 * Maps a loaded work and the ids that selected it into a summary view entity holding a formatted
 * notification time, one detail string per matched work unit and a branch id. The mode is picked
 * in the same order the view model uses to load data: a single unit id, then a group id, then a
 * work-level summary when both id lists are empty, and otherwise every unit. The private helpers
 * append to one shared list and return a branch id that the caller keeps.
 */
package com.dalverex.dayworkapp.presentation.summary_failed_cancelled_rejected

import javax.inject.Inject
import android.content.Context
import app.coins.CoinsLabelFormatter
import app.datetime.format.DateTimeMapper
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.domain.work.WorkEntity
import com.dalverex.dayworkapp.domain.work.WorkUnitEntity
import io.reactivex.functions.Function

class EntityToSummaryFailedCancelledRejectedViewMapper @Inject constructor(private val dateTimeMapper: DateTimeMapper,
                                                       private val context: Context,
                                                       private val pointUnitMapper: CoinsLabelFormatter):
        Function<InputEntityToSummaryFailedCancelledRejectedWorkViewMapper, SummaryFailedCancelledRejectedViewEntity> {

    override fun apply(input: InputEntityToSummaryFailedCancelledRejectedWorkViewMapper):
            SummaryFailedCancelledRejectedViewEntity {

        val workEntity = input.mWorkEntity
        val workUnitId = input.mWorkUnitId
        val workGroupId = input.mWorkGroupId
        val workUnitIds = input.mWorkUnitIDs
        val workGroupIds = input.mWorkGroupIDs

        val notificationCreatedDateTime = input.notificationCreatedDateTime
        // A missing notification time yields an empty string; otherwise the RFC 3339 value is
        // shown as its local date and local time separated by a space.
        val notificationCreatedDateTimeString = (notificationCreatedDateTime)?.let {
            val dateTimes = dateTimeMapper.formatRfc3339(it,
                    DateTimeMapper.FormatType.DateAndTimeType2)
            "${dateTimes.localDate} ${dateTimes.localTime}"
        } ?: run { "" }

        // Stays -1 when no unit or branch matches; in the loops below each added unit overwrites
        // it, so the branch of the last added unit wins.
        var branchId = -1
        val stringBuilder: MutableList<String> = mutableListOf()
        if (workUnitId != -1) {
            // Only the first unit with this id is used; with no match the detail list stays empty
            // and branchId stays -1.
            val workUnitEntity = workEntity.workUnits?.firstOrNull { it.workUnitId == workUnitId }
            workUnitEntity?.let {
                branchId = addWorkUnitDetail(it, workEntity, stringBuilder, pointUnitMapper)
            }
        } else if (workGroupId != -1) {
            // Every unit whose group has the given id is added, in list order; units without a
            // group are skipped.
            workEntity.workUnits?.forEach { workUnit ->
                workUnit.workGroupEntity?.let { group ->
                    if (group.workGroupId == workGroupId) {
                        branchId = addWorkUnitDetail(workUnit, workEntity, stringBuilder, pointUnitMapper)
                    }
                }
            }
        } else {

            // Null and empty lists count alike; in that case only the work name and its first
            // branch are shown, with no unit details.
            if (workUnitIds.isNullOrEmpty() && workGroupIds.isNullOrEmpty()) {
                addWorkGroupDetail(workEntity, stringBuilder)
                branchId = workEntity.branches?.firstOrNull()?.branchId ?: -1
            } else {
                // Adds every unit of the work, without checking them against the id lists.
                workEntity.workUnits?.forEach { workUnit ->
                    branchId = addWorkUnitDetail(workUnit, workEntity, stringBuilder, pointUnitMapper)
                }
            }
        }

        // The unit id is returned as given, so it is -1 in every mode except the single-unit one.
        return SummaryFailedCancelledRejectedViewEntity(workEntity.workId, workUnitId,
                notificationCreatedDateTimeString, stringBuilder, branchId)
    }

    /**
     * Builds one multi-line block for a unit holding working date, time range, work name, branch
     * and payment, with each label read from string resources.
     */
    private fun addWorkUnitDetail(workUnit: WorkUnitEntity, workEntity: WorkEntity,
                                  stringBuilder: MutableList<String>, pointUnitMapper: CoinsLabelFormatter): Int {

        //this work unit date and time
        val dateTimes = dateTimeMapper.formatRfc3339(workUnit.startDateTime,
                DateTimeMapper.FormatType.DateAndTimeType2)

        // Only the start date is shown; the end value adds just its local time to the range.
        val endDateTimes = dateTimeMapper.formatRfc3339(workUnit.endDateTime,
                DateTimeMapper.FormatType.DateAndTimeType2)

        val date = dateTimes.localDate
        val time = "${dateTimes.localTime} - ${endDateTimes.localTime} ${context.getString(R.string.label_time_suffix)}"

        val workingDate = "${context.getString(R.string.label_working_date)} $date"
        val workingTime = "\n${context.getString(R.string.label_working_time)} $time"
        val workingName = "\n${context.getString(R.string.label_work_literal)} ${workEntity.workName}"
        val workingPlace = "\n${context.getString(R.string.label_working_place)} ${workUnit.branchEntity?.branchName ?: ""}"

        //payment
        val (payPerHour, payType) = WorkUnitEntity.formatUnitPoint(workUnit, pointUnitMapper)
        val payment = "\n${context.getString(R.string.label_job_payment)} $payPerHour $payType"

        //build work unit details, add them to the list and return the branch id
        val details = workingDate + workingTime + workingName + workingPlace + payment
        stringBuilder.add(details)

        // Returns -1 when the unit has no branch, which matches the value the caller starts with.
        return workUnit.branchEntity?.branchId ?: -1
    }

    /**
     * Two lines, the work name and the first branch name, with the branch left blank when the work
     * has no branches.
     */
    private fun addWorkGroupDetail(workEntity: WorkEntity, stringBuilder: MutableList<String>) {
        val workDetail = "${context.getString(R.string.label_work_name_prefix)} ${workEntity.workName}"
        val branchDetail = "${context.getString(R.string.label_branch_name_prefix)} ${workEntity.branches?.firstOrNull()?.branchName ?: ""}"
        val details = workDetail + "\n" + branchDetail
        stringBuilder.add(details)
    }
}
