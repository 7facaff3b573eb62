/*
 * Gson model of the hospital delivery job reply: an API version, a data payload and an error, each
 * nullable.
 */
package com.dalverex.dayworkapp.data.delivery_hospital

import com.google.gson.annotations.SerializedName

data class ResponseGetHospitalDeliveryJob(
    @SerializedName("apiVersion") var apiVersion: String?,
    @SerializedName("data") var data: GetHospitalDeliveryJobData?,
    @SerializedName("error") var error: GetHospitalDeliveryJobError?
)
