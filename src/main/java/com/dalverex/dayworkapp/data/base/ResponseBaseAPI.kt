/*
 * Turns a generic API response into a Completable that completes, or fails with an exception
 * holding the error's code and message.
 */
package com.dalverex.dayworkapp.data.base

import com.google.gson.annotations.SerializedName as c

import app.network.error.ApiException2

import io.reactivex.Completable

data class ResponseBaseAPI(
  @c("apiVersion")
  var apiVersion: String,

  @c("data")
  var data: BaseData?,

  @c("error")
  var error: BaseError?
) {
  fun handleByCompletable(): Completable {
    return if (isSuccess()) {
      Completable.complete()
    } else {
      Completable.error(toUnhandledApiException())
    }
  }

  fun isSuccess(): Boolean {
    // A response with both data and error, or with neither, counts as a failure.
    return data != null && error == null
  }

  private fun toUnhandledApiException() = ApiException2.UnhandledApiException(
    error?.message,
    error?.code
  )
}
