/*
 * Gson shapes of the geocode response: an envelope with optional data and error, wrapping an item
 * whose name and address may each be missing.
 */
package com.dalverex.dayworkapp.data.search_place

import androidx.annotation.Keep
import com.dalverex.dayworkapp.data.base_response.ResponseError
import com.google.gson.annotations.SerializedName

/**
 * PlaceRepositoryImpl reads error only when data or its item is null.
 */
@Keep
data class ResponseSearchPlace(
    @SerializedName("apiVersion")
    val apiVersion: String?,
    @SerializedName("data")
    val data: SearchPlaceData?,
    @SerializedName("error")
    val error: ResponseError?
)

@Keep
data class SearchPlaceData(
    @SerializedName("item")
    val item: SearchPlaceItem?
)

@Keep
data class SearchPlaceItem(
    @SerializedName("name")
    val name: String?,
    @SerializedName("address")
    val address: String?
)
