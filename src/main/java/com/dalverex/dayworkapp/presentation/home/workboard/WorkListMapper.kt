/*
 * Turns a list of WorkEntity into JobNormalViewEntity rows for the work board, as an RxJava
 * Function that can be used in a map step. Entities are handled in input order, and each one
 * yields a row only when it has a first branch, so null or empty branches drop it. Location,
 * payment, distance and job type get fallbacks before all fields go into the row.
 */
package com.dalverex.dayworkapp.presentation.home.workboard

import javax.inject.Inject
import android.content.Context
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.LayoutProvider
import com.dalverex.dayworkapp.core.theme.truncateToTwoDecimals
import com.dalverex.dayworkapp.domain.work.WorkEntity
import com.dalverex.dayworkapp.domain.work.WorkLocationType
import com.dalverex.dayworkapp.domain.work.WorkTab
import com.dalverex.dayworkapp.presentation.home.normal.JobNormalViewEntity
import io.reactivex.functions.Function

class WorkListMapper @Inject constructor(private val context: Context) :
    Function<WorkListMapper.WorkListInput, List<LayoutProvider>> {
    
    /**
     * hasDivider applies to every row built from one input.
     */
    class WorkListInput(val hasDivider: Boolean, val workEntities: List<WorkEntity>)
    
    override fun apply(input: WorkListInput): List<LayoutProvider> {
        val list = mutableListOf<LayoutProvider>()
        val hasDivider = input.hasDivider
        
        for (workEntity in input.workEntities) {
            workEntity.branches?.getOrNull(0)?.let { branch ->
                val workLocation = when (workEntity.workLocationType) {
                    WorkLocationType.OnsiteType -> {
                        context.getString(R.string.label_outside_work_location)
                    }
                    else -> {
                        branch.branchName
                    }
                }

                // A missing payment shows as a dash, and a present payment is trimmed.
                val payment = workEntity.payment?.trim() ?: "-"
                
                // distance is given in metres and shown in kilometres
                val distance = workEntity.distance?.let {
                    // Whole metres are divided by 1000, so 2345 becomes 2.345F before
                    // truncateToTwoDecimals; a null distance leaves the row without one.
                    val distTemp = it.toInt() / 1000F
                    distTemp.truncateToTwoDecimals()
                }?.let {
                    if (workEntity.branches.isNullOrEmpty()) {
                        null
                    }
                    else {
                        "$it ${context.getString(R.string.label_kilometre)}"
                    }
                }
                
                val isRegistrable = workEntity.registrable
                
                // The job post's own type wins; without one, upcoming work is labelled part-time
                // and history work full-time.
                val workType = workEntity.jobPost?.jobType
                    ?: when (workEntity.workPeriodType) {
                            WorkTab.UpcomingTab -> context.getString(R.string.label_part_time_job)
                            WorkTab.HistoryTab -> context.getString(R.string.label_full_time_job)
                        }
                
                list.add(
                    JobNormalViewEntity(
                        workEntity.workId,
                        branch.branchId,
                        workEntity.workName,
                        workEntity.company?.companyPicture,
                        workLocation,
                        payment,
                        workType,
                        hasDivider,
                        distance,
                        workEntity.isVerifiedByDW,
                        isRegistrable
                    )
                )
            }
        }
        
        /**
         * The result may be shorter than the input when entities lack branches.
         */
        return list
    }
}
