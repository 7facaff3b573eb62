/*
 * Holds one order as Gson reads it from JSON, each mutable field bound to its JSON key by
 * @SerializedName.
 */
package com.dalverex.dayworkapp.data.delivery

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * deliveryOrderID, orderStatusID and shopID are non-null Int, so a missing JSON key leaves them 0
 * rather than null; claimedAt and createdAt stay strings, and lat and lng are nullable doubles.
 */
@Keep
data class OrderRaw(
    @SerializedName("addressDesc") var addressDesc: String?,
    @SerializedName("claimedAt") var claimedAt: String?,
    @SerializedName("createdAt") var createdAt: String?,
    @SerializedName("customerName") var customerName: String?,
    @SerializedName("deliveryOrderID") var deliveryOrderID: Int,
    @SerializedName("finishedImageUrl") var finishedImageUrl: String?,
    @SerializedName("lat") var lat: Double?,
    @SerializedName("lng") var lng: Double?,
    @SerializedName("menu") var menu: String?,
    @SerializedName("orderNumber") var orderNumber: String?,
    @SerializedName("orderStatusID") var orderStatusID: Int,
    @SerializedName("phoneNumber") var phoneNumber: String?,
    @SerializedName("queueNumber") var queueNumber: String?,
    @SerializedName("shopID") var shopID: Int,
    @SerializedName("userID") var userID: String?,
    @SerializedName("shopName") var shopName: String?,
    @SerializedName("isExpress") var isExpress: Boolean?
)
