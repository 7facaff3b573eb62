/*
 * Turns a work entity, plus the ids that selected it, into SummaryConfirmedViewEntity. The result
 * holds the notification date, a salutation with the user's name, detail paragraphs and a branch
 * id. apply picks a case from the ids, with -1 as absent, and fills one list by calling
 * appendWorkUnitItem or appendWorkGroupItem. The user's name comes from blocking on a local read
 * scheduled on io, so apply waits for that read on its calling thread.
 */
package com.dalverex.dayworkapp.presentation.summary_confirmed

import javax.inject.Inject
import android.content.Context
import app.datetime.format.DateTimeMapper
import app.datetime.format.DateTimeMapper.FormatType
import app.coins.CoinsLabelFormatter
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.SchedulerProvider
import com.dalverex.dayworkapp.domain.user.UserRepository
import com.dalverex.dayworkapp.domain.work.WorkEntity
import com.dalverex.dayworkapp.domain.work.WorkUnitEntity
import io.reactivex.functions.Function

class SummaryConfirmedMapper @Inject constructor(
    private val schedulerProvider: SchedulerProvider,
    private val dateTimeMapper: DateTimeMapper,
    private val userRepository: UserRepository,
    private val context: Context,
    private val pointUnitMapper: CoinsLabelFormatter
) : Function<InputEntityToSummaryConfirmedWorkViewMapper, SummaryConfirmedViewEntity> {

    /**
     * Appends one paragraph for the unit: working date, time range, work name, place and payment,
     * each on its own line. Returns the unit's branch id, or null when the unit has no branch.
     */
    private fun appendWorkUnitItem(
        workUnit: WorkUnitEntity,
        work: WorkEntity,
        list: MutableList<String>,
        pointUnitMapper: CoinsLabelFormatter
    ): Int? {
        val start = dateTimeMapper.formatRfc3339(
            workUnit.startDateTime,
            FormatType.DateAndTimeType2
        )
        val end = dateTimeMapper.formatRfc3339(workUnit.endDateTime, FormatType.DateAndTimeType2)
        val date = start.localDate
        val workingDate = "${context.getString(R.string.label_working_date)} $date"
        // Both ends use DateAndTimeType2, but only the start's date is shown. A unit ending on
        // another day therefore still shows the start date.
        val time = "${start.localTime} - ${end.localTime} ${context.getString(R.string.label_time_suffix)}"
        val workingTime = "\n${context.getString(R.string.label_working_time)} $time"
        val branchItem =
            "\n${context.getString(R.string.label_work_literal)} ${work.workName}"
        val place = workUnit.branchEntity?.branchName.orEmpty()
        val workingPlace = "\n${context.getString(R.string.label_working_place)} $place"
        // formatUnitPoint returns a pair whose first element is placed as the points text and
        // second as the unit label.
        val userPointUnitEntity = WorkUnitEntity.formatUnitPoint(workUnit, pointUnitMapper)
        val points = userPointUnitEntity.first
        val units = userPointUnitEntity.second
        val payment = "\n${context.getString(R.string.label_job_payment)} $points $units"
        list.add(workingDate + workingTime + branchItem + workingPlace + payment)
        return workUnit.branchEntity?.branchId
    }

    /**
     * Describes the work as a whole with its name and the first branch's name; the name is empty
     * when there are no branches.
     */
    private fun appendWorkGroupItem(work: WorkEntity, list: MutableList<String>) {
        val branchItem =
            "${context.getString(R.string.label_work_name_prefix)} ${work.workName}"
        val branchName = work.branches?.firstOrNull()?.branchName.orEmpty()
        val workingPlace =
            "\n${context.getString(R.string.label_branch_name_prefix)} $branchName"
        list.add(branchItem + workingPlace)
    }

    override fun apply(input: InputEntityToSummaryConfirmedWorkViewMapper): SummaryConfirmedViewEntity {
        val work = input.mWorkEntity
        val workUnitId = input.mWorkUnitId
        val workGroupId = input.mWorkGroupId
        val workUnitIds = input.mWorkUnitIDs
        val workGroupIds = input.mWorkGroupIDs
        // No notification time gives an empty date string rather than a formatted one.
        val dateTime = if (input.notificationCreatedDateTime != null) {
            dateTimeMapper.formatRfc3339(
                input.notificationCreatedDateTime,
                FormatType.DateAndTimeType2
            ).let { "${it.localDate} ${it.localTime}" }
        } else {
            ""
        }
        var branchId: Int? = null
        val workDetail = mutableListOf<String>()
        // Describe one work unit, the units of one group, the whole work, or every unit
        if (workUnitId == null || workUnitId != -1) {
            // Only the first unit with a matching id is described. If none matches, workDetail
            // stays empty and branchId stays null.
            work.workUnits?.firstOrNull { it.workUnitId == workUnitId }?.let {
                branchId = appendWorkUnitItem(
                    it,
                    work,
                    workDetail,
                    pointUnitMapper
                )
            }
        } else if (workGroupId == null || workGroupId != -1) {
            // Every unit in the group is appended, and each call overwrites branchId. A group with
            // units at branches 10 and then 12 gives two paragraphs and branchId 12.
            work.workUnits?.forEach { workUnit ->
                if (workUnit.workGroupId == workGroupId) {
                    branchId = appendWorkUnitItem(
                        workUnit,
                        work,
                        workDetail,
                        pointUnitMapper
                    )
                }
            }
        } else if (workUnitIds.isNullOrEmpty() && workGroupIds.isNullOrEmpty()) {
            // The whole-work case takes its branch id from the first branch, not from any unit.
            appendWorkGroupItem(work, workDetail)
            work.branches?.firstOrNull()?.let {
                branchId = it.branchId
            }
        } else {
            // The id lists themselves are not consulted here. Every unit of the work is appended,
            // and the last unit's branch id is kept.
            work.workUnits?.forEach {
                branchId = appendWorkUnitItem(
                    it,
                    work,
                    workDetail,
                    pointUnitMapper
                )
            }
        }
        // blockingGet waits for the local user on the calling thread; an error from that read is
        // thrown out of apply.
        val userName =
            "${context.getString(R.string.label_mister)} ${
                userRepository.getUserFromLocal().subscribeOn(schedulerProvider.io())
                    .blockingGet().fullName
            }"
        // The original unit and group ids are returned unchanged beside the built texts.
        return SummaryConfirmedViewEntity(
            work.workId,
            workUnitId,
            workGroupId,
            dateTime,
            userName,
            workDetail,
            branchId
        )
    }

}
