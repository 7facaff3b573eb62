/*
 * Gson envelope for the orders response, with nullable apiVersion, data and error; @Keep stops
 * shrinking tools from stripping or renaming it.
 */
package com.dalverex.dayworkapp.data.delivery

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ResponseGetOrders(
    @SerializedName("apiVersion")
    var apiVersion: String?,
    @SerializedName("data")
    var data: GetOrdersData?,
    @SerializedName("error")
    var error: GetOrdersError?
)
