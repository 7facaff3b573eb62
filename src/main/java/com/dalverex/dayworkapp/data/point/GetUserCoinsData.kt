/*
 * Response body for a user's coins: a title, a description and a single UserCoins under the key
 * "item".
 */
package com.dalverex.dayworkapp.data.point

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GetUserCoinsData(
    @SerializedName("description") val description: String,
    @SerializedName("item") val item: UserCoins,
    @SerializedName("title") val title: String
)
