/*
 * Payload of an address search response, holding a title, a description and a nullable list of
 * AddressRaw items.
 */
package com.dalverex.dayworkapp.data.address

import com.google.gson.annotations.SerializedName

data class SearchAddressData(

    @SerializedName("description")
    var description: String?,

    @SerializedName("items")
    var items: List<AddressRaw>?,

    @SerializedName("title")
    var title: String?
)
