/*
 * Gathers one work posting into an immutable value: identity, period type, company, units, text
 * lists, images, benefits, branches, location and flags. Most nested parts are nullable, so
 * readers must handle absent lists rather than assume they are empty.
 */
package com.dalverex.dayworkapp.domain.work

/**
 * Data class equality, hashCode and copy cover all 29 fields, so two entries with the same workId
 * but any other differing field are unequal.
 */
data class WorkEntity(
    val workId: Int,
    val workCategoryId: Int,
    val workPeriodType: WorkTab,
    val workName: String,
    val company: CompanyEntity?,
    val workUnits: List<WorkUnitEntity>?,
    val workQualification: List<String>?,
    val workDescription: List<String>?,
    val workImages: List<String>?,
    val workBenefits: List<WorkBenefitsEntity>?,
    val workFavorite: WorkFavoriteEntity?,
    val createdDateTime: String,
    val registrable: Boolean,
    val branches: List<BranchEntity>?,
    val distance: Int?,
    val dynamicLink: String?,
    val workingTimes: String?,
    val workingDates: String?,
    val imageRequired: Boolean,
    val fullTimeUnitEntity: FullTimeUnitEntity?,
    val payment: String?,
    val positionCount: String?,
    val workCategory: WorkCategoryEntity?,
    val workLocationType: WorkLocationType,
    val outsideWorkLocation: OutsideWorkLocation?,
    val clockingable: Boolean,
    val jobPost: JobPostType?,
    val isVerifiedByDW: Boolean,
    val isHasGreetingMessage: Boolean
) {
}
