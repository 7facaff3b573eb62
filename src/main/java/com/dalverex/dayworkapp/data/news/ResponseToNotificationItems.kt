/*
 * Unwraps a notifications response into its item list and turns a response without items into an
 * exception.
 */
package com.dalverex.dayworkapp.data.news

import app.network.error.ApiException2 as AppException
import com.dalverex.dayworkapp.data.notification.NotificationItem
import com.dalverex.dayworkapp.data.notification.ResponseGetNotifications
import io.reactivex.functions.Function

object ResponseToNotificationItems : Function<ResponseGetNotifications, List<NotificationItem>> {
    override fun apply(response: ResponseGetNotifications): List<NotificationItem> {
        // A null data or a null items list throws; the error's message and code are both null when
        // the response has no error object.
        return response.data?.items ?: throw AppException.UnhandledApiException(
                response.error?.message,
                response.error?.code)
    }
}
