package app.filter

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A point on the map with an optional place name and address (preferred work area, a branch, an
 * order destination, the device position).
 */
@Parcelize
data class LocationEntity(
    val latitude: Double,
    val longitude: Double,
    val name: String? = null,
    val address: String? = null
) : Parcelable
