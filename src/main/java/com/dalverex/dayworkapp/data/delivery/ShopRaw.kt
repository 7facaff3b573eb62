/*
 * Gson model of a shop: shopID is a non-null Int, while branch, imageUrl and name may each be
 * null.
 */
package com.dalverex.dayworkapp.data.delivery

import com.google.gson.annotations.SerializedName

data class ShopRaw(
    @SerializedName("branch")
    var branch: String?,
    @SerializedName("imageUrl")
    var imageUrl: String?,
    @SerializedName("name")
    var name: String?,
    @SerializedName("shopID")
    var shopID: Int
)
