/*
 * Gson request body whose JSON key userShopID fills the userShopId property.
 */
package com.dalverex.dayworkapp.data.delivery

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RequestChangeUserState(
    @SerializedName("userShopID")
    val userShopId: Int
)
