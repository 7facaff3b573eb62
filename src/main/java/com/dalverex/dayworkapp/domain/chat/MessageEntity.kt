/*
 * A chat message value that Android can pass through a Parcel. writeToParcel writes the fields in
 * a fixed order, and MessageParcelCreator (exposed as CREATOR) reads them back in the same order,
 * so the two methods must always change together.
 */
package com.dalverex.dayworkapp.domain.chat

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class MessageEntity(
    val messageId: String,
    val data: String,
    val messageType: Int,
    val channelId: Int,
    val senderUid: String?,
    val sendingTime: Long?,
    var isRead: Boolean = true
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(messageId)
        parcel.writeString(data)
        parcel.writeInt(messageType)
        parcel.writeInt(channelId)
        parcel.writeString(senderUid)
        // The nullable time is written as an int marker, 1 when present and 0 when absent,
        // followed by the Long only when present. For example, null writes just 0.
        sendingTime?.let {
            parcel.writeInt(1)
            parcel.writeLong(sendingTime)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeInt(if (isRead) 1 else 0)
    }

    class MessageParcelCreator : Parcelable.Creator<MessageEntity> {
        override fun createFromParcel(source: Parcel): MessageEntity {
            val messageId = source.readString()
            val data = source.readString()
            val messageType = source.readInt()
            val channelId = source.readInt()
            val senderUid = source.readString()
            // The marker must be read before the Long, which exists only when the marker is
            // nonzero.
            val sendingTime = if (source.readInt() != 0)
                source.readLong()
            else
                null
            val isRead = source.readInt() != 0
            return MessageEntity(
                messageId = messageId!!,
                data = data!!,
                messageType = messageType,
                channelId = channelId,
                senderUid = senderUid,
                sendingTime = sendingTime,
                isRead = isRead
            )
        }

        override fun newArray(size: Int): Array<MessageEntity?>? {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MessageEntity> = MessageParcelCreator()
    }
}
