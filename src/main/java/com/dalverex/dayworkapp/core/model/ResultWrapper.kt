/*
 * Holds the ID-token result; requireData() checks only data, not state, so SUCCESS with null data
 * throws ApiException2.ParseException, and FAILED with data returns that data.
 */
package com.dalverex.dayworkapp.core.model

import app.network.error.ApiException2

/**
 * The outcome of loading the user's ID token: [state], the token in [data] when it succeeded, and a
 * [message] telling why it did not.
 */
data class ResultWrapper(val state: Status, val data: String?, val message: String) {

    enum class Status {
        SUCCESS,
        FAILED
    }

    /** The token, or the mapped parse failure when there is none. */
    fun requireData(): String = data ?: throw ApiException2.ParseException
}
