/*
 * Gson model of a user's blacklist record. RawToEntityBlacklistMapper reads its status ID, its
 * status name and only its first reason.
 */
package com.dalverex.dayworkapp.data.user

import com.google.gson.annotations.SerializedName

data class BlacklistItem(@SerializedName("blacklistStatusID") val blacklistStatusID: Int?,
                            @SerializedName("blacklistStatusName") val blacklistStatusName: String?,
                            @SerializedName("userID") val userID: String?,
                            @SerializedName("userBlackLists") val userBlackLists: List<BlackListReason>?)
