/*
 * Holds a map position with a display name and address, and gives it value equality: two instances
 * with equal latLng, name and address compare equal and have the same hash. createDefault supplies
 * a fixed fallback place.
 */
package com.dalverex.dayworkapp.presentation.search_place

import com.google.android.gms.maps.model.LatLng

class UserSelectedPlace(val latLng: LatLng, val name: String, val address: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserSelectedPlace) return false
        if (latLng != other.latLng) return false
        if (name != other.name) return false
        if (address != other.address) return false
        return true
    }

    /**
     * Combines the three field hashes with multiplier 31 over exactly the fields that equals
     * compares, so equal objects get equal hashes.
     */
    override fun hashCode(): Int {
        var result = latLng.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + address.hashCode()
        return result
    }

    override fun toString(): String {
        return "UserSelectedPlace(latLng=$latLng, name=$name, address=$address)"
    }

    companion object {
        /**
         * Private, so only createDefault uses these coordinates.
         */
        private val defaultLatLng = LatLng(13.7464448, 100.5327649)

        /**
         * Builds a new instance on each call; SearchPlaceViewModel.onCurrentLocation returns it
         * when given null.
         */
        fun createDefault(): UserSelectedPlace = UserSelectedPlace(
            defaultLatLng,
            "สยามพารากอน Siam Paragon",
            "991 ถนน พระรามที่ ๑ แขวง ปทุมวัน เขต ปทุมวัน กรุงเทพมหานคร 10330 ประเทศไทย"
        )
    }
}
