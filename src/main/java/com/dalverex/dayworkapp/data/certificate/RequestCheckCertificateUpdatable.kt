/*
 * Gson writes this as a one-key JSON body holding certificate_id.
 */
package com.dalverex.dayworkapp.data.certificate

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class RequestCheckCertificateUpdatable(
    @SerializedName("certificate_id") val certificateId: Int,
)
