/*
 * Pairs one registrable flag with a list of work units that Gson may leave null.
 */
package com.dalverex.dayworkapp.data.work

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class WorkUnitsAndRegistrable(
    @SerializedName("registrable")
    val registrable: Boolean,
    @SerializedName("workUnits")
    val workUnits: List<WorkUnit>?
)
