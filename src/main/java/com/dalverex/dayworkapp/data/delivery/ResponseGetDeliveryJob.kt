/*
 * Gson envelope for the delivery-job response; apiVersion, data and error are all nullable, so any
 * of them may be absent.
 */
package com.dalverex.dayworkapp.data.delivery

import com.google.gson.annotations.SerializedName

data class ResponseGetDeliveryJob(
    @SerializedName("apiVersion")
    var apiVersion: String?,
    @SerializedName("data")
    var data: GetDeliveryJobData?,
    @SerializedName("error")
    var error: GetDeliveryJobError?
)
