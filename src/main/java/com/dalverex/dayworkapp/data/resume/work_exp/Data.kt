/*
 * Data block of a work-experience response: an optional title, a description and a single
 * container read from the item key.
 */
package com.dalverex.dayworkapp.data.resume.work_exp

import com.google.gson.annotations.SerializedName

data class Data(
        @SerializedName("description")
        var description: String?,
        @SerializedName("item")
        val item : WorkExperienceContainerRaw?,
        @SerializedName("title")
        var title: String?)
{

}
