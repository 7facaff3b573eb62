/*
 * Holds a fallback sender name, an optional image URL and a drawable id, and makes them Parcelable
 * by hand. writeToParcel writes the name, the URL and the id in that order, and CREATOR reads them
 * back in the same order, so the two must always change together.
 */
package com.dalverex.dayworkapp.presentation.chat

import android.os.Parcel
import android.os.Parcelable
import com.dalverex.dayworkapp.R

    data class DefaultSenderProperties(
        val defaultSenderName:String = "Anonymous",
        val defaultSenderImageUrl: String? = null,
        val defaultSenderImageResId: Int = R.drawable.ic_logo_daywork
    ) : Parcelable {

        companion object {
            /**
             * Used to regenerate object across processes
             */
            @JvmField
            val CREATOR: Parcelable.Creator<DefaultSenderProperties> = object : Parcelable.Creator<DefaultSenderProperties> {
                override fun createFromParcel(parcel: Parcel): DefaultSenderProperties {
                    // The name is declared non-null, so writeToParcel always puts a string in the
                    // first slot; the !! throws if a parcel holds null there.
                    return DefaultSenderProperties(parcel.readString()!!, parcel.readString(), parcel.readInt())
                }

                override fun newArray(size: Int): Array<DefaultSenderProperties?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            // Zero means the contents hold no file descriptors.
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeString(defaultSenderName)
                writeString(defaultSenderImageUrl)
                writeInt(defaultSenderImageResId)
            }
        }
    }
