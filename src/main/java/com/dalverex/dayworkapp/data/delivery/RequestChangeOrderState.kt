/*
 * Gson request body for changing an order's state: the order ID plus an optional image URL and
 * finishing latitude and longitude.
 */
package com.dalverex.dayworkapp.data.delivery

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RequestChangeOrderState(
    @SerializedName("deliveryOrderID")
    var deliveryOrderID: Int,
    @SerializedName("imageUrl")
    var imageUrl: String?,
    @SerializedName("finishedLat")
    var finishedLat: Double?,
    @SerializedName("finishedLng")
    var finishedLng: Double?
)
