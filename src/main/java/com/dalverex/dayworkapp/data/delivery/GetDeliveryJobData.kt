/*
 * Gson response body for fetching one delivery job: title, description and the raw job under
 * "item".
 */
package com.dalverex.dayworkapp.data.delivery

import com.google.gson.annotations.SerializedName

data class GetDeliveryJobData(
    @SerializedName("description")
    var description: String?,
    @SerializedName("item")
    var item: DeliveryJobRaw?,
    @SerializedName("title")
    var title: String?
)
