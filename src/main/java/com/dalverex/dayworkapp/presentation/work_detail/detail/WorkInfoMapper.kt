/*
 * Builds the main detail section of a work from an Input that pairs the work with an optional
 * selected branch. Each text value falls back to "-" when it is null or blank. The job type line
 * joins a job type, or a tab-based label, with the category name. The location name and
 * coordinates come from the work's outside location or from its branches, depending on
 * workLocationType. All values go into one MainDetailViewEntity in a fixed constructor order, so
 * adding a field means keeping this call and that constructor aligned.
 */
package com.dalverex.dayworkapp.presentation.work_detail.detail

import javax.inject.Inject
import android.content.Context
import app.filter.LocationEntity
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.LayoutProvider
import com.dalverex.dayworkapp.core.safe.callIfNotNull2
import com.dalverex.dayworkapp.core.widget.BranchDetailView.ViewEntity
import com.dalverex.dayworkapp.domain.work.WorkEntity
import com.dalverex.dayworkapp.domain.work.WorkLocationType
import com.dalverex.dayworkapp.domain.work.WorkTab
import com.dalverex.dayworkapp.presentation.work_detail.detail.main_detail.MainDetailViewEntity
import io.reactivex.functions.Function

class WorkInfoMapper @Inject constructor(private val context: Context) :
    Function<WorkInfoMapper.Input, LayoutProvider> {

    override fun apply(input: Input): LayoutProvider {
        val workEntity = input.workEntity
        val aboutCompanyLabel = context.getString(R.string.label_work_about)
        // takeIf passes a null name through, and a blank one such as "  " becomes null, so both
        // end as "-".
        val companyNameValue = workEntity.company?.location?.name.takeIf {
            !it.isNullOrBlank()
        } ?: "-"
        // The jobPost path is used whenever jobType is non-null, giving e.g. "Cook : Kitchen". The
        // elvis branch runs only when jobPost or its jobType is null.
        val jobTypeLabel = workEntity.jobPost?.jobType?.let { jobType ->
            val categoryName = workEntity.workCategory?.categoryNameDefault ?: "-"
            "$jobType : $categoryName"
        } ?: buildString {
            // Only UpcomingTab and HistoryTab add a prefix label. For any other workPeriodType the
            // string starts directly with " : ".
            if (workEntity.workPeriodType == WorkTab.UpcomingTab)
                append(context.getString(R.string.label_part_time_job))
            else if (workEntity.workPeriodType == WorkTab.HistoryTab)
                append(context.getString(R.string.label_full_time_job))
            append(" : ")
            append(workEntity.workCategory?.categoryNameDefault ?: "-")
        }
        // The same null-or-blank check as the company name applies to these four values, so an
        // empty payment string shows as "-".
        val paymentValue = workEntity.payment.takeIf { !it.isNullOrBlank() } ?: "-"
        val workingTimeValue = workEntity.workingTimes.takeIf { !it.isNullOrBlank() } ?: "-"
        val workingDateValue = workEntity.workingDates.takeIf { !it.isNullOrBlank() } ?: "-"
        val positionCountValue = workEntity.positionCount.takeIf { !it.isNullOrBlank() } ?: "-"
        // The work's own coordinates are used for this location type, otherwise the first branch's location
        val (workLocationName, appLocation) = when {
            workEntity.workLocationType == WorkLocationType.OnsiteType -> {
                val outsideLocation = context.getString(R.string.label_outside_work_location)
                // let runs even when outsideWorkLocation is null, which is why lat and lng are
                // read with safe calls. The location name is the outside-location label in every
                // case.
                workEntity.outsideWorkLocation.let { location ->
                    outsideLocation to callIfNotNull2(location?.lat, location?.lng) { latitude, longitude ->
                        LocationEntity(
                            latitude,
                            longitude,
                            outsideLocation,
                            outsideLocation
                        )
                    }
                }
            }
            else -> {
                // The displayed name comes from the branch in Input, while the coordinates on the
                // next line come from the work's first branch. A blank or missing branch name
                // shows "-".
                val branchName = input.branch?.branchLocationEntity?.name.takeIf { !it.isNullOrBlank() } ?: "-"
                val branchLocation = workEntity.branches?.firstOrNull()?.branchLocation
                branchName to branchLocation
            }
        }
        return MainDetailViewEntity(
            aboutCompanyLabel,
            companyNameValue,
            jobTypeLabel,
            paymentValue,
            workingTimeValue,
            workingDateValue,
            positionCountValue,
            workLocationName,
            appLocation
        )
    }

    /**
     * Bundles the two values, because apply takes a single argument.
     */
    data class Input(val workEntity: WorkEntity, val branch: ViewEntity?)
}
