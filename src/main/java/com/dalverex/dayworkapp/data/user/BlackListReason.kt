/*
 * Gson-mapped reason entry of a blacklist record, whose remark may be null.
 */
package com.dalverex.dayworkapp.data.user

import com.google.gson.annotations.SerializedName

data class BlackListReason(@SerializedName("remark") val remark: String?)
