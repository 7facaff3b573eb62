/*
 * Gson response envelope for blacklist data, holding a title, a description and one nullable
 * BlacklistItem.
 */
package com.dalverex.dayworkapp.data.user

import com.google.gson.annotations.SerializedName

data class BlacklistData(@SerializedName("description")val description: String?,
                         @SerializedName("item")val item: BlacklistItem?,
                         @SerializedName("title") val title: String?)
