/*
 * Gson request body for creating a user work leave. It sends the user work, the work, and the
 * optional unit and group IDs. It also carries the leave type, the start and end strings, the
 * wholeTime flag, the remark and an image URL.
 */
package com.dalverex.dayworkapp.data.work.leave

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every field except userWorkID and workID may be null. imageURL is serialized under the key
 * "imageUrl", which differs in case from the property name.
 */
@Keep
data class RequestCreateUserWorkLeave(
    @SerializedName(
        value = "userWorkID",
    )
    val userWorkID: Int,
    @SerializedName(
        value = "workUnitID",
    )
    val workUnitID: Int?,
    @SerializedName(
        value = "workGroupID",
    )
    val workGroupID: Int?,
    @SerializedName(
        value = "workID",
    )
    val workID: Int,
    @SerializedName(
        value = "workLeaveTypeID",
    )
    val workLeaveTypeID: Int?,
    @SerializedName(
        value = "workLeaveStart",
    )
    val workLeaveStart: String?,
    @SerializedName(
        value = "workLeaveEnd",
    )
    val workLeaveEnd: String?,
    @SerializedName(
        value = "wholeTime",
    )
    val wholeTime: Boolean?,
    @SerializedName(
        value = "requestingRemark",
    )
    val requestingRemark: String?,
    @SerializedName(
        value = "imageUrl",
    )
    val imageURL: String?,
)
