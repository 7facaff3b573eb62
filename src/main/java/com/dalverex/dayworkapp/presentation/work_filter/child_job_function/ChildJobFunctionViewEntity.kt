/*
 * A job function chip with its localized and per-language names, its id and a mutable selected
 * flag, readable as a layout item and sent through a Parcel. Holders and listeners flip `selected`
 * in place on the shared instance.
 */
package com.dalverex.dayworkapp.presentation.work_filter.child_job_function

import android.os.Parcel
import android.os.Parcelable
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.LayoutProvider

data class ChildJobFunctionViewEntity(
    val jobFunctionNameBasedOnLang: String,
    val jobFunctionNameTH: String?,
    val jobFunctionNameEN: String?,
    val jobFunctionId: Int,
    var selected: Boolean,
) : LayoutProvider, Parcelable {
    override val layoutId: Int get() {
        return R.layout.layout_child_job_function
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in the same order createFromParcel reads them; reordering either side
     * shifts every value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(jobFunctionNameBasedOnLang)
        dest.writeString(jobFunctionNameTH)
        dest.writeString(jobFunctionNameEN)
        dest.writeInt(jobFunctionId)
        // The Boolean goes out as 1 or 0 and is read back as true for any non-zero int.
        dest.writeInt(if (selected) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<ChildJobFunctionViewEntity> {
        override fun createFromParcel(parcel: Parcel): ChildJobFunctionViewEntity {
            return ChildJobFunctionViewEntity(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<ChildJobFunctionViewEntity?> {
            return arrayOfNulls(size)
        }
    }
}
