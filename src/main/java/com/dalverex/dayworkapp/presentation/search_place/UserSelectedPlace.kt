package com.dalverex.dayworkapp.presentation.search_place

import com.google.android.gms.maps.model.LatLng

/**
 * equals and hashCode compare all three fields, so two posts with the same coordinates, name and
 * address are equal.
 */
class UserSelectedPlace(val placeLatLng: LatLng, val placeName: String, val placeAddress: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserSelectedPlace) return false
        if (placeLatLng != other.placeLatLng) return false
        if (placeName != other.placeName) return false
        if (placeAddress != other.placeAddress) return false
        return true
    }

    override fun hashCode(): Int {
        var result = placeLatLng.hashCode()
        // Standard 31-multiplier combine, matching the field order used by equals.
        result = 31 * result + placeName.hashCode()
        result = 31 * result + placeAddress.hashCode()
        return result
    }

    override fun toString(): String {
        return "UserSelectedPlace(placeLatLng=$placeLatLng, placeName=$placeName, placeAddress=$placeAddress)"
    }

    companion object {
        /**
         * Fallback coordinates used when no current location is available.
         */
        private val defaultLatLng = LatLng(13.7464448, 100.5327649)

        fun createDefault(): UserSelectedPlace = UserSelectedPlace(
            defaultLatLng,
            "สยามพารากอน Siam Paragon",
            "991 ถนน พระรามที่ ๑ แขวง ปทุมวัน เขต ปทุมวัน กรุงเทพมหานคร 10330 ประเทศไทย"
        )
    }
}
