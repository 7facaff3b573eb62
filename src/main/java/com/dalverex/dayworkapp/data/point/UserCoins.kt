/*
 * Gson model of a user's coin figures; total is read as a Double, while deposit and withdraw are
 * whole numbers.
 */
package com.dalverex.dayworkapp.data.point

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UserCoins(
    @SerializedName("deposit")
    val deposit: Int,
    @SerializedName("total")
    val total: Double,
    @SerializedName("withdraw")
    val withdraw: Int
)
