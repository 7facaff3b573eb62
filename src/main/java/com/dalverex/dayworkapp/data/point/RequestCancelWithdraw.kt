/*
 * Request body naming the transaction to cancel; Gson writes the id under the key
 * pointTransactionID.
 */
package com.dalverex.dayworkapp.data.point

import com.google.gson.annotations.SerializedName

class RequestCancelWithdraw(
    @SerializedName("pointTransactionID")
    val pointTransactionId: Int
)
