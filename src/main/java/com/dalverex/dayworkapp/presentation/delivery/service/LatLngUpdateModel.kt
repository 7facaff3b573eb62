/*
 * Holds one location sample and flattens it into the string-keyed map written under a location
 * child in Firebase.
 */
package com.dalverex.dayworkapp.presentation.delivery.service

import androidx.annotation.Keep

@Keep
data class LatLngUpdateModel(
    val readableDateTime: String,
    val lat: Double,
    val lng: Double
) {

    fun toMap(): Map<String, Any> = mapOf<String, Any>(
        "readableDateTime" to readableDateTime,
        "lat" to lat,
        "lng" to lng
    )
}
