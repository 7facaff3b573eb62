package com.dalverex.dayworkapp.data.base

import com.google.gson.u.c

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
  /**
   * Completes when the response succeeded; otherwise it errors with the server's code and message.
   */
  fun handleByCompletable(): Completable {
    return if (isSuccess()) {
      Completable.g()
    } else {
      Completable.p(toUnhandledApiException())
    }
  }

  fun isSuccess(): Boolean {
    // A response with both data and error counts as a failure.
    return data != null && error == null
  }

  private fun toUnhandledApiException() = ApiException2.UnhandledApiException(
    error?.message,
    error?.code
  )
}
