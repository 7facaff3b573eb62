/*
 * Holds one work listing as Gson reads it from JSON, together with its company, category, details,
 * images, units, branches, venues, contacts and registration data. Each property is bound to a
 * JSON key by its SerializedName annotation, so the property name can differ from the key without
 * changing what is read. The class has no behaviour of its own; callers read its values after
 * parsing.
 */
package com.dalverex.dayworkapp.data.work

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from stripping the class or the fields that Gson fills by reflection.
 * The hasOperation default of false applies only when this constructor is called from Kotlin. Gson
 * does not call it, because not every parameter has a default. The key name decides the mapping:
 * JSON key dayworkContacts fills dayWorkContact, and isVerifiedByDaywork fills isVerifiedByDW.
 * Values such as estimatePoint, totalSeat and compensationAmount are typed as String, so they are
 * kept as text. The list properties are nullable, so a listing with no images or units may carry
 * null instead of an empty list.
 */
@Keep
data class WorkItem(

    @SerializedName("company")
    val company: Company?,
    @SerializedName("companyID")
    val companyID: Int,
    @SerializedName("createdAt")
    val createdAt: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("highlightWork")
    val highlightWork: Boolean,
    @SerializedName("name")
    val name: String,
    @SerializedName("requiredAllUnit")
    val requiredAllUnit: Boolean,
    @SerializedName("workBenefits")
    val workBenefits: List<WorkBenefit>?,
    @SerializedName("workCategory")
    val workCategory: WorkCategory?,
    @SerializedName("workFavorite")
    val workFavorite: WorkFavorite?,
    @SerializedName("workCategoryID")
    val workCategoryID: Int,
    @SerializedName("workDetails")
    val workDetails: List<WorkDetail>?,
    @SerializedName("workID")
    val workID: Int,
    @SerializedName("workPeriodID")
    val workPeriodID: Int,
    @SerializedName("workQualifications")
    val workQualifications: List<WorkQualification>?,
    @SerializedName("workImages")
    val workImages: List<WorkImage>?,
    @SerializedName("workUnits")
    val workUnits: List<WorkUnit>?,
    @SerializedName("registrable")
    val registrable: Boolean,
    @SerializedName("dayworkContacts")
    val dayWorkContact: List<DayWorkContact>?,
    @SerializedName("branches")
    val branches: List<Branch>?,
    @SerializedName("estimatePoint")
    val estimatePoint: String?,
    @SerializedName("estimateHours")
    val estimateHours: String?,
    @SerializedName("minDateTime")
    val minDateTime: String?,
    @SerializedName("maxDateTime")
    val maxDateTime: String?,
    @SerializedName("totalSeat")
    val totalSeat: String?,
    @SerializedName("hasOperation")
    val hasOperation: Boolean? = false,
    @SerializedName("venues")
    val venues: List<Venues>?,
    @SerializedName("distance")
    val distance: Int?,
    @SerializedName("pointRefName")
    val pointRefName: String?,
    @SerializedName("dynamicLink")
    val dynamicLink: String?,
    @SerializedName("overtime")
    val overtime: Boolean?,
    @SerializedName("imageRequired")
    val imageRequired: Boolean,
    @SerializedName("specifiedSeat")
    val specifiedSeat: String?,
    @SerializedName("estimateDate")
    val estimateDate: String?,
    @SerializedName("workingTimes")
    val workingTimes: String?,
    @SerializedName("workingDates")
    val workingDates: String?,
    @SerializedName("fullTimeUnitID")
    val fullTimeUnitID: Int?,
    @SerializedName("fullTimeRegistration")
    val fullTimeRegistration: FullTimeRegistration?,
    @SerializedName("compensationAmount")
    val compensationAmount: String?,
    @SerializedName("numberOfPeopleRecruiting")
    val numberOfPeopleRecruiting: String?,
    @SerializedName("workAtID")
    val workAtID: Int?,
    @SerializedName("lat")
    val lat: Double?,
    @SerializedName("lng")
    val lng: Double?,
    @SerializedName("clockingable")
    val clockingable: Boolean?,
    @SerializedName("jobType")
    val jobType: String?,
    @SerializedName("jobQualification")
    val jobQualification: String?,
    @SerializedName("jobWelfare")
    val jobWelfare: String?,
    @SerializedName("isVerifiedByDaywork")
    val isVerifiedByDW: Boolean?,
    @SerializedName("greetingMessage")
    val greetingMessage: String?,

)
