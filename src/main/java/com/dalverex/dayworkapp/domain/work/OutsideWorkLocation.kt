/*
 * Latitude and longitude pair that Android can pass between components as a Parcelable; the two
 * doubles must be written and read in the same order.
 */
package com.dalverex.dayworkapp.domain.work

import android.os.Parcel
import android.os.Parcelable

data class OutsideWorkLocation(val lat: Double,
                               val lng: Double): Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeDouble(lat)
		dest.writeDouble(lng)
	}

	class OutsideWorkLocationCreator: Parcelable.Creator<OutsideWorkLocation> {
		override fun createFromParcel(source: Parcel): OutsideWorkLocation {
			// Kotlin evaluates arguments left to right, so the first double read becomes lat,
			// matching writeToParcel.
			return OutsideWorkLocation(source.readDouble(), source.readDouble())
		}

		override fun newArray(size: Int): Array<out OutsideWorkLocation?> {
			return arrayOfNulls(size)
		}

	}

	companion object {
		@JvmField val CREATOR = OutsideWorkLocationCreator()
	}
}
