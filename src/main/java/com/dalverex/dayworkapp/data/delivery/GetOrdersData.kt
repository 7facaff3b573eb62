/*
 * Gson response body for an order list; @Keep stops shrinking from removing or renaming it for
 * Gson.
 */
package com.dalverex.dayworkapp.data.delivery

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GetOrdersData(
    @SerializedName("description")
    var description: String?,
    @SerializedName("items")
    var items: List<OrderRaw>?,
    @SerializedName("title")
    var title: String?
)
