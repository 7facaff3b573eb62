/*
 * Gson error body for the delivery job request: code and message.
 */
package com.dalverex.dayworkapp.data.delivery

import com.google.gson.annotations.SerializedName

data class GetDeliveryJobError(
    @SerializedName("code") var code: Int?,
    @SerializedName("message") var message: String?
)
