/*
 * Gson request body carrying only fullTimeUnitID, kept from shrinking by Keep.
 */
package com.dalverex.dayworkapp.data.work

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RequestRegisterOrUnregisterFullTimeJob(
    @SerializedName("fullTimeUnitID")
    val fullTimeUnitID: Int
)
