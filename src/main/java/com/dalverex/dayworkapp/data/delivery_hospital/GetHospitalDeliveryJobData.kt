/*
 * Like GetCasesData but wraps a single HospitalDeliveryJobRaw item, which may be null.
 */
package com.dalverex.dayworkapp.data.delivery_hospital

import com.google.gson.annotations.SerializedName

data class GetHospitalDeliveryJobData(
    @SerializedName("description") var description: String?,
    @SerializedName("item") var item: HospitalDeliveryJobRaw?,
    @SerializedName("title") var title: String?,
)
