/*
 * Holds one job interest row, and isSelected is a var so the view holder's checkbox can write the
 * user's choice straight back.
 */
package com.dalverex.dayworkapp.presentation.resume.section.jobinterest.item

import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.LayoutProvider

data class JobInterestViewEntity(
    val jobInterestId: Int,
    val jobInterestName:String,
    var isSelected:Boolean
):LayoutProvider{
    override val layoutId: Int get() {
        return R.layout.job_interest_item
    }
}
