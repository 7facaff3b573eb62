/*
 * Carries a single id under the JSON key "id"; it is declared var, so it can be changed after
 * construction.
 */
package com.dalverex.dayworkapp.data.work

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RequestCancelOT(
    @SerializedName("id")
    var id: Int
)
