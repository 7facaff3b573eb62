/*
 * Raw Gson model of one delivery job, combining shop, clocking, time and wage fields read from
 * JSON.
 */
package com.dalverex.dayworkapp.data.delivery

import com.google.gson.annotations.SerializedName

/**
 * All properties are mutable; isExpress is the only nullable type, so code reading it must handle
 * null.
 */
data class DeliveryJobRaw(
    @SerializedName("deliveryStatusID") var deliveryStatusID: Int,
    @SerializedName("shop") var shop: ShopRaw,
    @SerializedName("startTime") var startTime: String,
    @SerializedName("timeOff") var timeOff: String,
    @SerializedName("userClocking") var userClocking: UserClocking,
    @SerializedName("userShopID") var userShopID: Int,
    @SerializedName("wage") var wage: String,
    @SerializedName("isExpress") var isExpress: Boolean?,
)
